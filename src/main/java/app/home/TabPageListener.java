package app.home;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the home ViewPager (kind 0): a page reached by swiping selects the same bottom
 * bar item, without reporting it back to the bar's listener.
 */
public final class TabPageListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;
    public final int kind;

    public TabPageListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.bottomBar.selectTab(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
