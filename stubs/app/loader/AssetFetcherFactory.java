/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): opens an asset file.
 */
package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetFetcherFactory {
    e_2 buildFetcher(AssetManager assetManager, String path);
}
