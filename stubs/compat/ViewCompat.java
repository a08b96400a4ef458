/*
 * Stand-in for an androidx-core internal: the shared map of views to their running property animators.
 */
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompat() {
    }
}
