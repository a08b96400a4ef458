/*
 * Shows an image loaded by Glide from the "url" intent extra and an optional title from "title",
 * and lets the user share a capture of the scroll view. The close button starts invisible, and a
 * UiTaskRunnable with code 10 is posted on the shared UI handler 200 ms after creation. Sharing
 * captures the ScrollView, saves it to a file, stores the returned path in shareImagePath and
 * shows a ShareDialog only when that path is non-null.
 */
package com.prilavik.calendar.calendar.display.activity;

import common.ShareDialog;
import common.UiHandler;
import app.ui.callback.UiTaskRunnable;
import calendar.ui.JieQiImageTarget;
import calendar.ui.NativeAdActivity;
import app.util.InvalidationLog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.prilavik.calendar.calendar.R;
import com.prilavik.calendar.calendar.widget.CustomTopBar;

public class JieQiViewActivity extends NativeAdActivity implements View.OnClickListener {

    public ShareDialog shareDialog;
    public String shareImagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieqi_view);

        // The close button is hidden at start but still gets its click listener, so it works once
        // something makes it visible.
        findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);

        // 加载图片
        if (getIntent().getStringExtra("url") != null) {
            RequestManager requestManager = Glide.get(this).f.d(this);
            String url = getIntent().getStringExtra("url");
            // The request is built for Drawable results and pointed at the url; the next line
            // hands it a JieQiImageTarget bound to this activity.
            RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(url);
            builder.t(new JieQiImageTarget(this), builder);
        }

        if (getIntent().getStringExtra("title") != null) {
            CustomTopBar topBar = (CustomTopBar) findViewById(R.id.top_bar);
            topBar.setCenterTitle(getIntent().getStringExtra("title"));
        }

        // Posting with a delay rather than running now means the task executes after onCreate has
        // returned and the layout is in place.
        UiHandler.handler.postDelayed(new UiTaskRunnable(10, this), 200L);
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    public void eventTouch(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_share:
                shareImagePath = InvalidationLog.saveToFile(InvalidationLog.captureScroll((ScrollView) JieQiViewActivity.this.findViewById(R.id.scrollView)));
                if (shareImagePath != null) {
                    // The dialog is created on the first successful share and reused on later
                    // taps; a null path skips showing it.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(this, R.style.MyDialog);
                    }
                    shareDialog.show();
                }
                break;

            default:
                break;
        }
    }

}
