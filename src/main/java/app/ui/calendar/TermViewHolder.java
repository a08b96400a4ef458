package app.ui.calendar;

import android.view.View;
import android.widget.TextView;

import app.recycler.RowHolder;

/**
 * Row views for CalendarEventAdapter mode 4 (a festival). The fields are filled in createRow.
 */
public final class TermViewHolder extends RowHolder {
    public TextView titleText;
    public TextView subtitleText1;
    public TextView subtitleText2;
    public TextView itemText1;
    public TextView itemText2;
    public TextView weekText;

    public TermViewHolder(View view) {
        super(view);
    }
}
