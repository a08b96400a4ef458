/*
 * Fills static lookup tables for a BaZi birth chart: four 称骨 weight maps, a men's and a women's 称骨
 * verse map keyed by the summed weight, the pure hexagram and lucky directions per 命卦, the
 * seasonal strength of the five elements per month branch, and one descriptive sentence for each
 * of the sixty day pillars. The static initializer does all of this the first time the class is
 * used. It reads trigramByNumber and four other maps from AlmanacTables, so touching BaziTables
 * first triggers AlmanacTables' own class initialization. The maps are raw HashMaps, so a caller
 * gets Object back and must cast: Integer for weights and verse keys, List for the hexagram and
 * season rows, String for the verses and pillar texts.
 */
package almanac;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The BaZi tables that AlmanacTables does not hold. BaziChart reads the rest (elements, ten gods,
 * nayin, relations...) from AlmanacTables. Weights are in 钱 (1 两 = 10 钱), so the four 称骨
 * weights of a birth add up to 21 (2两1钱) at least and 71 (7两1钱) at most; the verse tables are
 * keyed by that Integer sum.
 */
public final class BaziTables {
    /**
     * Day stem + stem or branch of a position: 身强 when that position helps the day master, else
     * 身弱.
     */
    public static final StarMap STRENGTH_RELATIONS = new StarMap(true);
    /** Day stem + season (春, 夏, 秋, 冬 or 四季末): the elements that balance the chart. */
    public static final StarMap SEASONAL_FAVORABLE_ELEMENTS = new StarMap((byte) 0);
    /** 称骨: year ganzhi → weight in 钱. */
    public static final HashMap YEAR_BONE_WEIGHTS = new HashMap();
    /** 称骨: month branch (寅 = 正月 ... 丑 = 十二月) → weight in 钱. */
    public static final HashMap MONTH_BONE_WEIGHTS = new HashMap();
    /** 称骨: lunar day as Lunar.getDayInChinese() names it (初一 ... 三十) → weight in 钱. */
    public static final HashMap DAY_BONE_WEIGHTS = new HashMap();
    /** 称骨: hour branch → weight in 钱. */
    public static final HashMap HOUR_BONE_WEIGHTS = new HashMap();
    /** 称骨歌, men: total weight 21 ... 72 → verse. */
    public static final HashMap MALE_BONE_TEXTS = new HashMap();
    /** 称骨歌, women: total weight 21 ... 71 → verse. */
    public static final HashMap FEMALE_BONE_TEXTS = new HashMap();
    /**
     * 命卦 (the AlmanacTables.trigramByNumber texts) → [the pure hexagram of that trigram, its four
     * lucky directions of the eight mansions: 生气, 天医, 延年, 伏位].
     */
    public static final HashMap GUA_DETAILS = new HashMap();
    /** Month branch → the five elements as 旺, 相, 休, 囚, 死 in that month, the element first. */
    public static final HashMap MONTH_BRANCH_DETAILS = new HashMap();
    /** Day pillar (60 ganzhi) → what the day master sits on: element, ten god, life stage, nayin. */
    public static final HashMap DAY_PILLAR_DETAILS = new HashMap();

    static {
        // Sixty keys, one per ganzhi of the cycle, each written as its two characters. Worked sum:
        // a 甲子 year (12), a 寅 month (6), lunar day 初一 (5) and a 子 hour (16) weigh 12 + 6 + 5 + 16
        // = 39, that is 3两9钱, which picks the verse under key 39.
        YEAR_BONE_WEIGHTS.put("甲子", 12);
        YEAR_BONE_WEIGHTS.put("乙丑", 9);
        YEAR_BONE_WEIGHTS.put("丙寅", 6);
        YEAR_BONE_WEIGHTS.put("丁卯", 7);
        YEAR_BONE_WEIGHTS.put("戊辰", 12);
        YEAR_BONE_WEIGHTS.put("己巳", 5);
        YEAR_BONE_WEIGHTS.put("庚午", 9);
        YEAR_BONE_WEIGHTS.put("辛未", 8);
        YEAR_BONE_WEIGHTS.put("壬申", 7);
        YEAR_BONE_WEIGHTS.put("癸酉", 8);
        YEAR_BONE_WEIGHTS.put("甲戌", 15);
        YEAR_BONE_WEIGHTS.put("乙亥", 9);
        YEAR_BONE_WEIGHTS.put("丙子", 16);
        YEAR_BONE_WEIGHTS.put("丁丑", 8);
        YEAR_BONE_WEIGHTS.put("戊寅", 8);
        YEAR_BONE_WEIGHTS.put("己卯", 19);
        YEAR_BONE_WEIGHTS.put("庚辰", 12);
        YEAR_BONE_WEIGHTS.put("辛巳", 6);
        YEAR_BONE_WEIGHTS.put("壬午", 8);
        YEAR_BONE_WEIGHTS.put("癸未", 7);
        YEAR_BONE_WEIGHTS.put("甲申", 5);
        YEAR_BONE_WEIGHTS.put("乙酉", 15);
        YEAR_BONE_WEIGHTS.put("丙戌", 6);
        YEAR_BONE_WEIGHTS.put("丁亥", 16);
        YEAR_BONE_WEIGHTS.put("戊子", 15);
        YEAR_BONE_WEIGHTS.put("己丑", 7);
        YEAR_BONE_WEIGHTS.put("庚寅", 9);
        YEAR_BONE_WEIGHTS.put("辛卯", 12);
        YEAR_BONE_WEIGHTS.put("壬辰", 10);
        YEAR_BONE_WEIGHTS.put("癸巳", 7);
        YEAR_BONE_WEIGHTS.put("甲午", 15);
        YEAR_BONE_WEIGHTS.put("乙未", 6);
        YEAR_BONE_WEIGHTS.put("丙申", 5);
        YEAR_BONE_WEIGHTS.put("丁酉", 14);
        YEAR_BONE_WEIGHTS.put("戊戌", 14);
        YEAR_BONE_WEIGHTS.put("己亥", 9);
        YEAR_BONE_WEIGHTS.put("庚子", 7);
        YEAR_BONE_WEIGHTS.put("辛丑", 7);
        YEAR_BONE_WEIGHTS.put("壬寅", 9);
        YEAR_BONE_WEIGHTS.put("癸卯", 12);
        YEAR_BONE_WEIGHTS.put("甲辰", 8);
        YEAR_BONE_WEIGHTS.put("乙巳", 7);
        YEAR_BONE_WEIGHTS.put("丙午", 13);
        YEAR_BONE_WEIGHTS.put("丁未", 5);
        YEAR_BONE_WEIGHTS.put("戊申", 14);
        YEAR_BONE_WEIGHTS.put("己酉", 5);
        YEAR_BONE_WEIGHTS.put("庚戌", 9);
        YEAR_BONE_WEIGHTS.put("辛亥", 17);
        YEAR_BONE_WEIGHTS.put("壬子", 5);
        YEAR_BONE_WEIGHTS.put("癸丑", 7);
        YEAR_BONE_WEIGHTS.put("甲寅", 12);
        YEAR_BONE_WEIGHTS.put("乙卯", 8);
        YEAR_BONE_WEIGHTS.put("丙辰", 8);
        YEAR_BONE_WEIGHTS.put("丁巳", 6);
        YEAR_BONE_WEIGHTS.put("戊午", 19);
        YEAR_BONE_WEIGHTS.put("己未", 6);
        YEAR_BONE_WEIGHTS.put("庚申", 8);
        YEAR_BONE_WEIGHTS.put("辛酉", 16);
        YEAR_BONE_WEIGHTS.put("壬戌", 10);
        YEAR_BONE_WEIGHTS.put("癸亥", 6);
        // Twelve entries, one per branch; the lightest months are 午 and 丑 at 5, the heaviest 辰 and
        // 戌 at 18.
        MONTH_BONE_WEIGHTS.put("寅", 6);
        MONTH_BONE_WEIGHTS.put("卯", 7);
        MONTH_BONE_WEIGHTS.put("辰", 18);
        MONTH_BONE_WEIGHTS.put("巳", 9);
        MONTH_BONE_WEIGHTS.put("午", 5);
        MONTH_BONE_WEIGHTS.put("未", 16);
        MONTH_BONE_WEIGHTS.put("申", 9);
        MONTH_BONE_WEIGHTS.put("酉", 15);
        MONTH_BONE_WEIGHTS.put("戌", 18);
        MONTH_BONE_WEIGHTS.put("亥", 8);
        MONTH_BONE_WEIGHTS.put("子", 9);
        MONTH_BONE_WEIGHTS.put("丑", 5);
        // Thirty entries spelled as day names with 廿 for the twenties; a key spelled any other
        // way, such as 二十一, finds nothing and get returns null. 三十 only comes up in a 30-day lunar
        // month.
        DAY_BONE_WEIGHTS.put("初一", 5);
        DAY_BONE_WEIGHTS.put("初二", 10);
        DAY_BONE_WEIGHTS.put("初三", 8);
        DAY_BONE_WEIGHTS.put("初四", 15);
        DAY_BONE_WEIGHTS.put("初五", 16);
        DAY_BONE_WEIGHTS.put("初六", 15);
        DAY_BONE_WEIGHTS.put("初七", 8);
        DAY_BONE_WEIGHTS.put("初八", 16);
        DAY_BONE_WEIGHTS.put("初九", 8);
        DAY_BONE_WEIGHTS.put("初十", 16);
        DAY_BONE_WEIGHTS.put("十一", 9);
        DAY_BONE_WEIGHTS.put("十二", 17);
        DAY_BONE_WEIGHTS.put("十三", 8);
        DAY_BONE_WEIGHTS.put("十四", 17);
        DAY_BONE_WEIGHTS.put("十五", 10);
        DAY_BONE_WEIGHTS.put("十六", 8);
        DAY_BONE_WEIGHTS.put("十七", 9);
        DAY_BONE_WEIGHTS.put("十八", 18);
        DAY_BONE_WEIGHTS.put("十九", 5);
        DAY_BONE_WEIGHTS.put("二十", 15);
        DAY_BONE_WEIGHTS.put("廿一", 10);
        DAY_BONE_WEIGHTS.put("廿二", 9);
        DAY_BONE_WEIGHTS.put("廿三", 8);
        DAY_BONE_WEIGHTS.put("廿四", 9);
        DAY_BONE_WEIGHTS.put("廿五", 15);
        DAY_BONE_WEIGHTS.put("廿六", 18);
        DAY_BONE_WEIGHTS.put("廿七", 7);
        DAY_BONE_WEIGHTS.put("廿八", 8);
        DAY_BONE_WEIGHTS.put("廿九", 16);
        DAY_BONE_WEIGHTS.put("三十", 6);
        // Twelve 时辰 branches; each covers two clock hours, so the hour weight changes only when
        // the branch does.
        HOUR_BONE_WEIGHTS.put("子", 16);
        HOUR_BONE_WEIGHTS.put("丑", 6);
        HOUR_BONE_WEIGHTS.put("寅", 7);
        HOUR_BONE_WEIGHTS.put("卯", 10);
        HOUR_BONE_WEIGHTS.put("辰", 9);
        HOUR_BONE_WEIGHTS.put("巳", 16);
        HOUR_BONE_WEIGHTS.put("午", 10);
        HOUR_BONE_WEIGHTS.put("未", 8);
        HOUR_BONE_WEIGHTS.put("申", 8);
        HOUR_BONE_WEIGHTS.put("酉", 9);
        HOUR_BONE_WEIGHTS.put("戌", 6);
        HOUR_BONE_WEIGHTS.put("亥", 6);
        // 二两一钱 ... 七两二钱
        MALE_BONE_TEXTS.put(21, "短命非业谓大空，平生灾难事重重，凶祸频临陷逆境，终世困苦事不成。");
        // The lowest sum, 21 under the previous key, needs the lightest entry of every weight
        // table: a 5 year (such as 己巳), a 5 month (午 or 丑), a 5 day (初一 or 十九) and a 6 hour (丑, 戌
        // or 亥).
        MALE_BONE_TEXTS.put(22, "身寒骨冷苦伶仃，此命推来行乞人，碌碌苦苦无乐日，终生孤单过一生。");
        MALE_BONE_TEXTS.put(23, "此命推来骨自轻，求谋作事事难成，妻儿兄弟应难许，别处他乡作散人。");
        MALE_BONE_TEXTS.put(24, "此命推来福禄无，门庭困苦总难荣，六亲骨肉皆无靠，流浪他乡作老翁。");
        MALE_BONE_TEXTS.put(25, "此命推来祖业微，门庭营度似稀奇，六亲骨肉如冰炭，一世勤劳自把持。");
        MALE_BONE_TEXTS.put(26, "平生衣禄苦中求，独自营谋事不休，离祖出门宜早计，晚来衣禄自无休。");
        MALE_BONE_TEXTS.put(27, "一生作事少商量，难靠祖宗作主张，独马单枪空做去，早年晚岁总无长。");
        MALE_BONE_TEXTS.put(28, "一生行事似飘蓬，祖宗产业在梦中，若不过房改名姓，也当移徙二三通。");
        MALE_BONE_TEXTS.put(29, "初年运限未曾亨，纵有功名在后成，须过四旬才可立，移居改姓始为良。");
        MALE_BONE_TEXTS.put(30, "劳劳碌碌苦中求，东奔西走何日休，若使终身勤与俭，老来稍可免忧愁。");
        MALE_BONE_TEXTS.put(31, "忙忙碌碌苦中求，何日云开见日头，难得祖基家可立，中年衣食渐能周。");
        MALE_BONE_TEXTS.put(32, "初年运蹇事难谋，渐有财源如水流，到得中年衣食旺，那时名利一齐收。");
        MALE_BONE_TEXTS.put(33, "早年做事事难成，百计徒劳枉费心，半世自如流水去，后来运到始得金。");
        MALE_BONE_TEXTS.put(34, "此命福气果如何，僧道门中衣禄多，离祖出家方为妙，朝晚拜佛念弥陀。");
        MALE_BONE_TEXTS.put(35, "生平福量不周全，祖业根基觉少传，营事生涯宜守旧，时来衣食胜从前。");
        MALE_BONE_TEXTS.put(36, "不须劳碌过平生，独自成家福不轻，早有福星常照命，任君行去百般成。");
        MALE_BONE_TEXTS.put(37, "此命般般事不成，弟兄少力自孤行，虽然祖业须微有，来得明时去不明。");
        MALE_BONE_TEXTS.put(38, "一身骨肉最清高，早入黉门姓氏标，待到年将三十六，蓝衫脱去换红袍。");
        MALE_BONE_TEXTS.put(39, "此命终身运不通，劳劳作事尽皆空，苦心竭力成家计，到得那时在梦中。");
        MALE_BONE_TEXTS.put(40, "平生衣禄是绵长，件件心中自主张，前面风霜多受过，后来必定享安康。");
        MALE_BONE_TEXTS.put(41, "此命推来事不同，为人能干异凡庸，中年还有逍遥福，不比前时运未通。");
        MALE_BONE_TEXTS.put(42, "得宽怀处且宽怀，何用双眉皱不开，若使中年命运济，那时名利一齐来。");
        MALE_BONE_TEXTS.put(43, "为人心性最聪明，作事轩昂近贵人，衣禄一生天数定，不须劳碌是丰亨。");
        MALE_BONE_TEXTS.put(44, "万事由天莫苦求，须知福禄赖人修，当年财帛难如意，晚景欣然便不忧。");
        MALE_BONE_TEXTS.put(45, "名利推来竟若何，前番辛苦后奔波，命中难养男和女，骨肉扶持也不多。");
        MALE_BONE_TEXTS.put(46, "东西南北尽皆通，出姓移居更觉隆，衣禄无亏天数定，中年晚景一般同。");
        MALE_BONE_TEXTS.put(47, "此命推来旺末年，妻荣子贵自怡然，平生原有滔滔福，财源滚滚似水流。");
        MALE_BONE_TEXTS.put(48, "初年运道未曾亨，若是蹉跎再不兴，兄弟六亲皆无靠，一身事业晚年成。");
        MALE_BONE_TEXTS.put(49, "此命推来福不轻，自成自立显门庭，从来富贵人钦敬，使婢差奴过一生。");
        MALE_BONE_TEXTS.put(50, "为利为名终日劳，中年福禄也多遭，老来是有财星照，不比前番目下高。");
        MALE_BONE_TEXTS.put(51, "一世荣华事事通，不须劳碌自亨通，弟兄叔侄皆如意，家业成时福禄宏。");
        MALE_BONE_TEXTS.put(52, "一世亨通事事能，不须劳思自然能，宗族欣然心皆好，家业丰亨自称心。");
        MALE_BONE_TEXTS.put(53, "此格推来气象真，兴家发达在其中，一生福禄安排定，却是人间一富翁。");
        MALE_BONE_TEXTS.put(54, "此命推来厚且清，诗书满腹看功成，丰衣足食自然稳，正是人间有福人。");
        MALE_BONE_TEXTS.put(55, "策马扬鞭争名利，少年作事费筹论，一朝福禄源源至，富贵荣华显六亲。");
        MALE_BONE_TEXTS.put(56, "此格推来礼义通，一身福禄用无穷，甜酸苦辣皆尝过，财源滚滚稳且丰。");
        MALE_BONE_TEXTS.put(57, "福禄丰盈万事全，一身荣耀乐天年，名扬威震人争羡，此世逍遥宛似仙。");
        MALE_BONE_TEXTS.put(58, "平生衣食自然来，名利双全富贵偕，金榜题名登甲第，紫袍玉带走金阶。");
        MALE_BONE_TEXTS.put(59, "细推此格秀而清，必定才高学业成，甲第之中应有分，扬鞭走马显威荣。");
        MALE_BONE_TEXTS.put(60, "一朝金榜快题名，显祖荣宗立大功，衣食定然原欲足，田园财帛更丰盈。");
        MALE_BONE_TEXTS.put(61, "不作朝中金榜客，定为世上大财翁，聪明天付经书熟，名显高科自是荣。");
        MALE_BONE_TEXTS.put(62, "此命生来福不穷，读书必定显亲宗，紫衣金带为卿相，富贵荣华皆可同。");
        MALE_BONE_TEXTS.put(63, "命主为官福禄长，得来富贵实非常，名题雁塔传金榜，大显门庭天下扬。");
        MALE_BONE_TEXTS.put(64, "此格威权不可当，紫袍金带坐高堂，荣华富贵谁能及，万古留名姓氏扬。");
        MALE_BONE_TEXTS.put(65, "细推此命福非轻，富贵荣华孰与争，定国安邦人极品，威声显赫震寰瀛。");
        MALE_BONE_TEXTS.put(66, "此格人间一福人，堆金积玉满堂春，从来富贵由天定，正笏垂绅谒圣君。");
        MALE_BONE_TEXTS.put(67, "此命生来福自宏，田园家业最高隆，平生衣禄丰盈足，一世荣华万事通。");
        MALE_BONE_TEXTS.put(68, "富贵由天莫苦求，万事家计不须谋，十年不比前番事，祖业根基千古留。");
        MALE_BONE_TEXTS.put(69, "君是人间衣禄星，一生富贵众人钦，纵然福禄由天定，安享荣华过一生。");
        MALE_BONE_TEXTS.put(70, "此命推来福不轻，何须愁虑苦劳心，荣华富贵已天定，正笏垂绅拜紫宸。");
        MALE_BONE_TEXTS.put(71, "此命生成大不同，公侯卿相在其中，一生自有逍遥福，富贵荣华极品隆。");
        MALE_BONE_TEXTS.put(72, "此格世界罕有生，十代积善产此人，天上紫微来照命，统治万民乐太平。");
        // 二两一钱 ... 七两一钱
        FEMALE_BONE_TEXTS.put(21, "生身此命运不通，乌云盖月黑朦胧，莫向故园栽花木，可来幽地种青松。");
        // Same keys as the men's verses, one entry for every integer from 21 to 71, so any sum the
        // weight tables can give has a verse here.
        FEMALE_BONE_TEXTS.put(22, "女命孤冷独凄身，此身推来路乞人，操心烦恼难度日，一生痛苦度光阴。");
        FEMALE_BONE_TEXTS.put(23, "女命生来轻薄人，营谋事业费力勤，生平一路多苦楚，受尽劳碌过光阴。");
        FEMALE_BONE_TEXTS.put(24, "女命推来福禄无，治家艰难辛苦多，丈夫儿女不亲爱，奔走劳碌困苦多。");
        FEMALE_BONE_TEXTS.put(25, "此命一身八字低，家庭艰辛多苦凄，娘家亲友冷如冰，一生劳碌多苦悲。");
        FEMALE_BONE_TEXTS.put(26, "平生衣禄但苦求，两次配夫带忧愁，咸酸苦辣都尝过，晚年衣食本无忧。");
        FEMALE_BONE_TEXTS.put(27, "此命推来比鹊巢，一生骨肉最清高，早年嫁去无依靠，晚年衣食自然好。");
        FEMALE_BONE_TEXTS.put(28, "女命生来八字轻，为善作事也无因，你把别人当亲生，别人对你假殷勤。");
        FEMALE_BONE_TEXTS.put(29, "花枝一叶正逢春，风雨飘摇不由人，早年辛苦多劳碌，中年以后渐安身。");
        FEMALE_BONE_TEXTS.put(30, "女命推来骨格轻，早年劳碌少安宁，六亲无靠凭自立，晚景方能得太平。");
        FEMALE_BONE_TEXTS.put(31, "女命生来福禄薄，早年劳碌苦中求，中年以后渐如意，晚景衣食自丰收。");
        FEMALE_BONE_TEXTS.put(32, "女命推来运未通，早年辛苦似飘蓬，中年渐有财源至，晚岁荣华福自丰。");
        FEMALE_BONE_TEXTS.put(33, "女命早年受苦辛，百般劳碌不由人，中年以后方如意，子女孝顺晚景新。");
        FEMALE_BONE_TEXTS.put(34, "此命推来性清高，早年离家自操劳，虽然六亲多冷淡，晚年衣禄自然饶。");
        FEMALE_BONE_TEXTS.put(35, "女命生来性温和，一生衣禄不须多，早年辛苦中年好，晚景安然福更多。");
        FEMALE_BONE_TEXTS.put(36, "女命推来衣禄丰，一生勤俭持家中，夫妻和睦儿女孝，晚年享福乐融融。");
        FEMALE_BONE_TEXTS.put(37, "此命推来事难成，兄弟少靠自经营，虽有祖业难守住，勤俭持家晚有成。");
        FEMALE_BONE_TEXTS.put(38, "女命清高志气昂，聪明伶俐胜儿郎，早年虽有风波过，中年福禄自然强。");
        FEMALE_BONE_TEXTS.put(39, "女命劳碌运不通，辛苦操持一场空，若能忍耐勤俭过，晚年方得福星逢。");
        FEMALE_BONE_TEXTS.put(40, "女命衣禄自绵长，件件心中自主张，早年风霜多受过，晚来必定享安康。");
        FEMALE_BONE_TEXTS.put(41, "女命推来事不同，持家能干异平庸，中年还有逍遥福，不比前时运未通。");
        FEMALE_BONE_TEXTS.put(42, "得宽怀处且宽怀，何必双眉皱不开，中年若得命运济，那时福禄一齐来。");
        FEMALE_BONE_TEXTS.put(43, "女命心性最聪明，作事轩昂近贵人，衣禄一生天数定，不须劳碌自丰亨。");
        FEMALE_BONE_TEXTS.put(44, "万事由天莫苦求，须知福禄赖人修，早年财帛难如意，晚景欣然便不忧。");
        FEMALE_BONE_TEXTS.put(45, "女命推来竟若何，早年辛苦后奔波，儿女缘薄多牵挂，骨肉扶持也不多。");
        FEMALE_BONE_TEXTS.put(46, "东西南北尽皆通，夫家兴旺更觉隆，衣禄无亏天数定，中年晚景一般同。");
        FEMALE_BONE_TEXTS.put(47, "女命推来旺夫家，夫荣子贵乐无涯，平生原有滔滔福，财源滚滚享荣华。");
        FEMALE_BONE_TEXTS.put(48, "初年运道未曾亨，中年方得渐兴隆，六亲骨肉难依靠，一身福禄晚年成。");
        FEMALE_BONE_TEXTS.put(49, "此命推来福不轻，自成自立显门庭，夫妻和顺人钦敬，使婢差奴过一生。");
        FEMALE_BONE_TEXTS.put(50, "女命为家终日劳，中年福禄也多遭，老来自有财星照，不比前番目下高。");
        FEMALE_BONE_TEXTS.put(51, "一世荣华事事通，不须劳碌自亨通，夫家和睦皆如意，家业成时福禄宏。");
        FEMALE_BONE_TEXTS.put(52, "女命亨通事事能，夫唱妇随自然成，宗族欣然心皆好，家业丰亨自称心。");
        FEMALE_BONE_TEXTS.put(53, "此格推来气象真，旺夫兴家在其中，一生福禄安排定，却是人间富贵人。");
        FEMALE_BONE_TEXTS.put(54, "女命推来厚且清，知书达理有才能，丰衣足食自然稳，正是人间有福人。");
        FEMALE_BONE_TEXTS.put(55, "女命聪明志气高，早年作事费辛劳，一朝福禄源源至，富贵荣华显六亲。");
        FEMALE_BONE_TEXTS.put(56, "此格推来礼义通，一身福禄用无穷，甜酸苦辣皆尝过，财源滚滚稳且丰。");
        FEMALE_BONE_TEXTS.put(57, "福禄丰盈万事全，一身荣耀乐天年，夫荣子贵人争羡，此世逍遥宛似仙。");
        FEMALE_BONE_TEXTS.put(58, "平生衣食自然来，名利双全富贵偕，夫贵妻荣多福寿，儿孙满堂乐开怀。");
        FEMALE_BONE_TEXTS.put(59, "细推此格秀而清，必定才高学业成，贤良淑德人称颂，一生安享福禄荣。");
        FEMALE_BONE_TEXTS.put(60, "女命生来福禄全，夫荣子贵喜连连，衣食定然原欲足，田园财帛更丰盈。");
        FEMALE_BONE_TEXTS.put(61, "女命聪慧福自来，金银满柜乐开怀，夫家兴旺儿孙孝，富贵荣华自然来。");
        FEMALE_BONE_TEXTS.put(62, "此命生来福不穷，相夫教子显亲宗，夫君富贵为卿相，荣华富贵皆可同。");
        FEMALE_BONE_TEXTS.put(63, "女命为人福禄长，得来富贵实非常，夫荣子贵门庭显，名声远播四方扬。");
        FEMALE_BONE_TEXTS.put(64, "此格荣华不可当，夫君显贵坐高堂，荣华富贵谁能及，贤名留世姓氏扬。");
        FEMALE_BONE_TEXTS.put(65, "细推此命福非轻，富贵荣华孰与争，夫君显赫人极品，诰命加身享太平。");
        FEMALE_BONE_TEXTS.put(66, "此格人间一福人，堆金积玉满堂春，从来富贵由天定，夫贵子荣乐天伦。");
        FEMALE_BONE_TEXTS.put(67, "此命生来福自宏，田园家业最高隆，平生衣禄丰盈足，一世荣华万事通。");
        FEMALE_BONE_TEXTS.put(68, "富贵由天莫苦求，万事家计不须谋，夫荣子贵门庭盛，福禄根基千古留。");
        FEMALE_BONE_TEXTS.put(69, "君是人间衣禄星，一生富贵众人钦，纵然福禄由天定，安享荣华过一生。");
        FEMALE_BONE_TEXTS.put(70, "此命推来福不轻，何须愁虑苦劳心，荣华富贵已天定，夫贵子荣享太平。");
        // 71 is the heaviest sum the weight tables allow: 19 (己卯 or 戊午) + 18 (辰 or 戌) + 18 (十八 or
        // 廿六) + 16 (子 or 巳).
        FEMALE_BONE_TEXTS.put(71, "此命生成大不同，富贵荣华在其中，一生自有逍遥福，凤冠霞帔极品隆。");
        // Keyed by the same texts computeFetusOrigin reads from trigramByNumber (5 is never used).
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(1), Arrays.asList("坎为水", "吉方：东南（生气）、东（天医）、南（延年）、北（伏位）"));
        // Each value is a two-element Arrays.asList: index 0 the pure hexagram, index 1 one
        // display line with all four lucky directions. Such a list is fixed-size, so add or remove
        // on it throws UnsupportedOperationException.
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(2), Arrays.asList("坤为地", "吉方：东北（生气）、西（天医）、西北（延年）、西南（伏位）"));
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(3), Arrays.asList("震为雷", "吉方：南（生气）、北（天医）、东南（延年）、东（伏位）"));
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(4), Arrays.asList("巽为风", "吉方：北（生气）、南（天医）、东（延年）、东南（伏位）"));
        // The numbers 6 to 9 map to 乾, 兑, 艮 and 离 in that order, matching the hexagram named in
        // each value.
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(6), Arrays.asList("乾为天", "吉方：西（生气）、东北（天医）、西南（延年）、西北（伏位）"));
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(7), Arrays.asList("兑为泽", "吉方：西北（生气）、西南（天医）、东北（延年）、西（伏位）"));
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(8), Arrays.asList("艮为山", "吉方：西南（生气）、西北（天医）、西（延年）、东北（伏位）"));
        GUA_DETAILS.put(AlmanacTables.trigramByNumber.get(9), Arrays.asList("离为火", "吉方：东（生气）、东南（天医）、北（延年）、南（伏位）"));
        // 寅卯 spring, 巳午 summer, 申酉 autumn, 亥子 winter; 辰未戌丑 close the seasons and 土 rules them.
        MONTH_BRANCH_DETAILS.put("寅", Arrays.asList("木旺", "火相", "水休", "金囚", "土死"));
        // Every row follows one cycle: the ruling element 旺, the one it generates 相, the one that
        // generates it 休, the one that controls it 囚, the one it controls 死. For 卯, 木 rules; 木
        // feeds 火 (相), 水 feeds 木 (休), 金 cuts 木 (囚), 木 breaks 土 (死).
        MONTH_BRANCH_DETAILS.put("卯", Arrays.asList("木旺", "火相", "水休", "金囚", "土死"));
        // 辰, like 未, 戌 and 丑 below, gets the 土 row whatever season it closes, so four of the
        // twelve keys share the same five entries.
        MONTH_BRANCH_DETAILS.put("辰", Arrays.asList("土旺", "金相", "火休", "木囚", "水死"));
        MONTH_BRANCH_DETAILS.put("巳", Arrays.asList("火旺", "土相", "木休", "水囚", "金死"));
        MONTH_BRANCH_DETAILS.put("午", Arrays.asList("火旺", "土相", "木休", "水囚", "金死"));
        MONTH_BRANCH_DETAILS.put("未", Arrays.asList("土旺", "金相", "火休", "木囚", "水死"));
        MONTH_BRANCH_DETAILS.put("申", Arrays.asList("金旺", "水相", "土休", "火囚", "木死"));
        MONTH_BRANCH_DETAILS.put("酉", Arrays.asList("金旺", "水相", "土休", "火囚", "木死"));
        MONTH_BRANCH_DETAILS.put("戌", Arrays.asList("土旺", "金相", "火休", "木囚", "水死"));
        MONTH_BRANCH_DETAILS.put("亥", Arrays.asList("水旺", "木相", "金休", "土囚", "火死"));
        MONTH_BRANCH_DETAILS.put("子", Arrays.asList("水旺", "木相", "金休", "土囚", "火死"));
        MONTH_BRANCH_DETAILS.put("丑", Arrays.asList("土旺", "金相", "火休", "木囚", "水死"));
        // Both strings are in cycle order, so a character's index is its place in the cycle: 甲 0
        // to 癸 9, 子 0 to 亥 11.
        String stems = "甲乙丙丁戊己庚辛壬癸";
        String branches = "子丑寅卯辰巳午未申酉戌亥";
        // The sixty pillars: stem i % 10 with branch i % 12.
        for (int i = 0; i < 60; i++) {
            // Because 60 is the least common multiple of 10 and 12, the sixty values of i give
            // sixty distinct pairs. For example i = 10 gives stem 10 % 10 = 0 (甲) with branch 10 %
            // 12 = 10 (戌), 甲戌, and i = 59 gives 癸亥. A stem and a branch whose indexes differ in
            // parity never pair.
            String stem = stems.substring(i % 10, i % 10 + 1);
            // substring of length one keeps the branch a String, so it concatenates into the
            // pillar text and serves as a String map key, where charAt would yield a char.
            String branch = branches.substring(i % 12, i % 12 + 1);
            // This two-character pillar is the DAY_PILLAR_DETAILS key and also the key of the
            // three pillar lookups in AlmanacTables on the next line.
            String pillar = stem + branch;
            // The sentence reads pillar日：stem plus its element 坐 branch plus its element, then the
            // 坐下, 自坐 and 纳音 parts taken from three AlmanacTables maps keyed by the pillar. A key
            // missing from any of those maps gives null, which string concatenation writes out as
            // the text null; no exception is thrown.
            DAY_PILLAR_DETAILS.put(pillar, pillar + "日：" + stem + AlmanacTables.stemElements.get(stem) + "坐" + branch
                    + AlmanacTables.branchElements.get(branch) + "，坐下" + AlmanacTables.fifteenIndexMap.get(pillar)
                    + "，自坐" + AlmanacTables.tenIndexMap.get(pillar) + "，纳音" + AlmanacTables.twelveIndexMap.get(pillar) + "。");
        }
    }
}
