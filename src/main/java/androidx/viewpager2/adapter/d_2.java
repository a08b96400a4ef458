package androidx.viewpager2.adapter;

import java.util.ArrayList;

/**
 * Not an androidx class: a fragment pager's grace period as UiTaskRunnable (kind 23) ends it: j
 * is cleared and s() drops the pages no longer kept.
 */
public final class d_2 {
    public boolean j;
    public final ArrayList<Object> released = new ArrayList<>();

    /** Drops the pages released while the grace period ran. */
    public void s() {
        released.clear();
    }
}
