/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): a factory of model loaders.
 */
package app.loader;

import loader.Options;

public interface Source {
    Fetcher build(Options options);
}
