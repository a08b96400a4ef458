package com.umeng.analytics.pro;

import java.util.Collection;
import java.util.Map;

/**
 * The shared string helpers of the shrunk build (R8 placed its outlined code under this package; it
 * is the app's own code, not the analytics SDK). Each member stands for one short sequence that
 * many call sites shared: append parts to a builder and finish it, or look a built key up in a
 * table. Values are appended as StringBuilder.append would, so an int shows as its digits.
 */
public final class A_2 {

    private A_2() {
    }

    /**
     * Appends part to the key builder and returns what table holds for the finished key, or null.
     */
    public static Object c(StringBuilder key, String part, Map table) {
        key.append(part);
        return table.get(key.toString());
    }

    /** The same lookup as c, shared by the branch-triple tables. */
    public static Object d(StringBuilder key, String part, Map table) {
        key.append(part);
        return table.get(key.toString());
    }

    /** The prefix followed by the value: e(7, "0") gives "07", e(2, "yao") gives "yao2". */
    public static String e(int value, String prefix) {
        return prefix + value;
    }

    /** Appends value and suffix and returns the text: h(new StringBuilder(), 3, "天后") is "3天后". */
    public static String h(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends text and suffix and returns the text: i(new StringBuilder("5"), "月", "") is "5月". */
    public static String i(StringBuilder sb, String text, String suffix) {
        return sb.append(text).append(suffix).toString();
    }

    /**
     * Adds value to the collection (null included, as the callers collect raw lookup results) and
     * returns a fresh builder for the next key.
     */
    public static StringBuilder j(Collection collection, String value) {
        collection.add(value);
        return new StringBuilder();
    }

    /** Stands where the shrunk build kept only a cast of the value; nothing is done with it. */
    public static void n(Object value) {
    }
}
