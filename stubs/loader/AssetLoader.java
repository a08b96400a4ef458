/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): loads models that name an asset ("file:///android_asset/...") through the factory.
 */
package loader;

import android.content.res.AssetManager;

public final class AssetLoader implements ModelLoader, app.loader.Fetcher {
    public final AssetManager assetManager;
    public final Object factory;
    public final int kind;

    public AssetLoader(AssetManager assetManager, Object factory, int kind) {
        this.assetManager = assetManager;
        this.factory = factory;
        this.kind = kind;
    }
}
