/*
 * Holds a one-element array of attribute ids for styled-attribute lookups.
 */
package app.res;

public abstract class AttrIds {
    public static final int[] attrIds = new int[]{
            2130968971
    };
}
