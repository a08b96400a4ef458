package com.prilavik.calendar.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose scroll end UiTaskRunnable (kind 13) completes.
 */
public class DirectionalViewPager extends ViewPager {
    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends a scroll: the pager rests on its current page. */
    public static void finishScroll(DirectionalViewPager pager) {
        pager.setCurrentItem(pager.getCurrentItem(), false);
    }
}
