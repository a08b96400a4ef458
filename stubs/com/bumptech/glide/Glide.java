/*
 * Stand-in for the image loader com.bumptech.glide (not served): the loader (see b_2) under its
 * full name, made once per app.
 */
package com.bumptech.glide;

import android.content.Context;

public final class Glide extends b_2 {
    private static volatile Glide instance;

    private Glide(Context context) {
        super(context);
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
}
