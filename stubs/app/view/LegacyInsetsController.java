/*
 * Stand-in for an androidx-core internal: controls system bars through a window's flags (before API 30).
 */
package app.view;

import android.view.Window;

public final class LegacyInsetsController {
    public final Window window;

    public LegacyInsetsController(Window window) {
        this.window = window;
    }
}
