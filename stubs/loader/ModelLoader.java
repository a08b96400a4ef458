/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): turns a model (a Uri, an asset path) into data.
 */
package loader;

public interface ModelLoader {
}
