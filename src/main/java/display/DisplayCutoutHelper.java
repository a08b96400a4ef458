package display;

import android.view.WindowManager;

/**
 * Lets a full-screen window draw into the display cutout on the short edges (API 28 and up). The
 * change takes effect once the params are set back on the window.
 */
public final class DisplayCutoutHelper {

    public static void setCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
