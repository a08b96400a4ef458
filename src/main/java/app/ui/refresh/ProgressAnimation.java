/*
 * Drives a swipe-refresh layout from an animation's interpolated time f, with mode choosing what
 * changes. Modes 0 and 1 set the animation progress to f and to 1 - f. Mode 2 moves the indicator
 * between two offsets while the ring's arrow scale shrinks, and any other mode passes f to the
 * layout's e method.
 */
package app.ui.refresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public ProgressAnimation(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.mode = i;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                this.layout.setAnimationProgress(f);
                return;
            case 1:
                this.layout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                swipeRefreshLayout.getClass();
                int abs = swipeRefreshLayout.w - Math.abs(swipeRefreshLayout.v);
                int i = swipeRefreshLayout.u;
                // The position runs linearly from u at f = 0 to w - |v| at f = 1, and subtracting
                // the current top turns it into a delta. For example, u = 0, an end of 100 and f =
                // 0.5 place the indicator at 50.
                swipeRefreshLayout.setTargetOffsetTopAndBottom((i + ((int) (((float) (abs - i)) * f))) - swipeRefreshLayout.s.getTop());
                CircularProgressDrawable circularProgressDrawable = swipeRefreshLayout.y;
                float f2 = 1.0f - f;
                ProgressRing progressRing = circularProgressDrawable.a;
                // The arrow scale goes from 1 to 0 as f goes from 0 to 1, and is written only when
                // it changes.
                if (f2 != progressRing.arrowScale) {
                    progressRing.arrowScale = f2;
                }
                circularProgressDrawable.invalidateSelf();
                return;
            default:
                this.layout.e(f);
                return;
        }
    }
}
