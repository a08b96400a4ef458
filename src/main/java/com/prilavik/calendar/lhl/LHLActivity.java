package com.prilavik.calendar.lhl;

import calendar.ui.NativeAdActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.prilavik.calendar.R;

import home.HomeFragment;

/**
 * Hosts one HomeFragment in a screen locked to portrait.
 */
public class LHLActivity extends NativeAdActivity{
	public HomeFragment homeFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A new HomeFragment is made on every onCreate, including recreation, and the field holds
        // the latest one.
        homeFragment = new HomeFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.fragmentContainer, homeFragment, null);
		// 提交事务
		transaction.commit();

	}
}
