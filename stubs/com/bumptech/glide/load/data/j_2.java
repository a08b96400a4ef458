/*
 * Stand-in for the image loader com.bumptech.glide (not served): opens an asset file, as a stream (kind 0) or a file descriptor (kind 1).
 */
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class j_2 implements e_2 {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public j_2(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
