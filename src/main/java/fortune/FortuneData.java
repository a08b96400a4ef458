package fortune;

import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The almanac's fixed lookups: the twelve meridians that rule the two-hour periods (子 .. 亥, in
 * that order), each zodiac animal's 六合 and 三合 partners and its icon. The tips page also keeps
 * here the health entries and duty-god explanations it fills on first use.
 */
public final class FortuneData {
    public static FortuneData sharedInstance;
    /** The calendar page's copy. */
    public static FortuneData instance;

    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

    private static final String ICONS = "🐭🐮🐯🐰🐲🐍🐴🐑🐵🐔🐶🐷";

    public final List<FortuneItem> items = new ArrayList<>();
    /** Filled by the tips page with the twelve meridian entries, 子 first. */
    public final List yangShengEntries = new ArrayList();
    /** Filled by the tips page: duty god (青龙 ...) to its explanation. */
    public final HashMap zhiShenDescriptions = new HashMap();

    public FortuneData(int kind) {
        String[] meridians = {"胆", "肝", "肺", "大肠", "胃", "脾", "心", "小肠", "膀胱", "肾", "心包", "三焦"};
        for (int i = 0; i < meridians.length; i++) {
            FortuneItem item = new FortuneItem(meridians[i]);
            // The calendar page's four lines for the period: its branch and hours, the animal it
            // clashes with (the branch six places on), its 煞 direction and the meridian in charge.
            String branch = LunarUtil.ZHI[i + 1];
            int start = (i * 2 + 23) % 24;
            item.shenWei = branch + "时 " + String.format("%02d:00-%02d:59", start, (start + 1) % 24);
            item.chong = "冲" + LunarUtil.SHENGXIAO[(i + 6) % 12 + 1];
            item.cai = "煞" + LunarUtil.SHA.get(branch);
            item.xi = meridians[i] + "经当令";
            items.add(item);
        }
    }

    public FortuneItem get(int hourIndex) {
        return items.get(hourIndex);
    }

    /** hourIndex 0 is 子 (23-1 h), 11 is 亥. */
    public FortuneItem getItem(int hourIndex) {
        return items.get(hourIndex);
    }

    /**
     * The animal's 六合 partner first, then its two 三合 partners in zodiac order. 六合 pairs
     * branches summing to 1 (mod 12): 子丑, 寅亥, 卯戌 ...; 三合 groups lie four apart.
     */
    public String[] getAnimalGroup(String animal) {
        int i = ANIMALS.indexOf(animal);
        int liuHe = ((13 - i) % 12 + 12) % 12;
        int a = (i + 4) % 12;
        int b = (i + 8) % 12;
        return new String[]{
                String.valueOf(ANIMALS.charAt(liuHe)),
                String.valueOf(ANIMALS.charAt(Math.min(a, b))),
                String.valueOf(ANIMALS.charAt(Math.max(a, b)))};
    }

    /** The emoji of the zodiac animal, empty for any other text. */
    public String zodiacIcon(String animal) {
        int i = ANIMALS.indexOf(animal);
        return i < 0 ? "" : ICONS.substring(i * 2, i * 2 + 2);
    }
}
