/*
 * Stand-in for the image loader com.bumptech.glide (not served): the request builder (k_2) under
 * its full name.
 */
package com.bumptech.glide;

import android.content.Context;

public final class RequestBuilder extends k_2 {
    public RequestBuilder(b_2 glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    public RequestBuilder load(Object model) {
        u(model);
        return this;
    }
}
