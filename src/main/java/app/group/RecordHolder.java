package app.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the album list: its icon, its "name(count)" label and the badge of a chosen album.
 */
public final class RecordHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;
    public View badge;

    public RecordHolder(View itemView) {
        super(itemView);
    }
}
