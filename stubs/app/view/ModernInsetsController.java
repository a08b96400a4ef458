/*
 * Stand-in for an androidx-core internal: controls system bars through the platform's WindowInsetsController (API 30 on).
 */
package app.view;

import android.view.WindowInsetsController;

public final class ModernInsetsController {
    public final WindowInsetsController controller;

    public ModernInsetsController(WindowInsetsController controller) {
        this.controller = controller;
    }
}
