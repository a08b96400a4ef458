/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * the fit-center (fit inside) transformation, as a load option.
 */
package O0;

public final class u_2 {
}
