package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list by itself while a touch rests near its edge (UiTaskRunnable kind 11 runs one
 * step per frame): running while active, needsReset to restart the ramp, needsCancel to cancel
 * the touch on targetView once.
 */
public final class ListAutoScroller {
    public final ListView listView;
    public final View targetView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    /** The list can still move in the ramp's direction. */
    public boolean shouldAnimate() {
        return scroller.velocity > 0 ? listView.canScrollList(1) : listView.canScrollList(-1);
    }
}
