package com.cc.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Wrapper of the app's preferences file; each write is committed at once. A write with an empty
 * key is ignored.
 */
public final class SharedPreferencesUtil {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("common_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void putInt(int value, String key) {
        if (!TextUtils.isEmpty(key)) {
            editor.putInt(key, value);
            editor.commit();
        }
    }

    public void putString(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public int getInt(int defValue, String key) {
        return preferences.getInt(key, defValue);
    }
}
