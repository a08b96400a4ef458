package category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavik.calendar.R;

import java.util.List;

/**
 * The word grid of one category. Collapsed it shows the first COLLAPSED_COUNT words (two rows of
 * three), expanded all of them. Each cell is cellWidth wide and itemSize high; 宜 words (first
 * type) are shown in the theme red, 忌 words in dark grey.
 */
public final class CategoryGridAdapter extends BaseAdapter {
    public static final int COLLAPSED_COUNT = 6;
    public List words;
    public Context context;
    public LayoutInflater inflater;
    public int cellWidth;
    public int itemSize;
    public boolean firstType;
    public boolean expanded;

    @Override
    public int getCount() {
        return expanded ? words.size() : Math.min(COLLAPSED_COUNT, words.size());
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_zeri_category_word, parent, false));
        cell.setLayoutParams(new AbsListView.LayoutParams(cellWidth, itemSize));
        cell.setText((String) words.get(position));
        cell.setTextColor(firstType ? context.getResources().getColor(R.color.colorPrimary) : 0xFF333333);
        return cell;
    }
}
