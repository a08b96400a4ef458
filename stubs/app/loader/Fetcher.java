/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): a model loader.
 */
package app.loader;

public interface Fetcher {
}
