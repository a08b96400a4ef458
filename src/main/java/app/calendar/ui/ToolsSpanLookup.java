package app.calendar.ui;

import androidx.recyclerview.widget.GridLayoutManager;


public final class ToolsSpanLookup extends GridLayoutManager.SpanSizeLookup
{
	public final FeedAdapter adapter;
	public final GridLayoutManager layoutManager;
	
	public ToolsSpanLookup(FeedAdapter feedAdapter, GridLayoutManager gridLayoutManager)
	{
		super();
		adapter = feedAdapter;
		layoutManager = gridLayoutManager;
	}
	
	@Override
	public final int getSpanSize(int position)
	{
		// Type 1 rows take the layout manager's span count, read on each call; every other type takes one
		// span.
		if (adapter.getItemViewType(position) != 1)
		{
			return 1;
		}
		return layoutManager.getSpanCount();
	}
}
