package com.luck.picture.lib.magical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.callback.PreviewCallback;
import shared.CalendarSelectListener;

/**
 * Stand-in for the unserved picture selector (com.luck.picture.lib): the preview container that
 * grows a picture from its thumbnail. p is the content view, r sizes and places it, w is told of
 * the preview, q is the backdrop whose alpha is a. The picture moves from left b / top c_3 with
 * size e x d (the thumbnail) to left l / top i with size j x k; o is set while it moves. x is the
 * length of the move in ms.
 */
public class MagicalView extends FrameLayout {
    public static int x = 250;
    public View p;
    public View q;
    public PreviewCallback w;
    public CalendarSelectListener r;
    public float a;
    public int b;
    public int c_3;
    public float d;
    public float e;
    public int i;
    public float j;
    public float k;
    public int l;
    public boolean o;

    public MagicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Places the picture at fraction of its way from the start (left, top, width, height) to the
     * end ones; reverse runs the way backwards.
     */
    public void i(boolean reverse, float fraction, int startTop, int endTop, int startLeft, int endLeft,
                  float startWidth, float endWidth, float startHeight, float endHeight) {
        float f = reverse ? 1f - fraction : fraction;
        r.setWidth(startWidth + (endWidth - startWidth) * f);
        r.setHeight(startHeight + (endHeight - startHeight) * f);
        MarginLayoutParams params = (MarginLayoutParams) r.first;
        params.topMargin = (int) (startTop + (endTop - startTop) * f);
        params.leftMargin = (int) (startLeft + (endLeft - startLeft) * f);
        ((View) r.second).setLayoutParams(params);
    }

    /** Ends the move: the picture shows at its place. */
    public void g() {
        o = false;
        b(true);
    }

    /** Shows (true) or hides the content view. */
    public void b(boolean show) {
        p.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** Sets the end size (j x k) from the picture's real size, fitted to this view's width. */
    public void k(int width, int height) {
        j = getWidth();
        this.k = width > 0 ? (float) height * getWidth() / width : height;
    }
}
