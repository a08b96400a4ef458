/*
 * Drives a MagicalView from animator ticks, chosen by mode. Mode 0 passes each animated float,
 * with the view's stored geometry fields, to its i method. Any other mode treats the value as an
 * alpha for the view's q and for the pager's overlay views.
 */
package app.ui.callback;

import android.animation.ValueAnimator;
import android.view.View;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.TitleBar;

import java.util.ArrayList;

import preview.PreviewCallbackHolder;

public final class MagicalViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final MagicalView view;

    public MagicalViewAnimationUpdater(MagicalView magicalView, int i) {
        this.mode = i;
        this.view = magicalView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MagicalView magicalView;
        switch (this.mode) {
            case 0:
                // The animator must produce Float values; an int animator would fail this cast.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                magicalView = this.view;
                magicalView.i(false, floatValue, magicalView.c_3, magicalView.i, magicalView.b, magicalView.l, magicalView.e, magicalView.j, magicalView.d, magicalView.k);
                return;
            default:
                magicalView = this.view;
                // Flag o is raised on every tick before the new alpha is stored in a.
                magicalView.o = true;
                magicalView.a = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                magicalView.q.setAlpha(magicalView.a);
                PreviewCallback previewCallback = magicalView.w;
                // When no callback is attached, q still fades but the overlay views are left
                // alone.
                if (previewCallback != null) {
                    float f = magicalView.a;
                    PreviewCallbackHolder previewCallbackHolder = (PreviewCallbackHolder) previewCallback;
                    int i = 0;
                    // Fade every overlay view except the title bar
                    while (true) {
                        // The list is fetched from the pager state on each pass, so its current
                        // size bounds the loop.
                        ArrayList arrayList2 = previewCallbackHolder.pagerState.animatedViews;
                        if (i < arrayList2.size()) {
                            if (!(arrayList2.get(i) instanceof TitleBar)) {
                                ((View) arrayList2.get(i)).setAlpha(f);
                            }
                            i++;
                        } else {
                            return;
                        }
                    }
                }
                return;
        }
    }
}
