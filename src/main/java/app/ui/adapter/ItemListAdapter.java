/*
 * Feeds a list of CellInfo rows to an AdapterView. It inflates the row layout once per new view
 * and reuses that view through an ItemViewHolder stored in the view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends BaseAdapter {

	public final LayoutInflater inflater;

	public final List items;

	/**
	 * The list reference is kept as passed. Every element must be a CellInfo or null, because
	 * getView casts it.
	 */
	public ItemListAdapter(ArrayList items, Context context) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	@Override
	public final View getView(int i, View v, ViewGroup viewGroup) {
		ItemViewHolder holder;
		if (v == null) {
			v = inflater.inflate(com.prilavik.calendar.R.layout.item_row, null);
			// The chart rows are hidden once, when the row is inflated, and recycled views keep
			// that state.
			v.findViewById(com.prilavik.calendar.R.id.chart_rows).setVisibility(View.GONE);
			holder = new ItemViewHolder();
			holder.firstText = v.findViewById(com.prilavik.calendar.R.id.firstText);
			holder.secondText = v.findViewById(com.prilavik.calendar.R.id.secondText);
			holder.thirdText = v.findViewById(com.prilavik.calendar.R.id.thirdText);
			v.setTag(holder);
		} else {
			holder = (ItemViewHolder) v.getTag();
		}
		CellInfo cellInfo = (CellInfo) items.get(i);
		// A null cell leaves a recycled view's old texts in place.
		if (cellInfo != null) {
			// The addition runs before the concatenation, so index 0 is shown as "1".
			String first = cellInfo.firstIndex + 1 + "";
			String second = cellInfo.secondIndex + 1 + "";
			holder.firstText.setText(first);
			holder.secondText.setText(second);
			holder.thirdText.setText(cellInfo.text);
		}
		return v;
	}
}
