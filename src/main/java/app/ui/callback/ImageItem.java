package app.ui.callback;

/**
 * Size of one previewed image, in pixels, as ItemRegistry keeps it by position.
 */
public final class ImageItem {
    public int width;
    public int height;
}
