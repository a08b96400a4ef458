/*
 * Stand-in for an androidx-core internal: a view's window-insets listener.
 */
package widget;

import android.view.View;

import app.view.WindowInsets2;

public interface Listener {
    WindowInsets2 onApplyInsets(View view, WindowInsets2 insets);
}
