/*
 * Frame layout that sends each touch event landing inside a registered RecyclerView straight to
 * that view, bypassing its own children. All other events are dispatched normally. Registered
 * views are checked in list order, and the first one that contains the point takes the event.
 */
package com.prilavik.calendar.widget;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public class ViewPager2TouchInterceptor extends FrameLayout {
    public final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

    public ViewPager2TouchInterceptor(Context context) {
        super(context);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        for (RecyclerView recyclerView : recyclerViews) {
            if (recyclerView == null) continue;
            int[] selfLocation = new int[2];
            getLocationOnScreen(selfLocation);
            // Adds this layout's screen position to the event's local position to get screen
            // coordinates.
            float pointX = ev.getX() + selfLocation[0];
            float pointY = ev.getY() + selfLocation[1];
            int[] viewLocation = new int[2];
            recyclerView.getLocationOnScreen(viewLocation);

            int viewX = viewLocation[0];
            int viewY = viewLocation[1];

            int width = recyclerView.getWidth();
            int height = recyclerView.getHeight();

            // 判断触点是否在视图内
            boolean isInside = (pointX >= viewX && pointX <= viewX + width &&
                    pointY >= viewY && pointY <= viewY + height);
            if (isInside) {
                Log.d("onInterceptTouchEvent>>>", " in recyclerView");
                MotionEvent forwarded = MotionEvent.obtain(ev);
                // Shifts the copy into the RecyclerView's local coordinates. For example, with the
                // layout at screen (0,100), the list at (20,300) and a touch at local (50,250),
                // the screen point is (50,350) and the forwarded point is (30,50).
                forwarded.offsetLocation(selfLocation[0] - viewX, selfLocation[1] - viewY);
                boolean handled = recyclerView.dispatchTouchEvent(forwarded);
                // The copy made by obtain is recycled here; the original event stays with the
                // caller.
                forwarded.recycle();
                return handled;
            }
        }
        Log.d("onInterceptTouchEvent>>>", "not in recyclerView");
        return super.dispatchTouchEvent(ev);
    }
}
