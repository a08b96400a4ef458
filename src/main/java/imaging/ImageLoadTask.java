package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import scroll.ScrollCallback;

/**
 * Decodes the drawable whose id is passed to execute, scaled to width pixels with its aspect kept,
 * and shows it in the view. The callback, if any, then gets the width the image was drawn at.
 */
public final class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
    public final ImageView view;
    public final Context context;
    public final int width;
    public final ScrollCallback callback;

    public ImageLoadTask(ImageView view, Context context, int width, ScrollCallback callback) {
        this.view = view;
        this.context = context;
        this.width = width;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Integer... resIds) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resIds[0]);
        if (source == null) {
            return null;
        }
        int height = Math.max(1, source.getHeight() * width / source.getWidth());
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        view.setImageBitmap(bitmap);
        if (callback != null) {
            callback.onScrollChanged(bitmap.getWidth());
        }
    }
}
