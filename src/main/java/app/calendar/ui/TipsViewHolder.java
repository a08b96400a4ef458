package app.calendar.ui;

import android.widget.TextView;

/** A row of an almanac tips list: the term and its explanation. */
public final class TipsViewHolder {
    public TextView titleView;
    public TextView contentView;
}
