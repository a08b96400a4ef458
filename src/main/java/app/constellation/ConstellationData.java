package app.constellation;

import com.nlf.calendar.util.LunarUtil;

/**
 * The hour luck of the almanac: for each of the sixty day pillars (ganZhiNames, 甲子 first), the
 * 吉 or 凶 of its twelve two-hour periods (子 .. 亥). A period is 吉 when its duty god (天神) is of
 * the 黄道 kind; the gods run through the twelve periods from a start set by the day's branch.
 */
public final class ConstellationData {
    public static final String[] ganZhiNames = LunarUtil.JIA_ZI;
    public static final String[][] hourTexts = new String[60][12];

    static {
        for (int day = 0; day < 60; day++) {
            String dayBranch = ganZhiNames[day].substring(1);
            int offset = LunarUtil.ZHI_TIAN_SHEN_OFFSET.get(dayBranch);
            for (int hour = 0; hour < 12; hour++) {
                String god = LunarUtil.TIAN_SHEN[(hour + offset) % 12 + 1];
                hourTexts[day][hour] = LunarUtil.TIAN_SHEN_TYPE_LUCK.get(LunarUtil.TIAN_SHEN_TYPE.get(god));
            }
        }
    }
}
