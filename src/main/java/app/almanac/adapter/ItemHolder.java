package app.almanac.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one JiaZi cell; MultiTypeAdapter kind 0 looks them up and fills them.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public TextView stemText;
    public TextView branchText;
    public TextView upperText;
    public TextView lowerText;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
