package com.cc.common.ui;

import android.os.Bundle;
import android.webkit.WebView;

import base.BaseActivity;

/**
 * Shows a policy page: the address comes in the extra pp_url.
 */
public final class PPActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("pp_url"));
    }
}
