/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * a key telling loads apart.
 */
package F0;

public interface e_2 {
}
