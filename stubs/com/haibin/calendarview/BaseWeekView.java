/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;

import calendar.CalendarDay;

/**
 * One week page, a single row of seven days.
 */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    /** Selects the day if this row holds it; notify also reports it to the calendar. */
    public void g(CalendarDay day, boolean notify) {
        v = o.indexOf(day);
        if (notify && v >= 0) {
            a.weekDayListener.onDaySelected(day, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(p, MeasureSpec.EXACTLY));
    }

    @Override
    int indexAt(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / q);
        return column < 0 || column > 6 ? -1 : column;
    }
}
