/*
 * Stand-in for a material-components internal: the sizes an extended floating action button takes when it changes shape.
 */
package sizing;

import android.view.ViewGroup;

public interface SizeSpec {
    int getMeasuredPaddedWidth();

    int getMeasuredFabHeight();

    int getOffsetX();

    int getOffsetY();

    ViewGroup.LayoutParams createLayoutParams();
}
