/*
 * A ListView whose setOnScrollDistanceListener installs a ScrollDistanceListener wrapped around
 * this list; the attribute constructor allows the list to be inflated from XML.
 */
package com.prilavik.calendar.calendar.widget;

import listener.ListScrollListener;
import listener.ScrollDistanceListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可监听滑动距离的ListView
 */
public class ObservableListView extends ListView {
    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This replaces any earlier scroll listener, since a list view keeps only one.
     */
    public void setOnScrollDistanceListener(ListScrollListener scrollListener) {
        this.setOnScrollListener(new ScrollDistanceListener(this));
    }
}
