/*
 * Moves a SwipeView along with a ValueAnimator. On each frame it shifts heightOfViewPager by the
 * change since the last applied pixelOffset, then redraws. When the animated value reaches
 * endValue, the accumulated offset snaps to zero or to plus or minus heightOfToolbar, is applied
 * once, and both fields are reset. When the animation fraction reaches 1, isAnimating is cleared
 * and mIsDragging takes finishAtEdge.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class OffsetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeView view;
    public final int endValue;
    public final boolean finishAtEdge;

    public OffsetAnimationListener(SwipeView view, int endValue, boolean finishAtEdge) {
        this.view = view;
        this.endValue = endValue;
        this.finishAtEdge = finishAtEdge;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int pixelOffset = (Integer) animator.getAnimatedValue();
        SwipeView swipeView = view;

        if (pixelOffset != endValue) {
            // Only the change since the last frame is added: if pixelOffset was 20 and the new
            // value is 30, heightOfViewPager grows by 10.
            swipeView.heightOfViewPager =
                    swipeView.heightOfViewPager + pixelOffset - swipeView.pixelOffset;
            swipeView.pixelOffset = pixelOffset;
            swipeView.updateOffset();
            swipeView.invalidate();
        } else {
            swipeView.mAnimatorListener = false;
            swipeView.pixelOffset = 0;
            // Snap to the nearest edge once the animation reaches its end value.
            if (swipeView.heightOfViewPager > 0.0f) {
                // The offset snaps at half the toolbar height: with heightOfToolbar 100, an offset
                // of 40 snaps to 0 and an offset of 60 snaps to 100.
                if (swipeView.heightOfViewPager
                        < swipeView.heightOfToolbar / 2) {
                    swipeView.heightOfViewPager = 0.0f;
                } else {
                    swipeView.heightOfViewPager =
                            swipeView.heightOfToolbar;
                }
            } else if (-swipeView.heightOfViewPager
                    < swipeView.heightOfToolbar / 2) {
                swipeView.heightOfViewPager = 0.0f;
            } else {
                swipeView.heightOfViewPager =
                        -swipeView.heightOfToolbar;
            }
            swipeView.updateOffset();
            // The snapped offset has already been applied by updateOffset, so both fields go back
            // to zero and the next movement starts from a clean base.
            swipeView.heightOfViewPager = 0.0f;
            swipeView.pixelOffset = 0;
            swipeView.invalidate();
        }
        if (animator.getAnimatedFraction() >= 1.0f) {
            swipeView.isAnimating = false;
            swipeView.mIsDragging = finishAtEdge;
        }
    }
}
