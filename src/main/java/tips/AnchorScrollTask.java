package tips;

import android.view.View;

import com.prilavik.calendar.lhl.LHLTipsActivity;

/** Scrolls the tips page so that the anchor section's card is at the top. */
public final class AnchorScrollTask implements Runnable {
    public final LHLTipsActivity activity;
    public final View anchor;
    public final int offset;

    public AnchorScrollTask(LHLTipsActivity activity, View anchor, int offset) {
        this.activity = activity;
        this.anchor = anchor;
        this.offset = offset;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, anchor.getTop() + offset);
    }
}
