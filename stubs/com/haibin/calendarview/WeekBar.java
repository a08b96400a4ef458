/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of weekday titles above the pages. A project bar (named by the week_bar_view attribute)
 * adds its title views; this base has none.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Called with the week start (java.util.Calendar numbering) whenever it is set. */
    public void a(int weekStart) {
    }
}
