/*
 * Reacts to animator callbacks for four kinds of target: a MagicalView, a tab container, a
 * fast-scroll handle, or, for any other kind, a photo pager state. The canceled field carries
 * state across callbacks. Kinds 1 and 2 set it on cancel, and it is cleared on start by kind 1 and
 * on end by kind 2. Kind 0 and the default kind only read the value given to the constructor.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.ScrollingTabContainerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.magical.MagicalView;

import fastscroll.FastScrollHandle;

import preview.PhotoPagerState;
import preview.PreviewCallbackHolder;

/**
 * Animator listener whose behaviour is chosen by {@code kind}.
 */
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * For kinds 1 and 2 this tracks a cancel within one run; for kind 0 and the default kind it is
     * only the constructor value.
     */
    public boolean canceled;
    public final Object target;

    public MultiAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.canceled = false;
    }

    public MultiAnimatorListener(Object target, boolean canceled, int kind) {
        this.kind = kind;
        this.target = target;
        this.canceled = canceled;
    }

    /**
     * Only kinds 1 and 2 record a cancel; Android then still calls onAnimationEnd, which reads the
     * flag.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 1:
                this.canceled = true;
                return;
            case 2:
                this.canceled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            // Kind 0 always clears o, then closes the preview only when the flag was set at
            // construction.
            case 0:
                MagicalView magicalView = (MagicalView) this.target;
                magicalView.o = false;
                if (this.canceled) {
                    PreviewCallback previewCallback = magicalView.w;
                    if (previewCallback != null) {
                        PhotoPagerState photoPagerState = ((PreviewCallbackHolder) previewCallback).pagerState;
                        if (photoPagerState.externalMode && ((photoPagerState.getActivity() instanceof PictureSelectorSupporterActivity) || (photoPagerState.getActivity() instanceof PictureSelectorTransparentActivity)) && photoPagerState.canPopBack()) {
                            photoPagerState.popBack();
                            return;
                        } else {
                            photoPagerState.exitScreen();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // A cancelled run leaves visibility as it was; 0 is View.VISIBLE.
                if (!this.canceled) {
                    ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.target;
                    scrollingTabContainerView.getClass();
                    scrollingTabContainerView.setVisibility(0);
                    return;
                }
                return;
            case 2:
                // The end that follows a cancel only resets the flag, so the next run starts
                // clean.
                if (this.canceled) {
                    this.canceled = false;
                    return;
                }
                FastScrollHandle fastScrollHandle = (FastScrollHandle) this.target;
                ValueAnimator valueAnimator = fastScrollHandle.showHideAnimator;
                // A final value of exactly 0 means the handle finished hiding and goes to state 0;
                // any other value leaves it in state 2 and redraws the host.
                if (((Float) valueAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    fastScrollHandle.animationState = 0;
                    fastScrollHandle.setState(0);
                    return;
                }
                fastScrollHandle.animationState = 2;
                fastScrollHandle.hostView.invalidate();
                return;
            default:
                // Clears animating on every end, even below API 28 or when the page is not added.
                PhotoPagerState photoPagerState2 = (PhotoPagerState) this.target;
                photoPagerState2.animating = false;
                // Window flags change only on API 28 and above, and only while the page is added.
                if (Build.VERSION.SDK_INT >= 28 && photoPagerState2.isAdded()) {
                    Window window = photoPagerState2.requireActivity().getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Toggle fullscreen depending on the stored flag
                    if (this.canceled) {
                        // Here the flag means enter fullscreen: 1024 is FLAG_FULLSCREEN and 512 is
                        // FLAG_LAYOUT_NO_LIMITS, and the cutout mode is set before the attributes
                        // are written back.
                        attributes.flags |= 1024;
                        display.DisplayCutoutHelper.setCutoutMode(attributes);
                        window.setAttributes(attributes);
                        window.addFlags(512);
                        return;
                    }
                    // -1025 is the bitwise complement of 1024, so this clears only the fullscreen
                    // bit.
                    attributes.flags &= -1025;
                    window.setAttributes(attributes);
                    window.clearFlags(512);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Showing the tabs at start and clearing the flag makes each run's end depend only on
            // its own cancel.
            case 1:
                ((ScrollingTabContainerView) this.target).setVisibility(0);
                this.canceled = false;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
