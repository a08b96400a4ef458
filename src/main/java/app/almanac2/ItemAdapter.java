/*
 * Binds a list of PillarItem rows into item_dayun views and tracks one highlighted row.
 * onCreateViewHolder inflates a row and wires an ItemViewHolder. onBindViewHolder fills the row,
 * colors the stem-branch and sub text through GanZhiColorizer, and attaches an ItemClickListener.
 * That listener moves selectedPosition, refreshes both affected rows and calls the optional
 * listener.
 */
package app.almanac2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.bazi.GanZhiColorizer;
import com.prilavik.calendar.R;

import java.util.List;

/**
 * Adapter for the item list
 */
public final class ItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    /**
     * Null by default; while null, clicks only move the highlight.
     */
    public OnItemSelectListener listener;
    public final GanZhiColorizer formatter;
    /**
     * Both colors are resource IDs, which is why they are passed to setBackgroundResource rather
     * than to a color setter.
     */
    public final int selectedColor;
    public final int normalColor;
    /**
     * -1 matches no position, so no row is highlighted until one is clicked or a valid index is
     * passed to the constructor.
     */
    public int selectedPosition = -1;

    public ItemAdapter(FragmentActivity context, List items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedColor = R.color.color_theme_cyan_50;
        this.normalColor = R.color.white;
        this.formatter = new GanZhiColorizer(0);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Every element of items must be a PillarItem, or this cast throws.
        PillarItem item = (PillarItem) items.get(position);
        viewHolder.titleText.setText(item.title);
        viewHolder.subtitleText.setText(item.label);
        String pillarText = item.stemBranch;
        Context context = this.context;
        GanZhiColorizer.setLeadingElementLabel(context, viewHolder.tagText, pillarText);
        GanZhiColorizer.setLeadingElementLabel(context, viewHolder.valueText, item.subText);
        // A new listener on each bind captures the current position, so a row reused by
        // RecyclerView reports the position it is now showing.
        ItemClickListener listener = new ItemClickListener(this, position, item);
        viewHolder.rootView.setOnClickListener(listener);
        int color_id = position == selectedPosition ? selectedColor : normalColor;
        viewHolder.rootView.setBackgroundResource(color_id);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dayun, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        viewHolder.rootView = view.findViewById(R.id.container_item);
        viewHolder.titleText = view.findViewById(R.id.tag_title);
        viewHolder.subtitleText = view.findViewById(R.id.tag_age);
        viewHolder.tagText = view.findViewById(R.id.tag_ganzhi);
        viewHolder.valueText = view.findViewById(R.id.tag_score);
        return viewHolder;
    }
}
