package com.prilavik.calendar.calendar.widget.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose scroll end UiTaskRunnable (kind 18) completes.
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends a scroll: the pager rests on its current page. */
    public static void finishScroll(VerticalViewPager pager) {
        pager.setCurrentItem(pager.getCurrentItem(), false);
    }
}
