/*
 * Holds the five text views of a kind 0 row. CalendarEventAdapter.createRow fills the fields right
 * after construction.
 */
package app.ui.calendar;

import android.view.View;
import android.widget.TextView;

import app.recycler.RowHolder;

public final class DetailViewHolder extends RowHolder {
	public TextView titleText;
	public TextView solarText;
	public TextView lunarText;
	public TextView dayOffsetText;
	public TextView weekText;

	public DetailViewHolder(View view) {
		super(view);
	}
}
