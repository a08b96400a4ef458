/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): loads models as streams through another loader.
 */
package app.loader.stream;

import app.loader.Fetcher;

public final class StreamLoader implements Fetcher {
    public final Object loader;

    public StreamLoader(Object loader) {
        this.loader = loader;
    }
}
