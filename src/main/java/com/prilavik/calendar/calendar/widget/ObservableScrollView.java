/*
 * A ScrollView subclass with both code and XML constructors. Its onScrollChanged override passes
 * each scroll change straight to the superclass, so scrolling behaves exactly as in a plain
 * ScrollView.
 */
package com.prilavik.calendar.calendar.widget;

import listener.ScrollViewListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
