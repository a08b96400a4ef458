/*
 * Stand-in for the image loader com.bumptech.glide (not served): l_2 is the shrunk name of the
 * request manager, which starts loads for one activity or context (RequestManager is its full
 * name).
 */
package com.bumptech.glide;

import android.content.Context;

public class l_2 {
    public final b_2 a;
    public final Context b;
    /** The lifecycle this manager follows. */
    public final Lifecycle c = new Lifecycle();

    /** The managers that follow one activity's lifecycle. */
    public static final class Lifecycle {
        public final java.util.Set<l_2> listeners = new java.util.HashSet<>();

        public void c(l_2 listener) {
            listeners.add(listener);
        }
    }

    public l_2(b_2 glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
