/*
 * Stand-in for the image loader com.bumptech.glide (not served): starts requests for one
 * activity or context.
 */
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager extends l_2 {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
