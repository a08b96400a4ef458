/*
 * ViewPager that stays out of horizontal gestures made over any RecyclerView listed in
 * recyclerViews, so those lists get the swipe instead of the pager. onInterceptTouchEvent tracks
 * the gesture's direction in horizontalSwipe and declines to intercept over a listed view.
 * onTouchEvent reads the same flag and swallows the event there without paging.
 */
package com.prilavik.calendar.widget;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * 禁止滑动的ViewPager
 */
public class NoSwipeViewPager extends ViewPager {

    /**
     * Filled by callers; null entries are skipped.
     */
    public final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public float downX = 0.0f;
    public float downY = 0.0f;
    public boolean horizontalSwipe = false;

    /**
     * Compares raw screen coordinates with the view's on-screen position, edges included, so the
     * test does not depend on where the RecyclerView sits in the hierarchy.
     */
    public static boolean isTouchInside(RecyclerView recyclerView, MotionEvent event) {
        float pointX = event.getRawX();
        float pointY = event.getRawY();
        int[] viewLocation = new int[2];
        recyclerView.getLocationOnScreen(viewLocation);

        int viewX = viewLocation[0];
        int viewY = viewLocation[1];

        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();

        // 判断触点是否在视图内
        return (pointX >= viewX && pointX <= viewX + width &&
                pointY >= viewY && pointY <= viewY + height);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        if (action == 0) {
            this.downX = ev.getX();
            this.downY = ev.getY();
            // A new gesture starts as not horizontal. The flag turns true on the first move with
            // more horizontal than vertical travel and stays true until the next down.
            this.horizontalSwipe = false;
        } else if (action == 2 && Math.abs(ev.getX() - this.downX) > Math.abs(ev.getY() - this.downY)) {
            this.horizontalSwipe = true;
        }

        for (RecyclerView recyclerView : recyclerViews) {
            if (recyclerView == null) {
                continue;
            }
            if(isTouchInside(recyclerView, ev) && horizontalSwipe){
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent me) {
        for (RecyclerView recyclerView : recyclerViews) {
            if (recyclerView == null) {
                continue;
            }
            if(isTouchInside(recyclerView, me) && horizontalSwipe){
                // Consumed without calling super, so the pager does not page for this event.
                return true;
            }
        }
        return super.onTouchEvent(me);
    }

}
