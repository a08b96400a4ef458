package app.history;

import android.view.View;
import android.widget.TextView;

import app.recycler.RowHolder;

/**
 * Row views for CalendarEventAdapter's history mode. The fields are filled in createRow.
 */
public final class HistoryViewHolder extends RowHolder {
    public TextView titleText;
    public TextView yearText;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
