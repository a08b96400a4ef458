package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for the unserved bottom navigation library (com.ashokvarma.bottomnavigation): a row of
 * equal-width items (icon above title). Callers add items to d, set the colours and the first
 * selected position, then call a() to build the row. A tap selects that item, tints it with the
 * active colour i (the others with j) and reports the position to h.
 */
public class BottomNavigationBar extends LinearLayout {
    /** Mode as the caller sets it (1 = fixed); every mode shows all items with their titles. */
    public int a;
    /** The items, in display order. */
    public final ArrayList<e_2> d = new ArrayList<>();
    /** Position selected when a() builds the row. */
    public int g;
    public c h;
    /** Active colour. */
    public int i;
    /** Inactive colour. */
    public int j;

    private int selected = -1;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one view per item and selects position g without reporting it. */
    public void a() {
        removeAllViews();
        for (int n = 0; n < d.size(); n++) {
            e_2 item = d.get(n);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.iconRes);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            cell.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = n;
            cell.setOnClickListener(v -> selectTab(position, true));
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selected = -1;
        selectTab(g, false);
    }

    /** Selects the item at position; notify reports a change of selection to the listener h. */
    public void selectTab(int position, boolean notify) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        boolean changed = position != selected;
        selected = position;
        for (int n = 0; n < getChildCount(); n++) {
            LinearLayout cell = (LinearLayout) getChildAt(n);
            int color = n == position ? i : j;
            ((ImageView) cell.getChildAt(0)).setColorFilter(color);
            ((TextView) cell.getChildAt(1)).setTextColor(color);
            cell.setSelected(n == position);
        }
        if (notify && changed && h != null) {
            h.onTabSelected(position);
        }
    }
}
