package com.prilavik.calendar.compass.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The Canvas View element for displaying compass.
 */
public class CompassView extends View {

    private static final float FONT_SIZE = 30;
    private static final float BORDER_SIZE_FACTOR = 0.95f;
    private final Paint bgPaint;
    private final Paint bgPaint1;
    public final Paint paint;
    private final Paint needle1;
    private final Path parDial;
    private final Path parPin;
    public int radius;
    public float bearing;
    public float declination;
    public boolean trueNorth;

    public CompassView(Context context) {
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
        // Radius is 95% of the smaller half-size. A 400 by 380 view gives cx 200, cy 190 and
        // radius round(180.5), which is 181.
        radius = Math.round(Math.min(cx, cy) * BORDER_SIZE_FACTOR);
        // Moving the origin to the centre lets the rects below be centred on 0,0.
        canvas.translate(cx, cy);
        Rect dial = new Rect(-radius, -radius, radius, radius);
        // The pin is 10/250 of the radius to each side; a radius of 250 gives x from -10 to 10.
        Rect pin = new Rect(-radius * 10 / 250, -radius, radius * 10 / 250, radius);
        // The dial and the pin turn about the view centre, against the bearing.
        canvas.rotate(-bearing, 0, 0);
        canvas.drawOval(new RectF(dial), paint);
        canvas.drawRect(pin, needle1);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED dimension falls back to 200 px.
        if (mWidthMode == MeasureSpec.UNSPECIFIED) {
            mWidthSize = 200;
        }
        if (mHeightMode == MeasureSpec.UNSPECIFIED) {
            mHeightSize = 200;
        }
        // Text size is a thirtieth of the width, so a width of 600 gives 20.
        paint.setTextSize(mWidthSize / FONT_SIZE);
        int finalSize = Math.min(mWidthSize, mHeightSize);
        // The height is 95% of the smaller side, so 200 gives 190.
        setMeasuredDimension(finalSize, (int) (finalSize * BORDER_SIZE_FACTOR));
    }

    public float getBearing() {
        return bearing;
    }

    /**
     * Sets the orientation of the compass.
     *
     * @param bearing the bearing angle of compass
     */
    public void setBearing(float bearing) {
        // Declination is added only when trueNorth is set at the time of this call. Changing
        // trueNorth or the declination later does not recompute the stored bearing.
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
}
