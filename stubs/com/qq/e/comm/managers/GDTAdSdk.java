/*
 * Stand-in for the GDT ad SDK (not rebuilt): start reports success at once, so the app's own ad
 * placing code runs against the placeholder ads of this package.
 */
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}
