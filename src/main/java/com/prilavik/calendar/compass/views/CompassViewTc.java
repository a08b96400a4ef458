package com.prilavik.calendar.compass.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.prilavik.calendar.R;

/**
 * The Canvas View element for displaying compass.
 */
public class CompassViewTc extends View {

    private static final float FONT_SIZE = 30;
    private static final float BORDER_SIZE_FACTOR = 0.95f;
    private final Paint bgPaint;
    private final Paint bgPaint1;
    public final Paint paint;
    private final Paint needle1;
    private final Path parDial;
    private final Path parPin;
    /**
     * Loaded on the first draw from R.drawable.horizon and reused after that.
     */
    public Drawable dial;
    public int radius;
    public float bearing;
    public float declination;
    public boolean trueNorth;

    public CompassViewTc(Context context) {
        super(context);
        bgPaint = new Paint();
        bgPaint1 = new Paint();
        parDial = new Path();
        parPin = new Path();
        setFocusable(true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        needle1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        needle1.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int dwidth = getMeasuredWidth();
        int dheight = getMeasuredHeight();
        int cx = dwidth / 2;
        int cy = dheight / 2;
        // Radius is 95% of the smaller half-size. A 400 by 380 view gives radius 181.
        radius = Math.round(Math.min(cx, cy) * BORDER_SIZE_FACTOR);
        canvas.translate(cx, cy);
        if (dial == null) {
            dial = getResources().getDrawable(R.drawable.horizon);
        }
        Rect dialRect = new Rect(-radius, -radius, radius, radius);
        // the drawable is drawn in a narrow vertical strip through the center
        Rect pin = new Rect(-radius * 30 / 250, -radius, radius * 30 / 250, radius);
        // Bounds are 30/250 of the radius to each side of the centre and the full radius up and
        // down. A radius of 250 gives x from -30 to 30 and y from -250 to 250.
        dial.setBounds(pin);
        // The translation comes first, so this turns the drawable about the view centre, against
        // the bearing.
        canvas.rotate(-bearing, 0, 0);
        dial.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mWidthMode == MeasureSpec.UNSPECIFIED) {
            mWidthSize = 200;
        }
        if (mHeightMode == MeasureSpec.UNSPECIFIED) {
            mHeightSize = 200;
        }
        // Text size is a thirtieth of the width, or of 200 when the width is UNSPECIFIED.
        paint.setTextSize(mWidthSize / FONT_SIZE);
        int finalSize = Math.min(mWidthSize, mHeightSize);
        // The height is 95% of the smaller side, so 200 gives 190.
        setMeasuredDimension(finalSize, (int) (finalSize * BORDER_SIZE_FACTOR));
    }

    /**
     * Sets the orientation of the compass.
     *
     * @param bearing the bearing angle of compass
     */
    public void setBearing(float bearing) {
        // Declination applies only if trueNorth is already set when this is called; the stored
        // value is not recomputed later.
        if (trueNorth) {
            this.bearing = bearing + declination;
        } else {
            this.bearing = bearing;
        }
    }

    /**
     * Update the declination to be eventually applied when in true north mode.
     *
     * @param declination: the declination value
     */
    public void setDeclination(float declination) {
        this.declination = declination;
    }

    /**
     * Set preference about True North auto-correction.
     *
     * @param enabled true to enable the correction to be applied when rendering
     *                compass updates
     */
    public void setTrueNorth(boolean enabled) {
        this.trueNorth = enabled;
    }

    public void setMode(int strMode) {

    }

    public void setModeNightColor(int strMode) {

    }

    public float getBearing() {
        return bearing;
    }
}
