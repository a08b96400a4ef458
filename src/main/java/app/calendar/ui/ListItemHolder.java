/*
 * Caches a list row's title and value views through the row's tag.
 */
package app.calendar.ui;

import android.widget.TextView;

public final class ListItemHolder
{
	public TextView titleView;
	public TextView valueView;
}
