package app.almanac2;

import android.view.View;
import android.widget.TextView;

import f0.Y_2;

/**
 * Holds one row's views. ItemAdapter.h assigns every field after construction.
 */
public final class ItemViewHolder extends Y_2 {
    public TextView titleText;
    public TextView subtitleText;
    public TextView tagText;
    public TextView valueText;
    public View rootView;

    public ItemViewHolder(View view) { super(view); }
}
