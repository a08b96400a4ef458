/*
 * Hosts one HomeFragment in R.id.fragmentContainer on a portrait-locked activity, and exposes that
 * fragment through the public homeFragment field.
 */
package com.prilavik.calendar.lhl;

import calendar.ui.NativeAdActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.prilavik.calendar.R;

import home.HomeFragment;

public class LHLActivity extends NativeAdActivity{
	public HomeFragment homeFragment;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A new HomeFragment is made only when none was restored, and the field holds
        // the one shown.
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.findFragmentById(R.id.fragmentContainer) instanceof HomeFragment) {
			homeFragment = (HomeFragment) fragmentManager.findFragmentById(R.id.fragmentContainer);
			return;
		}
        homeFragment = new HomeFragment();
		androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		// commit() runs the transaction asynchronously, so homeFragment is already set when
		// onCreate returns but its view may not exist yet.
		transaction.add(R.id.fragmentContainer, homeFragment, null);
		// 提交事务
		transaction.commit();

	}
}
