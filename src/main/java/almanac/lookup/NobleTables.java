/*
 * Builds fixed lookup tables for shensha names, filled by static initializers that run in textual
 * order when the class is first initialized, so every table is complete before any field is read.
 * A caller concatenates the characters of a chart position in the table's key order (stem then
 * branch, branch then branch, element then branch, or branch then a whole pillar) and looks the
 * string up. A hit returns the shensha name, and absence means that shensha does not apply.
 * Because one key often yields different names, each shensha keeps its own table. The class is
 * abstract and holds only static members, so it is used without instances. The closing string
 * arrays list stem-branch pillars for membership tests.
 */
package almanac.lookup;

import almanac.LookupMap;
import java.util.AbstractMap;

/**
 * Shensha lookup tables. Each key joins stem, branch or element characters,
 * and each value is the name of the shensha that the combination produces.
 */
public abstract class NobleTables {

	/** 太极贵人, keyed by stem + branch. */

	public static final ShenShaMap nobleTableA = new ShenShaMap();

	static {
		// Stems pair up on shared branches: 甲/乙 take 子 and 午, 丙/丁 take 卯 and 酉, 戊/己 take all four
		// of 辰, 戌, 丑 and 未, 庚/辛 take 寅 and 亥, and 壬/癸 take 巳 and 申, giving 24 keys. The stem must
		// come first, so "甲子" is a key here and "子甲" is not.
		nobleTableA.put("甲子", "太极贵人");
		nobleTableA.put("甲午", "太极贵人");
		nobleTableA.put("乙子", "太极贵人");
		nobleTableA.put("乙午", "太极贵人");
		nobleTableA.put("丙卯", "太极贵人");
		nobleTableA.put("丙酉", "太极贵人");
		nobleTableA.put("丁卯", "太极贵人");
		nobleTableA.put("丁酉", "太极贵人");
		nobleTableA.put("戊辰", "太极贵人");
		nobleTableA.put("戊戌", "太极贵人");
		nobleTableA.put("戊丑", "太极贵人");
		nobleTableA.put("戊未", "太极贵人");
		nobleTableA.put("己辰", "太极贵人");
		nobleTableA.put("己戌", "太极贵人");
		nobleTableA.put("己丑", "太极贵人");
		nobleTableA.put("己未", "太极贵人");
		nobleTableA.put("庚寅", "太极贵人");
		nobleTableA.put("庚亥", "太极贵人");
		nobleTableA.put("辛寅", "太极贵人");
		nobleTableA.put("辛亥", "太极贵人");
		nobleTableA.put("壬巳", "太极贵人");
		nobleTableA.put("壬申", "太极贵人");
		nobleTableA.put("癸巳", "太极贵人");
		nobleTableA.put("癸申", "太极贵人");
	}

	/** 天乙贵人, keyed by stem + branch. */

	public static final ShenShaMap nobleTableB = new ShenShaMap();

	static {
		// Each of the ten stems has exactly two branches, giving 20 keys. "乙子" is also a key in
		// the 太极 table, which is why the two names live in separate maps: one map can keep only
		// one value per key.
		nobleTableB.put("甲丑", "天乙贵人");
		nobleTableB.put("甲未", "天乙贵人");
		nobleTableB.put("乙子", "天乙贵人");
		nobleTableB.put("乙申", "天乙贵人");
		nobleTableB.put("丙酉", "天乙贵人");
		nobleTableB.put("丙亥", "天乙贵人");
		nobleTableB.put("丁酉", "天乙贵人");
		nobleTableB.put("丁亥", "天乙贵人");
		nobleTableB.put("戊丑", "天乙贵人");
		nobleTableB.put("戊未", "天乙贵人");
		nobleTableB.put("己子", "天乙贵人");
		nobleTableB.put("己申", "天乙贵人");
		nobleTableB.put("庚丑", "天乙贵人");
		nobleTableB.put("庚未", "天乙贵人");
		nobleTableB.put("辛寅", "天乙贵人");
		nobleTableB.put("辛午", "天乙贵人");
		nobleTableB.put("壬卯", "天乙贵人");
		nobleTableB.put("壬巳", "天乙贵人");
		nobleTableB.put("癸卯", "天乙贵人");
		nobleTableB.put("癸巳", "天乙贵人");
	}

	/** 福星贵人, keyed by stem + branch. */

	public static final ShenShaMap nobleTableC = new ShenShaMap();

	static {
		// 甲, 乙, 丙 and 癸 have two branches each and the other six stems one each, giving 14 keys. A
		// stem with one entry matches only that single branch.
		nobleTableC.put("甲子", "福星贵人");
		nobleTableC.put("甲寅", "福星贵人");
		nobleTableC.put("乙丑", "福星贵人");
		nobleTableC.put("乙卯", "福星贵人");
		nobleTableC.put("丙子", "福星贵人");
		nobleTableC.put("丙寅", "福星贵人");
		nobleTableC.put("丁亥", "福星贵人");
		nobleTableC.put("戊申", "福星贵人");
		nobleTableC.put("己未", "福星贵人");
		nobleTableC.put("庚午", "福星贵人");
		nobleTableC.put("辛巳", "福星贵人");
		nobleTableC.put("壬辰", "福星贵人");
		nobleTableC.put("癸丑", "福星贵人");
		nobleTableC.put("癸卯", "福星贵人");
	}

	/** 文昌贵人, keyed by stem + branch. */

	public static final ShenShaMap nobleTableD = new ShenShaMap();

	static {
		// This table matches the 天厨 table below except for 丙 (申 here, 巳 there) and 丁 (酉 here, 午
		// there). Shared keys such as "甲巳" produce both names, so a caller must query both tables.
		nobleTableD.put("甲巳", "文昌贵人");
		nobleTableD.put("乙午", "文昌贵人");
		nobleTableD.put("丙申", "文昌贵人");
		nobleTableD.put("丁酉", "文昌贵人");
		nobleTableD.put("戊申", "文昌贵人");
		nobleTableD.put("己酉", "文昌贵人");
		nobleTableD.put("庚亥", "文昌贵人");
		nobleTableD.put("辛子", "文昌贵人");
		nobleTableD.put("壬寅", "文昌贵人");
		nobleTableD.put("癸卯", "文昌贵人");
	}

	/** 天厨贵人, keyed by stem + branch. */

	public static final ShenShaMap nobleTableE = new ShenShaMap();

	static {
		// Only the 丙 and 丁 entries differ from the 文昌 table above. Changing one table does not
		// change the other.
		nobleTableE.put("甲巳", "天厨贵人");
		nobleTableE.put("乙午", "天厨贵人");
		nobleTableE.put("丙巳", "天厨贵人");
		nobleTableE.put("丁午", "天厨贵人");
		nobleTableE.put("戊申", "天厨贵人");
		nobleTableE.put("己酉", "天厨贵人");
		nobleTableE.put("庚亥", "天厨贵人");
		nobleTableE.put("辛子", "天厨贵人");
		nobleTableE.put("壬寅", "天厨贵人");
		nobleTableE.put("癸卯", "天厨贵人");
	}

	/** 国印, keyed by stem + branch. */

	public static final ShenShaMap nobleTableF = new ShenShaMap();

	static {
		// Each branch here is the 禄神 branch for the same stem moved forward 8 places in the order
		// 子…亥. For example, 丙 has 禄 at 巳 (index 5), and 5 + 8 = 13, which wraps to 1 (丑), giving
		// "丙丑".
		nobleTableF.put("甲戌", "国印");
		nobleTableF.put("乙亥", "国印");
		nobleTableF.put("丙丑", "国印");
		nobleTableF.put("丁寅", "国印");
		nobleTableF.put("戊丑", "国印");
		nobleTableF.put("己寅", "国印");
		nobleTableF.put("庚辰", "国印");
		nobleTableF.put("辛巳", "国印");
		nobleTableF.put("壬未", "国印");
		nobleTableF.put("癸申", "国印");
	}

	/** 金舆, keyed by stem + branch. */

	public static final ShenShaMap nobleTableG = new ShenShaMap();

	static {
		// Each branch is the 禄神 branch for the same stem moved forward 2 places. For example, 庚
		// has 禄 at 申, and two places on is 戌, giving "庚戌".
		nobleTableG.put("甲辰", "金舆");
		nobleTableG.put("乙巳", "金舆");
		nobleTableG.put("丙未", "金舆");
		nobleTableG.put("丁申", "金舆");
		nobleTableG.put("戊未", "金舆");
		nobleTableG.put("己申", "金舆");
		nobleTableG.put("庚戌", "金舆");
		nobleTableG.put("辛亥", "金舆");
		nobleTableG.put("壬丑", "金舆");
		nobleTableG.put("癸寅", "金舆");
	}

	/** 红艳煞, keyed by stem + branch. */

	public static final ShenShaMap nobleTableH = new ShenShaMap();

	static {
		// 戊 and 己 share 辰, so two keys end in the same branch. The other eight stems each have a
		// different branch.
		nobleTableH.put("甲午", "红艳煞");
		nobleTableH.put("乙申", "红艳煞");
		nobleTableH.put("丙寅", "红艳煞");
		nobleTableH.put("丁未", "红艳煞");
		nobleTableH.put("戊辰", "红艳煞");
		nobleTableH.put("己辰", "红艳煞");
		nobleTableH.put("庚戌", "红艳煞");
		nobleTableH.put("辛酉", "红艳煞");
		nobleTableH.put("壬子", "红艳煞");
		nobleTableH.put("癸申", "红艳煞");
	}

	/** 羊刃, keyed by stem + branch. */

	public static final ShenShaMap nobleTableI = new ShenShaMap();

	static {
		// Relative to the 禄神 branch of the same stem, 甲, 丙, 戊, 庚 and 壬 step one place forward and
		// 乙, 丁, 己, 辛 and 癸 one place back. For example, 甲寅 becomes 甲卯 and 乙卯 becomes 乙寅.
		nobleTableI.put("甲卯", "羊刃");
		nobleTableI.put("乙寅", "羊刃");
		nobleTableI.put("丙午", "羊刃");
		nobleTableI.put("丁巳", "羊刃");
		nobleTableI.put("戊午", "羊刃");
		nobleTableI.put("己巳", "羊刃");
		nobleTableI.put("庚酉", "羊刃");
		nobleTableI.put("辛申", "羊刃");
		nobleTableI.put("壬子", "羊刃");
		nobleTableI.put("癸亥", "羊刃");
	}

	/** 飞刃, keyed by stem + branch. */

	public static final LookupMap nobleIndexJ = new LookupMap();

	static {
		// Each branch is directly opposite (6 places from) the 羊刃 branch of the same stem. For
		// example, 甲 has 羊刃 at 卯 (3), and 3 + 6 = 9 (酉), giving "甲酉". From here through the 吊客
		// table the maps are LookupMap rather than ShenShaMap, so callers holding them need that
		// type.
		nobleIndexJ.put("甲酉", "飞刃");
		nobleIndexJ.put("乙申", "飞刃");
		nobleIndexJ.put("丙子", "飞刃");
		nobleIndexJ.put("丁亥", "飞刃");
		nobleIndexJ.put("戊子", "飞刃");
		nobleIndexJ.put("己亥", "飞刃");
		nobleIndexJ.put("庚卯", "飞刃");
		nobleIndexJ.put("辛寅", "飞刃");
		nobleIndexJ.put("壬午", "飞刃");
		nobleIndexJ.put("癸巳", "飞刃");
	}

	/** 流霞, keyed by stem + branch. */

	public static final LookupMap nobleIndexK = new LookupMap();

	static {
		// "甲酉" is also a key in the 飞刃 table above, so the same stem-branch pair returns a
		// different name depending on which table is queried.
		nobleIndexK.put("甲酉", "流霞");
		nobleIndexK.put("乙戌", "流霞");
		nobleIndexK.put("丙未", "流霞");
		nobleIndexK.put("丁申", "流霞");
		nobleIndexK.put("戊巳", "流霞");
		nobleIndexK.put("己午", "流霞");
		nobleIndexK.put("庚辰", "流霞");
		nobleIndexK.put("辛卯", "流霞");
		nobleIndexK.put("壬亥", "流霞");
		nobleIndexK.put("癸寅", "流霞");
	}

	/** 禄神, keyed by stem + branch. */

	public static final LookupMap nobleIndexL = new LookupMap();

	static {
		// This table is the base that the 国印 (+8), 金舆 (+2), 羊刃 (±1) and 飞刃 tables can be traced
		// from. Changing an entry here does not update those tables.
		nobleIndexL.put("甲寅", "禄神");
		nobleIndexL.put("乙卯", "禄神");
		nobleIndexL.put("丙巳", "禄神");
		nobleIndexL.put("丁午", "禄神");
		nobleIndexL.put("戊巳", "禄神");
		nobleIndexL.put("己午", "禄神");
		nobleIndexL.put("庚申", "禄神");
		nobleIndexL.put("辛酉", "禄神");
		nobleIndexL.put("壬亥", "禄神");
		nobleIndexL.put("癸子", "禄神");
	}

	/** 驿马, keyed by branch + branch. */

	public static final LookupMap nobleIndexM = new LookupMap();

	static {
		// The twelve first branches form four groups of three that share a target: 申子辰 give 寅, 寅午戌
		// give 申, 巳酉丑 give 亥, and 亥卯未 give 巳. Order matters: "子寅" gives 驿马 here, while "寅子"
		// belongs to the 吊客 table.
		nobleIndexM.put("子寅", "驿马");
		nobleIndexM.put("丑亥", "驿马");
		nobleIndexM.put("寅申", "驿马");
		nobleIndexM.put("卯巳", "驿马");
		nobleIndexM.put("辰寅", "驿马");
		nobleIndexM.put("巳亥", "驿马");
		nobleIndexM.put("午申", "驿马");
		nobleIndexM.put("未巳", "驿马");
		nobleIndexM.put("申寅", "驿马");
		nobleIndexM.put("酉亥", "驿马");
		nobleIndexM.put("戌申", "驿马");
		nobleIndexM.put("亥巳", "驿马");
	}

	/** 劫煞, keyed by branch + branch. */

	public static final LookupMap nobleIndexN = new LookupMap();

	static {
		// The same four groups are used, each mapped to the branch opposite its 驿马 target: 申子辰
		// give 巳, 寅午戌 give 亥, 巳酉丑 give 寅, and 亥卯未 give 申.
		nobleIndexN.put("子巳", "劫煞");
		nobleIndexN.put("丑寅", "劫煞");
		nobleIndexN.put("寅亥", "劫煞");
		nobleIndexN.put("卯申", "劫煞");
		nobleIndexN.put("辰巳", "劫煞");
		nobleIndexN.put("巳寅", "劫煞");
		nobleIndexN.put("午亥", "劫煞");
		nobleIndexN.put("未申", "劫煞");
		nobleIndexN.put("申巳", "劫煞");
		nobleIndexN.put("酉寅", "劫煞");
		nobleIndexN.put("戌亥", "劫煞");
		nobleIndexN.put("亥申", "劫煞");
	}

	/** 将星, keyed by branch + branch. */

	public static final LookupMap nobleIndexO = new LookupMap();

	static {
		// Each group maps to its middle branch: 申子辰 give 子, 巳酉丑 give 酉, 寅午戌 give 午, and 亥卯未 give
		// 卯. That is why self-pairs such as "子子" and "卯卯" appear as keys.
		nobleIndexO.put("子子", "将星");
		nobleIndexO.put("丑酉", "将星");
		nobleIndexO.put("寅午", "将星");
		nobleIndexO.put("卯卯", "将星");
		nobleIndexO.put("辰子", "将星");
		nobleIndexO.put("巳酉", "将星");
		nobleIndexO.put("午午", "将星");
		nobleIndexO.put("未卯", "将星");
		nobleIndexO.put("申子", "将星");
		nobleIndexO.put("酉酉", "将星");
		nobleIndexO.put("戌午", "将星");
		nobleIndexO.put("亥卯", "将星");
	}

	/** 桃花, keyed by branch + branch. */

	public static final LookupMap nobleIndexP = new LookupMap();

	static {
		// By group, 申子辰 give 酉, 寅午戌 give 卯, 巳酉丑 give 午, and 亥卯未 give 子. The key "子酉" also appears
		// in the 披麻 and 天喜 tables with different names.
		nobleIndexP.put("子酉", "桃花");
		nobleIndexP.put("丑午", "桃花");
		nobleIndexP.put("寅卯", "桃花");
		nobleIndexP.put("卯子", "桃花");
		nobleIndexP.put("辰酉", "桃花");
		nobleIndexP.put("巳午", "桃花");
		nobleIndexP.put("午卯", "桃花");
		nobleIndexP.put("未子", "桃花");
		nobleIndexP.put("申酉", "桃花");
		nobleIndexP.put("酉午", "桃花");
		nobleIndexP.put("戌卯", "桃花");
		nobleIndexP.put("亥子", "桃花");
	}

	/** 亡神, keyed by branch + branch. */

	public static final LookupMap nobleIndexQ = new LookupMap();

	static {
		// By group, 申子辰 give 亥, 寅午戌 give 巳, 巳酉丑 give 申, and 亥卯未 give 寅.
		nobleIndexQ.put("子亥", "亡神");
		nobleIndexQ.put("丑申", "亡神");
		nobleIndexQ.put("寅巳", "亡神");
		nobleIndexQ.put("卯寅", "亡神");
		nobleIndexQ.put("辰亥", "亡神");
		nobleIndexQ.put("巳申", "亡神");
		nobleIndexQ.put("午巳", "亡神");
		nobleIndexQ.put("未寅", "亡神");
		nobleIndexQ.put("申亥", "亡神");
		nobleIndexQ.put("酉申", "亡神");
		nobleIndexQ.put("戌巳", "亡神");
		nobleIndexQ.put("亥寅", "亡神");
	}

	/** 吊客, keyed by branch + branch. */

	public static final LookupMap nobleIndexR = new LookupMap();

	static {
		// The second branch is always two places before the first, wrapping around: 子 (0) gives 戌
		// (10), and 寅 (2) gives 子 (0). This mirrors the 丧门 table, which steps two places forward
		// instead.
		nobleIndexR.put("子戌", "吊客");
		nobleIndexR.put("丑亥", "吊客");
		nobleIndexR.put("寅子", "吊客");
		nobleIndexR.put("卯丑", "吊客");
		nobleIndexR.put("辰寅", "吊客");
		nobleIndexR.put("巳卯", "吊客");
		nobleIndexR.put("午辰", "吊客");
		nobleIndexR.put("未巳", "吊客");
		nobleIndexR.put("申午", "吊客");
		nobleIndexR.put("酉未", "吊客");
		nobleIndexR.put("戌申", "吊客");
		nobleIndexR.put("亥酉", "吊客");
	}

	/** 披麻, keyed by branch + branch. */

	public static final ShenShaMap nobleTableS = new ShenShaMap();

	static {
		// The second branch is three places before the first, which is the same as nine places
		// forward. For example, 卯 (3) gives 子 (0), and 子 (0) gives 酉 (9).
		nobleTableS.put("子酉", "披麻");
		nobleTableS.put("丑戌", "披麻");
		nobleTableS.put("寅亥", "披麻");
		nobleTableS.put("卯子", "披麻");
		nobleTableS.put("辰丑", "披麻");
		nobleTableS.put("巳寅", "披麻");
		nobleTableS.put("午卯", "披麻");
		nobleTableS.put("未辰", "披麻");
		nobleTableS.put("申巳", "披麻");
		nobleTableS.put("酉午", "披麻");
		nobleTableS.put("戌未", "披麻");
		nobleTableS.put("亥申", "披麻");
	}

	/** 天喜, keyed by branch + branch. */

	public static final ShenShaMap nobleTableT = new ShenShaMap();

	static {
		// The two branch indexes always sum to 9 modulo 12, for example 子 (0) with 酉 (9) and 戌
		// (10) with 亥 (11). Each target is also the branch opposite the 红鸾 target for the same
		// key.
		nobleTableT.put("子酉", "天喜");
		nobleTableT.put("丑申", "天喜");
		nobleTableT.put("寅未", "天喜");
		nobleTableT.put("卯午", "天喜");
		nobleTableT.put("辰巳", "天喜");
		nobleTableT.put("巳辰", "天喜");
		nobleTableT.put("午卯", "天喜");
		nobleTableT.put("未寅", "天喜");
		nobleTableT.put("申丑", "天喜");
		nobleTableT.put("酉子", "天喜");
		nobleTableT.put("戌亥", "天喜");
		nobleTableT.put("亥戌", "天喜");
	}

	/** 勾绞煞, keyed by branch + branch. */

	public static final ShenShaMap nobleTableU = new ShenShaMap();

	static {
		// The second branch is three places after the first, for example 酉 (9) + 3 = 12, which
		// wraps to 子 (0). "子卯" is also a key in the 红鸾 table, so the two names stay in separate
		// maps.
		nobleTableU.put("子卯", "勾绞煞");
		nobleTableU.put("丑辰", "勾绞煞");
		nobleTableU.put("寅巳", "勾绞煞");
		nobleTableU.put("卯午", "勾绞煞");
		nobleTableU.put("辰未", "勾绞煞");
		nobleTableU.put("巳申", "勾绞煞");
		nobleTableU.put("午酉", "勾绞煞");
		nobleTableU.put("未戌", "勾绞煞");
		nobleTableU.put("申亥", "勾绞煞");
		nobleTableU.put("酉子", "勾绞煞");
		nobleTableU.put("戌丑", "勾绞煞");
		nobleTableU.put("亥寅", "勾绞煞");
	}

	/** 红鸾, keyed by branch + branch. */

	public static final ShenShaMap nobleTableV = new ShenShaMap();

	static {
		// The two branch indexes sum to 3 modulo 12. For example, 辰 (4) pairs with 亥 (11) because
		// 4 + 11 = 15, and 15 mod 12 = 3.
		nobleTableV.put("子卯", "红鸾");
		nobleTableV.put("丑寅", "红鸾");
		nobleTableV.put("寅丑", "红鸾");
		nobleTableV.put("卯子", "红鸾");
		nobleTableV.put("辰亥", "红鸾");
		nobleTableV.put("巳戌", "红鸾");
		nobleTableV.put("午酉", "红鸾");
		nobleTableV.put("未申", "红鸾");
		nobleTableV.put("申未", "红鸾");
		nobleTableV.put("酉午", "红鸾");
		nobleTableV.put("戌巳", "红鸾");
		nobleTableV.put("亥辰", "红鸾");
	}

	/** 丧门, keyed by branch + branch. */

	public static final ShenShaMap nobleTableW = new ShenShaMap();

	static {
		// The second branch is two places after the first, for example 戌 (10) + 2 = 12, which
		// wraps to 子 (0).
		nobleTableW.put("子寅", "丧门");
		nobleTableW.put("丑卯", "丧门");
		nobleTableW.put("寅辰", "丧门");
		nobleTableW.put("卯巳", "丧门");
		nobleTableW.put("辰午", "丧门");
		nobleTableW.put("巳未", "丧门");
		nobleTableW.put("午申", "丧门");
		nobleTableW.put("未酉", "丧门");
		nobleTableW.put("申戌", "丧门");
		nobleTableW.put("酉亥", "丧门");
		nobleTableW.put("戌子", "丧门");
		nobleTableW.put("亥丑", "丧门");
	}

	/** 灾煞, keyed by branch + branch. */

	public static final ShenShaMap nobleTableX = new ShenShaMap();

	static {
		// By group, 申子辰 give 午, 寅午戌 give 子, 巳酉丑 give 卯, and 亥卯未 give 酉. Each target is opposite
		// the 将星 target of the same group.
		nobleTableX.put("子午", "灾煞");
		nobleTableX.put("丑卯", "灾煞");
		nobleTableX.put("寅子", "灾煞");
		nobleTableX.put("卯酉", "灾煞");
		nobleTableX.put("辰午", "灾煞");
		nobleTableX.put("巳卯", "灾煞");
		nobleTableX.put("午子", "灾煞");
		nobleTableX.put("未酉", "灾煞");
		nobleTableX.put("申午", "灾煞");
		nobleTableX.put("酉卯", "灾煞");
		nobleTableX.put("戌子", "灾煞");
		nobleTableX.put("亥酉", "灾煞");
	}

	/** 孤辰, keyed by branch + branch. */

	public static final ShenShaMap nobleTableY = new ShenShaMap();

	static {
		// The first branches fall into seasonal groups: 亥子丑 give 寅, 寅卯辰 give 巳, 巳午未 give 申, and
		// 申酉戌 give 亥.
		nobleTableY.put("子寅", "孤辰");
		nobleTableY.put("丑寅", "孤辰");
		nobleTableY.put("寅巳", "孤辰");
		nobleTableY.put("卯巳", "孤辰");
		nobleTableY.put("辰巳", "孤辰");
		nobleTableY.put("巳申", "孤辰");
		nobleTableY.put("午申", "孤辰");
		nobleTableY.put("未申", "孤辰");
		nobleTableY.put("申亥", "孤辰");
		nobleTableY.put("酉亥", "孤辰");
		nobleTableY.put("戌亥", "孤辰");
		nobleTableY.put("亥寅", "孤辰");
	}

	/** 寡宿, keyed by branch + branch. */

	public static final ShenShaMap nobleTableZ = new ShenShaMap();

	static {
		// The same seasonal groups are used: 亥子丑 give 戌, 寅卯辰 give 丑, 巳午未 give 辰, and 申酉戌 give 未.
		nobleTableZ.put("子戌", "寡宿");
		nobleTableZ.put("丑戌", "寡宿");
		nobleTableZ.put("寅丑", "寡宿");
		nobleTableZ.put("卯丑", "寡宿");
		nobleTableZ.put("辰丑", "寡宿");
		nobleTableZ.put("巳辰", "寡宿");
		nobleTableZ.put("午辰", "寡宿");
		nobleTableZ.put("未辰", "寡宿");
		nobleTableZ.put("申未", "寡宿");
		nobleTableZ.put("酉未", "寡宿");
		nobleTableZ.put("戌未", "寡宿");
		nobleTableZ.put("亥戌", "寡宿");
	}

	/** 元辰, keyed by branch + branch. */

	public static final ShenShaMap nobleTableAA = new ShenShaMap();

	static {
		// The second branch is seven places after the first, for example 巳 (5) + 7 = 12, which
		// wraps to 子 (0).
		nobleTableAA.put("子未", "元辰");
		nobleTableAA.put("丑申", "元辰");
		nobleTableAA.put("寅酉", "元辰");
		nobleTableAA.put("卯戌", "元辰");
		nobleTableAA.put("辰亥", "元辰");
		nobleTableAA.put("巳子", "元辰");
		nobleTableAA.put("午丑", "元辰");
		nobleTableAA.put("未寅", "元辰");
		nobleTableAA.put("申卯", "元辰");
		nobleTableAA.put("酉辰", "元辰");
		nobleTableAA.put("戌巳", "元辰");
		nobleTableAA.put("亥午", "元辰");
	}

	/** Second 元辰 table, keyed by branch + branch. */

	public static final ShenShaMap nobleTableAB = new ShenShaMap();

	static {
		// The second branch is five places after the first, for example 未 (7) + 5 = 12, which
		// wraps to 子 (0). The value is the same as in the previous table, so the returned name
		// alone does not show which of the two matched.
		nobleTableAB.put("子巳", "元辰");
		nobleTableAB.put("丑午", "元辰");
		nobleTableAB.put("寅未", "元辰");
		nobleTableAB.put("卯申", "元辰");
		nobleTableAB.put("辰酉", "元辰");
		nobleTableAB.put("巳戌", "元辰");
		nobleTableAB.put("午亥", "元辰");
		nobleTableAB.put("未子", "元辰");
		nobleTableAB.put("申丑", "元辰");
		nobleTableAB.put("酉寅", "元辰");
		nobleTableAB.put("戌卯", "元辰");
		nobleTableAB.put("亥辰", "元辰");
	}

	/** 血刃, keyed by branch + branch. */

	public static final ShenShaMap nobleTableAC = new ShenShaMap();

	static {
		// No single offset links the two branches in this table, and "亥亥" is a self-pair. Entries
		// have to be checked one by one.
		nobleTableAC.put("子午", "血刃");
		nobleTableAC.put("丑子", "血刃");
		nobleTableAC.put("寅丑", "血刃");
		nobleTableAC.put("卯未", "血刃");
		nobleTableAC.put("辰寅", "血刃");
		nobleTableAC.put("巳申", "血刃");
		nobleTableAC.put("午卯", "血刃");
		nobleTableAC.put("未酉", "血刃");
		nobleTableAC.put("申辰", "血刃");
		nobleTableAC.put("酉戌", "血刃");
		nobleTableAC.put("戌巳", "血刃");
		nobleTableAC.put("亥亥", "血刃");
	}

	/** 天医, keyed by branch + branch. */

	public static final ShenShaMap nobleTableAD = new ShenShaMap();

	static {
		// The second branch is one place before the first, wrapping so that 子 (0) gives 亥 (11).
		nobleTableAD.put("子亥", "天医");
		nobleTableAD.put("丑子", "天医");
		nobleTableAD.put("寅丑", "天医");
		nobleTableAD.put("卯寅", "天医");
		nobleTableAD.put("辰卯", "天医");
		nobleTableAD.put("巳辰", "天医");
		nobleTableAD.put("午巳", "天医");
		nobleTableAD.put("未午", "天医");
		nobleTableAD.put("申未", "天医");
		nobleTableAD.put("酉申", "天医");
		nobleTableAD.put("戌酉", "天医");
		nobleTableAD.put("亥戌", "天医");
	}

	/** 词馆, keyed by five-element + branch. */

	public static final ShenShaMap nobleTableAE = new ShenShaMap();

	static {
		// The key starts with a five-element character, so a caller must turn a stem or branch
		// into its element before looking it up. 土 and 水 share 亥.
		nobleTableAE.put("木寅", "词馆");
		nobleTableAE.put("火巳", "词馆");
		nobleTableAE.put("土亥", "词馆");
		nobleTableAE.put("金申", "词馆");
		nobleTableAE.put("水亥", "词馆");
	}

	static {
		// Stem-keyed 词馆 table; it is built but not kept in any field.
		AbstractMap mapWordHall = new ShenShaMap();
		mapWordHall.put("甲己", "词馆");
		mapWordHall.put("甲亥", "词馆");
		mapWordHall.put("乙壬", "词馆");
		mapWordHall.put("乙午", "词馆");
		mapWordHall.put("丙丙", "词馆");
		mapWordHall.put("丙寅", "词馆");
		mapWordHall.put("丁丁", "词馆");
		mapWordHall.put("丁酉", "词馆");
		mapWordHall.put("戊戊", "词馆");
		mapWordHall.put("戊寅", "词馆");
		mapWordHall.put("己己", "词馆");
		mapWordHall.put("己酉", "词馆");
		mapWordHall.put("庚辛", "词馆");
		mapWordHall.put("庚巳", "词馆");
		mapWordHall.put("辛甲", "词馆");
		mapWordHall.put("辛子", "词馆");
		mapWordHall.put("壬甲", "词馆");
		mapWordHall.put("壬申", "词馆");
		mapWordHall.put("癸乙", "词馆");
		mapWordHall.put("癸卯", "词馆");
	}

	/** 学堂, keyed by five-element + branch. */

	public static final ShenShaMap nobleTableAF = new ShenShaMap();

	static {
		// 土 and 水 share 申 here, just as they share 亥 in the 词馆 table.
		nobleTableAF.put("木亥", "学堂");
		nobleTableAF.put("火寅", "学堂");
		nobleTableAF.put("土申", "学堂");
		nobleTableAF.put("金巳", "学堂");
		nobleTableAF.put("水申", "学堂");
	}

	static {
		// Stem-keyed 学堂 table; it is built but not kept in any field.
		AbstractMap mapStudy = new ShenShaMap();
		mapStudy.put("甲己", "学堂");
		mapStudy.put("甲亥", "学堂");
		mapStudy.put("乙壬", "学堂");
		mapStudy.put("乙午", "学堂");
		mapStudy.put("丙丙", "学堂");
		mapStudy.put("丙寅", "学堂");
		mapStudy.put("丁丁", "学堂");
		mapStudy.put("丁酉", "学堂");
		mapStudy.put("戊戊", "学堂");
		mapStudy.put("戊寅", "学堂");
		mapStudy.put("己己", "学堂");
		mapStudy.put("己酉", "学堂");
		mapStudy.put("庚辛", "学堂");
		mapStudy.put("庚巳", "学堂");
		mapStudy.put("辛甲", "学堂");
		mapStudy.put("辛子", "学堂");
		mapStudy.put("壬甲", "学堂");
		mapStudy.put("壬申", "学堂");
		mapStudy.put("癸乙", "学堂");
		mapStudy.put("癸卯", "学堂");
	}

	/** 天赦, keyed by branch + stem/branch pillar. */

	public static final ShenShaMap nobleTableAG = new ShenShaMap();

	static {
		// Keys are three characters long: a branch followed by a full two-character pillar. The
		// branches fall into seasonal groups (亥子丑, 寅卯辰, 巳午未, 申酉戌), and each group needs one
		// pillar. For example, branch 丑 with pillar 甲子 is looked up as "丑甲子".
		nobleTableAG.put("子甲子", "天赦");
		nobleTableAG.put("丑甲子", "天赦");
		nobleTableAG.put("寅戊寅", "天赦");
		nobleTableAG.put("卯戊寅", "天赦");
		nobleTableAG.put("辰戊寅", "天赦");
		nobleTableAG.put("巳甲午", "天赦");
		nobleTableAG.put("午甲午", "天赦");
		nobleTableAG.put("未甲午", "天赦");
		nobleTableAG.put("申戊申", "天赦");
		nobleTableAG.put("酉戊申", "天赦");
		nobleTableAG.put("戌戊申", "天赦");
		nobleTableAG.put("亥甲子", "天赦");
	}

	/** 天转, keyed by branch + stem/branch pillar. */

	public static final ShenShaMap nobleTableAH = new ShenShaMap();

	static {
		// The key layout and seasonal grouping match the 天赦 table, but each group needs a
		// different pillar (壬子, 乙卯, 丙午, 辛酉).
		nobleTableAH.put("子壬子", "天转");
		nobleTableAH.put("丑壬子", "天转");
		nobleTableAH.put("寅乙卯", "天转");
		nobleTableAH.put("卯乙卯", "天转");
		nobleTableAH.put("辰乙卯", "天转");
		nobleTableAH.put("巳丙午", "天转");
		nobleTableAH.put("午丙午", "天转");
		nobleTableAH.put("未丙午", "天转");
		nobleTableAH.put("申辛酉", "天转");
		nobleTableAH.put("酉辛酉", "天转");
		nobleTableAH.put("戌辛酉", "天转");
		nobleTableAH.put("亥壬子", "天转");
	}

	/** 地转, keyed by branch + stem/branch pillar. */

	public static final ShenShaMap nobleTableAI = new ShenShaMap();

	static {
		// The grouping matches the two tables above, with the pillars 丙子, 辛卯, 戊午 and 癸酉.
		nobleTableAI.put("子丙子", "地转");
		nobleTableAI.put("丑丙子", "地转");
		nobleTableAI.put("寅辛卯", "地转");
		nobleTableAI.put("卯辛卯", "地转");
		nobleTableAI.put("辰辛卯", "地转");
		nobleTableAI.put("巳戊午", "地转");
		nobleTableAI.put("午戊午", "地转");
		nobleTableAI.put("未戊午", "地转");
		nobleTableAI.put("申癸酉", "地转");
		nobleTableAI.put("酉癸酉", "地转");
		nobleTableAI.put("戌癸酉", "地转");
		nobleTableAI.put("亥丙子", "地转");
	}

	/** 月德贵人, keyed by branch + stem. */

	public static final ShenShaMap nobleTableAJ = new ShenShaMap();

	static {
		// By branch group, 申子辰 give 壬, 巳酉丑 give 庚, 寅午戌 give 丙, and 亥卯未 give 甲. All twelve keys
		// also appear in the 德秀 table.
		nobleTableAJ.put("子壬", "月德贵人");
		nobleTableAJ.put("丑庚", "月德贵人");
		nobleTableAJ.put("寅丙", "月德贵人");
		nobleTableAJ.put("卯甲", "月德贵人");
		nobleTableAJ.put("辰壬", "月德贵人");
		nobleTableAJ.put("巳庚", "月德贵人");
		nobleTableAJ.put("午丙", "月德贵人");
		nobleTableAJ.put("未甲", "月德贵人");
		nobleTableAJ.put("申壬", "月德贵人");
		nobleTableAJ.put("酉庚", "月德贵人");
		nobleTableAJ.put("戌丙", "月德贵人");
		nobleTableAJ.put("亥甲", "月德贵人");
	}


	/** 德秀贵人, keyed by branch + stem (several stems per branch). */

	public static final ShenShaMap nobleTableAK = new ShenShaMap();

	static {
		// Branches in one group share a stem set: 子辰申 take seven stems (甲丙戊己辛壬癸), 丑巳酉 take 乙庚辛,
		// 寅午戌 take 丙丁戊癸, and 亥卯未 take 甲乙丁壬. That gives 21 + 9 + 12 + 12 = 54 keys.
		nobleTableAK.put("子甲", "德秀贵人");
		nobleTableAK.put("子丙", "德秀贵人");
		nobleTableAK.put("子戊", "德秀贵人");
		nobleTableAK.put("子己", "德秀贵人");
		nobleTableAK.put("子辛", "德秀贵人");
		nobleTableAK.put("子壬", "德秀贵人");
		nobleTableAK.put("子癸", "德秀贵人");
		nobleTableAK.put("丑乙", "德秀贵人");
		nobleTableAK.put("丑庚", "德秀贵人");
		nobleTableAK.put("丑辛", "德秀贵人");
		nobleTableAK.put("寅丙", "德秀贵人");
		nobleTableAK.put("寅丁", "德秀贵人");
		nobleTableAK.put("寅戊", "德秀贵人");
		nobleTableAK.put("寅癸", "德秀贵人");
		nobleTableAK.put("卯甲", "德秀贵人");
		nobleTableAK.put("卯乙", "德秀贵人");
		nobleTableAK.put("卯丁", "德秀贵人");
		nobleTableAK.put("卯壬", "德秀贵人");
		nobleTableAK.put("辰甲", "德秀贵人");
		nobleTableAK.put("辰丙", "德秀贵人");
		nobleTableAK.put("辰戊", "德秀贵人");
		nobleTableAK.put("辰己", "德秀贵人");
		nobleTableAK.put("辰辛", "德秀贵人");
		nobleTableAK.put("辰壬", "德秀贵人");
		nobleTableAK.put("辰癸", "德秀贵人");
		nobleTableAK.put("巳乙", "德秀贵人");
		nobleTableAK.put("巳庚", "德秀贵人");
		nobleTableAK.put("巳辛", "德秀贵人");
		nobleTableAK.put("午丙", "德秀贵人");
		nobleTableAK.put("午丁", "德秀贵人");
		nobleTableAK.put("午戊", "德秀贵人");
		nobleTableAK.put("午癸", "德秀贵人");
		nobleTableAK.put("未甲", "德秀贵人");
		nobleTableAK.put("未乙", "德秀贵人");
		nobleTableAK.put("未丁", "德秀贵人");
		nobleTableAK.put("未壬", "德秀贵人");
		nobleTableAK.put("申甲", "德秀贵人");
		nobleTableAK.put("申丙", "德秀贵人");
		nobleTableAK.put("申戊", "德秀贵人");
		nobleTableAK.put("申己", "德秀贵人");
		nobleTableAK.put("申辛", "德秀贵人");
		nobleTableAK.put("申壬", "德秀贵人");
		nobleTableAK.put("申癸", "德秀贵人");
		nobleTableAK.put("酉乙", "德秀贵人");
		nobleTableAK.put("酉庚", "德秀贵人");
		nobleTableAK.put("酉辛", "德秀贵人");
		nobleTableAK.put("戌丙", "德秀贵人");
		nobleTableAK.put("戌丁", "德秀贵人");
		nobleTableAK.put("戌戊", "德秀贵人");
		nobleTableAK.put("戌癸", "德秀贵人");
		nobleTableAK.put("亥甲", "德秀贵人");
		nobleTableAK.put("亥乙", "德秀贵人");
		nobleTableAK.put("亥丁", "德秀贵人");
		nobleTableAK.put("亥壬", "德秀贵人");
	}

	/** 天德贵人, keyed by branch + stem or branch. */

	public static final ShenShaMap nobleTableAL = new ShenShaMap();

	static {
		// For 子, 卯, 午 and 酉 the second character is a branch, while for the other eight branches
		// it is a stem. A caller therefore has to try the key with both a stem and a branch to
		// find every match.
		nobleTableAL.put("子巳", "天德贵人");
		nobleTableAL.put("丑庚", "天德贵人");
		nobleTableAL.put("寅丁", "天德贵人");
		nobleTableAL.put("卯申", "天德贵人");
		nobleTableAL.put("辰壬", "天德贵人");
		nobleTableAL.put("巳辛", "天德贵人");
		nobleTableAL.put("午亥", "天德贵人");
		nobleTableAL.put("未甲", "天德贵人");
		nobleTableAL.put("申癸", "天德贵人");
		nobleTableAL.put("酉寅", "天德贵人");
		nobleTableAL.put("戌丙", "天德贵人");
		nobleTableAL.put("亥乙", "天德贵人");

	}

	/* The next four tables get no entries here; ShenShaMap's constructor handles the given codes. */

	public static final ShenShaMap nobleTableAM = new ShenShaMap(25);

	public static final ShenShaMap nobleTableAN = new ShenShaMap(26);

	public static final ShenShaMap nobleTableAO = new ShenShaMap(27);

	public static final ShenShaMap nobleTableAP = new ShenShaMap(28);

	/* =====================================================================================
	 * Lists of stem + branch pillars.
	 * =================================================================================== */

	public static final String[] pillarListQ = new String[] {
			"甲辰","乙巳","丙申","丁亥","戊戌",
			"己丑","庚辰","辛巳","壬申","癸亥"
	};

	/**
	 * There are twelve pillars, in which the stems 丙, 丁, 戊, 辛, 壬 and 癸 each appear with two
	 * opposite branches, for example 丙午 and 丙子.
	 */
	public static final String[] pillarListR = new String[] {
			"丙午","丙子","丁未","丁丑",
			"戊申","戊寅","辛酉","辛卯",
			"壬戌","壬辰","癸巳","癸亥"
	};

	/**
	 * These six pillars use only the stems 丙, 丁, 戊 and 己.
	 */
	public static final String[] pillarListS = new String[] {
			"丙午","丁未","戊子","戊午","己丑","己未"
	};

	/**
	 * There are ten pillars, with 庚 appearing twice (庚戌 and 庚寅) and 己 not at all.
	 */
	public static final String[] pillarListT = new String[] {
			"甲辰","乙亥","丙辰","丁酉",
			"戊午","庚戌","庚寅","辛亥",
			"壬寅","癸未"
	};

	/**
	 * These four pillars use only the stems 戊, 庚 and 壬 and only the branches 辰 and 戌.
	 */
	public static final String[] pillarListU = new String[] {
			"戊戌","庚辰","庚戌","壬辰"
	};

	/**
	 * There are eight pillars, and a match needs the whole two-character string, not just its
	 * stem.
	 */
	public static final String[] pillarListV = new String[] {
			"甲寅","乙卯",
			"丁未","戊戌","己未",
			"庚申","辛酉","癸丑"
	};

	/**
	 * These nine pillars use only the branches 子, 午, 卯 and 酉.
	 */
	public static final String[] pillarListW = new String[] {
			"丁酉","戊子","戊午","己卯",
			"己酉","辛卯","辛酉","壬子",
			"壬午"
	};

	/**
	 * There are eight pillars, with no pillar repeated, so a test of whether a pillar is in the
	 * list never depends on duplicates.
	 */
	public static final String[] pillarListX = new String[] {
			"甲寅","乙巳","丙午","丁巳","戊午","戊申","辛亥","壬子"
	};

}
