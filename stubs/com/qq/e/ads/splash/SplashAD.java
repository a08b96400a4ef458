/*
 * Stand-in for the GDT ad SDK (not rebuilt): a splash "ad" that loads at once and shows a plain
 * view marked as an ad placeholder, then is dismissed when tapped or after its countdown.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.constants.LoadAdParams;

/**
 * Stub behaviour: posId, fetchDelay, token, logo and params change nothing here. The expiry given
 * is now plus 3000 ms. The dismissed flag makes tap and timer report onADDismissed only once.
 */
public final class SplashAD {
    public static final long COUNTDOWN_MILLIS = 3000;
    private final Activity activity;
    private final SplashADListener listener;
    public int developerLogo;
    public LoadAdParams loadAdParams;
    private boolean dismissed;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(activity, posId, listener, fetchDelay);
    }

    public void setDeveloperLogo(int resId) {
        developerLogo = resId;
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void fetchFullScreenAdOnly() {
        listener.onADLoaded(System.currentTimeMillis() + COUNTDOWN_MILLIS);
    }

    public void showFullScreenAd(ViewGroup container) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告位（占位）");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setOnClickListener(v -> dismiss());
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        placeholder.postDelayed(this::dismiss, COUNTDOWN_MILLIS);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
