/*
 * Fragment base that gives subclasses a shared RecyclerView field.
 */
package app.ui.calendar;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ui.BaseFragment;

public class BaseListFragment extends BaseFragment {
	public RecyclerView recyclerView;
}
