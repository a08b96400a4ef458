package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the home ViewPager: the activity's tabFragments, in their order. Every page is
 * resumed (the calendar and almanac tabs listen for setting changes while resumed).
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final HomeActivity activity;

    public TabPagerAdapter(HomeActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) activity.tabFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.tabFragments.size();
    }
}
