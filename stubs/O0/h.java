/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * the center-inside (fit inside, never scaling up) transformation, as a load option.
 */
package O0;

public final class h {
}
