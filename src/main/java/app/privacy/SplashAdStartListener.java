/*
 * Reacts to ad SDK startup. On success it makes the splash container visible, builds a SplashAD
 * for the owner's adPosId with the value 4000, attaches a logo and extra parameters, stores the ad
 * on SplashActivity and fetches a full-screen ad. On failure it logs the exception and calls
 * jumpAfterDelay(10) on the activity.
 */
package app.privacy;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.prilavik.calendar.R;
import com.prilavik.calendar.SplashActivity;

import java.util.HashMap;

/**
 * @Desc: 开屏广告SDK启动监听事件
 */
public final class SplashAdStartListener implements GDTAdSdk.OnStartListener {
    public final SplashAdRunnable owner;

    public SplashAdStartListener(SplashAdRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onStartSuccess() {
        owner.activity.adContainer = owner.activity.findViewById(R.id.splash_container);
        owner.activity.adContainer.setVisibility(View.VISIBLE);
        SplashActivity activity = owner.activity;
        String adPosId = owner.adPosId;
        SplashAD splashAD;
        if (!TextUtils.isEmpty(null)) {
            splashAD = new SplashAD(activity, adPosId, activity, 4000, null);
        } else {
            splashAD = new SplashAD(activity, adPosId, activity, 4000);
        }
        splashAD.setDeveloperLogo(R.mipmap.splash_logo);
        HashMap<String, String> devExtra = new HashMap<>();
        devExtra.put("custom_key", "splash");
        devExtra.put("staIn", "com.qq.e.demo");
        devExtra.put("thrmei", "29232329");
        // The extra parameters go on LoadAdParams and are attached before the fetch, because the
        // fetch is the last step.
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(devExtra);
        splashAD.setLoadAdParams(params);
        // The ad is stored on the activity first, and the fetch then runs on that stored instance.
        activity.splashAD = splashAD;
        owner.activity.splashAD.fetchFullScreenAdOnly();
    }

    @Override
    public void onStartFailed(Exception e) {
        Log.e("gdt onStartFailed:", e.toString());
        owner.activity.jumpAfterDelay(10);
    }
}
