package com.cc.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cc.common.SharePrefInstance;

/**
 * Rating prompt of the home screen. It is shown once: the pref rate_shown records that the user
 * has seen it. "去评价" opens the app's page in the installed market.
 */
public final class RateUtils {
    public final Activity activity;

    public RateUtils(Activity activity) {
        this.activity = activity;
    }

    public void showRateDialog() {
        SharedPreferencesUtil prefs = SharePrefInstance.getInstance(activity).prefUtil;
        if (activity.isFinishing() || prefs.getInt(0, "rate_shown") == 1) {
            return;
        }
        prefs.putInt(1, "rate_shown");
        new AlertDialog.Builder(activity)
                .setMessage("喜欢这个应用吗？给我们一个好评吧！")
                .setPositiveButton("去评价", (dialog, which) -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "未找到可用的应用市场", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
