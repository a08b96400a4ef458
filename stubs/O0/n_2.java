/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * how a decoded image is fitted to its view.
 */
package O0;

public final class n_2 {
    /** Fit inside, scaling up or down. */
    public static final n_2 b = new n_2("FIT_CENTER");
    /** Fit inside, never scaling up. */
    public static final n_2 c = new n_2("CENTER_INSIDE");
    /** Cover the view. */
    public static final n_2 d = new n_2("CENTER_OUTSIDE");

    public final String name;

    private n_2(String name) {
        this.name = name;
    }
}
