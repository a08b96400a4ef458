/*
 * Advances a circular progress ring at each repeat of its animator. It applies the drawable's a
 * step at 1.0, saves the ring's trims and rotation as the next cycle's start values, and moves on
 * to the next colour. When the drawable's f flag is set, it clears the flag, restarts the animator
 * with a 1332 ms duration and hides the arrow; otherwise e counts one more finished cycle.
 * Animator start resets e to 0.
 */
package app.ui.refresh;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable drawable;
    public final ProgressRing progress;

    public ProgressAnimatorListener(CircularProgressDrawable circularProgressDrawable, ProgressRing progressRing) {
        this.drawable = circularProgressDrawable;
        this.progress = progressRing;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        CircularProgressDrawable circularProgressDrawable = this.drawable;
        ProgressRing progressRing = this.progress;
        circularProgressDrawable.a(1.0f, progressRing, true);
        progressRing.startingStartTrim = progressRing.startTrim;
        progressRing.startingEndTrim = progressRing.endTrim;
        progressRing.startingRotation = progressRing.rotation;
        // The modulo wraps the index, so index 2 of 3 colours goes back to 0.
        progressRing.setColorIndex((progressRing.colorIndex + 1) % progressRing.colors.length);
        if (circularProgressDrawable.f) {
            circularProgressDrawable.f = false;
            animator.cancel();
            animator.setDuration(1332);
            animator.start();
            if (progressRing.showArrow) {
                progressRing.showArrow = false;
                return;
            }
            return;
        }
        circularProgressDrawable.e += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.drawable.e = 0.0f;
    }
}
