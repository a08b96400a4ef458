package fastscroll;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The fast-scroll handle of a list drawn on hostView: animationState 0 hidden, 1 showing,
 * 2 shown, 3 hiding; showHideAnimator fades it. state is the handle's own state (0 hidden).
 */
public final class FastScrollHandle {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final View hostView;
    public int animationState;
    public int state;

    public FastScrollHandle(View hostView) {
        this.hostView = hostView;
    }

    /** Sets the handle's state and redraws the list. */
    public void setState(int state) {
        this.state = state;
        hostView.invalidate();
    }
}
