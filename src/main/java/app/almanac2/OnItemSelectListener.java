package app.almanac2;

/**
 * Callback when an item is selected
 */
public interface OnItemSelectListener {
    /**
     * Called after the adapter has already recorded position as the selected one.
     */
    void onItemSelected(PillarItem item, int position);
}
