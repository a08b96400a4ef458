package androidx.viewpager.widget;

/**
 * The end-of-scroll steps of a ViewPager (set the idle state, lay the pages out again), which the
 * ViewPager keeps package-private, for the app's task that runs them after a scroll.
 */
public final class ViewPagerAccess {
    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
