package com.prilavik.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cc.common.SharePrefInstance;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ads.AdConfig;
import app.almanac.RatingPromptManager;
import app.core.ResponseListener;
import app.privacy.PrivacyBaseActivity;
import app.privacy.PrivacyClickListener;
import app.privacy.SplashAdRunnable;
import app.ui.calendar.ZeriHelper;
import app.ui.callback.UiTaskRunnable;

/**
 * Start screen. Until the user has agreed (showPrivate 1) it shows the privacy dialog; after
 * consent it runs the version check, then starts the ad SDK, shows the splash ad in
 * splash_container and then moves on.
 * showWhere 1 means the splash was opened over a running app, so it only closes.
 */
public final class SplashActivity extends PrivacyBaseActivity implements SplashADListener, ResponseListener {
    public ViewGroup adContainer;
    public SplashAD splashAD;
    public int showWhere;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        showWhere = getIntent().getIntExtra("showWhere", 0);
        if (SharePrefInstance.getInstance(this).prefUtil.getInt(0, "showPrivate") == 1) {
            initSdks();
        } else {
            showPrivacyDialog(new PrivacyClickListener(this, 0), new PrivacyClickListener(this, 1));
        }
    }

    @Override
    public void initLayout() {
    }

    /**
     * Runs once consent is stored: the version check (address from the setting version.check.url).
     * Its reply becomes the shared AdConfig and comes back through onJsonLoaded; when every try
     * fails, UiTaskRunnable case 25 moves on without the ad.
     */
    public void initSdks() {
        RatingPromptManager.getInstance(this).requestVersionInfo(this, getString(R.string.app_name), "", new ZeriHelper(24, this));
    }

    /**
     * The version check answered: starts the ad SDK, whose start listener loads the splash ad at
     * the configured position.
     */
    @Override
    public void onJsonLoaded(Object jsonData) {
        AdConfig config = AdConfig.instance == null ? new AdConfig() : AdConfig.instance;
        handler.post(new SplashAdRunnable(this, config.gdtKp));
    }

    /**
     * Leaves the splash after delay milliseconds: UiTaskRunnable's default branch (any kind past
     * 28) opens the home screen, unless the splash was opened over a running app, and finishes.
     */
    public void jumpAfterDelay(int delay) {
        handler.postDelayed(new UiTaskRunnable(29, this), delay);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        splashAD.showFullScreenAd(adContainer);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADDismissed() {
        jumpAfterDelay(0);
    }

    @Override
    public void onNoAD(AdError error) {
        jumpAfterDelay(0);
    }
}
