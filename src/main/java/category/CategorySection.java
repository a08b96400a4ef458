package category;

import android.view.View;

import com.prilavik.calendar.lhl.zeri.ZeriCategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One category section of ZeriCategoryActivity: its view, its word grid and whether the grid is
 * expanded. A click on the section header expands or collapses the grid.
 */
public final class CategorySection implements View.OnClickListener {
    /**
     * Shared with the grid adapter, so it is changed in place.
     */
    public ArrayList words;
    public boolean expanded;
    /**
     * True while the first tab (宜) is selected, false for the second (忌).
     */
    public boolean firstType;
    public ZeriCategoryActivity activity;
    public View view;
    public CategoryGridAdapter adapter;

    /**
     * New words replace the shown ones; null keeps them. The type is always taken.
     */
    public void update(List newWords, boolean firstType) {
        if (newWords != null) {
            words.clear();
            words.addAll(newWords);
        }
        this.firstType = firstType;
        adapter.firstType = firstType;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        adapter.expanded = expanded;
        adapter.notifyDataSetChanged();
    }
}
