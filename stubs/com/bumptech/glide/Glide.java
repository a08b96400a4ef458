/*
 * Stand-in for the image loader com.bumptech.glide (not served by the registry): a small working
 * loader. It decodes a resource id, a file, a content/file Uri or an http(s) URL on one background
 * thread and hands the Drawable to the target on the main thread. No caching, no transforms.
 */
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static volatile Glide instance;

    public final Context context;
    /** Hands out request managers; callers write {@code Glide.get(this).f.d(this)}. */
    public final Retriever f;
    /** Decodes run here, one at a time, off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Glide(Context context) {
        this.context = context;
        this.f = new Retriever(this);
    }

    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new Glide(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static final class Retriever {
        public final Glide glide;

        Retriever(Glide glide) {
            this.glide = glide;
        }

        /** The request manager for the given activity or context. */
        public RequestManager d(Context context) {
            return new RequestManager(glide, context);
        }
    }
}
