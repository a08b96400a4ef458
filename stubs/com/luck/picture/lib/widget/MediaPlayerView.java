/*
 * Stand-in for the picture selector com.luck.picture (not served): a frame holding the surface a
 * video plays on, field b as the code reads it.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class MediaPlayerView extends FrameLayout {
    /** The video surface, filling this view. */
    public final SurfaceView b;

    public MediaPlayerView(Context context) {
        this(context, null);
    }

    public MediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new SurfaceView(context);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
