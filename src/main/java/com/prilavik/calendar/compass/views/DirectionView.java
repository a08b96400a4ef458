/*
 * Measures a one-line text strip and keeps a compass bearing along with a display mode. The
 * strip's height equals its text size, which is a fifteenth of its width. onDraw chooses the paint
 * colour from the mode and, in mode 3, from the night colour index. The bearing setter turns a
 * negative angle into its positive equivalent once.
 */
package com.prilavik.calendar.compass.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.prilavik.calendar.R;

/**
 * The Canvas View element for displaying compass.
 */
public class DirectionView extends View {

    /**
     * The paint gets its text size in onMeasure and its colour in onDraw.
     */
    public final Paint paint;
    public int mode;
    public int modeNightColor;
    /**
     * Compass bearing angle.
     */
    public float bearing = 0f;

    public DirectionView(Context context) {
        super(context);
        setFocusable(true);
        Resources resources = getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint crosshair = new Paint(Paint.ANTI_ALIAS_FLAG);
        crosshair.setColor(resources.getColor(R.color.ab_transparent_yellow));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Resources resources = getResources();
        int dwidth = getMeasuredWidth();
        int angle = Math.round(bearing);
        // Modes 0, 1 and 2 all use main_blue. Mode 3 defers to the night colour index, and any
        // other mode keeps the colour set earlier.
        switch (mode) {
            case 0:
                paint.setColor(resources.getColor(R.color.main_blue));
                break;
            case 1:
                paint.setColor(resources.getColor(R.color.main_blue));
                break;
            case 2:
                paint.setColor(resources.getColor(R.color.main_blue));
                break;
            case 3:
                // A night index outside 0 to 4 leaves the paint colour unchanged.
                switch (modeNightColor) {
                    case 0:
                        paint.setColor(resources.getColor(R.color.main_field_color_gray_2));
                        break;
                    case 1:
                        paint.setColor(resources.getColor(R.color.main_blue_6));
                        break;
                    case 2:
                        paint.setColor(resources.getColor(R.color.main_nightmode_red_light));
                        break;
                    case 3:
                        paint.setColor(resources.getColor(R.color.mode_night_green));
                        break;
                    case 4:
                        paint.setColor(resources.getColor(R.color.main_title_s));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Without a width constraint, 200 px is used.
        if (mWidthMode == View.MeasureSpec.UNSPECIFIED) {
            mWidthSize = 200;
        }
        // Integer division: a width of 300 gives a text size of 20, and 200 gives 13.
        paint.setTextSize(mWidthSize / 15);
        // The view is exactly one text line tall, so a width of 300 gives 300 by 20.
        setMeasuredDimension(mWidthSize, (int) paint.getTextSize());
    }

    /**
     * Set bearing.
     *
     * @param bearing the new bearing
     */
    public void setBearing(float bearing) {
        // Only one turn is added: -30 becomes 330, but -400 becomes -40. Values of 360 or more are
        // kept as given.
        if (bearing < 0f) {
            bearing += 360f;
        }
        this.bearing = bearing;
    }

    /**
     * Sets the mode that selects the text color.
     *
     * @param mode the mode
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Sets the night color index, used when the mode is 3.
     *
     * @param color: the color index, 0 to 4
     */
    public void setModeNightColor(int color) {
        this.modeNightColor = color;
    }

    public float getBearing() {
        return bearing;
    }
}
