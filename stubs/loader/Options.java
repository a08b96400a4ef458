/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): the options a model loader is built with.
 */
package loader;

public final class Options {
}
