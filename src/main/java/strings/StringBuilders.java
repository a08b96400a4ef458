package strings;

/**
 * Builder helpers of the shrunk build: each starts a StringBuilder with the given parts (appended
 * as StringBuilder.append would) or joins two parts into a String. The several names are the
 * several call sites' shared sequences; the builders all behave alike.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder that starts with first. */
    public static StringBuilder builderOf(Object first) {
        return new StringBuilder().append(first);
    }

    /** A builder that starts with first. */
    public static StringBuilder create(Object first) {
        return new StringBuilder().append(first);
    }

    /** A builder that starts with first. */
    public static StringBuilder newBuilder(Object first) {
        return new StringBuilder().append(first);
    }

    /** A builder that starts with first. */
    public static StringBuilder of(Object first) {
        return new StringBuilder().append(first);
    }

    /** A builder that starts with first. */
    public static StringBuilder b(Object first) {
        return new StringBuilder().append(first);
    }

    /** A builder that starts with first followed by second. */
    public static StringBuilder join(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    /** A builder that starts with first followed by second. */
    public static StringBuilder builderOfPair(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    /** first followed by second, as a String: concat("甲", "子") is "甲子". */
    public static String concat(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    /** first followed by second, as a String. */
    public static String a(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
