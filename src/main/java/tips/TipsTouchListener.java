package tips;

import android.view.MotionEvent;
import android.view.View;

import com.prilavik.calendar.lhl.LHLTipsActivity;

/**
 * A touch on the page (mode 0) or on the side index (mode 1) brings the side index back into view
 * and restarts the countdown that hides it again. The touch itself is left to the view.
 */
public final class TipsTouchListener implements View.OnTouchListener {
    public final LHLTipsActivity activity;
    public final int mode;

    public TipsTouchListener(LHLTipsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.recyclerView.animate().cancel();
        activity.recyclerView.setAlpha(1.0f);
        activity.recyclerView.setTranslationX(0.0f);
        activity.scrollPending = false;
        activity.resetScrollTimer();
        return false;
    }
}
