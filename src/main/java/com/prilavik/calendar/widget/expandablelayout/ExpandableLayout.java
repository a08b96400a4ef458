package com.prilavik.calendar.widget.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical group whose first child is a header: a tap on it shows or hides the other children
 * (hidden at first) and tells the listener the new state.
 */
public class ExpandableLayout extends LinearLayout {
    /** Told when the content opens (true) or closes (false). */
    public interface OnExpandListener {
        void onExpand(boolean expanded);
    }

    private boolean expanded;
    private OnExpandListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showContent(false);
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(v -> {
                showContent(!expanded);
                if (listener != null) {
                    listener.onExpand(expanded);
                }
            });
        }
    }

    private void showContent(boolean show) {
        expanded = show;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }
}
