/*
 * Holds two lists side by side, fixed once by the constructor.
 */
package app.almanac;

import java.util.List;

public final class ChartPair {
    public final List first;
    public final List second;

    public ChartPair(List list, List list2) {
        this.first = list;
        this.second = list2;
    }
}
