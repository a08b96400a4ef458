/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * the options of a load, as flags in a plus the values they stand for.
 */
package X0;

public class a_2 {
    /** Bit of a: a signature is set. */
    public static final int SIGNATURE = 1024;
    /** Bit of a: a transformation is set. */
    public static final int TRANSFORMATION = 2048;

    public int a;
    /** Whether a transformation may follow the view's scale type. */
    public boolean n = true;
    /** Whether the transformation only scales. */
    public boolean y;
    public O0.n_2 strategy;
    public Object transformation;
    public F0.e_2 signature;

    /** True when {@code bit} is set in {@code flags}. */
    public static boolean e(int flags, int bit) {
        return (flags & bit) != 0;
    }

    /**
     * Sets how the image is fitted. The loader records it; the ImageView's scale type does the
     * fitting on screen.
     */
    public a_2 f(O0.n_2 strategy, Object transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        a |= TRANSFORMATION;
        return this;
    }

    /** Sets the key that tells this load's result apart from others of the same model. */
    public a_2 k(F0.e_2 signature) {
        this.signature = signature;
        a |= SIGNATURE;
        return this;
    }

    protected void copyFrom(a_2 other) {
        a = other.a;
        n = other.n;
        y = other.y;
        strategy = other.strategy;
        transformation = other.transformation;
        signature = other.signature;
    }
}
