/*
 * Holds the views of one auspicious-day row for ZeriListAdapter.
 */
package app.zeri;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one auspicious-day row; ZeriListAdapter looks them up and fills them.
 */
public final class ZeriViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields stay null until ZeriListAdapter finds the views in itemView. The constructor
     * only passes the row view on.
     */
    public TextView dateView;
    public TextView dayView;
    public TextView titleView;
    public TextView lunarView;
    public TextView yearView;
    public TextView valueGodView;
    public TextView twelveGodView;
    public TextView starView;
    public TextView extraView;
    public ImageView likeButton;
    public RelativeLayout container;

    public ZeriViewHolder(View itemView) {
        super(itemView);
    }
}
