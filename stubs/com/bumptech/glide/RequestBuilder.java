/*
 * Stand-in for the image loader com.bumptech.glide (not served): one load of a model (resource
 * id, File, Uri, or a string holding a URL, a content/file Uri or a path) as a Drawable.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import image.ImageTarget;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RequestBuilder {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class resourceClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Starts the load of {@code options}' model into {@code target}: decoding runs on the loader's
     * thread, and the target hears onResourceReady or onLoadFailed(null) on the main thread.
     */
    public void t(final ImageTarget target, final RequestBuilder options) {
        final Object source = options.model;
        glide.executor.execute(new Runnable() {
            @Override
            public void run() {
                Drawable drawable;
                try {
                    drawable = decode(source);
                } catch (Exception e) {
                    drawable = null;
                }
                final Drawable result = drawable;
                glide.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            target.onResourceReady(result);
                        } else {
                            target.onLoadFailed(null);
                        }
                    }
                });
            }
        });
    }

    private Drawable decode(Object source) throws IOException {
        if (source instanceof Integer) {
            return context.getDrawable((Integer) source);
        }
        if (source instanceof File) {
            return toDrawable(BitmapFactory.decodeFile(((File) source).getAbsolutePath()));
        }
        Uri uri = source instanceof Uri ? (Uri) source
                : source instanceof String ? Uri.parse((String) source) : null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return toDrawable(BitmapFactory.decodeStream(in));
            } finally {
                connection.disconnect();
            }
        }
        if (scheme == null) {
            // a plain path
            return toDrawable(BitmapFactory.decodeFile(uri.getPath()));
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return toDrawable(BitmapFactory.decodeStream(in));
        }
    }

    private Drawable toDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
