/*
 * Stand-in for the image loader com.bumptech.glide (not served): k_2 is the shrunk name of the
 * request builder. It holds the model to load (resource id, File, Uri, or a string holding a URL,
 * a content/file Uri or a path) and the class to deliver (a Drawable, or a Bitmap), and starts the
 * load into a target.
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

public class k_2 extends X0.a_2 {
    public final b_2 glide;
    public final l_2 requestManager;
    /** The loader, whose main-thread handler is c. */
    public final b_2 D;
    /** The class delivered to the target. */
    public final Class C;
    public final Context A;
    public Object model;

    public k_2(b_2 glide, l_2 requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.D = glide;
        this.C = transcodeClass;
        this.A = context;
    }

    /** Sets the model to load. */
    public k_2 u(Object model) {
        this.model = model;
        return this;
    }

    /** Takes over the options set on {@code options}. */
    public k_2 a(X0.a_2 options) {
        copyFrom(options);
        return this;
    }

    @Override
    public k_2 clone() {
        k_2 copy = new k_2(glide, requestManager, C, A);
        copy.copyFrom(this);
        copy.model = model;
        return copy;
    }

    /**
     * Starts the load of this builder's model into {@code target}: decoding runs on the loader's
     * thread, and the target hears onResourceReady or onLoadFailed(null) on the main thread.
     */
    public void t(final ImageTarget target, X0.a_2 options) {
        final Object source = model;
        glide.executor.execute(new Runnable() {
            @Override
            public void run() {
                Object resource;
                try {
                    resource = deliverable(decode(source));
                } catch (Exception e) {
                    resource = null;
                }
                final Object result = resource;
                glide.c.post(new Runnable() {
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

    /** The decoded drawable as the class asked for: its Bitmap when a Bitmap is wanted. */
    private Object deliverable(Drawable drawable) {
        if (drawable != null && Bitmap.class.equals(C)) {
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        }
        return drawable;
    }

    private Drawable decode(Object source) throws IOException {
        if (source instanceof Integer) {
            return A.getDrawable((Integer) source);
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
        try (InputStream in = A.getContentResolver().openInputStream(uri)) {
            return toDrawable(BitmapFactory.decodeStream(in));
        }
    }

    private Drawable toDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(A.getResources(), bitmap);
    }
}
