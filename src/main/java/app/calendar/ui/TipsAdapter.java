/*
 * Serves as a list adapter over CalendarEntry rows for two hosts. kind 0 serves an
 * ExpandableFragment and uses item_expand_text with ListItemHolder; kind 1 serves LHLTipsActivity
 * and uses item_tips_text with TipsViewHolder. Each constructor copies the given list into items,
 * so later changes to the caller's list are not seen. Each row shows the entry's name in textColor
 * above its description.
 */
package app.calendar.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilavik.calendar.R;
import com.prilavik.calendar.lhl.LHLTipsActivity;

import java.util.ArrayList;

import model.CalendarEntry;

public final class TipsAdapter extends BaseAdapter
{
	public final ArrayList items = new ArrayList();
	public final int textColor;
	/**
	 * Fixed by the constructor that ran: 0 for the fragment host, 1 for the activity host.
	 */
	public final int kind;
	public final Object host;


	/**
	 * The last int parameter is not used; a null list makes addAll throw.
	 */
	public TipsAdapter(final ExpandableFragment fragment, final ArrayList list, int color, int ignore) {
		kind = 0;
		host = fragment;
		items.clear();
		items.addAll(list);
		textColor = color;
	}

	public TipsAdapter(final LHLTipsActivity activity, final ArrayList list, int color, int ignore) {
		kind = 1;
		host = activity;
		items.clear();
		items.addAll(list);
		textColor = color;
	}
	
	@Override
	public final int getCount()
	{
		switch (kind) {
			case 0:
				return items.size();
			default:
				return items.size();
		}
	}
	
	@Override
	public final Object getItem(int position)
	{
		switch (kind) {
			case 0:
				return null;
			default:
				return null;
		}
	}
	
	@Override
	public final long getItemId(int position)
	{
		switch (kind) {
			case 0:
				return 0L;
			default:
				return 0L;
		}
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		switch (kind) {
			case 0: {
				ListItemHolder listItemHolder;

				// A recycled row reuses the holder stored in its tag; this relies on every
				// convertView having been made by this same branch.
				if (convertView != null) {
					listItemHolder = (ListItemHolder) convertView.getTag();
				} else {
					final Fragment fragment = (ExpandableFragment) host;

					// Inflated with a null parent, so the layout root's layout params are not
					// applied. The fragment makes its inflater on first use and reuses it.
					convertView = fragment.getLayoutInflater().inflate(R.layout.item_expand_text, null);
					listItemHolder = new ListItemHolder();
					listItemHolder.titleView = convertView.findViewById(R.id.text_title);
					listItemHolder.valueView = convertView.findViewById(R.id.text_body);
					convertView.setTag(listItemHolder);
				}

				// Elements must be CalendarEntry, or the cast throws ClassCastException.
				final CalendarEntry entry = (CalendarEntry) items.get(position);
				// Color and both texts are set on every bind, so a recycled row keeps nothing from
				// its previous entry.
				listItemHolder.titleView.setTextColor(textColor);
				listItemHolder.titleView.setText(entry.name);
				listItemHolder.valueView.setText(entry.description);
				return convertView;
			}
			default:
				TipsViewHolder holder;
				if (convertView == null) {
					// Inflated with a null parent, so the layout root's layout params are not
					// applied.
					convertView = ((LHLTipsActivity) host).getLayoutInflater().inflate(R.layout.item_tips_text, null);
					holder = new TipsViewHolder();
					holder.titleView = (TextView) convertView.findViewById(R.id.text_title);
					holder.contentView = (TextView) convertView.findViewById(R.id.text_body);
					convertView.setTag(holder);
				} else {
					holder = (TipsViewHolder) convertView.getTag();
				}

				final CalendarEntry calendarEntry = (CalendarEntry) items.get(position);
				holder.titleView.setTextColor(textColor);
				holder.titleView.setText(calendarEntry.name);
				holder.contentView.setText(calendarEntry.description);

				return convertView;
		}
	}
}
