/*
 * A GridView whose setOnScrollDistanceListener installs a ScrollDistanceListener, built around
 * this grid, as its scroll listener.
 */
package com.prilavik.calendar.calendar.widget;

import listener.GridScrollListener;
import listener.ScrollDistanceListener;

import android.content.Context;
import android.widget.GridView;

/**
 * 可监听滑动距离的GridView
 */
public class ObservableGridView extends GridView {
    public ObservableGridView(Context context) {
        super(context);
    }

    /**
     * This replaces any scroll listener set earlier, since the view holds only one.
     */
    public void setOnScrollDistanceListener(GridScrollListener scrollListener) {
        this.setOnScrollListener(new ScrollDistanceListener(this));
    }
}
