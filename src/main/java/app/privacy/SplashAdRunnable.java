/*
 * When run, starts the ad SDK with a SplashAdStartListener that reads this runnable's activity and
 * adPosId to load the splash ad.
 */
package app.privacy;

import com.qq.e.comm.managers.GDTAdSdk;
import com.prilavik.calendar.SplashActivity;

/**
 * @Desc: 开屏广告SDK启动任务
 */
public final class SplashAdRunnable implements Runnable {
    public final SplashActivity activity;
    public final String adPosId;

    public SplashAdRunnable(SplashActivity activity, String adPosId) {
        this.activity = activity;
        this.adPosId = adPosId;
    }

    @Override
    public void run() {
        GDTAdSdk.start(new SplashAdStartListener(this));
    }
}
