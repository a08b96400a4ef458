/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served; its shrunk name):
 * a target that shows the loaded image in an ImageView; kind 0 takes a Bitmap, kind 1 a Drawable.
 */
package Y0;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import image.ImageTarget;

public final class a_2 extends ImageTarget {
    public final ImageView view;
    public final int kind;

    public a_2(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Object resource) {
        if (kind == 0) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
