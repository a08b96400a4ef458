/*
 * Links a TabLayout to a ViewPager2 in the tab-to-page direction: selecting a tab smoothly scrolls
 * the pager to the page at that tab's position, while unselecting or reselecting a tab does
 * nothing.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A selected tab shows its page.
 */
public final class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 pager;

    public ViewPagerTabListener(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
