/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): loads models through a cache of built keys.
 */
package app.loader;

import loader.ModelCache;

public final class StarMap implements Fetcher {
    public final int kind;
    public final ModelCache cache;

    public StarMap(int kind, ModelCache cache) {
        this.kind = kind;
        this.cache = cache;
    }
}
