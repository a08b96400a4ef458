/*
 * Works out which shensha labels apply to a chart pillar by looking up its stem and branch in
 * static tables, keyed off a reference pillar. Every table is a static final field that static
 * initializers fill once, in textual order, when the class loads; there is no instance state.
 * getShenSha is the entry point. It splits the reference pillar taken from assistParam[0] and the
 * target pillar into single characters, runs each check in a fixed order, and appends the matching
 * Chinese label to a list. Small helpers handle the checks that need a search or a rule rather
 * than a single lookup, and return 1/0 or a boolean.
 */
package app.almanac;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so callers use it as ClickListener.getShenSha(...) and never need an
 * instance.
 */
public abstract class ClickListener {
    // ===================== 天干地支与组合基础常量 =====================

    public static final String[] jiazi = {
            "　" /*index zero不用*/,
            "甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉",
            "甲戌", "乙亥", "丙子", "丁丑", "戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未",
            "甲申", "乙酉", "丙戌", "丁亥", "戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳",
            "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥", "庚子", "辛丑", "壬寅", "癸卯",
            "甲辰", "乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥", "壬子", "癸丑",
            "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥"
    };

    // 桃花：按地支查对应的桃花地支
    public static final Map<String, String> branchHarmony;
    static {
        // Each of the four three-branch groups (申子辰, 寅午戌, 巳酉丑, 亥卯未) maps all its members to one
        // branch. For example, a pillar branch of 酉 gets 桃花 when the reference branch is 申, 子 or
        // 辰.
        Map<String, String> tmp = new HashMap<>();
        tmp.put("申", "酉");
        tmp.put("子", "酉");
        tmp.put("辰", "酉");
        tmp.put("寅", "卯");
        tmp.put("午", "卯");
        tmp.put("戌", "卯");
        tmp.put("巳", "午");
        tmp.put("酉", "午");
        tmp.put("丑", "午");
        tmp.put("亥", "子");
        tmp.put("卯", "子");
        tmp.put("未", "子");
        // Wrapped as unmodifiable, so any later put throws UnsupportedOperationException; the
        // other tables below are plain HashMaps.
        branchHarmony = Collections.unmodifiableMap(tmp);
    }
// ===================== 神煞：贵人、文昌、驿马等基础映射 =====================

    public static final HashMap<String, List<String>> stemNobleBranches;
    static {
        // 构建后未被引用
        HashMap<String, List<String>> stemToBranchPairs = new HashMap<>();
        stemToBranchPairs.put("丙", Arrays.asList("子", "午"));
        stemToBranchPairs.put("丁", Arrays.asList("丑", "未"));
        stemToBranchPairs.put("戊", Arrays.asList("寅", "申"));
        stemToBranchPairs.put("辛", Arrays.asList("卯", "酉"));
        stemToBranchPairs.put("壬", Arrays.asList("辰", "戌"));
        stemToBranchPairs.put("癸", Arrays.asList("巳", "亥"));

        // Maps each stem to the two branches that earn 天乙, with 甲/戊, 乙/己, 丙/丁, 壬/癸 and 庚/辛 sharing
        // lists. For example, reference stem 乙 with pillar branch 子 gives 天乙.
        stemNobleBranches = new HashMap<>();
        stemNobleBranches.put("甲", Arrays.asList("丑", "未"));
        stemNobleBranches.put("戊", Arrays.asList("丑", "未"));
        stemNobleBranches.put("乙", Arrays.asList("申", "子"));
        stemNobleBranches.put("己", Arrays.asList("申", "子"));
        stemNobleBranches.put("丙", Arrays.asList("亥", "酉"));
        stemNobleBranches.put("丁", Arrays.asList("亥", "酉"));
        stemNobleBranches.put("壬", Arrays.asList("卯", "巳"));
        stemNobleBranches.put("癸", Arrays.asList("卯", "巳"));
        stemNobleBranches.put("庚", Arrays.asList("午", "寅"));
        stemNobleBranches.put("辛", Arrays.asList("午", "寅"));
    }

    /**
     * Read only by isNobleOnStem for 太极. It has no entries for 戊, 己, 壬 or 癸; 戊/己 are answered by
     * an element rule there instead, so 壬 and 癸 never yield 太极.
     */
    public static final HashMap<String, List<String>> stemSecondNobleBranches;
    static {
        stemSecondNobleBranches = new HashMap<>();
        stemSecondNobleBranches.put("甲", Arrays.asList("子", "午"));
        stemSecondNobleBranches.put("乙", Arrays.asList("子", "午"));
        stemSecondNobleBranches.put("丙", Arrays.asList("酉", "卯"));
        stemSecondNobleBranches.put("丁", Arrays.asList("酉", "卯"));
        stemSecondNobleBranches.put("庚", Arrays.asList("寅", "亥"));
        stemSecondNobleBranches.put("辛", Arrays.asList("寅", "亥"));
    }

    /**
     * Maps each stem to its single 文昌 branch. It is read with getOrDefault, so an unknown stem
     * yields an empty string, which the isEmpty guard in getShenSha turns into no match.
     */
    public static final HashMap<String, String> wenChangBranches;
    static {
        wenChangBranches = new HashMap<>();
        wenChangBranches.put("甲", "巳");
        wenChangBranches.put("乙", "午");
        wenChangBranches.put("丙", "申");
        wenChangBranches.put("丁", "酉");
        wenChangBranches.put("戊", "申");
        wenChangBranches.put("己", "酉");
        wenChangBranches.put("庚", "亥");
        wenChangBranches.put("辛", "子");
        wenChangBranches.put("壬", "寅");
        wenChangBranches.put("癸", "卯");

        // 构建后未被引用
        HashMap<String, Object> stemBranchMap = new HashMap<>();
        stemBranchMap.put("壬", "辰");
        stemBranchMap.put("庚", Arrays.asList("戌", "辰"));
        stemBranchMap.put("戊", "戌");
    }

    public static final HashMap<String, String> yiMaBranches;
    static {
        // Each three-branch group maps to one branch: 申子辰 to 寅, 寅午戌 to 申, 亥卯未 to 巳, 巳酉丑 to 亥. For
        // example, reference branch 子 looks up 寅, so only a pillar branch of 寅 gives 驿马.
        yiMaBranches = new HashMap<>();
        yiMaBranches.put("申", "寅");
        yiMaBranches.put("子", "寅");
        yiMaBranches.put("辰", "寅");

        yiMaBranches.put("寅", "申");
        yiMaBranches.put("午", "申");
        yiMaBranches.put("戌", "申");

        yiMaBranches.put("亥", "巳");
        yiMaBranches.put("卯", "巳");
        yiMaBranches.put("未", "巳");

        yiMaBranches.put("巳", "亥");
        yiMaBranches.put("酉", "亥");
        yiMaBranches.put("丑", "亥");
    }

    /**
     * These five fields are declared together and filled by the static blocks that follow. Each
     * must be assigned exactly once in some static initializer, or the class will not compile.
     */
    public static final HashMap<String, String> huaGaiBranches;
    public static final HashMap<String, String> jinYuBranches;
    public static final HashMap<String, String> wuGuiBranches;
    public static final HashMap<String, String> guoYinBranches;
    public static final HashMap<String, String> jiangXingBranches;

    static {
        // Each group maps to its own last member (申子辰 to 辰), so the reference branch itself can be
        // the match, e.g. reference 辰 with pillar branch 辰.
        huaGaiBranches = new HashMap<>();
        huaGaiBranches.put("申", "辰");
        huaGaiBranches.put("子", "辰");
        huaGaiBranches.put("辰", "辰");
        huaGaiBranches.put("寅", "戌");
        huaGaiBranches.put("午", "戌");
        huaGaiBranches.put("戌", "戌");
        huaGaiBranches.put("巳", "丑");
        huaGaiBranches.put("酉", "丑");
        huaGaiBranches.put("丑", "丑");
        huaGaiBranches.put("亥", "未");
        huaGaiBranches.put("卯", "未");
        huaGaiBranches.put("未", "未");
    }

    static {
        // Keyed by the reference stem; 丁 and 己 share 申, and 丙 and 戊 share 未.
        jinYuBranches = new HashMap<>();
        jinYuBranches.put("甲", "辰");
        jinYuBranches.put("乙", "巳");
        jinYuBranches.put("丁", "申");
        jinYuBranches.put("己", "申");
        jinYuBranches.put("丙", "未");
        jinYuBranches.put("戊", "未");
        jinYuBranches.put("庚", "戌");
        jinYuBranches.put("辛", "亥");
        jinYuBranches.put("壬", "丑");
        jinYuBranches.put("癸", "寅");
    }

    static {
        // 构建后未被引用
        HashMap<String, String> pillarMarks = new HashMap<>();
        pillarMarks.put("乙丑", "");
        pillarMarks.put("己巳", "");
        pillarMarks.put("癸酉", "");

        // Each value sits four places after its key in 子..亥 order (子 to 辰, 申 to 子), wrapping past
        // 亥. getShenSha keys it by the reference branch kk.
        wuGuiBranches = new HashMap<>();
        wuGuiBranches.put("子", "辰");
        wuGuiBranches.put("丑", "巳");
        wuGuiBranches.put("寅", "午");
        wuGuiBranches.put("卯", "未");
        wuGuiBranches.put("辰", "申");
        wuGuiBranches.put("巳", "酉");
        wuGuiBranches.put("午", "戌");
        wuGuiBranches.put("未", "亥");
        wuGuiBranches.put("申", "子");
        wuGuiBranches.put("酉", "丑");
        wuGuiBranches.put("戌", "寅");
        wuGuiBranches.put("亥", "卯");
    }



    static {
        // Maps each stem to its 国印 branch, which is compared with the pillar branch, first via bb
        // and then via xx.
        guoYinBranches = new HashMap<>();
        guoYinBranches.put("甲", "戌");
        guoYinBranches.put("乙", "亥");
        guoYinBranches.put("丙", "丑");
        guoYinBranches.put("丁", "寅");
        guoYinBranches.put("戊", "丑");
        guoYinBranches.put("己", "寅");
        guoYinBranches.put("庚", "辰");
        guoYinBranches.put("辛", "巳");
        guoYinBranches.put("壬", "未");
        guoYinBranches.put("癸", "申");
    }

    static {
        // Each group maps to the middle of its three members as listed: 申子辰 to 子, 寅午戌 to 午, 巳酉丑 to
        // 酉, 亥卯未 to 卯.
        jiangXingBranches = new HashMap<>();
        jiangXingBranches.put("申", "子");
        jiangXingBranches.put("子", "子");
        jiangXingBranches.put("辰", "子");

        jiangXingBranches.put("寅", "午");
        jiangXingBranches.put("午", "午");
        jiangXingBranches.put("戌", "午");

        jiangXingBranches.put("巳", "酉");
        jiangXingBranches.put("酉", "酉");
        jiangXingBranches.put("丑", "酉");

        jiangXingBranches.put("亥", "卯");
        jiangXingBranches.put("卯", "卯");
        jiangXingBranches.put("未", "卯");

        // 构建后未被引用
        ArrayList<String[]> shortPillarPairs = new ArrayList<>();
        shortPillarPairs.add(new String[]{"乙", "丑"});
        shortPillarPairs.add(new String[]{"己", "巳"});
        shortPillarPairs.add(new String[]{"癸", "酉"});
        ArrayList<String[]> longPillarPairs = new ArrayList<>();
        longPillarPairs.add(new String[]{"乙", "巳"});
        longPillarPairs.add(new String[]{"丁", "巳"});
        longPillarPairs.add(new String[]{"辛", "亥"});
        longPillarPairs.add(new String[]{"戊", "申"});
        longPillarPairs.add(new String[]{"甲", "寅"});
        longPillarPairs.add(new String[]{"戊", "午"});
        longPillarPairs.add(new String[]{"壬", "子"});
        longPillarPairs.add(new String[]{"丙", "午"});
    }


    /**
     * The canonical 子..亥 order. checkOrderedMatch uses a branch's index here as the position into
     * the three rotated arrays below.
     */
    public static final String[] earthlyBranches = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * The same cycle rotated so that index i holds the branch two places after earthlyBranches[i];
     * at 子 (index 0) it gives 寅.
     */
    public static final String[] branchOrderB = {"寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥", "子", "丑"};
    /**
     * Rotated two places back: index 0 (子) holds 戌.
     */
    public static final String[] branchOrderC = {"戌", "亥", "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉"};
    /**
     * Rotated three places back: index 0 (子) holds 酉.
     */
    public static final String[] branchOrderD = {"酉", "戌", "亥", "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申"};

    /**
     * Returns 1 when targetZhi is the branch that the chosen rotation puts at dayZhi's position,
     * else 0. Example: dayZhi 午 has index 6, so shangmen needs 申, diaoke needs 辰 and pima needs 卯.
     */
    public static int checkOrderedMatch(String dayZhi, String targetZhi, String orderType) {
        int startIndex = -1;
        for (int i = 0; i < earthlyBranches.length; i++) {
            if (earthlyBranches[i].equals(dayZhi)) {
                startIndex = i;
                break;
            }
        }
        // A dayZhi outside the twelve branches, including an empty string, gives 0 before
        // orderType is examined.
        if (startIndex == -1) return 0;

        String[] orderArray;
        switch (orderType) {
            case "shangmen": orderArray = branchOrderB; break;
            case "diaoke": orderArray = branchOrderC; break;
            case "pima": orderArray = branchOrderD; break;
            // Any other orderType string yields 0 rather than throwing.
            default: return 0;
        }
        return orderArray[startIndex].equals(targetZhi) ? 1 : 0;
    }

    // ===================== 天干字典：天德/月德等印记 =====================

    public static final HashMap<String, String> tianDeStems;
    static {
        // Maps each branch to a 天德 character. Four values (申, 亥, 寅, 巳) are branches rather than
        // stems, which is why getShenSha compares the value with the pillar's stem and, failing
        // that, with its branch.
        tianDeStems = new HashMap<>();
        tianDeStems.put("寅", "丁");
        tianDeStems.put("卯", "申");
        tianDeStems.put("辰", "壬");
        tianDeStems.put("巳", "辛");
        tianDeStems.put("午", "亥");
        tianDeStems.put("未", "甲");
        tianDeStems.put("申", "癸");
        tianDeStems.put("酉", "寅");
        tianDeStems.put("戌", "丙");
        tianDeStems.put("亥", "乙");
        tianDeStems.put("子", "巳");
        tianDeStems.put("丑", "庚");
    }

    // 元辰：键为性别与日干阴阳是否一致
    public static final HashMap<Boolean, HashMap<String, String>> nobleByDayNight;
    static {
        // The true table maps each branch seven places ahead (子 to 未); the false table maps it
        // five places ahead (子 to 巳). getShenSha picks true when sex_man equals whether the day
        // stem is yang, so a male with a 甲 day and a female with an 乙 day both use the seven-place
        // table.
        nobleByDayNight = new HashMap<>();

        HashMap<String, String> sameSignTable = new HashMap<>();
        sameSignTable.put("子", "未");
        sameSignTable.put("丑", "申");
        sameSignTable.put("寅", "酉");
        sameSignTable.put("卯", "戌");
        sameSignTable.put("辰", "亥");
        sameSignTable.put("巳", "子");
        sameSignTable.put("午", "丑");
        sameSignTable.put("未", "寅");
        sameSignTable.put("申", "卯");
        sameSignTable.put("酉", "辰");
        sameSignTable.put("戌", "巳");
        sameSignTable.put("亥", "午");

        HashMap<String, String> oppositeSignTable = new HashMap<>();
        oppositeSignTable.put("子", "巳");
        oppositeSignTable.put("丑", "午");
        oppositeSignTable.put("寅", "未");
        oppositeSignTable.put("卯", "申");
        oppositeSignTable.put("辰", "酉");
        oppositeSignTable.put("巳", "戌");
        oppositeSignTable.put("午", "亥");
        oppositeSignTable.put("未", "子");
        oppositeSignTable.put("申", "丑");
        oppositeSignTable.put("酉", "寅");
        oppositeSignTable.put("戌", "卯");
        oppositeSignTable.put("亥", "辰");

        nobleByDayNight.put(true, sameSignTable);
        nobleByDayNight.put(false, oppositeSignTable);
    }

    public static final HashMap<String, String> yueDeStems;
    static {
        // Each group maps to one stem (寅午戌 to 丙). getShenSha compares it only with the pillar's
        // stem, never with its branch.
        yueDeStems = new HashMap<>();
        yueDeStems.put("寅", "丙");
        yueDeStems.put("午", "丙");
        yueDeStems.put("戌", "丙");

        yueDeStems.put("申", "壬");
        yueDeStems.put("子", "壬");
        yueDeStems.put("辰", "壬");

        yueDeStems.put("亥", "甲");
        yueDeStems.put("卯", "甲");
        yueDeStems.put("未", "甲");

        yueDeStems.put("巳", "庚");
        yueDeStems.put("酉", "庚");
        yueDeStems.put("丑", "庚");
    }
// ===================== 天赦、天医、禄神等查表 =====================

    public static final HashMap<String, StemBranchEntry> tianSheMap;
    static {
        // Keyed by the reference branch kk, and each run of three consecutive branches starting
        // from 寅 shares one stem-branch entry. Because getShenSha compares the entry with the
        // reference pillar's own stem and branch, 天赦 depends only on the reference pillar: it is
        // added for 戊寅, 甲午, 戊申 and 甲子, whatever pillar is passed.
        tianSheMap = new HashMap<>();
        tianSheMap.put("寅", new StemBranchEntry("戊", "寅"));
        tianSheMap.put("卯", new StemBranchEntry("戊", "寅"));
        tianSheMap.put("辰", new StemBranchEntry("戊", "寅"));

        tianSheMap.put("巳", new StemBranchEntry("甲", "午"));
        tianSheMap.put("午", new StemBranchEntry("甲", "午"));
        tianSheMap.put("未", new StemBranchEntry("甲", "午"));

        tianSheMap.put("申", new StemBranchEntry("戊", "申"));
        tianSheMap.put("酉", new StemBranchEntry("戊", "申"));
        tianSheMap.put("戌", new StemBranchEntry("戊", "申"));

        tianSheMap.put("亥", new StemBranchEntry("甲", "子"));
        tianSheMap.put("子", new StemBranchEntry("甲", "子"));
        tianSheMap.put("丑", new StemBranchEntry("甲", "子"));

        // 构建后未被引用
        HashMap<String, List<String>> branchToPillars = new HashMap<>();
        branchToPillars.put("寅", Arrays.asList("庚申", "辛酉"));
        branchToPillars.put("卯", Arrays.asList("庚申", "辛酉"));
        branchToPillars.put("辰", Arrays.asList("庚申", "辛酉"));
        branchToPillars.put("巳", Arrays.asList("壬子", "癸亥"));
        branchToPillars.put("午", Arrays.asList("壬子", "癸亥"));
        branchToPillars.put("未", Arrays.asList("壬子", "癸亥"));
        branchToPillars.put("申", Arrays.asList("甲寅", "乙卯"));
        branchToPillars.put("酉", Arrays.asList("甲寅", "乙卯"));
        branchToPillars.put("戌", Arrays.asList("甲寅", "乙卯"));
        branchToPillars.put("亥", Arrays.asList("丙午", "丁巳"));
        branchToPillars.put("子", Arrays.asList("丙午", "丁巳"));
        branchToPillars.put("丑", Arrays.asList("丙午", "丁巳"));
    }

    public static final HashMap<String, String> tianYiMap;
    static {
        // Each branch maps to the one just before it in 子..亥 order (寅 to 丑, 子 to 亥).
        tianYiMap = new HashMap<>();
        tianYiMap.put("寅", "丑");
        tianYiMap.put("卯", "寅");
        tianYiMap.put("辰", "卯");
        tianYiMap.put("巳", "辰");
        tianYiMap.put("午", "巳");
        tianYiMap.put("未", "午");
        tianYiMap.put("申", "未");
        tianYiMap.put("酉", "申");
        tianYiMap.put("戌", "酉");
        tianYiMap.put("亥", "戌");

        tianYiMap.put("子", "亥");
        tianYiMap.put("丑", "子");
    }

    public static final HashMap<String, String> luShenMap;
    static {
        // Maps each stem to its 禄 branch; 丙 and 戊 share 巳, and 丁 and 己 share 午. Only bb is
        // consulted, with no second lookup.
        luShenMap = new HashMap<>();
        luShenMap.put("甲", "寅");
        luShenMap.put("乙", "卯");
        luShenMap.put("丙", "巳");
        luShenMap.put("丁", "午");
        luShenMap.put("戊", "巳");
        luShenMap.put("己", "午");
        luShenMap.put("庚", "申");
        luShenMap.put("辛", "酉");
        luShenMap.put("壬", "亥");
        luShenMap.put("癸", "子");
    }

    public static final HashMap<String, String> hongLuanMap;
    static {
        // The key and value positions in 子..亥 always add up to 3 modulo 12, e.g. 子(0) to 卯(3) and
        // 辰(4) to 亥(11).
        hongLuanMap = new HashMap<>();
        hongLuanMap.put("子", "卯");
        hongLuanMap.put("丑", "寅");
        hongLuanMap.put("寅", "丑");
        hongLuanMap.put("卯", "子");
        hongLuanMap.put("辰", "亥");
        hongLuanMap.put("巳", "戌");
        hongLuanMap.put("午", "酉");
        hongLuanMap.put("未", "申");
        hongLuanMap.put("申", "未");
        hongLuanMap.put("酉", "午");
        hongLuanMap.put("戌", "巳");
        hongLuanMap.put("亥", "辰");
    }

    public static final HashMap<String, String> tianXiMap;
    static {
        // Positions add up to 9 modulo 12, so every value is six places from the 红鸾 value for the
        // same key; e.g. 子 gives 卯 there and 酉 here.
        tianXiMap = new HashMap<>();
        tianXiMap.put("子", "酉");
        tianXiMap.put("丑", "申");
        tianXiMap.put("寅", "未");
        tianXiMap.put("卯", "午");
        tianXiMap.put("辰", "巳");
        tianXiMap.put("巳", "辰");
        tianXiMap.put("午", "卯");
        tianXiMap.put("未", "寅");
        tianXiMap.put("申", "丑");
        tianXiMap.put("酉", "子");
        tianXiMap.put("戌", "亥");
        tianXiMap.put("亥", "戌");
    }

    public static final HashMap<String, String> yangRenMap;
    static {
        // Maps each stem to its 羊刃 branch and is read with the reference stem only.
        yangRenMap = new HashMap<>();
        yangRenMap.put("甲", "卯");
        yangRenMap.put("乙", "寅");
        yangRenMap.put("丙", "午");
        yangRenMap.put("丁", "巳");
        yangRenMap.put("戊", "午");
        yangRenMap.put("己", "巳");
        yangRenMap.put("庚", "酉");
        yangRenMap.put("辛", "申");
        yangRenMap.put("壬", "子");
        yangRenMap.put("癸", "亥");
    }

    public static final HashMap<String, String> feiRenMap;
    static {
        // Maps each stem to its 飞刃 branch, keyed like yangRenMap by the reference stem alone.
        feiRenMap = new HashMap<>();
        feiRenMap.put("甲", "酉");
        feiRenMap.put("乙", "申");
        feiRenMap.put("丙", "子");
        feiRenMap.put("戊", "子");
        feiRenMap.put("丁", "丑");
        feiRenMap.put("己", "丑");
        feiRenMap.put("庚", "卯");
        feiRenMap.put("辛", "辰");
        feiRenMap.put("壬", "午");
        feiRenMap.put("癸", "未");
    }

    public static final HashMap<String, List<String>> jieShaMap;
    static {
        // Keyed by the pillar branch rather than the reference branch: the list names the
        // reference branches for which that pillar branch counts as 劫煞. Only four keys exist, so
        // any other pillar branch gets a null list and no label.
        jieShaMap = new HashMap<>();
        jieShaMap.put("亥", Arrays.asList("寅", "午", "戌"));
        jieShaMap.put("巳", Arrays.asList("申", "子", "辰"));
        jieShaMap.put("寅", Arrays.asList("巳", "酉", "丑"));
        jieShaMap.put("申", Arrays.asList("亥", "卯", "未"));
    }

    public static final HashMap<String, List<String>> zaiShaMap;
    static {
        // Same orientation as jieShaMap, but getShenSha consults it with yy alone.
        zaiShaMap = new HashMap<>();
        zaiShaMap.put("午", Arrays.asList("申", "子", "辰"));
        zaiShaMap.put("子", Arrays.asList("寅", "午", "戌"));
        zaiShaMap.put("卯", Arrays.asList("巳", "酉", "丑"));
        zaiShaMap.put("酉", Arrays.asList("亥", "卯", "未"));
    }

    public static final HashMap<String, List<String>> guChenMap;
    static {
        // Maps a pillar branch to the three consecutive reference branches it answers for, e.g.
        // pillar branch 寅 with reference branch 子.
        guChenMap = new HashMap<>();
        guChenMap.put("寅", Arrays.asList("亥", "子", "丑"));
        guChenMap.put("巳", Arrays.asList("寅", "卯", "辰"));
        guChenMap.put("申", Arrays.asList("巳", "午", "未"));
        guChenMap.put("亥", Arrays.asList("申", "酉", "戌"));
    }

    public static final HashMap<String, List<String>> guaSuMap;
    static {
        // Same layout as guChenMap: the pillar branch picks the list, and the reference branch
        // must be in it.
        guaSuMap = new HashMap<>();
        guaSuMap.put("戌", Arrays.asList("亥", "子", "丑"));
        guaSuMap.put("丑", Arrays.asList("寅", "卯", "辰"));
        guaSuMap.put("辰", Arrays.asList("巳", "午", "未"));
        guaSuMap.put("未", Arrays.asList("申", "酉", "戌"));
    }

    public static final HashMap<String, List<String>> wangShenMap;
    static {
        // Same orientation as jieShaMap: the pillar branch selects the list, which is tested with
        // cc and then yy.
        wangShenMap = new HashMap<>();
        wangShenMap.put("亥", Arrays.asList("申", "子", "辰"));
        wangShenMap.put("巳", Arrays.asList("寅", "午", "戌"));
        wangShenMap.put("申", Arrays.asList("巳", "酉", "丑"));
        wangShenMap.put("寅", Arrays.asList("亥", "卯", "未"));
    }

    // 词馆（A）与学堂（B）：按五行取 {地支, {天干, 地支}}
    public static final HashMap<String, Object[]> wuXingLookupA;
    public static final HashMap<String, Object[]> wuXingLookupB;
    static {
        // 构建后未被引用
        HashMap<String, String> stemToBranch = new HashMap<>();
        stemToBranch.put("甲", "辰");
        stemToBranch.put("乙", "巳");
        stemToBranch.put("壬", "申");
        stemToBranch.put("丙", "申");
        stemToBranch.put("丁", "亥");
        stemToBranch.put("庚", "辰");
        stemToBranch.put("戊", "戌");
        stemToBranch.put("癸", "亥");
        stemToBranch.put("辛", "巳");
        stemToBranch.put("己", "丑");

        // Each Object[] holds a branch String at [0] and a {stem, branch} String[] at [1], and
        // getShenSha casts them in that order, so any other shape throws ClassCastException. A
        // match is on the branch alone or on the exact stem-branch pair; e.g. element 金 matches
        // any branch 申 or the pillar 壬卯.
        wuXingLookupA = new HashMap<>();
        wuXingLookupA.put("金", new Object[]{"申", new String[]{"壬", "卯"}});
        wuXingLookupA.put("木", new Object[]{"寅", new String[]{"庚", "寅"}});
        wuXingLookupA.put("水", new Object[]{"亥", new String[]{"癸", "亥"}});
        wuXingLookupA.put("土", new Object[]{"亥", new String[]{"丁", "亥"}});
        wuXingLookupA.put("火", new Object[]{"巳", new String[]{"乙", "巳"}});
    }

    static {
        // Same layout as wuXingLookupA, but here each pair's branch equals the entry's lone
        // branch, so the branch alone decides.
        wuXingLookupB = new HashMap<>();
        wuXingLookupB.put("金", new Object[]{"巳", new String[]{"辛", "巳"}});
        wuXingLookupB.put("木", new Object[]{"亥", new String[]{"己", "亥"}});
        wuXingLookupB.put("水", new Object[]{"申", new String[]{"甲", "申"}});
        wuXingLookupB.put("土", new Object[]{"申", new String[]{"戊", "申"}});
        wuXingLookupB.put("火", new Object[]{"寅", new String[]{"丙", "寅"}});
    }

    public static final HashMap<String, String> xueRenMap;
    static {
        // Maps each branch to its 血刃 branch, keyed by the reference branch kk; 亥 maps to itself.
        xueRenMap = new HashMap<>();
        xueRenMap.put("子", "午");
        xueRenMap.put("丑", "子");
        xueRenMap.put("寅", "丑");
        xueRenMap.put("卯", "未");
        xueRenMap.put("辰", "寅");
        xueRenMap.put("巳", "申");
        xueRenMap.put("午", "卯");
        xueRenMap.put("未", "酉");
        xueRenMap.put("申", "辰");
        xueRenMap.put("酉", "戌");
        xueRenMap.put("戌", "巳");
        xueRenMap.put("亥", "亥");
    }

    public static final HashSet<String> liuXiaPairs;
    static {
        // 构建后未被引用
        HashSet<String> pillarSet = new HashSet<>();
        pillarSet.add("甲辰");
        pillarSet.add("乙亥");
        pillarSet.add("丙辰");
        pillarSet.add("丁酉");
        pillarSet.add("戊午");
        pillarSet.add("庚戌");
        pillarSet.add("庚寅");
        pillarSet.add("辛亥");
        pillarSet.add("壬寅");
        pillarSet.add("癸未");

        // Holds strings that join a stem and a branch, matched by concatenating the reference stem
        // with the pillar branch. Many, such as 甲酉, are not pillars of the sixty cycle, because
        // the two characters come from different pillars.
        liuXiaPairs = new HashSet<>();
        liuXiaPairs.add("甲酉");
        liuXiaPairs.add("乙戌");
        liuXiaPairs.add("丙未");
        liuXiaPairs.add("丁申");
        liuXiaPairs.add("戊巳");
        liuXiaPairs.add("己午");
        liuXiaPairs.add("庚辰");
        liuXiaPairs.add("辛卯");
        liuXiaPairs.add("壬亥");
        liuXiaPairs.add("癸寅");
    }

    public static final HashSet<String> hongYanPairs;
    static {
        // Matched the same way as liuXiaPairs, by reference stem plus pillar branch; e.g.
        // reference 甲 with pillar branch 午 gives 红艳.
        hongYanPairs = new HashSet<>();
        hongYanPairs.add("甲午");
        hongYanPairs.add("乙午");
        hongYanPairs.add("丙寅");
        hongYanPairs.add("丁未");
        hongYanPairs.add("戊辰");
        hongYanPairs.add("己辰");
        hongYanPairs.add("庚戌");
        hongYanPairs.add("辛酉");
        hongYanPairs.add("壬子");
        hongYanPairs.add("癸申");
    }

    /**
     * Copies the varargs into a new HashSet, so repeated items collapse and no arguments give an
     * empty set; iteration order does not follow argument order.
     */
    public static HashSet<String> setOf(String... items) {
        HashSet<String> set = new HashSet<>();
        for (String item : items) {
            set.add(item);
        }
        return set;
    }

    static {
        // 构建后未被引用
        HashMap<String, HashSet<String>> branchSets = new HashMap<>();
        branchSets.put("寅", setOf("寅", "子"));
        branchSets.put("卯", setOf("寅", "子"));
        branchSets.put("辰", setOf("寅", "子"));
        branchSets.put("申", setOf("寅", "子"));
        branchSets.put("酉", setOf("寅", "子"));
        branchSets.put("戌", setOf("寅", "子"));

        branchSets.put("巳", setOf("卯", "未", "辰"));
        branchSets.put("午", setOf("卯", "未", "辰"));
        branchSets.put("未", setOf("卯", "未", "辰"));
        branchSets.put("亥", setOf("卯", "未", "辰"));
        branchSets.put("子", setOf("卯", "未", "辰"));
        branchSets.put("丑", setOf("卯", "未", "辰"));

        HashMap<String, HashSet<String>> elementSets = new HashMap<>();
        elementSets.put("金", setOf("午", "卯"));
        elementSets.put("木", setOf("午", "卯"));

        elementSets.put("水", setOf("酉", "戌"));
        elementSets.put("火", setOf("酉", "戌"));

        elementSets.put("土", setOf("辰", "巳"));
    }

    /**
     * A symmetric test that returns 1 only for 辰 then 巳 or 巳 then 辰; getShenSha uses it for 地网. A
     * null branch throws NullPointerException.
     */
    public static int isChenSiPair(String branch, String target) {
        return ((branch.equals("辰") && target.equals("巳")) || (branch.equals("巳") && target.equals("辰"))) ? 1 : 0;
    }

    public static final ArrayList<ChartPair> pillarPairList;
    static {
        // Each ChartPair pairs a list of stems with a list of branches. matchesPairList accepts
        // any stem in the first list with any branch in the second, so the first entry covers 甲寅,
        // 甲子, 丙寅 and 丙子.
        pillarPairList = new ArrayList<>();
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("甲", "丙"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("寅", "子")))));
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("乙", "癸"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("卯", "丑")))));
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("戊"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("申")))));
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("己"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("未")))));
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("丁"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("亥")))));
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("庚"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("午")))));
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("辛"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("巳")))));
        pillarPairList.add(new ChartPair(Collections.unmodifiableList(new ArrayList<>(Arrays.asList("壬"))), Collections.unmodifiableList(new ArrayList<>(Arrays.asList("辰")))));
    }

    public static final HashMap<String, String> tianDeHeMap;
    static {
        // Maps each branch to a 天德合 character. Like tianDeStems, it mixes stems and branches, so
        // getShenSha tests it against both halves of the pillar.
        tianDeHeMap = new HashMap<>();
        tianDeHeMap.put("寅", "壬");
        tianDeHeMap.put("卯", "巳");
        tianDeHeMap.put("辰", "丁");
        tianDeHeMap.put("巳", "丙");
        tianDeHeMap.put("午", "寅");
        tianDeHeMap.put("未", "己");
        tianDeHeMap.put("申", "戊");
        tianDeHeMap.put("酉", "亥");
        tianDeHeMap.put("戌", "辛");
        tianDeHeMap.put("亥", "庚");
        tianDeHeMap.put("子", "申");
        tianDeHeMap.put("丑", "乙");
    }

    public static final HashMap<String, List<String>> yueDeHeMap;
    static {
        // Keyed by the pillar stem mozi and lists the reference branches that give 月德合; only 辛, 丁,
        // 乙 and 己 are keys.
        yueDeHeMap = new HashMap<>();
        yueDeHeMap.put("辛", Arrays.asList("寅", "午", "戌"));
        yueDeHeMap.put("丁", Arrays.asList("申", "子", "辰"));
        yueDeHeMap.put("乙", Arrays.asList("巳", "酉", "丑"));
        yueDeHeMap.put("己", Arrays.asList("亥", "卯", "未"));
    }

    static {
        // 结果未被使用
        Arrays.asList("甲寅", "乙卯", "丁未", "戊戌", "己未", "庚申", "辛酉", "癸丑");
    }

    public static final HashMap<String, String> wuXingOfBranch;
    static {
        // Maps each branch to its element; isNobleOnStem only asks whether a branch is 土 (丑, 辰, 未,
        // 戌).
        wuXingOfBranch = new HashMap<>();
        wuXingOfBranch.put("寅", "木");
        wuXingOfBranch.put("卯", "木");
        wuXingOfBranch.put("巳", "火");
        wuXingOfBranch.put("午", "火");
        wuXingOfBranch.put("丑", "土");
        wuXingOfBranch.put("辰", "土");
        wuXingOfBranch.put("未", "土");
        wuXingOfBranch.put("戌", "土");
        wuXingOfBranch.put("申", "金");
        wuXingOfBranch.put("酉", "金");
        wuXingOfBranch.put("亥", "水");
        wuXingOfBranch.put("子", "水");
    }

    /**
     * Scans the list in order and returns 1 at the first ChartPair whose stem list holds a and
     * whose branch list holds b; returns 0 when none does.
     */
    public static int matchesPairList(String a, String b) {
        for (ChartPair p : pillarPairList) {
            if (p.first.contains(a) && p.second.contains(b)) return 1;
        }
        return 0;
    }

    // 按六十甲子所在旬判断地支是否落空亡；未找到时按第一旬处理
    public static boolean isKongWang(String pillar, String ganzhi) {
        // index stays 0 when pillar is not in the table, and 0 falls in the first decade, so an
        // unknown pillar is treated like one from 甲子..癸酉.
        int index = 0;
        // The bound 61 matches jiazi's length, including its placeholder slot.
        for (int i = 0; i < 61; i++) {
            if (jiazi[i].equals(pillar)) {
                index = i;
                break;
            }
        }
        // Each run of ten pillars (indices 1-10, 11-20, and so on) has its own pair of empty
        // branches. Example: 甲戌 is index 11, so only 申 or 酉 makes this return true.
        return (index <= 10 && ("戌".equals(ganzhi) || "亥".equals(ganzhi))) ||
                (index > 10 && index <= 20 && ("申".equals(ganzhi) || "酉".equals(ganzhi))) ||
                (index > 20 && index <= 30 && ("午".equals(ganzhi) || "未".equals(ganzhi))) ||
                (index > 30 && index <= 40 && ("辰".equals(ganzhi) || "巳".equals(ganzhi))) ||
                (index > 40 && index <= 50 && ("寅".equals(ganzhi) || "卯".equals(ganzhi))) ||
                (index > 50 && ("子".equals(ganzhi) || "丑".equals(ganzhi)));
    }

    // 计算 pillar 相对 assistParam[0] 干支的神煞名称；pillarNatal 自第 3 字起为五行
    public static ArrayList getShenSha(String pillar, String[] assistParam, boolean sex_man, String pillarNatal) {
        // Labels are appended in the fixed order of the checks below, each at most once, because
        // every second lookup runs only when the first failed. If nothing matches, the list is
        // empty.
        final ArrayList shensha = new ArrayList();

        // assistParam[0] is the reference pillar. It and pillar must have at least two characters,
        // or substring throws StringIndexOutOfBoundsException.
        String day = assistParam[0];
        // xx and bb both hold the reference stem, and yy, kk and cc all hold the reference branch,
        // so a second lookup with xx or yy uses the same key as the first.
        String xx = day.substring(0, 1);
        String yy = day.substring(1, 2);
        day.substring(0, 1);
        String kk = day.substring(1, 2);
        String bb = day.substring(0, 1);
        String cc = day.substring(1, 2);
        day.substring(0, 1);
        day.substring(1, 2);
        // mozi is the pillar's stem and dizi its branch; most checks compare a table value with
        // one of them.
        String mozi = pillar.substring(0, 1);
        String dizi = pillar.substring(1, 2);


        // === 天乙 ===
        boolean tianyi;
        // 天乙 tests the pillar branch against the reference stem's two noble branches; a stem
        // missing from the table gives null and no label.
        List<String> tiandeBranches = stemNobleBranches.get(bb);
        List<String> tiandeListB= stemNobleBranches.get(xx);

        tianyi = (tiandeBranches != null) && tiandeBranches.contains(dizi);
        if (tianyi){ shensha.add("天乙");}
        else if(tiandeListB != null && tiandeListB.contains(dizi)){ shensha.add("天乙");}

        // 太极 defers to isNobleOnStem, which uses an element rule for 戊 and 己.
        if( isNobleOnStem(bb,dizi) ==1){ shensha.add("太极");}
        else if(isNobleOnStem(xx,dizi)==1){ shensha.add("太极");}

        // TextUtils.isEmpty treats null and empty alike, so a reference branch outside the table
        // means no 天德.
        String s = tianDeStems.get(kk);
        boolean flag;
        if (!TextUtils.isEmpty(s)){ flag = s.equals(mozi); }else{ flag = false; }
        if(flag){ shensha.add("天德");}
        else { boolean bb1;
            String string = tianDeStems.get(kk);
            if (!TextUtils.isEmpty(string)) { bb1 = string.equals(dizi); }else{ bb1 = false; }
            if(bb1){ shensha.add("天德");}
        }

        String yueDe = yueDeStems.get(kk); boolean cc1;
        if (!TextUtils.isEmpty(yueDe)){ cc1 = yueDe.equals(mozi); }else{ cc1 = false; }
        if(cc1){ shensha.add("月德");}

        // With an empty default, an unknown kk compares the empty string with mozi and dizi, which
        // never match single characters.
        if((tianDeHeMap.getOrDefault(kk,"")).equals(mozi) || (tianDeHeMap.getOrDefault(kk,"")).equals(dizi)){ shensha.add("天德合");}

        // The direction is reversed here: the pillar stem selects the list, and the reference
        // branch must be in it.
        List<String> yueDeHe = yueDeHeMap.get(mozi);
        if ((yueDeHe != null) && yueDeHe.contains(kk) ) { shensha.add("月德合");}

        // Example: reference stem 甲 with pillar branch 子 gives 福星 through the first ChartPair.
        if(matchesPairList(xx,dizi)==1 || matchesPairList(bb,dizi)==1){ shensha.add("福星");}

        String wenchangStem = wenChangBranches.getOrDefault(bb,"");

        if(!TextUtils.isEmpty(wenchangStem) ? wenchangStem.equals(dizi) : false){ shensha.add("文昌");}
        else{
            String wenchangStemC = wenChangBranches.getOrDefault(xx,"");
            if(!TextUtils.isEmpty(wenchangStemC) ? wenchangStemC.equals(dizi) : false){ shensha.add("文昌");}}


        boolean zhuanxiao;
        // From its third character on, pillarNatal is an element name such as 金. A two-character
        // pillarNatal gives an empty key and no 学堂, and a shorter one throws.
        String pillarNatalCode = pillarNatal.substring(2);
        if(wuXingLookupB.containsKey(pillarNatalCode)){
            Object[] arr = wuXingLookupB.get(pillarNatalCode);
            String branch = (String) arr[0];
            String[] stemBranch = (String[]) arr[1];
            // 学堂 holds when the pillar branch is the element's branch or the whole pillar is the
            // listed stem-branch pair.
            zhuanxiao =  ( dizi.equals(branch) || (  mozi.equals(stemBranch[0]) && dizi.equals(stemBranch[1])));
        }else{
            zhuanxiao= false;
        }
        if(zhuanxiao){ shensha.add("学堂");}

        boolean ciguan;
        // The same element key, taken again and read against wuXingLookupA for 词馆.
        String kindC = pillarNatal.substring(2);
        if(wuXingLookupA.containsKey(kindC)){
            Object[] arr = wuXingLookupA.get(kindC);
            String branch = (String) arr[0];
            String[] stemBranch = (String[]) arr[1];
            ciguan =  ( dizi.equals(branch) || (  mozi.equals(stemBranch[0]) && dizi.equals(stemBranch[1])));
        }else{ ciguan = false; }
        if(ciguan){ shensha.add("词馆");}

        String guoyinStem = guoYinBranches.get(bb) ;
        if(!TextUtils.isEmpty(guoyinStem) ? guoyinStem.equals(dizi) : false){ shensha.add("国印");}
        else{
            String dd = guoYinBranches.get(xx) ;
            if(!TextUtils.isEmpty(dd) ? dd.equals(dizi) : false){ shensha.add("国印");}}


        // 驿马, 华盖 and 将星 each look up the reference branch in a group table and compare the result
        // with the pillar branch; e.g. reference 午 gives 申, 戌 and 午 respectively.
        String s_xx = yiMaBranches.get(cc);
        if(!TextUtils.isEmpty(s_xx) ? s_xx.equals(dizi) : false){ shensha.add("驿马");}
        else{
            String f_xx = yiMaBranches.get(yy);
            if(!TextUtils.isEmpty(f_xx) ? f_xx.equals(dizi) : false){ shensha.add("驿马");}}

        String s_hh = huaGaiBranches.get(cc);
        if(!TextUtils.isEmpty(s_hh) ? s_hh.equals(dizi) : false){ shensha.add("华盖");}
        else{
            String f_hh = huaGaiBranches.get(yy);
            if(!TextUtils.isEmpty(f_hh) ? f_hh.equals(dizi) : false){ shensha.add("华盖");}}

        String s_jx = jiangXingBranches.get(cc);
        if(!TextUtils.isEmpty(s_jx) ? s_jx.equals(dizi) : false){ shensha.add("将星");}
        else{
            String f_jx = jiangXingBranches.get(yy);
            if(!TextUtils.isEmpty(f_jx) ? f_jx.equals(dizi) : false){ shensha.add("将星");}}




        // 金舆 reads the reference stem; e.g. 甲 needs pillar branch 辰.
        String goldStem = jinYuBranches.get(bb) ;
        if(!TextUtils.isEmpty(goldStem) ? goldStem.equals(dizi) : false){ shensha.add("金舆");}
        else{
            String dd = jinYuBranches.get(xx) ;
            if(!TextUtils.isEmpty(dd) ? dd.equals(dizi) : false){ shensha.add("金舆");}}


        // 五鬼 compares only the pillar branch, so reference 子 needs 辰.
        String wugui = wuGuiBranches.get(kk);
        boolean flagWG;
        if (!TextUtils.isEmpty(wugui)){ flagWG = wugui.equals(dizi); }else {flagWG = false;}
        if(flagWG){ shensha.add("五鬼");}

        boolean first = (tianYiMap.getOrDefault(kk, "")).equals(dizi) ;
        if(first){shensha.add("天医");}

        boolean luShendizi = (luShenMap.getOrDefault(bb, "")).equals(dizi);
        if(luShendizi){shensha.add("禄神");}

        // 天赦 compares the entry with the reference pillar's own stem and branch, never with mozi
        // or dizi.
        StemBranchEntry tiansheEntry = tianSheMap.get(kk);
        boolean tianShe = (tiansheEntry != null) && (tiansheEntry.stem).equals(bb) && (tiansheEntry.branch).equals(cc);
        if(tianShe){shensha.add("天赦");}

        boolean hongluan = (hongLuanMap.getOrDefault(yy, "")).equals(dizi);
        if(hongluan){shensha.add("红鸾");}

        boolean tianxi = (tianXiMap.getOrDefault(yy, "")).equals(dizi);
        if(tianxi){shensha.add("天喜");}

        // Concatenating the reference stem and the pillar branch forms the set key; e.g. 丙 and 未
        // give 丙未 for 流霞.
        boolean liuxia = ( liuXiaPairs.contains(bb + dizi));
        if(liuxia){shensha.add("流霞");}

        boolean hongyan = ( hongYanPairs.contains(bb + dizi));
        if(hongyan){shensha.add("红艳");}

        // 天罗 and 地网 pair the reference branch with the pillar branch: reference 戌 with pillar 亥,
        // or the reverse, gives 天罗.
        if(isTianNetPair(cc,dizi)==1 || isTianNetPair(yy,dizi)==1){shensha.add("天罗");}
        if(isChenSiPair(cc,dizi)==1 || isChenSiPair(yy,dizi)==1){shensha.add("地网");}

        boolean yangren = (yangRenMap.getOrDefault(bb, "")).equals(dizi);
        if(yangren){shensha.add("羊刃");}


        boolean feiren = (feiRenMap.getOrDefault(bb, "")).equals(dizi);
        if(feiren){shensha.add("飞刃");}

        // A reference branch missing from xueRenMap short-circuits before equals is called, so no
        // NullPointerException arises.
        boolean blade = xueRenMap.get(kk) != null && (xueRenMap.get(kk)).equals(dizi);
        if(blade){shensha.add("血刃");}

        // Here the pillar branch picks the list and the reference branch must appear in it; e.g.
        // pillar 亥 with reference 午 gives 劫煞.
        List<String> jieshaList = jieShaMap.get(dizi);
        boolean jiesha1 = (jieshaList != null) && jieshaList.contains(cc);
        if(jiesha1){shensha.add("劫煞");}
        else{
            List<String> jieshaList2 = jieShaMap.get(dizi);
            boolean jiesha2 = (jieshaList2 != null) && jieshaList2.contains(yy);
            if(jiesha2){shensha.add("劫煞");}}

        boolean zaishaFlag = false;
        // 灾煞 checks only yy; e.g. pillar 午 with reference 子 matches.
        List<String> zaishaList = zaiShaMap.get(dizi);
        zaishaFlag = (zaishaList != null) && zaishaList.contains(yy);
        if(zaishaFlag){shensha.add("灾煞");}

        // The yang stems are 甲丙戊庚壬; any other character, including the yin stems, counts as yin.
        boolean isMaleYang = xx.equals("甲")
                || xx.equals("丙")
                || xx.equals("戊")
                || xx.equals("庚")
                || xx.equals("壬");

        // true selects the seven-place table when the sex flag and the stem's polarity agree;
        // false selects the five-place table when they differ.
        boolean isYangTable = sex_man == isMaleYang;
        Map<String, String> yuanMap = nobleByDayNight.get(isYangTable);

        boolean yuanchenFlag = false;

        // Both Boolean keys are filled at class load; an unknown reference branch yields an empty
        // value and no 元辰.
        if ((yuanMap != null)) {
            String key = yy;
            String value = yuanMap.getOrDefault(key, "");

            if (TextUtils.isEmpty(value)) {
                yuanchenFlag = false;
            } else{
                boolean isMatch = value.equals(dizi);
                yuanchenFlag = isMatch;
            }
        }


        if(yuanchenFlag){shensha.add("元辰");}

        // The reference pillar's decade in jiazi decides which two branches are empty; e.g. a 甲戌
        // reference gives 空亡 to a pillar branch of 申 or 酉.
        boolean kongWangFlag = (isKongWang(bb + cc, dizi) || isKongWang(xx + yy, dizi));
        if(kongWangFlag){shensha.add("空亡");}

        boolean guchenFlag= false;
        // 孤辰 and 寡宿 look up by the pillar branch and test the reference branch; e.g. pillar 寅 with
        // reference 子 gives 孤辰, and pillar 戌 with reference 子 gives 寡宿.
        List<String> guchenList = guChenMap.get(dizi);
        guchenFlag= (guchenList != null) && guchenList.contains(yy);
        if(guchenFlag){shensha.add("孤辰");}

        boolean guasuFlag= false;
        List<String> guasuList = guaSuMap.get(dizi);
        guasuFlag= (guasuList != null) && guasuList.contains(yy);
        if(guasuFlag){shensha.add("寡宿");}

        boolean wangshenFlag = false;
        // 亡神 tests cc first and tries yy only when that fails, adding the label in whichever
        // branch succeeds.
        List<String> wangshenList = wangShenMap.get(dizi);
        wangshenFlag = (wangshenList != null) && wangshenList.contains(cc);

        if(!wangshenFlag){
            List<String> wangshenList2 = wangShenMap.get(dizi);
            wangshenFlag = (wangshenList2 != null) && wangshenList2.contains(yy);
            if(wangshenFlag){shensha.add("亡神");}}
        else{shensha.add("亡神");}

        boolean taoHuaFlag = false;
        // get returns null for an unknown branch, and dizi.equals(null) is false, so no extra
        // guard is needed.
        taoHuaFlag=  ( dizi.equals(branchHarmony.get(cc)) || ( dizi.equals(branchHarmony.get(yy))) );
        if(taoHuaFlag){shensha.add("桃花");}

        boolean shangmenFlag= false;
        // The three ordered checks run from the reference branch; e.g. reference 午 gives 丧门 for 申,
        // 吊客 for 辰 and 披麻 for 卯.
        shangmenFlag= checkOrderedMatch(yy, dizi, "shangmen") == 1;
        if(shangmenFlag){shensha.add("丧门");}

        boolean diaoKeFlag= false;
        diaoKeFlag= checkOrderedMatch(yy, dizi, "diaoke") == 1;
        if(diaoKeFlag){shensha.add("吊客");}

        boolean pimaFlag= false;
        pimaFlag= checkOrderedMatch(yy, dizi, "pima") == 1;
        if(pimaFlag){shensha.add("披麻");}

        return shensha;
    }


    /**
     * Returns 1 when branch counts as 太极 for stemBase. 戊 and 己 accept any 土 branch (e.g. 己 with
     * 辰); other stems use their two-branch list, and a stem without one returns 0.
     */
    public static int isNobleOnStem( String stemBase, String branch) {
        if ("戊".equals(stemBase) || "己".equals(stemBase)) {
            String branchElement = wuXingOfBranch.getOrDefault(branch, "");
            return "土".equals(branchElement) ? 1 : 0;
        }
        List<String> noblesList = stemSecondNobleBranches.get(stemBase);
        return ((noblesList != null) && noblesList.contains(branch)) ? 1 : 0;
    }

    /**
     * Both arguments are compared with branches: returns 1 only for 戌 then 亥 or 亥 then 戌, and 0
     * otherwise.
     */
    public static int isTianNetPair(String stem, String branch) {
        boolean forward = stem.equals("戌") && branch.equals("亥");
        boolean reverse = stem.equals("亥") && branch.equals("戌");
        return forward || reverse ? 1 : 0;
    }
}
