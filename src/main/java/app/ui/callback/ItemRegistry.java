/*
 * Shared static list of image items with an index lookup that gives null past the end.
 */
package app.ui.callback;

import java.util.ArrayList;

public abstract class ItemRegistry {
    public static final ArrayList<ImageItem> items = new ArrayList<>();

    public static ImageItem getItem(int i) {
        ArrayList<ImageItem> arrayList = items;
        if (arrayList.size() > i) {
            return arrayList.get(i);
        }
        return null;
    }
}
