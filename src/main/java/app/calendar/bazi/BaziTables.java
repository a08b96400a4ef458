/*
 * Holds two static lookup tables filled once when the class initializes. The first gives the
 * twelve traditional double-hour names. The second gives, for each of the ten heavenly stems, the
 * stems assigned to those twelve hours. Index i of any stem sequence lines up with
 * shichenNames[i], so callers read both arrays with the same hour index.
 */
package app.calendar.bazi;

import java.util.HashMap;

/**
 * 八字核心数据：时辰天干与时辰名称。
 */
public abstract class BaziTables {

    // ============ 天干 → 十二时辰对应的天干序列 ============
    public static final HashMap<String, String[]> stemSequences = new HashMap<>();
    public static final String[] shichenNames = {
            "夜半", "鸡鸣", "平旦", "日出", "食时", "隅中", "日中", "日昳","晡时", "日入", "黄昏", "人定"
    };
    static {
        // 天干 → 十二时辰对应的天干
        stemSequences.put("甲", new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸", "甲", "乙"});
        // Each key's row starts two stems later than the previous key's and walks the ten stems in
        // order, wrapping after 癸, so entries 10 and 11 repeat entries 0 and 1. Example: the 丙 row
        // starts at 戊, so index 6 (日中) yields 甲.
        stemSequences.put("乙", new String[]{"丙", "丁", "戊", "己", "庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁"});
        // The stems share sequences in pairs: 甲 with 己, 乙 with 庚, 丙 with 辛, 丁 with 壬, and 戊 with
        // 癸.
        stemSequences.put("丙", new String[]{"戊", "己", "庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁", "戊", "己"});
        stemSequences.put("丁", new String[]{"庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛"});
        stemSequences.put("戊", new String[]{"壬", "癸", "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"});
        stemSequences.put("己", new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸", "甲", "乙"});
        stemSequences.put("庚", new String[]{"丙", "丁", "戊", "己", "庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁"});
        stemSequences.put("辛", new String[]{"戊", "己", "庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁", "戊", "己"});
        stemSequences.put("壬", new String[]{"庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛"});
        stemSequences.put("癸", new String[]{"壬", "癸", "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"});

        // 天干对应的十神名称（仅在此处构建，未对外保存）
        HashMap<String, String> dayMasterShishenMap = new HashMap<>();
        dayMasterShishenMap.put("甲", "劫财");
        dayMasterShishenMap.put("乙", "比肩");
        dayMasterShishenMap.put("丙", "伤官");
        dayMasterShishenMap.put("丁", "食神");
        dayMasterShishenMap.put("戊", "偏财");
        dayMasterShishenMap.put("己", "正财");
        dayMasterShishenMap.put("庚", "七杀");
        dayMasterShishenMap.put("辛", "正官");
        dayMasterShishenMap.put("壬", "偏印");
        dayMasterShishenMap.put("癸", "正印");
    }

}
