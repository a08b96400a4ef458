package ganzhi;

import androidx.recyclerview.widget.GridLayoutManager;

import app.almanac.adapter.Item;
import app.almanac.adapter.MultiTypeAdapter;

import java.util.List;

/**
 * Span sizes of the JiaZi grid: a pair takes one column, so each row holds one decade (甲 to 癸);
 * anything else in the data takes the whole row.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final MultiTypeAdapter adapter;
    public final GridLayoutManager layoutManager;

    public SpanLookup(MultiTypeAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return ((List<?>) adapter.data).get(position) instanceof Item ? 1 : layoutManager.getSpanCount();
    }
}
