package drag;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * A drag helper around androidx's ViewDragHelper: peekOffset is how far a drawer peeks out.
 */
public final class DragHelper {
    public final ViewDragHelper helper;
    public int peekOffset;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean isSettling() {
        return helper.getViewDragState() == ViewDragHelper.STATE_SETTLING;
    }

    /** State 0 (idle) stops any settling in progress. */
    public void setState(int state) {
        if (state == ViewDragHelper.STATE_IDLE) {
            helper.abort();
        }
    }

    public boolean slideViewTo(View view, int left, int top) {
        return helper.smoothSlideViewTo(view, left, top);
    }
}
