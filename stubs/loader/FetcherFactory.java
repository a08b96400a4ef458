/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): opens an asset file.
 */
package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherFactory {
    DataFetcher createAssetFetcher(AssetManager assetManager, String path);
}
