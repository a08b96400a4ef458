package com.prilavik.calendar.compass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import scale.ScaleListener;

/**
 * The compass dial: the dial image (setWp) in a ring image that turns. In mode 0 the dial follows
 * the heading (turned against it, so north on the dial points north); in mode 1 it stays put.
 * A pinch scales the dial between 1x and 3x and tells the listener.
 */
public class ScaleLayout extends FrameLayout {
    public RoateImageC leftRotateImage;
    public RoateImageC rightRotateImage;
    public int mode;
    public boolean defaultTxszDraw = true;
    public boolean canScaleAndMove = true;
    public ScaleListener listener;
    private float scale = 1.0f;
    private final ScaleGestureDetector detector;

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftRotateImage = new RoateImageC(context);
        addView(leftRotateImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1.0f, Math.min(3.0f, scale * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                if (listener != null) {
                    listener.onScale(scale);
                }
                return true;
            }
        });
    }

    /** The dial picture. */
    public void setWp(int drawableRes) {
        leftRotateImage.setImageResource(drawableRes);
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode != 0) {
            leftRotateImage.setRotation(0f);
        }
    }

    public void setDefaultTxszDraw(boolean draw) {
        this.defaultTxszDraw = draw;
    }

    public void setCanScaleAndMove(boolean can) {
        this.canScaleAndMove = can;
    }

    public void setListener(ScaleListener listener) {
        this.listener = listener;
    }

    /** Turns the dial against the heading in mode 0. */
    public void setHeading(float heading) {
        if (mode == 0) {
            leftRotateImage.setRotation(-heading);
        }
    }

    /**
     * A pinch always scales the dial about its centre; canScaleAndMove would also let a drag move
     * it, which the compass turns off and this dial does not do.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
