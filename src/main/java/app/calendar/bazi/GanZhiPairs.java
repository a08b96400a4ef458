package app.calendar.bazi;

import java.util.ArrayList;
import java.util.List;

import almanac.AlmanacTables;

/**
 * Lookups on one stem-branch pair for the pillar table: a() gives the branch's hidden stems, each
 * with its element (e.g. 癸水), b() the stage (十二长生) of the stem on its own branch (自坐).
 */
public final class GanZhiPairs {
    /** The hidden stems with their elements. */
    public final List<String> a;

    GanZhiPairs(List<String> a) {
        this.a = a;
    }

    public static GanZhiPairs a(String stem, String branch) {
        List<String> stems = new ArrayList<>();
        List<?> hidden = (List<?>) AlmanacTables.nineIndexMap.get(branch);
        if (hidden != null) {
            for (Object hiddenStem : hidden) {
                stems.add(hiddenStem + ElementTables.getElementName((String) hiddenStem));
            }
        }
        return new GanZhiPairs(stems);
    }

    public static String b(String stem, String branch) {
        return (String) AlmanacTables.tenIndexMap.get(stem + branch);
    }
}
