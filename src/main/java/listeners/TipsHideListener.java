package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.prilavik.calendar.lhl.LHLTipsActivity;

/**
 * Follows the slide-out of the tips page's side index (kind 1). A cancelled slide (a touch
 * brought the index back) clears the hiding flag, so the next countdown can hide it again.
 */
public final class TipsHideListener extends AnimatorListenerAdapter {
    public final LHLTipsActivity activity;
    public final int kind;

    public TipsHideListener(LHLTipsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.scrollPending = false;
    }
}
