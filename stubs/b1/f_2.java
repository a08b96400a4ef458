/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * argument checks.
 */
package b1;

public final class f_2 {
    private f_2() {
    }

    public static void b(Object arg) {
        c(arg, "argument is null");
    }

    public static void c(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
    }
}
