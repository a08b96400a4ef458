package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reads the drag helper a SwipeDismissBehavior keeps package-private, for the settle step the
 * app's deferred task runs on its behalf.
 */
public final class SwipeDismissAccess {
    public static ViewDragHelper helperOf(SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }
}
