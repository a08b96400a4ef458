/*
 * Replacement for cn.carbs indicatorview (not served): a row of tab labels (公历, 农历) with one
 * selected; a tap selects a label and tells the listener the old and new index.
 */
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import indicator.IndicatorChangedListener;

public class IndicatorView extends LinearLayout {
    private static final String[] LABELS = {"公历", "农历"};
    private IndicatorChangedListener listener;
    private int selected;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setGravity(Gravity.CENTER);
            label.setPadding(16, 16, 16, 16);
            final int index = i;
            label.setOnClickListener(v -> select(index));
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        paint();
    }

    public void setOnIndicatorChangedListener(IndicatorChangedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == selected) {
            return;
        }
        int old = selected;
        selected = index;
        paint();
        if (listener != null) {
            listener.onIndicatorChanged(old, index);
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? Color.RED : Color.DKGRAY);
        }
    }
}
