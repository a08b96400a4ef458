/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical container holding a CalendarView and the content below it. It does not fold the
 * month into one week row, so the selected row its pagers report needs no handling.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Month pager: the selected day is at this index of its page. */
    public void g(int position) {
    }

    /** Week pager: the selected day is in this column. */
    public void h(int column) {
    }
}
