/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * the center-crop (cover the view, cropping the overflow) transformation, as a load option.
 */
package O0;

public final class g_2 {
}
