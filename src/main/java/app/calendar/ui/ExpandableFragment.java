/*
 * Builds collapsible groups. addGroup inflates one group view, fills in the title, the optional
 * description and a tips list from a TipsAdapter, then attaches an ExpandListener. Each group is
 * appended to the given LinearLayout and its holder is recorded in groups. Because the listener
 * casts this to StemBranchRelationFragment, only that subclass can call addGroup without a
 * ClassCastException.
 */
package app.calendar.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.almanac2.StemBranchRelationFragment;

import com.prilavik.calendar.R;
import com.prilavik.calendar.calendar.widget.UnScrollListView;
import com.prilavik.calendar.widget.expandablelayout.ExpandableLayout;

import listeners.ExpandListener;

import java.util.ArrayList;

public class ExpandableFragment extends BaseFragment
{
	/**
	 * Holds one ExpandableViewHolder per addGroup call, in call order; it is never cleared here,
	 * so repeated calls add to it.
	 */
	public final ArrayList groups = new ArrayList();

	public final void addGroup(LinearLayout layout, String title, CharSequence description, TipsAdapter adapter)
	{
		// requireContext throws IllegalStateException if the fragment is not attached.
		LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
		ExpandableViewHolder item = new ExpandableViewHolder();

		// The parent is passed for layout params, but attachToRoot is false; the view is attached
		// explicitly below.
		View viewGroup = layoutInflater.inflate(R.layout.item_expandable_group, layout, false);

		item.expandableLayout = (ExpandableLayout) viewGroup.findViewById(R.id.item_layout);//ExpandableLayout
		item.titleView = (TextView) viewGroup.findViewById(R.id.item_title);//TextView
		item.descView = (TextView) viewGroup.findViewById(R.id.item_desc);//TextView
		item.arrowView = (ImageView) viewGroup.findViewById(R.id.item_arrow);//ImageView
		item.listView = (UnScrollListView) viewGroup.findViewById(R.id.item_listview);//UnScrollListView

		((TextView)item.titleView).setText(title);

		// An empty or null description hides the view, so no blank line is left.
		if (TextUtils.isEmpty(description)) {
			((TextView) item.descView).setVisibility(View.GONE);
		} else {
			((TextView)item.descView).setText(description);
			((TextView) item.descView).setVisibility(View.VISIBLE);
		}

		// With no items the list is hidden and the adapter is never set; a null adapter would
		// throw here.
		if (adapter.items.size() == 0) {
			((UnScrollListView) item.listView).setVisibility(View.GONE);
		} else {
			((UnScrollListView) item.listView).setAdapter(adapter);
			((UnScrollListView) item.listView).setVisibility(View.VISIBLE);
		}

		((ImageView) item.arrowView).setImageResource(R.drawable.expand_arrow);
		((ExpandableLayout) item.expandableLayout).setOnExpandListener(new ExpandListener((StemBranchRelationFragment) this, item, 25, false));

		layout.addView(viewGroup);
		groups.add(item);
	}

}
