package app.almanac.adapter;

import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;

/**
 * The sixty stem-branch pairs in cycle order (甲子 = 0 … 癸亥 = 59), with the nayin, the five
 * elements of stem and branch, and per pair what to seek (the day's 喜神, 财神 and 福神 directions,
 * which follow the stem) and what to avoid (彭祖百忌 of its stem and branch).
 */
public final class Ganzhi {
    public static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    static {
        // The lunar library fills its tables in the current language on first use.
        I18n.init();
    }

    public static ArrayList<Item> buildCycle() {
        ArrayList<Item> items = new ArrayList<>(60);
        for (int i = 0; i < 60; i++) {
            items.add(getPillar(i));
        }
        return items;
    }

    /** index runs 0 to 59; stem and branch advance together, so 10 gives 甲戌. */
    public static Item getPillar(int index) {
        Item item = new Item();
        int s = index % 10;
        int b = index % 12;
        item.stem = STEMS[s];
        item.branch = BRANCHES[b];
        item.nayin = LunarUtil.NAYIN.get(item.stem + item.branch);
        item.element = LunarUtil.WU_XING_GAN.get(item.stem) + LunarUtil.WU_XING_ZHI.get(item.branch);
        item.upper = item.nayin;
        item.lower = item.element;
        // The library's tables keep index 0 empty, so stem s sits at s + 1.
        item.yi = "宜：喜神" + LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_XI[s + 1])
                + " 财神" + LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_CAI[s + 1])
                + " 福神" + LunarUtil.POSITION_DESC.get(LunarUtil.POSITION_FU[s + 1]);
        item.ji = "忌：" + LunarUtil.PENGZU_GAN[s + 1] + "，" + LunarUtil.PENGZU_ZHI[b + 1];
        return item;
    }
}
