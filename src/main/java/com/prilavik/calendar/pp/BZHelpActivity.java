package com.prilavik.calendar.pp;

import base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.H_2;
import androidx.fragment.app.a_2;

import app.almanac2.StemBranchRelationFragment;

import com.prilavik.calendar.R;

/**
 * Help screen. It only hosts a StemBranchRelationFragment inside the R.id.content container.
 */
public class BZHelpActivity extends BaseActivity {
    public StemBranchRelationFragment mFragment;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492897);
        
        //创建fragment处理模块
        mFragment = new StemBranchRelationFragment();
        H_2 fragmentManager = i();
        a_2 transaction = new a_2(
                fragmentManager);
        // 1 为添加操作
        transaction.f(R.id.content, mFragment, null,
                1);
        transaction.d(false);
    }

}
