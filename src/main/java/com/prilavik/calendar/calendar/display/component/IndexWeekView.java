/*
 * Draws one cell of a single week row: h paints a scheme-colored bar, i fills an inset selection
 * rectangle, and j writes the day number and lunar text. Unlike the month view these methods take
 * no y, so every vertical position is measured from the row top at 0 using the inherited p and r.
 * The pixel sizes are fixed once in the constructor and shared by h and i.
 */
package com.prilavik.calendar.calendar.display.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.WeekView;

import calendar.CalendarDay;

public class IndexWeekView extends WeekView {
    public final Paint paint = new Paint();
    public final int markerGap;
    public final int markerOffset;
    public final int markerSize;

    public IndexWeekView(Context context) {
        super(context);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);

        // A dp value rounded to pixels; for example, 4 dp at density 1.5 gives (int) 6.5 = 6.
        markerOffset = (int) (4f * getContext().getResources().getDisplayMetrics().density + 0.5f);
        markerGap = (int) (2f * getContext().getResources().getDisplayMetrics().density + 0.5f);
        markerSize = (int) (8f * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void h(Canvas canvas, CalendarDay calendar, int x) {
        paint.setColor(calendar.schemeColor);

        int markerX = x + q / 2;
        // The bar's bottom edge lies markerGap + markerOffset above p and its top edge another
        // markerGap higher; with p 120 and density 2 that covers rows 104 to 108.
        int markerY = p;

        int left = markerX - markerSize / 2;
        int top = markerY - markerGap * 2 - markerOffset;
        int right = markerX + markerSize / 2;
        int bottom = markerY - markerGap - markerOffset;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * @param canvas     画布
     * @param calendar   天
     * @param x          当前x像素
     * @param hasScheme  是否有记录
     * @param isSelected 是否选中中
     */
    @Override
    public final void j(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        // Lifts the day baseline p/6 above r, whereas the lunar baseline drops p/10 below r.
        int mY = -p / 6;
        Paint mCurDayTextPaint;
        Paint mCurMonthTextPaint;

        mCurDayTextPaint = this.l;
        mCurMonthTextPaint = this.d;
        final Paint mSchemeTextPaint = this.j;

        // With a scheme, today uses l, other current-month days use j and the rest use b; without
        // one, only today differs and every other day uses b. No colors are set here, so each
        // paint draws in whatever color it already holds.
        if (hasScheme) {
            String text = String.valueOf(calendar.day);
            canvas.drawText(text, cx, r + mY,
                    calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth ? mSchemeTextPaint : this.b));
            //2.绘制农历
            String lunar = calendar.lunar;
            canvas.drawText(lunar, cx, r + p / 10, mCurMonthTextPaint);
        } else {
            String text = String.valueOf(calendar.day);
            canvas.drawText(text, cx, r + mY,
                    calendar.isCurrentDay ? mCurDayTextPaint : this.b);
            //2.绘制农历
            String lunar = calendar.lunar;
            canvas.drawText(lunar, cx, r + p / 10, mCurMonthTextPaint);
        }
    }

    /**
     * @param canvas 画布
     * @param x      当前x像素
     */
    @Override
    public final void i(Canvas canvas, int x) {
        final Paint selectPaint = this.i;
        // The style is forced to FILL on each call because the paint is inherited.
        selectPaint.setStyle(Paint.Style.FILL);

        int left = markerOffset + x;
        // Insets the rectangle by markerOffset on every side within the row, from x to x + q and
        // from 0 to p.
        int top = markerOffset;
        int right = x + q - markerOffset;
        int bottom = p - markerOffset;

        canvas.drawRect(left, top, right, bottom, selectPaint);
    }


}
