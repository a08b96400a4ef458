/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): a factory of model loaders.
 */
package loader;

public interface Loader {
    ModelLoader createLoader(Options options);
}
