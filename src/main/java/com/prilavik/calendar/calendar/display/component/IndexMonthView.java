/*
 * Draws each cell of a month grid: h paints a small bar in the day's scheme color, i fills an
 * inset rectangle with the inherited selection paint, and j writes the day number with its lunar
 * text beneath it. All three methods place shapes from the cell origin (x, y) plus the inherited q
 * and p, and they share the pixel sizes fixed once in the constructor. j recolors inherited paints
 * on every call, so the last cell drawn decides their colors until the next call.
 */
package com.prilavik.calendar.calendar.display.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import calendar.CalendarDay;

public class IndexMonthView extends MonthView {
    /**
     * Used only by h, which replaces its color for each cell with that day's scheme color.
     */
    public final Paint paint = new Paint();
    public final int markerGap;
    public final int markerOffset;
    public final int markerSize;

    public IndexMonthView(Context context) {
        super(context);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);

        // Each size is a dp value rounded to whole pixels; at density 2 the offset is 8, the gap 4
        // and the size 16.
        markerOffset = (int) (4f * getContext().getResources().getDisplayMetrics().density + 0.5f);
        markerGap = (int) (2f * getContext().getResources().getDisplayMetrics().density + 0.5f);
        markerSize = (int) (8f * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void h(Canvas canvas, CalendarDay calendar, int x, int y) {
        paint.setColor(calendar.schemeColor);

        // Worked with x 0, y 0, q 100, p 120 and density 2: markerX is 50, so the bar spans 42 to
        // 58 across and 104 to 108 down, a 16 by 4 strip sitting 8 px above y + p.
        int markerX = x + q / 2;
        int markerY = y + p;

        int left = markerX - markerSize / 2;
        int top = markerY - markerGap * 2 - markerOffset;
        int right = markerX + markerSize / 2;
        int bottom = markerY - markerGap - markerOffset;

        canvas.drawRect(left, top, right, bottom, paint);
    }


    /**
     * 选中的背景
     *
     * @param canvas 画布
     * @param x      当前x像素
     * @param y      当前y像素
     */
    @Override
    public final void i(Canvas canvas, int x, int y) {
        // The style is reset to FILL on each call because this paint belongs to the superclass.
        final Paint selectPaint = this.i;
        selectPaint.setStyle(Paint.Style.FILL);

        // Every edge moves inward by markerOffset, so the filled area is q and p minus twice that
        // offset.
        int left = markerOffset + x;
        int top = markerOffset + y;
        int right = x + q - markerOffset;
        int bottom = y + p - markerOffset;

        canvas.drawRect(left, top, right, bottom, selectPaint);
    }

    /**
     * 绘制文本
     */
    @Override
    public final void j(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Red styling needs both flags. A weekend day outside the current month still gets the
        // grey set.
        boolean isInRange = calendar.isWeekend && calendar.isCurrentMonth;
        final int cx = x + q / 2;
        final int top = y - p / 6;

        final Paint mSchemeLunarTextPaint = this.f;
        final Paint mLunarTextPaint = this.g;
        final Paint mOtherMonthLunarTextPaint = this.j;
        final Paint mCurDayTextPaint = this.l;
        final Paint mSchemeTextPaint = this.b;
        final Paint mOtherMonthTextPaint = this.c;
        final Paint mCurMonthTextPaint = this.d;

        // Colors are written before any text is drawn, because the paints keep whatever was set
        // for the previous cell; the in-range branch gives all six paints the same color.
        if (!isInRange) {
            // day
            mSchemeTextPaint.setColor(0xFF333333);
            // lunar
            mCurMonthTextPaint.setColor(0xFFCFCFCF);
            // day
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mLunarTextPaint.setColor(0xFFCFCFCF);
            // day
            mOtherMonthLunarTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFE1E1E1);
        } else {
            // day
            mSchemeTextPaint.setColor(0xFFE3564B);
            // lunar
            mCurMonthTextPaint.setColor(0xFFE3564B);
            // day
            mOtherMonthTextPaint.setColor(0xFFE3564B);
            mLunarTextPaint.setColor(0xFFE3564B);
            // day
            mOtherMonthLunarTextPaint.setColor(0xFFE3564B);
            mSchemeLunarTextPaint.setColor(0xFFE3564B);
        }

        //3.绘制阳历
        String text = String.valueOf(calendar.day);
        // Day paint order: today uses l; otherwise a current-month day uses j when it has a scheme
        // and b when it does not, and any other day uses c. The lunar line always uses d.
        if (hasScheme) {
            canvas.drawText(text, cx, r + top,
                    calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth) ? mOtherMonthLunarTextPaint : mOtherMonthTextPaint);
            //2.绘制农历
            String lunar = calendar.lunar;
            // The lunar baseline sits p/10 below y + r, while the day number sits p/6 above it.
            canvas.drawText(lunar, cx, y + r + p / 10, mCurMonthTextPaint);
        } else {
            canvas.drawText(text, cx, r + top,
                    calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth) ? mSchemeTextPaint : mOtherMonthTextPaint);
            //2.绘制农历
            String lunar = calendar.lunar;
            canvas.drawText(lunar, cx, y + r + p / 10, mCurMonthTextPaint);
        }
    }
}
