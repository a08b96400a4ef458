/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;

import calendarcore.CalendarMath;

/**
 * One month page, six rows of seven days.
 */
public abstract class BaseMonthView extends BaseView {

    public BaseMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(CalendarMath.MONTH_CELLS / 7 * p, MeasureSpec.EXACTLY));
    }

    @Override
    int indexAt(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / q);
        int row = (int) (y / p);
        return column < 0 || column > 6 ? -1 : row * 7 + column;
    }
}
