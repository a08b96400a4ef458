package calc;

import app.calendar.bazi.GanZhiPairs;

/**
 * The stage (十二长生) of a pillar's stem on its own branch (自坐), under the name the 流日 column
 * uses; the same lookup as GanZhiPairs.b.
 */
public final class BaziCalculator {
    public static String naYin(String stem, String branch) {
        return GanZhiPairs.b(stem, branch);
    }
}
