/*
 * Lazily creates one SharedPreferencesUtil that all callers share, so they read and write
 * common_prefs through the same editor.
 */
package com.cc.common;

import android.content.Context;

import com.cc.common.util.SharedPreferencesUtil;

/**
 * App-wide holder of the preferences wrapper.
 */
public final class SharePrefInstance {
    public static SharePrefInstance instance;
    public final SharedPreferencesUtil prefUtil;

    public SharePrefInstance(Context context) {
        prefUtil = new SharedPreferencesUtil(context);
    }

    public static SharePrefInstance getInstance(Context context) {
        if (instance == null) {
            // The first caller's application context is kept; contexts passed by later calls are
            // ignored.
            instance = new SharePrefInstance(context.getApplicationContext());
        }
        return instance;
    }
}
