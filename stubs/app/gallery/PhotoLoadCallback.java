/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): gets a
 * loaded page of a folder. Kind 0 replaces the grid's items, kind 1 appends them.
 */
package app.gallery;

import java.util.List;

public final class PhotoLoadCallback {
    public final int kind;
    public final PhotoBinder binder;

    public PhotoLoadCallback(int kind, PhotoBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    public void onLoaded(List items, boolean hasMore) {
        PhotoPagerFragment fragment = binder.fragment;
        if (kind != 0) {
            items.addAll(0, fragment.controller.items);
        }
        fragment.showItems(items);
        fragment.photoGrid.setEnabledLoadMore(hasMore);
    }
}
