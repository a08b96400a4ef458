/*
 * Handles the splash screen's privacy dialog buttons. Check type 0 finishes SplashActivity. Any
 * other type records consent, saves the time of the first consent, then calls
 * SplashActivity.initSdks and dismisses the dialog. The consent flag and the timestamp are written
 * before initSdks is called.
 */
package app.privacy;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cc.common.SharePrefInstance;
import com.cc.common.util.SharedPreferencesUtil;
import com.prilavik.calendar.SplashActivity;

/**
 * @Desc: 闪屏点击事件
 */
public final class PrivacyClickListener implements DialogInterface.OnClickListener {
    public final int checkType;
    public final SplashActivity activity;

    public PrivacyClickListener(SplashActivity activity, int checkType) {
        this.checkType = checkType;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (checkType) {
            case 0:
                activity.finish();
                dialog.dismiss();
                break;
            default:
                // Writes 1 for "showPrivate"; DialogClickListener action 2 writes 0 to the same
                // key on refusal.
                SharePrefInstance.getInstance(this.activity).prefUtil.putInt(1, "showPrivate");
                SharePrefInstance instance = SharePrefInstance.getInstance(this.activity);
                SharedPreferences preferences = instance.prefUtil.preferences;
                // 首次同意时记录初始化时间
                if ((preferences != null ? preferences.getLong("firstInitTime", 0L) : 0L) == 0L) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferencesUtil prefUtil = instance.prefUtil;
                    if (!TextUtils.isEmpty("firstInitTime")) {
                        SharedPreferences.Editor editor = prefUtil.editor;
                        editor.putLong("firstInitTime", currentTimeMillis);
                        // commit writes synchronously, so the timestamp is stored before initSdks
                        // runs.
                        editor.commit();
                    }
                }
                activity.initSdks();
                dialog.dismiss();
                break;
        }
    }
}
