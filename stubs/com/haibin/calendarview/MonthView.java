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
 * Base of the project's month cell views. It walks the page's cells and has the subclass draw each:
 * i the selected background, h the mark of a marked day, then j the texts.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called once before the first draw, when the paints have their sizes. */
    public void g() {
    }

    public abstract void i(Canvas canvas, int x, int y);

    public abstract void h(Canvas canvas, CalendarDay calendar, int x, int y);

    public abstract void j(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    final void prepare() {
        g();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int index = 0; index < o.size(); index++) {
            CalendarDay day = o.get(index);
            int x = getPaddingLeft() + index % 7 * q;
            int y = index / 7 * p;
            boolean hasScheme = !TextUtils.isEmpty(day.scheme);
            boolean isSelected = index == v;
            if (isSelected) {
                i(canvas, x, y);
            }
            if (hasScheme) {
                h(canvas, day, x, y);
            }
            j(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
