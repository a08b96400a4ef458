package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/*
 * Stand-in for the FlycoTabLayout library (not served): a row of equal-width tabs, each its
 * title under its icon. Tapping a tab selects it (selected icon, darker text) and tells the
 * listener in V; the first tab starts selected.
 */
public class CommonTabLayout extends LinearLayout {
    /** Told of every tap on a tab. */
    public OnTabSelectListener V;
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs with one per entity. */
    public void setTabData(ArrayList<CustomTabEntity> data) {
        entities = data;
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < data.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(data.get(i).getTabTitle());
            final int position = i;
            tab.setOnClickListener(v -> {
                boolean again = position == current;
                setCurrentTab(position);
                if (V != null) {
                    if (again) {
                        V.onTabReselect(position);
                    } else {
                        V.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == position;
            CustomTabEntity entity = entities.get(i);
            TextView tab = tabs.get(i);
            tab.setTextColor(selected ? Color.parseColor("#A67B43") : Color.GRAY);
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }
}
