/*
 * Builds fixed lookup tables for the ten heavenly stems and twelve earthly branches once, in the
 * static initializer, and exposes them as public static final fields. Element, polarity and
 * direction tables map a single character to a value. Relation tables map a key to a descriptive
 * string; the key is two or three characters joined in a fixed order. branchDayStems maps each
 * branch to a thirty-entry list of stems indexed by day. The class is abstract and declares no
 * methods, so callers read the fields directly. Nothing has to be called first, because the JVM
 * runs the static block before any field is read.
 */
package almanac;

import almanac.lookup.ShenShaMap;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;

/**
 * 干支五行、阴阳、生克合冲刑害等对照表
 */
public abstract class AlmanacTables {
    /**
     * 天干五行
     */
    public static final ShenShaMap stemElements;
    /**
     * 地支五行
     */
    public static final ShenShaMap branchElements;
    /**
     * 天干阴阳
     */
    public static final LookupMap stemPolarity;
    /**
     * 地支每日司令天干（每支三十日）
     */
    public static final LookupMap branchDayStems;
    /**
     * 天干相生
     */
    public static final ShenShaMap stemGenerating;
    /**
     * 天干相合
     */
    public static final ShenShaMap stemCombining;
    /**
     * 天干相冲
     */
    public static final ShenShaMap stemSameElementUnion;
    /**
     * 天干相克
     */
    public static final ShenShaMap stemControl;
    /**
     * 地支半合
     */
    public static final ShenShaMap branchHalfUnion;
    /**
     * 地支拱合
     */
    public static final ShenShaMap branchArchUnion;
    /**
     * 地支暗合
     */
    public static final ShenShaMap branchSecretUnion;
    /**
     * 地支三合
     */
    public static final ShenShaMap branchTriUnion;
    /**
     * 地支六合
     */
    public static final ShenShaMap branchSixUnion;
    /**
     * 地支三刑、相刑、自刑
     */
    public static final ShenShaMap branchPunishment;
    /**
     * 地支三刑
     */
    public static final ShenShaMap branchTriPunishment;
    /**
     * 地支相冲
     */
    public static final ShenShaMap branchAllianceClash;
    /**
     * 地支相破
     */
    public static final ShenShaMap branchBreak;
    /**
     * 地支六害
     */
    public static final ShenShaMap branchHarm;
    /**
     * Both slot maps are created with the int-argument ShenShaMap constructor (16 and 17) and
     * receive no put calls in this class.
     */
    public static final ShenShaMap sixteenSlotMap;
    public static final ShenShaMap seventeenSlotMap;
    /**
     * 五行方位
     */
    public static final ShenShaMap elementDirections;
    /**
     * 八卦
     */
    public static final ShenShaMap trigramByNumber;
    /**
     * Each is created from the ShenShaMap int constructor with the number in its name (20, and 22
     * through 29), and none gets entries here.
     */
    public static final ShenShaMap twentyslotMap;
    public static final ShenShaMap twentyTwoSlotMap;
    public static final ShenShaMap twentyThreeSlotMap;
    public static final ShenShaMap twentyFourSlotMap;
    public static final ShenShaMap twentyFiveSlotMap;
    public static final ShenShaMap twentySixSlotMap;
    public static final ShenShaMap twentySevenSlotMap;
    public static final ShenShaMap twentyEightSlotMap;
    public static final ShenShaMap twentyNineSlotMap;
    /**
     * Like the other ...IndexMap fields below, these come from the LookupMap int constructor with
     * the number in the name and get no entries in this class.
     */
    public static final LookupMap zeroIndexMap;
    public static final LookupMap oneIndexMap;
    /**
     * 每月起始节令
     */
    public static final String[] solarTerms;
    /**
     * These LookupMap fields use constructor arguments 3, 4, 7 to 12, 14 and 15.
     */
    public static final LookupMap threeIndexMap;
    public static final LookupMap fourIndexMap;
    public static final LookupMap sevenIndexMap;
    public static final LookupMap eightIndexMap;
    public static final LookupMap nineIndexMap;
    public static final LookupMap tenIndexMap;
    public static final LookupMap elevenIndexMap;
    public static final LookupMap twelveIndexMap;
    public static final LookupMap fourteenIndexMap;
    public static final LookupMap fifteenIndexMap;

    static {
        // Each table is filled in a local variable and only then assigned to its static final
        // field. Java requires every blank static final to be assigned exactly once in this block,
        // so removing or duplicating one of these assignments is a compile error. The final
        // modifier fixes only the reference; entries can still be put into the maps later.
        ShenShaMap stemElementMap = new ShenShaMap();
        // Keys are single stem characters, with two consecutive stems per element in the order 木 火
        // 土 金 水, so 丙 maps to 火.
        stemElementMap.put("甲", "木");
        stemElementMap.put("乙", "木");
        stemElementMap.put("丙", "火");
        stemElementMap.put("丁", "火");
        stemElementMap.put("戊", "土");
        stemElementMap.put("己", "土");
        stemElementMap.put("庚", "金");
        stemElementMap.put("辛", "金");
        stemElementMap.put("壬", "水");
        stemElementMap.put("癸", "水");
        stemElements = stemElementMap;
        ShenShaMap branchElementMap = new ShenShaMap();
        // Four branches (丑 辰 未 戌) map to 土 and two map to each other element; both 子 and 亥 are 水.
        branchElementMap.put("子", "水");
        branchElementMap.put("丑", "土");
        branchElementMap.put("寅", "木");
        branchElementMap.put("卯", "木");
        branchElementMap.put("辰", "土");
        branchElementMap.put("巳", "火");
        branchElementMap.put("午", "火");
        branchElementMap.put("未", "土");
        branchElementMap.put("申", "金");
        branchElementMap.put("酉", "金");
        branchElementMap.put("戌", "土");
        branchElementMap.put("亥", "水");
        branchElements = branchElementMap;
        LookupMap stemPolarityMap = new LookupMap();
        // Stems at odd positions in the 甲…癸 sequence are 阳 and those at even positions are 阴, so 戊
        // (fifth) is 阳 and 己 (sixth) is 阴.
        stemPolarityMap.put("甲", "阳");
        stemPolarityMap.put("乙", "阴");
        stemPolarityMap.put("丙", "阳");
        stemPolarityMap.put("丁", "阴");
        stemPolarityMap.put("戊", "阳");
        stemPolarityMap.put("己", "阴");
        stemPolarityMap.put("庚", "阳");
        stemPolarityMap.put("辛", "阴");
        stemPolarityMap.put("壬", "阳");
        stemPolarityMap.put("癸", "阴");
        stemPolarity = stemPolarityMap;
        // 地支阴阳
        AbstractMap branchPolarityMap = new LookupMap();
        branchPolarityMap.put("子", "阳");
        branchPolarityMap.put("丑", "阴");
        branchPolarityMap.put("寅", "阳");
        branchPolarityMap.put("卯", "阴");
        branchPolarityMap.put("辰", "阳");
        branchPolarityMap.put("巳", "阴");
        branchPolarityMap.put("午", "阳");
        branchPolarityMap.put("未", "阴");
        branchPolarityMap.put("申", "阳");
        branchPolarityMap.put("酉", "阴");
        branchPolarityMap.put("戌", "阳");
        branchPolarityMap.put("亥", "阴");
        LookupMap branchDayStemMap = new LookupMap();
        // Each value is a fixed-size Arrays.asList list of exactly 30 stems, with index 0 for the
        // first day. For 寅, indices 0–6 are 戊, 7–13 are 丙 and 14–29 are 甲 (7+7+16), so day index
        // 10 yields 丙. A get outside 0–29 throws IndexOutOfBoundsException, and add or remove
        // throws UnsupportedOperationException.
        branchDayStemMap.put("寅",
                Arrays.asList(new String[]{"戊", "戊", "戊", "戊", "戊", "戊", "戊", "丙", "丙", "丙",
                "丙", "丙", "丙", "丙", "甲", "甲", "甲", "甲", "甲", "甲",
                "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲"}));
        // 卯 switches from 甲 to 乙 at index 10, giving ten 甲 followed by twenty 乙.
        branchDayStemMap.put("卯",
                Arrays.asList(new String[]{"甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲",
                "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙",
                "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙"}));
        // 辰 has nine 乙 (0–8), three 癸 (9–11) and eighteen 戊 (12–29).
        branchDayStemMap.put("辰",
                Arrays.asList(new String[]{"乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "癸",
                "癸", "癸", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊"}));
        // 巳 has five 戊 (0–4), nine 庚 (5–13) and sixteen 丙 (14–29).
        branchDayStemMap.put("巳",
                Arrays.asList(new String[]{"戊", "戊", "戊", "戊", "戊", "庚", "庚", "庚", "庚", "庚",
                "庚", "庚", "庚", "庚", "丙", "丙", "丙", "丙", "丙", "丙",
                "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙"}));
        // 午 has ten 丙 (0–9), nine 己 (10–18) and eleven 丁 (19–29).
        branchDayStemMap.put("午",
                Arrays.asList(new String[]{"丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙",
                "己", "己", "己", "己", "己", "己", "己", "己", "己", "丁",
                "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁"}));
        // 未 has nine 丁, three 乙 (9–11) and eighteen 己 (12–29).
        branchDayStemMap.put("未",
                Arrays.asList(new String[]{"丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "乙",
                "乙", "乙", "己", "己", "己", "己", "己", "己", "己", "己",
                "己", "己", "己", "己", "己", "己", "己", "己", "己", "己"}));
        // 申 has seven 己 (0–6), three 戊 (7–9), three 壬 (10–12) and seventeen 庚 (13–29).
        branchDayStemMap.put("申",
                Arrays.asList(new String[]{"己", "己", "己", "己", "己", "己", "己", "戊", "戊", "戊",
                "壬", "壬", "壬", "庚", "庚", "庚", "庚", "庚", "庚", "庚",
                "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚"}));
        // 酉 has ten 庚 followed by twenty 辛.
        branchDayStemMap.put("酉",
                Arrays.asList(new String[]{"庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚",
                "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛",
                "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛"}));
        // 戌 has nine 辛, three 丁 (9–11) and eighteen 戊 (12–29).
        branchDayStemMap.put("戌",
                Arrays.asList(new String[]{"辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "丁",
                "丁", "丁", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊"}));
        // 亥 has seven 戊 (0–6), five 甲 (7–11) and eighteen 壬 (12–29).
        branchDayStemMap.put("亥",
                Arrays.asList(new String[]{"戊", "戊", "戊", "戊", "戊", "戊", "戊", "甲", "甲", "甲",
                "甲", "甲", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬",
                "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬"}));
        // 子 has ten 壬 followed by twenty 癸.
        branchDayStemMap.put("子",
                Arrays.asList(new String[]{"壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬",
                "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸",
                "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸"}));
        // 丑 has nine 癸, three 辛 and eighteen 己, the same 9–3–18 split used by the other 土 branches
        // 辰, 未 and 戌.
        branchDayStemMap.put("丑",
                Arrays.asList(new String[]{"癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "辛",
                "辛", "辛", "己", "己", "己", "己", "己", "己", "己", "己",
                "己", "己", "己", "己", "己", "己", "己", "己", "己", "己"}));
        branchDayStems = branchDayStemMap;
        // 另一版每日司令天干，午月己、丁各十日
        AbstractMap branchDayStemVariant = new LookupMap();
        // Every list here matches the one for the same branch in branchDayStems except 午: at index
        // 19 this list holds 己, while branchDayStems holds 丁.
        branchDayStemVariant.put("寅",
                Arrays.asList(new String[]{"戊", "戊", "戊", "戊", "戊", "戊", "戊", "丙", "丙", "丙",
                "丙", "丙", "丙", "丙", "甲", "甲", "甲", "甲", "甲", "甲",
                "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲"}));
        branchDayStemVariant.put("卯",
                Arrays.asList(new String[]{"甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲",
                "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙",
                "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙"}));
        branchDayStemVariant.put("辰",
                Arrays.asList(new String[]{"乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "癸",
                "癸", "癸", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊"}));
        branchDayStemVariant.put("巳",
                Arrays.asList(new String[]{"戊", "戊", "戊", "戊", "戊", "庚", "庚", "庚", "庚", "庚",
                "庚", "庚", "庚", "庚", "丙", "丙", "丙", "丙", "丙", "丙",
                "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙"}));
        branchDayStemVariant.put("午",
                Arrays.asList(new String[]{"丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙",
                "己", "己", "己", "己", "己", "己", "己", "己", "己", "己",
                "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁"}));
        branchDayStemVariant.put("未",
                Arrays.asList(new String[]{"丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "乙",
                "乙", "乙", "己", "己", "己", "己", "己", "己", "己", "己",
                "己", "己", "己", "己", "己", "己", "己", "己", "己", "己"}));
        branchDayStemVariant.put("申",
                Arrays.asList(new String[]{"己", "己", "己", "己", "己", "己", "己", "戊", "戊", "戊",
                "壬", "壬", "壬", "庚", "庚", "庚", "庚", "庚", "庚", "庚",
                "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚"}));
        branchDayStemVariant.put("酉",
                Arrays.asList(new String[]{"庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚",
                "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛",
                "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛"}));
        branchDayStemVariant.put("戌",
                Arrays.asList(new String[]{"辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "丁",
                "丁", "丁", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊"}));
        branchDayStemVariant.put("亥",
                Arrays.asList(new String[]{"戊", "戊", "戊", "戊", "戊", "戊", "戊", "甲", "甲", "甲",
                "甲", "甲", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬",
                "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬"}));
        branchDayStemVariant.put("子",
                Arrays.asList(new String[]{"壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬",
                "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸",
                "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸"}));
        branchDayStemVariant.put("丑",
                Arrays.asList(new String[]{"癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "辛",
                "辛", "辛", "己", "己", "己", "己", "己", "己", "己", "己",
                "己", "己", "己", "己", "己", "己", "己", "己", "己", "己"}));
        new LookupMap(18);
        new LookupMap(19);
        new LookupMap(20);
        new ShenShaMap(0);
        // Keys put the generating stem first. Each stem is paired with both stems of the element
        // it produces, so ten stems times two gives 20 entries; for example, 甲 (木) pairs with 丙
        // and 丁 (火). Only the listed order is inserted: 甲丙 is put, but 丙甲 is not.
        ShenShaMap stemGeneratingMap = new ShenShaMap();
        stemGeneratingMap.put("甲丙", "甲丙相生");
        stemGeneratingMap.put("甲丁", "甲丁相生");
        stemGeneratingMap.put("乙丙", "乙丙相生");
        stemGeneratingMap.put("乙丁", "乙丁相生");
        stemGeneratingMap.put("丙戊", "丙戊相生");
        stemGeneratingMap.put("丙己", "丙己相生");
        stemGeneratingMap.put("丁戊", "丁戊相生");
        stemGeneratingMap.put("丁己", "丁己相生");
        stemGeneratingMap.put("戊庚", "戊庚相生");
        stemGeneratingMap.put("戊辛", "戊辛相生");
        stemGeneratingMap.put("己庚", "己庚相生");
        stemGeneratingMap.put("己辛", "己辛相生");
        stemGeneratingMap.put("庚壬", "庚壬相生");
        stemGeneratingMap.put("庚癸", "庚癸相生");
        stemGeneratingMap.put("辛壬", "辛壬相生");
        stemGeneratingMap.put("辛癸", "辛癸相生");
        stemGeneratingMap.put("壬甲", "壬甲相生");
        stemGeneratingMap.put("壬乙", "壬乙相生");
        stemGeneratingMap.put("癸甲", "癸甲相生");
        stemGeneratingMap.put("癸乙", "癸乙相生");
        stemGenerating = stemGeneratingMap;
        ShenShaMap stemCombiningMap = new ShenShaMap();
        // There are five pairs, each joining a stem with the stem five places later (甲 with 己, 乙
        // with 庚). Each value ends with the element formed, so 戊癸 gives 火.
        stemCombiningMap.put("甲己", "甲己合化土");
        stemCombiningMap.put("乙庚", "乙庚合化金");
        stemCombiningMap.put("丙辛", "丙辛合化水");
        stemCombiningMap.put("丁壬", "丁壬合化木");
        stemCombiningMap.put("戊癸", "戊癸合化火");
        stemCombining = stemCombiningMap;
        // The four pairs join stems six places apart that share a polarity, such as 甲 (0) and 庚
        // (6), both 阳. This map is stored in stemSameElementUnion.
        ShenShaMap stemClashMap = new ShenShaMap();
        stemClashMap.put("甲庚", "甲庚相冲");
        stemClashMap.put("乙辛", "乙辛相冲");
        stemClashMap.put("丙壬", "丙壬相冲");
        stemClashMap.put("丁癸", "丁癸相冲");
        stemSameElementUnion = stemClashMap;
        ShenShaMap stemControlMap = new ShenShaMap();
        // There are ten entries, controller first. Each stem is paired with the stem four places
        // later, wrapping after 癸, which always has the same polarity. So 甲 (木, 阳) pairs with 戊
        // (土, 阳), and 壬 (8) pairs with 丙 (12 mod 10 = 2).
        stemControlMap.put("甲戊", "甲戊相克");
        stemControlMap.put("乙己", "乙己相克");
        stemControlMap.put("丙庚", "丙庚相克");
        stemControlMap.put("丁辛", "丁辛相克");
        stemControlMap.put("戊壬", "戊壬相克");
        stemControlMap.put("己癸", "己癸相克");
        stemControlMap.put("庚甲", "庚甲相克");
        stemControlMap.put("辛乙", "辛乙相克");
        stemControlMap.put("壬丙", "壬丙相克");
        stemControlMap.put("癸丁", "癸丁相克");
        stemControl = stemControlMap;
        ShenShaMap branchHalfUnionMap = new ShenShaMap();
        // Each key is two branches of one triple in branchTriUnion, in the triple's own order, and
        // always includes its middle branch (子, 午, 酉 or 卯). For example, 申子 and 子辰 both come from
        // 申子辰.
        branchHalfUnionMap.put("寅午", "寅午半合火局");
        branchHalfUnionMap.put("申子", "申子半合水局");
        branchHalfUnionMap.put("巳酉", "巳酉半合金局");
        branchHalfUnionMap.put("亥卯", "亥卯半合木局");
        branchHalfUnionMap.put("子辰", "子辰半合水局");
        branchHalfUnionMap.put("午戌", "午戌半合火局");
        branchHalfUnionMap.put("卯未", "卯未半合木局");
        branchHalfUnionMap.put("酉丑", "酉丑半合金局");
        branchHalfUnion = branchHalfUnionMap;
        ShenShaMap branchArchUnionMap = new ShenShaMap();
        // Each key holds the outer two branches of a triple in branchTriUnion, and the value names
        // the middle one left out: 申 and 辰 from 申子辰 give 子.
        branchArchUnionMap.put("申辰", "申辰拱合子");
        branchArchUnionMap.put("亥未", "亥未拱合卯");
        branchArchUnionMap.put("寅戌", "寅戌拱合午");
        branchArchUnionMap.put("巳丑", "巳丑拱合酉");
        branchArchUnion = branchArchUnionMap;
        ShenShaMap branchSecretUnionMap = new ShenShaMap();
        // Three keys here (寅午, 子辰, 巳酉) are also keys of branchHalfUnion, so the same pair of
        // branches matches both tables.
        branchSecretUnionMap.put("卯申", "卯申暗合");
        branchSecretUnionMap.put("午亥", "午亥暗合");
        branchSecretUnionMap.put("丑寅", "丑寅暗合");
        branchSecretUnionMap.put("寅未", "寅未暗合");
        branchSecretUnionMap.put("寅午", "寅午暗合");
        branchSecretUnionMap.put("子戌", "子戌暗合");
        branchSecretUnionMap.put("子辰", "子辰暗合");
        branchSecretUnionMap.put("子巳", "子巳暗合");
        branchSecretUnionMap.put("巳酉", "巳酉暗合");
        branchSecretUnion = branchSecretUnionMap;
        ShenShaMap branchTriUnionMap = new ShenShaMap();
        // Keys are three characters long and are put only in the order shown, such as 申子辰. A key
        // built from the same branches in another order is not among those inserted.
        branchTriUnionMap.put("申子辰", "申子辰三合水局");
        branchTriUnionMap.put("寅午戌", "寅午戌三合火局");
        branchTriUnionMap.put("巳酉丑", "巳酉丑三合金局");
        branchTriUnionMap.put("亥卯未", "亥卯未三合木局");
        branchTriUnion = branchTriUnionMap;
        ShenShaMap branchSixUnionMap = new ShenShaMap();
        // The six pairs cover all twelve branches once each. 巳申 and 寅亥 are also keys in
        // branchBreak, and 巳申 appears again in branchPunishment.
        branchSixUnionMap.put("子丑", "子丑合化土");
        branchSixUnionMap.put("寅亥", "寅亥合化木");
        branchSixUnionMap.put("卯戌", "卯戌合化火");
        branchSixUnionMap.put("辰酉", "辰酉合化金");
        branchSixUnionMap.put("巳申", "巳申合化水");
        branchSixUnionMap.put("午未", "午未合化火");
        branchSixUnion = branchSixUnionMap;
        ShenShaMap branchPunishmentMap = new ShenShaMap();
        // This table mixes three-character 三刑 keys with two-character keys, which are either 相刑
        // pairs or same-branch 自刑 keys such as 酉酉, so key length separates 三刑 from the rest. The
        // two three-branch entries are repeated in branchTriPunishment.
        branchPunishmentMap.put("寅巳申", "寅巳申三刑");
        branchPunishmentMap.put("丑戌未", "丑戌未三刑");
        // Each three-branch group is also split into ordered pairs: 寅巳, 巳申, 申寅 and 丑戌, 戌未, 未丑. The
        // pair 子卯 belongs to no triple.
        branchPunishmentMap.put("寅巳", "寅巳相刑");
        branchPunishmentMap.put("巳申", "巳申相刑");
        branchPunishmentMap.put("申寅", "申寅相刑");
        branchPunishmentMap.put("丑戌", "丑戌相刑");
        branchPunishmentMap.put("戌未", "戌未相刑");
        branchPunishmentMap.put("未丑", "未丑相刑");
        branchPunishmentMap.put("子卯", "子卯相刑");
        branchPunishmentMap.put("酉酉", "酉酉自刑");
        branchPunishmentMap.put("亥亥", "亥亥自刑");
        branchPunishmentMap.put("午午", "午午自刑");
        branchPunishmentMap.put("辰辰", "辰辰自刑");
        branchPunishment = branchPunishmentMap;
        ShenShaMap branchTriPunishmentMap = new ShenShaMap();
        branchTriPunishmentMap.put("寅巳申", "寅巳申三刑");
        branchTriPunishmentMap.put("丑戌未", "丑戌未三刑");
        branchTriPunishment = branchTriPunishmentMap;
        ShenShaMap branchClashMap = new ShenShaMap();
        // There are six pairs, each joining branches six places apart in the 子…亥 order, such as 子
        // (0) with 午 (6) and 巳 (5) with 亥 (11).
        branchClashMap.put("子午", "子午相冲");
        branchClashMap.put("丑未", "丑未相冲");
        branchClashMap.put("寅申", "寅申相冲");
        branchClashMap.put("卯酉", "卯酉相冲");
        branchClashMap.put("辰戌", "辰戌相冲");
        branchClashMap.put("巳亥", "巳亥相冲");
        branchAllianceClash = branchClashMap;
        ShenShaMap branchBreakMap = new ShenShaMap();
        // Keys 寅亥, 巳申 and 戌未 also appear in branchSixUnion or branchPunishment, so one pair of
        // branches can carry several relations at once.
        branchBreakMap.put("子酉", "子酉相破");
        branchBreakMap.put("寅亥", "寅亥相破");
        branchBreakMap.put("卯午", "卯午相破");
        branchBreakMap.put("辰丑", "辰丑相破");
        branchBreakMap.put("巳申", "巳申相破");
        branchBreakMap.put("戌未", "戌未相破");
        branchBreak = branchBreakMap;
        ShenShaMap branchHarmMap = new ShenShaMap();
        // 寅巳 is a key here as well as in branchPunishment.
        branchHarmMap.put("子未", "子未相害");
        branchHarmMap.put("丑午", "丑午相害");
        branchHarmMap.put("寅巳", "寅巳相害");
        branchHarmMap.put("卯辰", "卯辰相害");
        branchHarmMap.put("申亥", "申亥相害");
        branchHarmMap.put("酉戌", "酉戌相害");
        branchHarm = branchHarmMap;
        sixteenSlotMap = new ShenShaMap(16);
        seventeenSlotMap = new ShenShaMap(17);
        ShenShaMap elementDirectionMap = new ShenShaMap();
        // Keys are element names, the same values that stemElements and branchElements produce, so
        // 甲 leads to 木 and then to [东, 东南]. 火 and 水 get immutable one-element singletonList
        // values. The other elements get fixed-size two-element Arrays.asList values.
        elementDirectionMap.put("木", Arrays.asList(new String[]{"东", "东南"}));
        elementDirectionMap.put("火", Collections.singletonList("南"));
        elementDirectionMap.put("土", Arrays.asList(new String[]{"西南", "东北"}));
        elementDirectionMap.put("金", Arrays.asList(new String[]{"西", "西北"}));
        elementDirectionMap.put("水", Collections.singletonList("北"));
        elementDirections = elementDirectionMap;
        ShenShaMap trigramMap = new ShenShaMap();
        // Keys are Integer values 1 through 9, boxed from int literals, unlike the string keys of
        // every other table here. Each number from 1 to 9 gets one entry.
        trigramMap.put(1, "坎卦（东四命）");
        trigramMap.put(2, "坤卦（西四命）");
        trigramMap.put(3, "震卦（东四命）");
        trigramMap.put(4, "巽卦（东四命）");
        trigramMap.put(5, "");
        trigramMap.put(6, "乾卦（西四命）");
        trigramMap.put(7, "兑卦（西四命）");
        trigramMap.put(8, "艮卦（西四命）");
        trigramMap.put(9, "离卦（东四命）");
        trigramByNumber = trigramMap;
        twentyslotMap = new ShenShaMap(20);
        twentyTwoSlotMap = new ShenShaMap(22);
        twentyThreeSlotMap = new ShenShaMap(23);
        twentyFourSlotMap = new ShenShaMap(24);
        twentyFiveSlotMap = new ShenShaMap(25);
        twentySixSlotMap = new ShenShaMap(26);
        twentySevenSlotMap = new ShenShaMap(27);
        twentyEightSlotMap = new ShenShaMap(28);
        twentyNineSlotMap = new ShenShaMap(29);
        zeroIndexMap = new LookupMap(0);
        oneIndexMap = new LookupMap(1);
        // The twelve terms run from 立春 at index 0 to 小寒 at index 11. Because this is an array,
        // final stops the field from being reassigned but not its slots from being overwritten.
        solarTerms = new String[]{"立春", "惊蛰", "清明", "立夏", "芒种", "小暑",
                "立秋", "白露", "寒露", "立冬", "大雪", "小寒"};
        threeIndexMap = new LookupMap(3);
        fourIndexMap = new LookupMap(4);
        new LookupMap(5);
        new LookupMap(6);
        sevenIndexMap = new LookupMap(7);
        eightIndexMap = new LookupMap(8);
        nineIndexMap = new LookupMap(9);
        tenIndexMap = new LookupMap(10);
        elevenIndexMap = new LookupMap(11);
        twelveIndexMap = new LookupMap(12);
        fourteenIndexMap = new LookupMap(14);
        fifteenIndexMap = new LookupMap(15);
    }
}
