/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * preview pager of the picked items, which asks the grid for more when it nears the end.
 */
package app.gallery;

public final class PhotoPagerState {
    public GalleryController controller;
    public PhotoPagerFragment fragment;

    /** Loads the next page of the current folder into the grid. */
    public void loadMore() {
        fragment.currentPage++;
        fragment.loader.load(controller.currentGroup.timeout, fragment.currentPage, controller.pageSize, new PhotoLoadCallback(1, fragment.binder));
    }
}
