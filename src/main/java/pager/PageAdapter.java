package pager;

import java.util.HashMap;
import java.util.List;

/**
 * The preview pages made so far, by position.
 */
public final class PageAdapter {
    public final HashMap<Integer, PageHolder> holders = new HashMap<>();
    /** The previewed items (app.model.ItemInfo), one per page. */
    public List data;

    /** The page at position, or null if it hasn't been made. */
    public PageHolder holderAt(int position) {
        return holders.get(position);
    }
}
