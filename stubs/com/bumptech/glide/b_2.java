/*
 * Stand-in for the image loader com.bumptech.glide (not served): a small working loader. b_2 is
 * the shrunk name of the loader itself (Glide is the same loader under its full name). It decodes
 * a resource id, a file, a content/file Uri or an http(s) URL on one background thread and hands
 * the result to the target on the main thread. No caching; fitting is left to the ImageView's
 * scale type.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public final Context context;
    /** Main-thread handler: results are handed to targets here. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Hands out request managers. */
    public final Retriever f;
    /** Decodes run here, one at a time, off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    b_2(Context context) {
        this.context = context;
        this.f = new Retriever(this);
    }

    /** The app's one loader. */
    public static b_2 b(Context context) {
        return Glide.get(context);
    }

    public static final class Retriever {
        public final b_2 glide;

        Retriever(b_2 glide) {
            this.glide = glide;
        }

        /** The request manager for the given activity or context. */
        public RequestManager d(Context context) {
            return new RequestManager(glide, context);
        }

        public l_2 b(Activity activity) {
            return d(activity);
        }
    }
}
