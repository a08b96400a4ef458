/*
 * Holds the views of one tool tile for RecyclerView. The constructor only passes the view up, so
 * the icon, text and container fields stay null until set elsewhere.
 */
package app.calendar.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolViewHolder extends RecyclerView.ViewHolder
{
	public ImageView icon;
    public TextView titleView;
    public TextView subtitle;
    public FrameLayout container;
    public ViewGroup parent;
    
	public ToolViewHolder(View view)
	{
		super(view);
	}
}
