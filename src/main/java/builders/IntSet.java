package builders;

import java.util.HashSet;

/**
 * A set of table ids built while a query is read; backing is the set itself.
 */
public final class IntSet extends HashSet<Integer> {
    public final HashSet<Integer> backing = this;
}
