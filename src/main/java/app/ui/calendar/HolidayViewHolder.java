package app.ui.calendar;

import android.view.View;
import android.widget.TextView;

import app.recycler.RowHolder;

/**
 * Row views for CalendarEventAdapter mode 2 (a public holiday). The fields are filled in createRow.
 */
public final class HolidayViewHolder extends RowHolder {
    public TextView titleText;
    public TextView lunarText;
    public TextView dayOffsetText;
    public TextView countText1;
    public TextView countText2;
    public TextView weekText;

    public HolidayViewHolder(View view) {
        super(view);
    }
}
