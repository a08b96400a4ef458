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

    public l_2(b_2 glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
