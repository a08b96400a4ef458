package recycler;

import android.view.View;

/**
 * The measures a bounds check of a list's children reads from its layout manager: the inner
 * start and end edges, the children, and each child's outer start and end.
 */
public interface BoundsCallback {
    int getCount();

    View getChildAt(int index);

    int getOffset();

    int getItemSpacingEnd(View v);

    int getItemOffsetStart(View v);
}
