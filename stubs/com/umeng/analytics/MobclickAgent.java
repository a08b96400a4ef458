/*
 * Stand-in for the umeng analytics SDK (not rebuilt): the page callbacks the app makes, recording
 * nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
