/*
 * Two-step loader for DateListFragment. Kind 0 computes the items and posts kind 1. Kind 1 builds
 * a fresh kind 0 adapter, attaches the click listener and shows the list in place of the empty
 * view.
 */
package app.ui.calendar;

import android.view.View;

import java.util.ArrayList;

import app.map.Wrapper;
import app.util.InvalidationLog;

public final class FragmentTask implements Runnable {

	public final int kind;

	public final DateListFragment owner;

	public FragmentTask(DateListFragment obj, int i) {
		this.kind = i;
		this.owner = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				DateListFragment dateListFragment = this.owner;
				// The list comes from a call that takes the fragment's year, month, day and 365.
				dateListFragment.items = com.bumptech.glide.e_2.v(dateListFragment.year, dateListFragment.month, dateListFragment.day, 365);
				dateListFragment.getClass();
				InvalidationLog.postToMain(new FragmentTask(dateListFragment, 1));
				return;
			default:
				DateListFragment dateListFragment2 = this.owner;
				// A fragment that was removed, or that lost its view in the meantime, is left
				// untouched.
				if (!dateListFragment2.isAdded() || dateListFragment2.getView() == null) {
					return;
				}
				ArrayList arrayList = dateListFragment2.items;
				dateListFragment2.requireContext();
				CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(arrayList, 0);
				dateListFragment2.adapter = calendarEventAdapter;
				dateListFragment2.recyclerView.setAdapter(calendarEventAdapter);
				((CalendarEventAdapter) dateListFragment2.adapter).listener =
						new Wrapper(26, this);
				dateListFragment2.recyclerView.setVisibility(View.VISIBLE);
				dateListFragment2.emptyView.setVisibility(View.GONE);
				return;
		}
	}
}
