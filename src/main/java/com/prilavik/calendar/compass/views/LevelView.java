/*
 * Draws a spirit-level dial: a background bitmap and, once a tilt is set, a bubble bitmap shifted
 * by that tilt. Both bitmaps are decoded once in the constructor. The largest bubble offset is the
 * outer radius minus the inner radius, with the same value on both axes. Unless the size is exact,
 * the view wraps the background bitmap plus padding.
 */
package com.prilavik.calendar.compass.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import com.prilavik.calendar.R;

public class LevelView extends View {
    public final Bitmap backgroundBitmap;
    public final Bitmap bubbleBitmap;
    public final float innerRadius;
    /**
     * For example, an outer radius of 200 and an inner radius of 40 give a maximum offset of 160
     * on each axis.
     */
    public final PointF maxOffset;
    public final Paint filterPaint;
    public Paint paint;

    public final Paint framePaint;

    public float outerRadius = 0;
    public PointF tilt;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        framePaint = new Paint();
        filterPaint = new Paint();
        maxOffset = new PointF();

        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.waterlevel_dash_outer_bg);
        bubbleBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.waterlevel_dash_inner_bg);

        // Halving happens in integer arithmetic before widening, so a width of 301 gives 150.
        outerRadius = backgroundBitmap.getWidth() / 2;
        innerRadius = bubbleBitmap.getWidth() /2;

        final float radius = outerRadius - innerRadius;
        maxOffset.set(radius, radius);

        // This is a multiply filter with alpha 153, about 60% opacity.
        filterPaint.setColorFilter(new
                PorterDuffColorFilter(Color.argb(153, 233, 64, 47),
                PorterDuff.Mode.MULTIPLY));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int wm = MeasureSpec.getMode(widthMeasureSpec);
        int ws = MeasureSpec.getSize(widthMeasureSpec);
        final int hm = MeasureSpec.getMode(heightMeasureSpec);
        int hs = MeasureSpec.getSize(heightMeasureSpec);


        // Any mode other than EXACTLY, AT_MOST included, takes the bitmap size plus padding.
        if (wm != MeasureSpec.EXACTLY) {
            ws = getPaddingLeft() + backgroundBitmap.getWidth() + getPaddingRight();
        }
        if (hm != MeasureSpec.EXACTLY) {
            hs = getPaddingBottom() + backgroundBitmap.getHeight() + getPaddingTop();
        }

        setMeasuredDimension(ws, hs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // The tilt stays null until it is assigned, and only the background is drawn until then.
        if (tilt != null) {
            // Saving and restoring keeps the tilt translation from affecting later drawing on this
            // canvas.
            canvas.save();
            canvas.translate(tilt.x, tilt.y);
            canvas.drawBitmap(bubbleBitmap, 0, 0, paint);
            canvas.restore();
        }
    }
}
