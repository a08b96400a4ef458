/*
 * Maps heavenly stems and earthly branches to their five-element names, and those names to Android
 * color resource IDs, in static tables filled at class initialization. Both lookup methods check
 * the stem table first, then the branch table. The color method then turns the element into a
 * resource ID that callers still resolve with Context.getColor.
 */
package app.calendar.bazi;

import com.prilavik.calendar.R;

import java.util.HashMap;

/**
 * 八字核心数据：五行。
 */
public abstract class ElementTables {
    // ============ 五行资源ID ============
    public static final HashMap<String, Integer> elementColorIds = new HashMap<>();
    // 天干所属五行
    public static final HashMap<String, String> stemElements = new HashMap<>();
    // 地支所属五行
    public static final HashMap<String, String> branchElements = new HashMap<>();

    static {
        // 五行 → 颜色资源
        elementColorIds.put("木", R.color.wuxing_mu);
        elementColorIds.put("火", R.color.wuxing_huo);
        elementColorIds.put("土", R.color.wuxing_tu);
        elementColorIds.put("金", R.color.wuxing_jin);
        elementColorIds.put("水", R.color.wuxing_shui);

        // 天干 → 五行映射
        stemElements.put("甲", "木");
        stemElements.put("乙", "木");
        stemElements.put("丙", "火");
        stemElements.put("丁", "火");
        stemElements.put("戊", "土");
        stemElements.put("己", "土");
        stemElements.put("庚", "金");
        stemElements.put("辛", "金");
        stemElements.put("壬", "水");
        stemElements.put("癸", "水");

        // 地支 → 主气五行映射
        branchElements.put("子", "水");
        branchElements.put("丑", "土");
        branchElements.put("寅", "木");
        branchElements.put("卯", "木");
        branchElements.put("辰", "土");
        branchElements.put("巳", "火");
        branchElements.put("午", "火");
        branchElements.put("未", "土");
        branchElements.put("申", "金");
        branchElements.put("酉", "金");
        branchElements.put("戌", "土");
        branchElements.put("亥", "水");
    }

    /**
     * 获取天干或地支的五行对应的颜色资源 ID。
     * 若找不到，则返回默认颜色资源 ID。
     *
     * @param character 天干或地支（如 "甲", "子"）
     * @return 对应五行颜色的资源 ID
     */
    public static Integer getElementColorId(String character) {
        // Unknown characters, multi-character strings and null (HashMap.containsKey reports false
        // for it) all fall through to this default resource, so the method never returns null.
        int DEFAULT_COLOR = R.color.bazi_lead_default;
        String element = null;
        if (stemElements.containsKey(character)) {
            element = stemElements.get(character);
        } else if (branchElements.containsKey(character)) {
            element = branchElements.get(character);
        } else {
            return DEFAULT_COLOR;
        }
        // Example: "子" misses the stem table, maps to 水 in the branch table, and yields
        // R.color.wuxing_shui; getOrDefault covers an element absent from the color table.
        return elementColorIds.getOrDefault(element, DEFAULT_COLOR);
    }

    /**
     * 获取天干或地支对应的五行（金、木、水、火、土）。
     * 若未找到，返回 null。
     *
     * @param character 天干或地支（如 "甲", "子"）
     * @return 对应五行的名称，如 "木"，否则 null
     */
    public static String getElementName(String character) {
        if (stemElements.containsKey(character)) {
            return stemElements.get(character);
        } else if (branchElements.containsKey(character)) {
            return branchElements.get(character);
        }
        // Null here means the input is neither a single stem nor a single branch character.
        return null;
    }


}
