package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared thread helpers: one background executor for loading and computing, and a
 * handler on the main thread for the steps that touch views. Callers in many packages reach it
 * under this one name.
 */
public final class InvalidationLog {

    /** Runs the background tasks; a small pool, so a slow load doesn't block the next one. */
    public static final ExecutorService background = Executors.newFixedThreadPool(4);

    /** The main-thread handler; made by {@link #init()}. */
    public static Handler handler;

    /** The app's one Volley request queue; made by {@link #getRequestQueue(Context)}. */
    public static RequestQueue requestQueue;

    /** The shared request queue, made on first use from the application context. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /** Makes the main-thread handler if it doesn't exist yet. */
    public static void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /** Runs the task on the background executor. */
    public static void execute(Runnable task) {
        background.execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void h(Runnable task) {
        execute(task);
    }

    /** Posts the task to the main thread; it runs after the current main-thread work. */
    public static void post(Runnable task) {
        init();
        handler.post(task);
    }

    public static void postToMain(Runnable task) {
        post(task);
    }

    public static void runOnMain(Runnable task) {
        post(task);
    }

    public static void H(Runnable task) {
        post(task);
    }

    /** Joins the items' strings with the separator between them, e.g. ("，", [a, b]) gives "a，b". */
    public static String join(String separator, List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    public static String z(String separator, List<?> items) {
        return join(separator, items);
    }

    /** Draws the whole content of the scroll view (its first child) into a bitmap. */
    public static android.graphics.Bitmap captureScroll(android.widget.ScrollView scrollView) {
        android.view.View content = scrollView.getChildAt(0);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        content.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a PNG in the temp folder (the app's cache) and returns its path. */
    public static String saveToFile(android.graphics.Bitmap bitmap) {
        try {
            java.io.File file = java.io.File.createTempFile("share", ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Ends the building of a set of table ids; the set is then read as is. */
    public static java.util.Set<Integer> build(builders.IntSet set) {
        return set;
    }
}
