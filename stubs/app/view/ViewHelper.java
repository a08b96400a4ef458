/*
 * Stand-in for an androidx-core internal: the shared map of views to their running property animators.
 */
package app.view;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
