/*
 * Hosts one list screen whose kind picks both the layout and the adapter kind. Kind 0 uses the
 * date-list layout with adapter kind 0, kind 1 uses the event layout with adapter kind 3, and any
 * other value uses the event layout with adapter kind 4. onCreateView shows the empty view, hides
 * the list and hands a loader task to InvalidationLog.runInBackground. For kind 0, FragmentTask
 * fills items and then posts a second step that swaps in a fresh adapter and reveals the list.
 */
package app.ui.calendar;

import com.prilavik.calendar.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ui.BaseFragment;

import app.recycler.ListDivider;
import app.recycler.RowAdapter;

import java.util.ArrayList;

import app.util.InvalidationLog;

public final class DateListFragment extends BaseFragment {
	/**
	 * FragmentTask replaces this with the loaded list. The first adapter gets whatever the field
	 * held when the view was created.
	 */
	public ArrayList items;
	public RowAdapter adapter;
	public RecyclerView recyclerView;
	public View emptyView;
	/**
	 * FragmentTask reads year, month and day for kind 0, so they must be set before the view is
	 * created.
	 */
	public int year;
	public int month;
	public int day;
	public final int kind;

	/**
	 * kind is fixed at construction and is read only in onCreateView.
	 */
	public DateListFragment(int m) {
		this.kind = m;
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View v;
		switch (this.kind) {
			case 0: {
				v = layoutInflater.inflate(R.layout.fragment_date_list, viewGroup, false);
				this.recyclerView = v.findViewById(com.prilavik.calendar.R.id.recyclerView);
				this.emptyView = v.findViewById(com.prilavik.calendar.R.id.emptyView);
				ArrayList arrayList = this.items;
				// The result is discarded. The call only throws IllegalStateException when the
				// fragment is not attached to a context.
				requireContext();
				CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(arrayList, 0);
				this.adapter = calendarEventAdapter;
				RecyclerView recyclerView = this.recyclerView;
				requireContext();
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
				ListDivider dividerItemDecoration = new ListDivider(this.recyclerView.getContext());
				this.recyclerView.addItemDecoration(dividerItemDecoration);
				this.recyclerView.setAdapter(calendarEventAdapter);
				// The list stays hidden behind the empty view until the loader's posted step makes
				// it visible.
				this.recyclerView.setVisibility(View.GONE);
				this.emptyView.setVisibility(View.VISIBLE);
				// FragmentTask kind 0 loads the data, then posts kind 1 to install it.
				InvalidationLog.runInBackground(new FragmentTask(this, 0));
				return v;
			}
			case 1: {
				v = layoutInflater.inflate(R.layout.fragment_event_list, viewGroup, false);
				this.recyclerView = v.findViewById(com.prilavik.calendar.R.id.recyclerView);
				this.emptyView = v.findViewById(com.prilavik.calendar.R.id.emptyView);
				ArrayList arrayList = this.items;
				requireContext();
				CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(arrayList, 3);
				this.adapter = calendarEventAdapter;
				RecyclerView recyclerView = this.recyclerView;
				requireContext();
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
				ListDivider dividerItemDecoration = new ListDivider(this.recyclerView.getContext());
				this.recyclerView.addItemDecoration(dividerItemDecoration);
				this.recyclerView.setAdapter(calendarEventAdapter);
				this.recyclerView.setVisibility(View.GONE);
				this.emptyView.setVisibility(View.VISIBLE);
				InvalidationLog.runInBackground(new MemorialFragment(this, 0));
				return v;
			}
			default: {
				v = layoutInflater.inflate(R.layout.fragment_event_list, viewGroup, false);
				this.recyclerView = v.findViewById(com.prilavik.calendar.R.id.recyclerView);
				this.emptyView = v.findViewById(com.prilavik.calendar.R.id.emptyView);
				ArrayList arrayList = this.items;
				requireContext();
				CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(arrayList, 4);
				this.adapter = calendarEventAdapter;
				RecyclerView recyclerView = this.recyclerView;
				requireContext();
				recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
				ListDivider dividerItemDecoration = new ListDivider(this.recyclerView.getContext());
				this.recyclerView.addItemDecoration(dividerItemDecoration);
				this.recyclerView.setAdapter(calendarEventAdapter);
				this.recyclerView.setVisibility(View.GONE);
				this.emptyView.setVisibility(View.VISIBLE);
				InvalidationLog.runInBackground(new FestivalFragment(this, 0));
				return v;
			}
		}
	}
}
