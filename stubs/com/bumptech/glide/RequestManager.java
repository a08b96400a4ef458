/*
 * Stand-in for the image loader com.bumptech.glide (not served): the request manager (l_2) under
 * its full name, with its loader and context under their full names too.
 */
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager extends l_2 {
    public final b_2 glide;
    public final Context context;

    public RequestManager(b_2 glide, Context context) {
        super(glide, context);
        this.glide = glide;
        this.context = context;
    }
}
