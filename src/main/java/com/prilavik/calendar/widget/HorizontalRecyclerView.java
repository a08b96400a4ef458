/*
 * RecyclerView that takes a gesture over from its children once the finger has moved more
 * horizontally than vertically since touching down. The intercepted flag is reset on each down
 * event and, once set, stays set for the rest of the gesture.
 */
package com.prilavik.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    public boolean intercepted;
    public float downX = 0.0f;
    public float downY = 0.0f;

    public HorizontalRecyclerView(Context context) {
        super(context);
        this.intercepted = false;
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.intercepted = false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == 0) {
            this.downX = ev.getX();
            this.downY = ev.getY();
            this.intercepted = false;
        } else if (action == 2 && Math.abs(ev.getX() - this.downX) > Math.abs(ev.getY() - this.downY)) {
            // Action 2 is a move; for example, 30 across and 10 down sets the flag, while 10
            // across and 30 down does not.
            this.intercepted = true;
        }
        return this.intercepted || super.onInterceptTouchEvent(ev);
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final boolean onTouchEvent(MotionEvent me) {
        if (this.intercepted) {
            return super.onTouchEvent(me);
        }
        return super.onTouchEvent(me);
    }
}
