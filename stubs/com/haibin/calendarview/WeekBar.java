package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Part of the stand-in for the unserved com.haibin.calendarview library: the row of weekday titles
 * above the pages. A project bar (named by the week_bar_view attribute) adds its title views; this
 * base has none.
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
