/*
 * Runs follow-up work when a view animation ends, with kind choosing the case and the type target
 * must have. Kind 0 checks the refresh layout's c flag. If it is set, the progress drawable is
 * made fully opaque and started, the listener's task is posted 800 ms later when D is also set,
 * and the indicator's current top is saved in m. If it is not set, the layout's f method runs
 * instead. Kind 1 starts a 150 ms ProgressAnimation that runs the progress from 1 down to 0, and
 * any other kind posts a task to the picker's decor view.
 */
package app.ui.refresh;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callback.UiTaskRunnable;
import app.ui.listener.CalendarSelectListener;

import com.prilavik.calendar.widget.pickerview.view.BasePickerView;

public final class AnimationCallback implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public AnimationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        switch (this.kind) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                boolean z = swipeRefreshLayout.c;
                if (z) {
                    swipeRefreshLayout.y.setAlpha(255);
                    swipeRefreshLayout.y.start();
                    if (swipeRefreshLayout.D) {
                        RefreshListener refreshListener = swipeRefreshLayout.b;
                        if (refreshListener != null) {
                            // The refresh listener is cast to CalendarSelectListener, and the task
                            // is posted on that listener's own layout rather than on this one.
                            CalendarSelectListener calendarSelectListener = (CalendarSelectListener) refreshListener;
                            calendarSelectListener.getClass();
                            UiTaskRunnable runnable = new UiTaskRunnable(1, calendarSelectListener);
                            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) calendarSelectListener.target;
                            swipeRefreshLayout2.postDelayed(runnable, 800L);
                        }
                    }
                    swipeRefreshLayout.m = swipeRefreshLayout.s.getTop();
                    return;
                }
                swipeRefreshLayout.f();
                return;
            case 1:
                SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) this.target;
                swipeRefreshLayout3.getClass();
                swipeRefreshLayout3.A = new ProgressAnimation(swipeRefreshLayout3, 1);
                swipeRefreshLayout3.A.setDuration(150L);
                CircleImageView circleImageView2 = swipeRefreshLayout3.s;
                // The listener is detached before the old animation is cleared, so the new
                // animation runs with no end callback.
                circleImageView2.animationListener = null;
                circleImageView2.clearAnimation();
                swipeRefreshLayout3.s.startAnimation(swipeRefreshLayout3.A);
                return;
            default:
                BasePickerView basePickerView = (BasePickerView) this.target;
                // Posting defers the task until after this animation callback has returned.
                basePickerView.pickerOptions.decorView.post(new UiTaskRunnable(12, basePickerView));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }
}
