/*
 * Shows the stem-branch relation help by putting one StemBranchRelationFragment into the layout's
 * content container.
 */
package com.prilavik.calendar.pp;

import base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.almanac2.StemBranchRelationFragment;

import com.prilavik.calendar.R;

public class BZHelpActivity extends BaseActivity {
    public StemBranchRelationFragment mFragment;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bz_help);
        
        //创建fragment处理模块
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated the fragment manager restores the earlier fragment, so a
        // new one is added only when none is found, which avoids stacking duplicates.
        mFragment = (StemBranchRelationFragment) fragmentManager.findFragmentById(R.id.content);
        if (mFragment == null) {
            mFragment = new StemBranchRelationFragment();
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            transaction.add(R.id.content, mFragment, null);
            transaction.commit();
        }
    }

}
