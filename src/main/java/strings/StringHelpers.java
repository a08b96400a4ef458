package strings;

import java.util.Collection;
import java.util.Map;

/**
 * The shared string helpers of the app. Each member stands for one short sequence that many call
 * sites share: append parts to a builder and finish it, or look a built key up in a table. Values
 * are appended as StringBuilder.append would, so an int shows as its digits.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    /**
     * Appends part to the key builder and returns what table holds for the finished key, or null.
     */
    public static Object appendAndGet(StringBuilder key, String part, Map table) {
        key.append(part);
        return table.get(key.toString());
    }

    /** The prefix followed by the value: withPrefix(7, "0") gives "07", withPrefix(2, "yao") gives "yao2". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /**
     * Appends value and suffix and returns the text: appendAndFinish(new StringBuilder(), 3, "天后")
     * is "3天后".
     */
    public static String appendAndFinish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Adds value to the collection (null included, as the callers collect raw lookup results) and
     * returns a fresh builder for the next key.
     */
    public static StringBuilder addAndRestart(Collection collection, String value) {
        collection.add(value);
        return new StringBuilder();
    }
}
