/*
 * A ListView that can hold an extra header view, which it measures with its own specs and places
 * at its top-left corner. The header's size is saved during onMeasure and used during onLayout, so
 * a new header only shows its size after a fresh measure and layout pass, which
 * setPinnedHeaderView requests.
 */
package com.prilavik.calendar.calendar.widget.pinnedletterlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表界面字符分类布局
 */
public class PinnedHeaderListView extends ListView {

    public View pinnedHeaderView;

    public int pinnedHeaderHeight;
    public int pinnedHeaderWidth;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pinnedHeaderView != null) {
            // This uses the width and height saved by the last onMeasure.
            pinnedHeaderView.layout(0, 0, pinnedHeaderWidth, pinnedHeaderHeight);
            getFirstVisiblePosition();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeaderView != null) {
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
            pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setPinnedHeaderView(View view) {
        pinnedHeaderView = view;
        if (pinnedHeaderView != null) {
            // Fading edges are turned off while a header is present.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }
}
