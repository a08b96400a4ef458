package app.ui.calendar;

import android.view.View;
import android.widget.TextView;

import app.recycler.RowHolder;

/**
 * Row views for CalendarEventAdapter mode 3 (a memorial day). The fields are filled in createRow.
 */
public final class EventViewHolder extends RowHolder {
    public TextView titleText;
    public TextView subtitleText1;
    public TextView subtitleText2;
    public TextView itemText1;
    public TextView itemText2;
    public TextView weekText;

    public EventViewHolder(View view) {
        super(view);
    }
}
