/*
 * Stand-in for a material-components internal: applies window insets as padding.
 */
package app.ui.insets;

import android.view.View;

import app.insets.PaddingState;
import app.view.WindowInsets2;

public interface PaddingInsetsListener {
    WindowInsets2 onApplyInsets(View view, WindowInsets2 insets, PaddingState padding);
}
