/*
 * Holds fixed lookup data for stem-branch calendar and Qimen Dunjia reckoning as public static
 * constants: name arrays for branches, stars, gates and trigrams, plus KeyedTable maps from stems,
 * branches, the sixty pillars and the 24 solar terms to elements, void branches, na-yin names, run
 * heads, yuan, dun direction, ju numbers, hidden stems and palace stem layouts. The JVM runs the
 * field initializers and the static block in textual order when the class is first used, so every
 * field is assigned before other code can read it. Several tables are built to agree with each
 * other: a pillar's yuan follows from its run head, and its hidden-stem run matches its
 * void-branch run.
 */
package almanac2;

import java.util.Arrays;
import u3.KeyedTable;

/**
 * Declared abstract and holding only static members, so it cannot be created with new and acts as
 * a namespace for the constants.
 */
public abstract class GanzhiTables {

    /**
     * The twelve branches in cycle order, so an index here is the branch's cycle position, e.g. 寅
     * at index 2; the same twelve are the keys of branchElements and branchSeasons.
     */
    public static final String[] earthlyBranches = new String[]{
        "子",
        "丑",
        "寅",
        "卯",
        "辰",
        "巳",
        "午",
        "未",
        "申",
        "酉",
        "戌",
        "亥"
    };
    /**
     * Built by its own field initializer, which runs before the static block because static
     * initialization follows textual order.
     */
    public static final KeyedTable emptyTable14 = new KeyedTable(14);
    public static final KeyedTable stemElements;
    public static final KeyedTable branchElements;
    public static final KeyedTable voidBranchesByPillar;
    public static final KeyedTable naYinByPillar;
    public static final KeyedTable branchSeasons;
    /**
     * The twelve values that xunHeadByPillar uses as run heads: six 甲 pillars and six 己 pillars,
     * which sit at positions 0 and 5 of each ten-pillar run. The order here is grouped by stem,
     * not cycle order (甲子, 甲午, 甲寅...), so an index into this array is not a cycle position.
     */
    public static final String[] jiaPairNames = new String[]{
        "甲子",
        "甲午",
        "甲寅",
        "甲申",
        "甲辰",
        "甲戌",
        "己卯",
        "己酉",
        "己巳",
        "己亥",
        "己丑",
        "己未"
    };
    public static final KeyedTable xunHeadByPillar;
    public static final KeyedTable yuanByPillar;
    public static final KeyedTable dunTerms;
    public static final KeyedTable termDun;
    public static final KeyedTable juNumbers;
    public static final KeyedTable hiddenStemPairs;
    public static final KeyedTable palaceStems;
    public static final KeyedTable emptyTable8;
    public static final KeyedTable emptyTable9;
    public static final KeyedTable emptyTable10;
    public static final KeyedTable emptyTable12;
    public static final KeyedTable emptyTable13;
    public static final KeyedTable emptyTable15;
    public static final KeyedTable emptyTable16;
    public static final String[] celestialStars;
    public static final KeyedTable emptyTable17;
    public static final KeyedTable emptyTable18;
    public static final String[] eightGates;
    public static final KeyedTable emptyTable19;
    public static final KeyedTable emptyTable20;
    public static final KeyedTable emptyTable21;
    public static final KeyedTable emptyTable22;
    public static final KeyedTable emptyTable23;
    public static final KeyedTable emptyTable24;
    public static final KeyedTable emptyTable26;
    public static final KeyedTable emptyTable28;
    public static final KeyedTable emptyTable29;
    public static final KeyedTable palaceTable0;
    public static final String[] trigrams;
    public static final KeyedTable palaceTable1;
    public static final KeyedTable palaceTable2;
    public static final KeyedTable palaceTable3;
    public static final KeyedTable palaceTable4;
    public static final KeyedTable palaceTable5;
    public static final KeyedTable palaceTable7;
    public static final KeyedTable palaceTable8;
    public static final KeyedTable palaceTable9;
    public static final KeyedTable palaceTable10;

    static {
        // Ten stems in cycle order, two consecutive stems per element: 甲乙 wood, 丙丁 fire, 戊己 earth,
        // 庚辛 metal, 壬癸 water. Keys are single stem characters, not two-character pillars.
        stemElements = new KeyedTable();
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

        // Four branches, 辰, 未, 戌 and 丑, map to earth; each other element gets two adjacent
        // branches, 寅卯 wood, 巳午 fire, 申酉 metal and 亥子 water, the last pair wrapping round the end
        // of the cycle.
        branchElements = new KeyedTable();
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

        // Sixty pillars in six runs of ten, each run opening at a 甲 pillar. Ten stems pair with
        // only ten of the twelve branches, so the value is the two branches a run skips: 甲子 to 癸酉
        // uses 子 through 酉, leaving 戌亥. The pair steps back two branches per run: 戌亥, 申酉, 午未, 辰巳,
        // 寅卯, 子丑.
        voidBranchesByPillar = new KeyedTable();
        voidBranchesByPillar.put("甲子", "戌亥");
        voidBranchesByPillar.put("乙丑", "戌亥");
        voidBranchesByPillar.put("丙寅", "戌亥");
        voidBranchesByPillar.put("丁卯", "戌亥");
        voidBranchesByPillar.put("戊辰", "戌亥");
        voidBranchesByPillar.put("己巳", "戌亥");
        voidBranchesByPillar.put("庚午", "戌亥");
        voidBranchesByPillar.put("辛未", "戌亥");
        voidBranchesByPillar.put("壬申", "戌亥");
        voidBranchesByPillar.put("癸酉", "戌亥");
        voidBranchesByPillar.put("甲戌", "申酉");
        voidBranchesByPillar.put("乙亥", "申酉");
        voidBranchesByPillar.put("丙子", "申酉");
        voidBranchesByPillar.put("丁丑", "申酉");
        voidBranchesByPillar.put("戊寅", "申酉");
        voidBranchesByPillar.put("己卯", "申酉");
        voidBranchesByPillar.put("庚辰", "申酉");
        voidBranchesByPillar.put("辛巳", "申酉");
        voidBranchesByPillar.put("壬午", "申酉");
        voidBranchesByPillar.put("癸未", "申酉");
        voidBranchesByPillar.put("甲申", "午未");
        voidBranchesByPillar.put("乙酉", "午未");
        voidBranchesByPillar.put("丙戌", "午未");
        voidBranchesByPillar.put("丁亥", "午未");
        voidBranchesByPillar.put("戊子", "午未");
        voidBranchesByPillar.put("己丑", "午未");
        voidBranchesByPillar.put("庚寅", "午未");
        voidBranchesByPillar.put("辛卯", "午未");
        voidBranchesByPillar.put("壬辰", "午未");
        voidBranchesByPillar.put("癸巳", "午未");
        voidBranchesByPillar.put("甲午", "辰巳");
        voidBranchesByPillar.put("乙未", "辰巳");
        voidBranchesByPillar.put("丙申", "辰巳");
        voidBranchesByPillar.put("丁酉", "辰巳");
        voidBranchesByPillar.put("戊戌", "辰巳");
        voidBranchesByPillar.put("己亥", "辰巳");
        voidBranchesByPillar.put("庚子", "辰巳");
        voidBranchesByPillar.put("辛丑", "辰巳");
        voidBranchesByPillar.put("壬寅", "辰巳");
        voidBranchesByPillar.put("癸卯", "辰巳");
        voidBranchesByPillar.put("甲辰", "寅卯");
        voidBranchesByPillar.put("乙巳", "寅卯");
        voidBranchesByPillar.put("丙午", "寅卯");
        voidBranchesByPillar.put("丁未", "寅卯");
        voidBranchesByPillar.put("戊申", "寅卯");
        voidBranchesByPillar.put("己酉", "寅卯");
        voidBranchesByPillar.put("庚戌", "寅卯");
        voidBranchesByPillar.put("辛亥", "寅卯");
        voidBranchesByPillar.put("壬子", "寅卯");
        voidBranchesByPillar.put("癸丑", "寅卯");
        voidBranchesByPillar.put("甲寅", "子丑");
        voidBranchesByPillar.put("乙卯", "子丑");
        voidBranchesByPillar.put("丙辰", "子丑");
        voidBranchesByPillar.put("丁巳", "子丑");
        voidBranchesByPillar.put("戊午", "子丑");
        voidBranchesByPillar.put("己未", "子丑");
        voidBranchesByPillar.put("庚申", "子丑");
        voidBranchesByPillar.put("辛酉", "子丑");
        voidBranchesByPillar.put("壬戌", "子丑");
        voidBranchesByPillar.put("癸亥", "子丑");

        // Thirty names, each shared by two consecutive pillars. The thirty yang-stem pillars
        // (甲丙戊庚壬) are entered first, then the yin-stem ones, each yin pillar repeating the name of
        // the pillar just before it: 甲子 and 乙丑 both give 海中金, 丙寅 and 丁卯 both give 炉中火. Changing
        // one name means changing its partner too.
        naYinByPillar = new KeyedTable();
        naYinByPillar.put("甲子", "海中金");
        naYinByPillar.put("丙寅", "炉中火");
        naYinByPillar.put("戊辰", "大林木");
        naYinByPillar.put("庚午", "路旁土");
        naYinByPillar.put("壬申", "剑锋金");
        naYinByPillar.put("甲戌", "山头火");
        naYinByPillar.put("丙子", "涧下水");
        naYinByPillar.put("戊寅", "城头土");
        naYinByPillar.put("庚辰", "白蜡金");
        naYinByPillar.put("壬午", "杨柳木");
        naYinByPillar.put("甲申", "泉中水");
        naYinByPillar.put("丙戌", "屋上土");
        naYinByPillar.put("戊子", "霹雳火");
        naYinByPillar.put("庚寅", "松柏木");
        naYinByPillar.put("壬辰", "长流水");
        naYinByPillar.put("甲午", "沙中金");
        naYinByPillar.put("丙申", "山下火");
        naYinByPillar.put("戊戌", "平地木");
        naYinByPillar.put("庚子", "壁上土");
        naYinByPillar.put("壬寅", "金箔金");
        naYinByPillar.put("甲辰", "覆灯火");
        naYinByPillar.put("丙午", "天河水");
        naYinByPillar.put("戊申", "大驿土");
        naYinByPillar.put("庚戌", "钗钏金");
        naYinByPillar.put("壬子", "桑柘木");
        naYinByPillar.put("甲寅", "大溪水");
        naYinByPillar.put("丙辰", "沙中土");
        naYinByPillar.put("戊午", "天上火");
        naYinByPillar.put("庚申", "石榴木");
        naYinByPillar.put("壬戌", "大海水");
        naYinByPillar.put("乙丑", "海中金");
        naYinByPillar.put("丁卯", "炉中火");
        naYinByPillar.put("己巳", "大林木");
        naYinByPillar.put("辛未", "路旁土");
        naYinByPillar.put("癸酉", "剑锋金");
        naYinByPillar.put("乙亥", "山头火");
        naYinByPillar.put("丁丑", "涧下水");
        naYinByPillar.put("己卯", "城头土");
        naYinByPillar.put("辛巳", "白蜡金");
        naYinByPillar.put("癸未", "杨柳木");
        naYinByPillar.put("乙酉", "泉中水");
        naYinByPillar.put("丁亥", "屋上土");
        naYinByPillar.put("己丑", "霹雳火");
        naYinByPillar.put("辛卯", "松柏木");
        naYinByPillar.put("癸巳", "长流水");
        naYinByPillar.put("乙未", "沙中金");
        naYinByPillar.put("丁酉", "山下火");
        naYinByPillar.put("己亥", "平地木");
        naYinByPillar.put("辛丑", "壁上土");
        naYinByPillar.put("癸卯", "金箔金");
        naYinByPillar.put("乙巳", "覆灯火");
        naYinByPillar.put("丁未", "天河水");
        naYinByPillar.put("己酉", "大驿土");
        naYinByPillar.put("辛亥", "钗钏金");
        naYinByPillar.put("癸丑", "桑柘木");
        naYinByPillar.put("乙卯", "大溪水");
        naYinByPillar.put("丁巳", "沙中土");
        naYinByPillar.put("己未", "天上火");
        naYinByPillar.put("辛酉", "石榴木");
        naYinByPillar.put("癸亥", "大海水");

        // Two branches per season, 寅卯 spring, 巳午 summer, 申酉 autumn and 亥子 winter, while 辰, 未, 戌
        // and 丑 all map to 四季末, the same four branches that branchElements maps to earth.
        branchSeasons = new KeyedTable();
        branchSeasons.put("子", "冬季");
        branchSeasons.put("丑", "四季末");
        branchSeasons.put("寅", "春季");
        branchSeasons.put("卯", "春季");
        branchSeasons.put("辰", "四季末");
        branchSeasons.put("巳", "夏季");
        branchSeasons.put("午", "夏季");
        branchSeasons.put("未", "四季末");
        branchSeasons.put("申", "秋季");
        branchSeasons.put("酉", "秋季");
        branchSeasons.put("戌", "四季末");
        branchSeasons.put("亥", "冬季");

        // Splits the sixty pillars into twelve runs of five, each opened by a 甲 or 己 pillar, and
        // maps every pillar to the head of its run. Example: 甲子 at cycle position 0 heads
        // positions 0 to 4, so 丙寅 at position 2 maps to 甲子, while 己巳 at position 5 heads itself
        // and 庚午 through 癸酉. Entries come in pairs thirty positions apart (甲子 then 甲午), and the
        // values are exactly the twelve names in jiaPairNames.
        xunHeadByPillar = new KeyedTable();
        xunHeadByPillar.put("甲子", "甲子");
        xunHeadByPillar.put("甲午", "甲午");
        xunHeadByPillar.put("乙丑", "甲子");
        xunHeadByPillar.put("乙未", "甲午");
        xunHeadByPillar.put("丙寅", "甲子");
        xunHeadByPillar.put("丙申", "甲午");
        xunHeadByPillar.put("丁卯", "甲子");
        xunHeadByPillar.put("丁酉", "甲午");
        xunHeadByPillar.put("戊辰", "甲子");
        xunHeadByPillar.put("戊戌", "甲午");
        xunHeadByPillar.put("己卯", "己卯");
        xunHeadByPillar.put("己酉", "己酉");
        xunHeadByPillar.put("庚辰", "己卯");
        xunHeadByPillar.put("庚戌", "己酉");
        xunHeadByPillar.put("辛巳", "己卯");
        xunHeadByPillar.put("辛亥", "己酉");
        xunHeadByPillar.put("壬午", "己卯");
        xunHeadByPillar.put("壬子", "己酉");
        xunHeadByPillar.put("癸未", "己卯");
        xunHeadByPillar.put("癸丑", "己酉");
        xunHeadByPillar.put("甲申", "甲申");
        xunHeadByPillar.put("甲寅", "甲寅");
        xunHeadByPillar.put("乙酉", "甲申");
        xunHeadByPillar.put("乙卯", "甲寅");
        xunHeadByPillar.put("丙戌", "甲申");
        xunHeadByPillar.put("丙辰", "甲寅");
        xunHeadByPillar.put("丁亥", "甲申");
        xunHeadByPillar.put("丁巳", "甲寅");
        xunHeadByPillar.put("戊子", "甲申");
        xunHeadByPillar.put("戊午", "甲寅");
        xunHeadByPillar.put("己巳", "己巳");
        xunHeadByPillar.put("己亥", "己亥");
        xunHeadByPillar.put("庚午", "己巳");
        xunHeadByPillar.put("庚子", "己亥");
        xunHeadByPillar.put("辛未", "己巳");
        xunHeadByPillar.put("辛丑", "己亥");
        xunHeadByPillar.put("壬申", "己巳");
        xunHeadByPillar.put("壬寅", "己亥");
        xunHeadByPillar.put("癸酉", "己巳");
        xunHeadByPillar.put("癸卯", "己亥");
        xunHeadByPillar.put("甲戌", "甲戌");
        xunHeadByPillar.put("甲辰", "甲辰");
        xunHeadByPillar.put("乙亥", "甲戌");
        xunHeadByPillar.put("乙巳", "甲辰");
        xunHeadByPillar.put("丙子", "甲戌");
        xunHeadByPillar.put("丙午", "甲辰");
        xunHeadByPillar.put("丁丑", "甲戌");
        xunHeadByPillar.put("丁未", "甲辰");
        xunHeadByPillar.put("戊寅", "甲戌");
        xunHeadByPillar.put("戊申", "甲辰");
        xunHeadByPillar.put("己丑", "己丑");
        xunHeadByPillar.put("己未", "己未");
        xunHeadByPillar.put("庚寅", "己丑");
        xunHeadByPillar.put("庚申", "己未");
        xunHeadByPillar.put("辛卯", "己丑");
        xunHeadByPillar.put("辛酉", "己未");
        xunHeadByPillar.put("壬辰", "己丑");
        xunHeadByPillar.put("壬戌", "己未");
        xunHeadByPillar.put("癸巳", "己丑");
        xunHeadByPillar.put("癸亥", "己未");

        // Assigns each pillar 上元, 中元 or 下元 by the branch of its xunHeadByPillar head: heads on 子,
        // 午, 卯 or 酉 give 上元, heads on 寅, 申, 巳 or 亥 give 中元, heads on 辰, 戌, 丑 or 未 give 下元.
        // Example: 庚辰 has head 己卯, branch 卯, so it is 上元. Each yuan covers four heads of five
        // pillars, twenty pillars, so edits here must stay in step with xunHeadByPillar.
        yuanByPillar = new KeyedTable();
        yuanByPillar.put("甲子", "上元");
        yuanByPillar.put("甲午", "上元");
        yuanByPillar.put("乙丑", "上元");
        yuanByPillar.put("乙未", "上元");
        yuanByPillar.put("丙寅", "上元");
        yuanByPillar.put("丙申", "上元");
        yuanByPillar.put("丁卯", "上元");
        yuanByPillar.put("丁酉", "上元");
        yuanByPillar.put("戊辰", "上元");
        yuanByPillar.put("戊戌", "上元");
        yuanByPillar.put("己卯", "上元");
        yuanByPillar.put("己酉", "上元");
        yuanByPillar.put("庚辰", "上元");
        yuanByPillar.put("庚戌", "上元");
        yuanByPillar.put("辛巳", "上元");
        yuanByPillar.put("辛亥", "上元");
        yuanByPillar.put("壬午", "上元");
        yuanByPillar.put("壬子", "上元");
        yuanByPillar.put("癸未", "上元");
        yuanByPillar.put("癸丑", "上元");
        yuanByPillar.put("甲申", "中元");
        yuanByPillar.put("甲寅", "中元");
        yuanByPillar.put("乙酉", "中元");
        yuanByPillar.put("乙卯", "中元");
        yuanByPillar.put("丙戌", "中元");
        yuanByPillar.put("丙辰", "中元");
        yuanByPillar.put("丁亥", "中元");
        yuanByPillar.put("丁巳", "中元");
        yuanByPillar.put("戊子", "中元");
        yuanByPillar.put("戊午", "中元");
        yuanByPillar.put("己巳", "中元");
        yuanByPillar.put("己亥", "中元");
        yuanByPillar.put("庚午", "中元");
        yuanByPillar.put("庚子", "中元");
        yuanByPillar.put("辛未", "中元");
        yuanByPillar.put("辛丑", "中元");
        yuanByPillar.put("壬申", "中元");
        yuanByPillar.put("壬寅", "中元");
        yuanByPillar.put("癸酉", "中元");
        yuanByPillar.put("癸卯", "中元");
        yuanByPillar.put("甲戌", "下元");
        yuanByPillar.put("甲辰", "下元");
        yuanByPillar.put("乙亥", "下元");
        yuanByPillar.put("乙巳", "下元");
        yuanByPillar.put("丙子", "下元");
        yuanByPillar.put("丙午", "下元");
        yuanByPillar.put("丁丑", "下元");
        yuanByPillar.put("丁未", "下元");
        yuanByPillar.put("戊寅", "下元");
        yuanByPillar.put("戊申", "下元");
        yuanByPillar.put("己丑", "下元");
        yuanByPillar.put("己未", "下元");
        yuanByPillar.put("庚寅", "下元");
        yuanByPillar.put("庚申", "下元");
        yuanByPillar.put("辛卯", "下元");
        yuanByPillar.put("辛酉", "下元");
        yuanByPillar.put("壬辰", "下元");
        yuanByPillar.put("壬戌", "下元");
        yuanByPillar.put("癸巳", "下元");
        yuanByPillar.put("癸亥", "下元");

        // Two keys, each holding its twelve solar terms in calendar order. The lists come from
        // Arrays.asList, so they are fixed-size: add or remove on them throws
        // UnsupportedOperationException.
        dunTerms = new KeyedTable();
        dunTerms.put("阳遁", Arrays.asList("冬至", "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种"));
        dunTerms.put("阴遁", Arrays.asList("夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪"));

        // The inverse of dunTerms, mapping each of the 24 terms to the key whose list contains it;
        // the two tables are written out separately, so adding or moving a term means editing
        // both.
        termDun = new KeyedTable();
        termDun.put("冬至", "阳遁");
        termDun.put("小寒", "阳遁");
        termDun.put("大寒", "阳遁");
        termDun.put("立春", "阳遁");
        termDun.put("雨水", "阳遁");
        termDun.put("惊蛰", "阳遁");
        termDun.put("春分", "阳遁");
        termDun.put("清明", "阳遁");
        termDun.put("谷雨", "阳遁");
        termDun.put("立夏", "阳遁");
        termDun.put("小满", "阳遁");
        termDun.put("芒种", "阳遁");
        termDun.put("夏至", "阴遁");
        termDun.put("小暑", "阴遁");
        termDun.put("大暑", "阴遁");
        termDun.put("立秋", "阴遁");
        termDun.put("处暑", "阴遁");
        termDun.put("白露", "阴遁");
        termDun.put("秋分", "阴遁");
        termDun.put("寒露", "阴遁");
        termDun.put("霜降", "阴遁");
        termDun.put("立冬", "阴遁");
        termDun.put("小雪", "阴遁");
        termDun.put("大雪", "阴遁");

        // Three numbers from 1 to 9 per solar term. For 阳遁 terms each step adds 6 and wraps past 9
        // (冬至: 1, 1+6=7, 7+6=13-9=4); for 阴遁 terms each step adds 3 (夏至: 9, 9+3=12-9=3, 3+3=6). So
        // a term's three values always share a remainder mod 3, in opposite order for the two dun.
        // Several terms share a list, e.g. 冬至 and 惊蛰 both give 1, 7, 4, so a list does not
        // identify its term.
        juNumbers = new KeyedTable();
        juNumbers.put("冬至", Arrays.asList(1, 7, 4));
        juNumbers.put("小寒", Arrays.asList(2, 8, 5));
        juNumbers.put("大寒", Arrays.asList(3, 9, 6));
        juNumbers.put("立春", Arrays.asList(8, 5, 2));
        juNumbers.put("雨水", Arrays.asList(9, 6, 3));
        juNumbers.put("惊蛰", Arrays.asList(1, 7, 4));
        juNumbers.put("春分", Arrays.asList(3, 9, 6));
        juNumbers.put("清明", Arrays.asList(4, 1, 7));
        juNumbers.put("谷雨", Arrays.asList(5, 2, 8));
        juNumbers.put("立夏", Arrays.asList(4, 1, 7));
        juNumbers.put("小满", Arrays.asList(5, 2, 8));
        juNumbers.put("芒种", Arrays.asList(6, 3, 9));
        juNumbers.put("夏至", Arrays.asList(9, 3, 6));
        juNumbers.put("小暑", Arrays.asList(8, 2, 5));
        juNumbers.put("大暑", Arrays.asList(7, 1, 4));
        juNumbers.put("立秋", Arrays.asList(2, 5, 8));
        juNumbers.put("处暑", Arrays.asList(1, 4, 7));
        juNumbers.put("白露", Arrays.asList(9, 3, 6));
        juNumbers.put("秋分", Arrays.asList(7, 1, 4));
        juNumbers.put("寒露", Arrays.asList(6, 9, 3));
        juNumbers.put("霜降", Arrays.asList(5, 8, 2));
        juNumbers.put("立冬", Arrays.asList(6, 9, 3));
        juNumbers.put("小雪", Arrays.asList(5, 8, 2));
        juNumbers.put("大雪", Arrays.asList(4, 7, 1));

        // Maps each pillar to a two-element list: the 甲 pillar opening its ten-pillar run, and the
        // stem tied to that run (甲子 戊, 甲戌 己, 甲申 庚, 甲午 辛, 甲辰 壬, 甲寅 癸). Example: 己巳 is five after
        // 甲子, so it gives [甲子, 戊]. These are the ten-long runs of voidBranchesByPillar, not the
        // five-long runs of xunHeadByPillar, so the first element can differ from that table's
        // head: 己巳 heads itself there.
        hiddenStemPairs = new KeyedTable();
        hiddenStemPairs.put("甲子", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("甲戌", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("甲申", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("甲午", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("甲辰", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("甲寅", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("乙丑", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("乙亥", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("乙酉", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("乙未", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("乙巳", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("乙卯", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("丙寅", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("丙子", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("丙戌", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("丙申", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("丙午", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("丙辰", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("丁卯", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("丁丑", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("丁亥", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("丁酉", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("丁未", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("丁巳", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("戊辰", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("戊寅", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("戊子", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("戊戌", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("戊申", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("戊午", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("己巳", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("己卯", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("己丑", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("己亥", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("己酉", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("己未", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("庚午", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("庚辰", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("庚寅", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("庚子", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("庚戌", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("庚申", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("辛未", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("辛巳", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("辛卯", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("辛丑", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("辛亥", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("辛酉", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("壬申", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("壬午", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("壬辰", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("壬寅", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("壬子", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("壬戌", Arrays.asList("甲寅", "癸"));
        hiddenStemPairs.put("癸酉", Arrays.asList("甲子", "戊"));
        hiddenStemPairs.put("癸未", Arrays.asList("甲戌", "己"));
        hiddenStemPairs.put("癸巳", Arrays.asList("甲申", "庚"));
        hiddenStemPairs.put("癸卯", Arrays.asList("甲午", "辛"));
        hiddenStemPairs.put("癸丑", Arrays.asList("甲辰", "壬"));
        hiddenStemPairs.put("癸亥", Arrays.asList("甲寅", "癸"));

        // Integer keys 1 to 9, each a nine-stem list in the base order 戊 己 庚 辛 壬 癸 丁 丙 乙 rotated
        // right by key minus one, which puts 戊 at index key-1: key 1 starts with 戊, key 4 reads 丁,
        // 丙, 乙, 戊... The first six stems of the base order follow the run order of
        // hiddenStemPairs. Keys are int values boxed to Integer, unlike the string keys of the
        // other tables.
        palaceStems = new KeyedTable();
        palaceStems.put(1, Arrays.asList("戊", "己", "庚", "辛", "壬", "癸", "丁", "丙", "乙"));
        palaceStems.put(2, Arrays.asList("乙", "戊", "己", "庚", "辛", "壬", "癸", "丁", "丙"));
        palaceStems.put(3, Arrays.asList("丙", "乙", "戊", "己", "庚", "辛", "壬", "癸", "丁"));
        palaceStems.put(4, Arrays.asList("丁", "丙", "乙", "戊", "己", "庚", "辛", "壬", "癸"));
        palaceStems.put(5, Arrays.asList("癸", "丁", "丙", "乙", "戊", "己", "庚", "辛", "壬"));
        palaceStems.put(6, Arrays.asList("壬", "癸", "丁", "丙", "乙", "戊", "己", "庚", "辛"));
        palaceStems.put(7, Arrays.asList("辛", "壬", "癸", "丁", "丙", "乙", "戊", "己", "庚"));
        palaceStems.put(8, Arrays.asList("庚", "辛", "壬", "癸", "丁", "丙", "乙", "戊", "己"));
        palaceStems.put(9, Arrays.asList("己", "庚", "辛", "壬", "癸", "丁", "丙", "乙", "戊"));

        // The numbered tables from here down are created only through KeyedTable constructors
        // taking an int, some with a false flag as well; nothing in this class puts entries into
        // them.
        emptyTable8 = new KeyedTable(8);
        emptyTable9 = new KeyedTable(9);
        emptyTable10 = new KeyedTable(10);
        // instance is not kept
        new KeyedTable(11);
        emptyTable12 = new KeyedTable(12);
        emptyTable13 = new KeyedTable(13);
        emptyTable15 = new KeyedTable(15);
        emptyTable16 = new KeyedTable(16);
        // Nine star names in a slot order shared with eightGates and trigrams, so one index names
        // the star, gate and trigram of one position: index 0 is 天蓬, 休门 and 坎. Slot 4 holds 天禽
        // here.
        celestialStars = new String[]{
            "天蓬",
            "天芮",
            "天冲",
            "天辅",
            "天禽",
            "天心",
            "天柱",
            "天任",
            "天英"
        };
        emptyTable17 = new KeyedTable(17);
        emptyTable18 = new KeyedTable(18);
        // Eight gate names spread over nine slots; slot 4 holds an empty string so 开门 through 景门
        // keep indexes 5 to 8, aligned with celestialStars and trigrams.
        eightGates = new String[]{"休门", "死门", "伤门", "杜门", "", "开门", "惊门", "生门", "景门"};
        emptyTable19 = new KeyedTable(19);
        emptyTable20 = new KeyedTable(20);
        emptyTable21 = new KeyedTable(21);
        emptyTable22 = new KeyedTable(22);
        emptyTable23 = new KeyedTable(23);
        emptyTable24 = new KeyedTable(24);
        emptyTable26 = new KeyedTable(26, false);
        // instance is not kept
        new KeyedTable();
        emptyTable28 = new KeyedTable(28, false);
        emptyTable29 = new KeyedTable(29, false);
        palaceTable0 = new KeyedTable(0);
        // Trigrams in Lo Shu palace order, index i standing for palace i+1: 坎 1, 坤 2, 震 3, 巽 4,
        // then 乾 6, 兑 7, 艮 8, 离 9. Slot 4, the centre palace 5, holds an empty string, as in
        // eightGates.
        trigrams = new String[]{"坎", "坤", "震", "巽", "", "乾", "兑", "艮", "离"};
        palaceTable1 = new KeyedTable(1);
        palaceTable2 = new KeyedTable(2);
        palaceTable3 = new KeyedTable(3);
        palaceTable4 = new KeyedTable(4);
        palaceTable5 = new KeyedTable(5);
        palaceTable7 = new KeyedTable(7);
        palaceTable8 = new KeyedTable(8);
        palaceTable9 = new KeyedTable(9);
        palaceTable10 = new KeyedTable(10);
    }

}
