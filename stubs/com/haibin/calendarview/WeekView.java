/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import calendar.CalendarDay;

/**
 * Base of the project's week cell views. Like MonthView, for one row drawn from y 0: i the selected
 * background, h the mark, then j the texts.
 */
public abstract class WeekView extends BaseWeekView {

    public WeekView(Context context) {
        super(context);
    }

    /** Called once before the first draw, when the paints have their sizes. */
    public void f() {
    }

    public abstract void i(Canvas canvas, int x);

    public abstract void h(Canvas canvas, CalendarDay calendar, int x);

    public abstract void j(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    final void prepare() {
        f();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < o.size(); index++) {
            CalendarDay day = o.get(index);
            int x = getPaddingLeft() + index * q;
            boolean hasScheme = !TextUtils.isEmpty(day.scheme);
            boolean isSelected = index == v;
            if (isSelected) {
                i(canvas, x);
            }
            if (hasScheme) {
                h(canvas, day, x);
            }
            j(canvas, day, x, hasScheme, isSelected);
        }
    }
}
