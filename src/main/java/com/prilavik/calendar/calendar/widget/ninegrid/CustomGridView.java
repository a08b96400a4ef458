/*
 * Makes a GridView report the full height of all its rows instead of a height capped by its
 * parent, by handing the grid a very large AT_MOST height when it measures.
 */
package com.prilavik.calendar.calendar.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义九宫格
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that still fits in the size bits of a
        // MeasureSpec, whose top two bits hold the mode.
        int expandMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandMeasureSpec);
    }
}
