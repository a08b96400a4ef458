package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a RowAdapter row.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    public RowHolder(View itemView) {
        super(itemView);
    }
}
