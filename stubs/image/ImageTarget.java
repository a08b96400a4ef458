/*
 * Stand-in for the image loader com.bumptech.glide (not served): the target a load reports to,
 * on the main thread.
 */
package image;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadFailed(Drawable errorDrawable);
}
