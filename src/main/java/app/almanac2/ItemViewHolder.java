package app.almanac2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row's views. ItemAdapter.onCreateViewHolder assigns every field after construction.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView tagText;
    public TextView valueText;
    public View rootView;

    public ItemViewHolder(View view) { super(view); }
}
