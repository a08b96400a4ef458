package com.prilavik.calendar.widget.tabindicatorview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tab.TabItem;
import wheelevent.OnItemSelectedListener;

/**
 * A row of equal tabs with one checked, in the checked colour. A tap checks a tab and tells the
 * listener its index; setDefaultCheckedPos only marks the first checked tab.
 */
public class TabIndicatorView extends LinearLayout {
    private OnItemSelectedListener listener;
    private int checkedColor = Color.RED;

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** colorRes is a colour resource id. */
    public void setTabCheckedTextColor(int colorRes) {
        checkedColor = getContext().getColor(colorRes);
    }

    public void setTabs(List<TabItem> tabs, OnItemSelectedListener listener) {
        this.listener = listener;
        removeAllViews();
        for (TabItem tab : tabs) {
            TextView text = new TextView(getContext());
            text.setText(tab.title);
            text.setGravity(Gravity.CENTER);
            text.setPadding(8, 24, 8, 24);
            final int index = tab.index;
            text.setOnClickListener(v -> {
                setDefaultCheckedPos(index);
                listener.onItemSelected(index);
            });
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setDefaultCheckedPos(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? checkedColor : Color.DKGRAY);
        }
    }
}
