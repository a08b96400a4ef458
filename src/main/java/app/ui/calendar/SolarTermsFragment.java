/*
 * Shows the solar terms around a selected date. onCreateView inflates the layout, hides the list
 * and starts LunarLoadTask kind 0. That task's posted second step supplies the adapter and layout
 * manager and reveals the list.
 */
package app.ui.calendar;

import com.prilavik.calendar.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.InvalidationLog;

public final class SolarTermsFragment extends BaseListFragment {
	public CalendarEventAdapter adapter;
	/**
	 * Survives view recreation, so a later onCreateView reuses it instead of rebuilding it.
	 */
	public ArrayList items;
	public int year;
	public int month;
	public int day;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View v = layoutInflater.inflate(R.layout.fragment_solar_terms, viewGroup, false);
		this.recyclerView = v.findViewById(com.prilavik.calendar.R.id.recyclerView);
		RecyclerView recyclerView = this.recyclerView;
		if (recyclerView != null) {
			recyclerView.setVisibility(View.GONE);
		}
		InvalidationLog.runInBackground(new LunarLoadTask(this, 0));
		return v;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}
}
