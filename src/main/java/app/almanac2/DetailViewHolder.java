/*
 * Holds eleven row views. The constructor only passes the item view to RecyclerView.ViewHolder, so
 * every field stays null until whoever creates the holder assigns it.
 */
package app.almanac2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView dateText;
    public TextView timeText;
    public TextView placeText;
    public ViewGroup container;
    public TextView extraText1;
    public TextView extraText2;
    public TextView extraText3;
    public TextView extraText4;
    public TextView countText;
    public TextView remarkText;

    public DetailViewHolder(View view) { super(view); }
}
