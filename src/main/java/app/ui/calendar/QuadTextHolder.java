/*
 * Holds the four text views of a kind 1 row. stateText is bound to the layout's weekText view.
 */
package app.ui.calendar;

import android.view.View;
import android.widget.TextView;

import app.recycler.RowHolder;

public final class QuadTextHolder extends RowHolder {
	public TextView titleText;
	public TextView dateText;
	public TextView lunarText;
	public TextView stateText;

	public QuadTextHolder(View view) {
		super(view);
	}
}
