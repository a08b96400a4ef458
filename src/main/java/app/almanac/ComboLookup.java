package app.almanac;

import java.util.Map;
import java.util.Set;

/**
 * One step of the chained relation lookups in ChartData: keeps the result of the previous lookup
 * and looks up the next pair.
 */
public final class ComboLookup {

    private ComboLookup() {
    }

    /**
     * Adds previous to set (a miss, null, is added too) and returns what map holds for first
     * followed by second, or null.
     */
    public static Object combine(Set set, Object previous, String first, String second, Map map) {
        set.add(previous);
        return map.get(first + second);
    }
}
