package tips;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.recycler.RowAdapter;
import app.recycler.RowHolder;
import app.ui.calendar.ItemClickListener;

/**
 * The side index of the almanac tips page: one row per section, in card order, the current
 * section highlighted. Tapping a row scrolls the page to that section (ItemClickListener's
 * default kind).
 */
public final class TipsPresenter extends RowAdapter {
    public final ArrayList<SectionTag> tags;
    public final TipsView tipsView;
    public int selected;

    public TipsPresenter(ArrayList<SectionTag> tags, TipsView tipsView) {
        this.tags = tags;
        this.tipsView = tipsView;
    }

    /** Highlights the row of the section at index, when it changed. */
    public void setSelected(int index) {
        if (index != selected) {
            selected = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public int itemCount() {
        return tags.size();
    }

    @Override
    public RowHolder createRow(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(13);
        return new RowHolder(text);
    }

    @Override
    public void bindRow(RowHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        SectionTag tag = tags.get(position);
        text.setText(tag.tag);
        text.setTextColor(position == selected ? Color.RED : Color.DKGRAY);
        text.setOnClickListener(new ItemClickListener(this, tag, 6));
    }
}
