/*
 * Schedules a delayed load when a list is scrolled to its end, using a shared one-element flag so
 * that only one load is queued at a time.
 */
package app.psych.quiz;

import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ui.callback.UiTaskRunnable;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
    /**
     * scrollFlags[0] is shared with the scheduled task; while it is true, further scrolling
     * schedules nothing, and this class only ever sets it.
     */
    public final boolean[] scrollFlags;
    public final ListView listView;
    public final ArrayAdapter adapter;

    public ScrollLoadListener(boolean[] zArr, ListView listView, PsyListAdapter psyListAdapter) {
        this.scrollFlags = zArr;
        this.listView = listView;
        this.adapter = psyListAdapter;
    }

    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // Schedule one delayed load when the end of the list comes into view
        if (i3 != 0 && !this.scrollFlags[0] && i + i2 >= i3) {
            this.scrollFlags[0] = true;
            // UiTaskRunnable kind 2 receives this listener and runs 900 ms later through the list
            // view's handler.
            this.listView.postDelayed(new UiTaskRunnable(2, this), 900);
        }
    }
}
