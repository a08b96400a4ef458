package cycletable;

import com.nlf.calendar.util.LunarUtil;

/**
 * The hour table of the sixty day pillars: for each day pillar (in ganZhi order) the luck, 吉 or
 * 凶, of its twelve two-hour periods 子 .. 亥, from the period's 天神 (黄道 吉, 黑道 凶).
 */
public final class CycleTable {
    public static final String[] ganZhi = LunarUtil.JIA_ZI;
    public static final String[][] hourTable = new String[60][12];

    static {
        // The library fills its name tables on first use; these tables are read right away.
        com.nlf.calendar.I18n.init();
        for (int day = 0; day < 60; day++) {
            String dayZhi = ganZhi[day].substring(1);
            int offset = LunarUtil.ZHI_TIAN_SHEN_OFFSET.get(dayZhi);
            for (int hour = 0; hour < 12; hour++) {
                String god = LunarUtil.TIAN_SHEN[(hour + offset) % 12 + 1];
                hourTable[day][hour] = LunarUtil.TIAN_SHEN_TYPE_LUCK.get(LunarUtil.TIAN_SHEN_TYPE.get(god));
            }
        }
    }

    private CycleTable() {
    }
}
