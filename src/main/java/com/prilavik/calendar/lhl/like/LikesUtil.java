/*
 * Holds the shared AppDatabase singleton obtained from the given context.
 */
package com.prilavik.calendar.lhl.like;

import android.content.Context;

public class LikesUtil {
    public final AppDatabase database;

    public LikesUtil(Context context) {
        database = AppDatabase.getInstance(context);
    }
}
