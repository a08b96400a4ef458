/*
 * Stand-in for an androidx-core internal: a view's window-insets listener.
 */
package app.view;

import android.view.View;

public interface InsetsListener {
    WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets);
}
