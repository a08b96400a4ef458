/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): ties
 * the grid's adapters to the picker fragment.
 */
package app.gallery;

public final class PhotoBinder {
    public final PhotoPagerFragment fragment;

    public PhotoBinder(PhotoPagerFragment fragment) {
        this.fragment = fragment;
    }
}
