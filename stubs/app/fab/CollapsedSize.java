/*
 * Stand-in for a material-components internal: the size of an extended floating action button when it is collapsed.
 */
package app.fab;

import android.view.ViewGroup;

public interface CollapsedSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
