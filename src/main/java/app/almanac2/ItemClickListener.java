package app.almanac2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final PillarItem item;

    public ItemClickListener(ItemAdapter itemAdapter, int n, PillarItem periodItem) {
        adapter = itemAdapter;
        position = n;
        item = periodItem;
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter itemAdapter = adapter;
        // The previous position is read before it is overwritten, so both the old and the new
        // position are passed to notifyItemChanged.
        int previous = itemAdapter.selectedPosition;
        itemAdapter.selectedPosition = position;
        itemAdapter.notifyItemChanged(previous);
        itemAdapter.notifyItemChanged(itemAdapter.selectedPosition);
        OnItemSelectListener cb = itemAdapter.listener;
        // The selection still changes when no listener is set; only the callback is skipped.
        if (cb != null) {
            cb.onItemSelected(item, position);
        }
    }
}
