package com.prilavik.calendar;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.qq.e.ads.nativ.NativeExpressADView;

import app.home.HomeActivity;

/**
 * The home screen. HomeActivity builds the tabs; this adds the ad view the exit dialog shows, the
 * bottom bar's selection and the requests the settings menu makes.
 */
public final class MainlaunchActivity extends HomeActivity {
    /** The native ad last loaded for the exit dialog; NativeAdListener sets it. */
    public NativeExpressADView nativeExpressAdView;

    @Override
    public void initLayout() {
    }

    /** A bottom bar item shows the page of the same index. */
    @Override
    public void onTabSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Asks for the location permission. Once it is granted, the message (why the app uses it) is
     * shown as a toast instead.
     */
    public void r(String message) {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showToast(message);
            return;
        }
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    /**
     * The price notice of the settings menu: all features are free. A null title shows the
     * dialog untitled; the button runs the given listener.
     */
    public void p(String title, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(R.string.price_notice)
                .setPositiveButton("确定", onOk)
                .show();
    }
}
