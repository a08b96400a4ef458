/*
 * Finishes a MagicalView animation in one of two ways chosen by mode. Mode 0 calls the view's g.
 * Any other mode closes the preview through the PreviewCallbackHolder held in the view's w field,
 * which the cast requires to be that type.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.magical.MagicalView;

import preview.PhotoPagerState;
import preview.PreviewCallbackHolder;

public final class MagicalViewAnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final MagicalView view;

    public MagicalViewAnimationEndListener(MagicalView magicalView, int i) {
        this.mode = i;
        this.view = magicalView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MagicalView magicalView = this.view;
        switch (mode) {
            case 0:
                int i = MagicalView.x;
                magicalView.g();
                return;
            default:
                PreviewCallback previewCallback2 = magicalView.w;
                // Without an attached callback, the end of the animation does nothing.
                if (previewCallback2 != null) {
                    PhotoPagerState photoPagerState = ((PreviewCallbackHolder) previewCallback2).pagerState;
                    // Pops back only in external mode, inside either picture-selector host
                    // activity, and when a back entry exists; otherwise the preview screen is
                    // exited.
                    if (photoPagerState.externalMode && ((photoPagerState.getActivity() instanceof PictureSelectorSupporterActivity) || (photoPagerState.getActivity() instanceof PictureSelectorTransparentActivity)) && photoPagerState.canPopBack()) {
                        photoPagerState.popBack();
                    } else {
                        photoPagerState.exitScreen();
                    }
                }
                return;
        }
    }
}
