package pager;

/**
 * A pager's accessibility helper: viewPager is the ViewPager2 its actions move.
 */
public final class PagerAccessibility {
    public Object viewPager;
}
