/*
 * Shows five calendar list pages in a ViewPager2 with a matching TabLayout. onCreate reads the
 * date, the allJieQis and allXiuJia lists and the starting tab from the launching Intent. It then
 * builds one fragment per page seeded with those values and hands the fragment list to the pager
 * adapter. The tab strip is wired by hand: each page change moves the tab indicator, each tab
 * click moves the pager, and an observer on the adapter is tied to the mediator. The starting tab
 * is applied last, once tabs and listeners exist.
 */
package com.prilavik.calendar.wnl.festivals;

import base.BaseActivity;

import config.TabConfigStrategy;

import tabs.TabLayoutMediator;
import tabs.TabLayoutPageListener;
import tabs.ViewPagerTabListener;

import app.ui.calendar.DateListFragment;
import app.ui.calendar.FestivalPagerAdapter;
import app.ui.calendar.LhlFragment;
import app.ui.calendar.SolarTermsFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.adapter.b_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilavik.calendar.wnl.R;

import java.util.ArrayList;

public class FestivalsActivity extends BaseActivity {
    public ViewPager2 pager;
    public TabLayout tabLayout;
    /**
     * Page order is the order in which initAndBindData adds fragments, so positions 0 to 4 are
     * what the tabIndex extra selects.
     */
    public final ArrayList fragments = new ArrayList<>();

    // 当前年月日，默认-1
    public int currentYear = -1;
    public int currentMonth = -1;
    public int currentDay = -1;

    public DateListFragment festivalFragment;
    public SolarTermsFragment jieQiFragment;
    public LhlFragment xiuJiaFragment;
    public DateListFragment almanacFragment;
    public DateListFragment customFragment;

    public ArrayList xiuJiaList = new ArrayList<>();
    public ArrayList jieQiList = new ArrayList<>();

    /**
     * Read from the tabIndex extra, default 0, and applied only at the very end of setupViewPager.
     */
    public int initialTab = 0;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_festival);

        pager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);

        // Must run before initAndBindData because the fragments copy the date fields and lists
        // when they are built; a later change to these fields would not reach them.
        getDataFromIntent();
        initAndBindData();
        setupViewPager();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        initialTab = intent.getIntExtra("tabIndex", 0);

        currentYear = intent.getIntExtra("currentYear", -1);
        currentMonth = intent.getIntExtra("currentMonth", -1);
        currentDay = intent.getIntExtra("currentDay", -1);

        // getParcelableArrayListExtra returns null when the extra is absent, and that value is
        // passed straight on as the fragment's items.
        jieQiList = intent.getParcelableArrayListExtra("allJieQis");
        intent.getIntExtra("currentJieQiIndex", 0);
        xiuJiaList = intent.getParcelableArrayListExtra("allXiuJia");
    }

    private void initAndBindData() {
        // The three DateListFragment pages differ only by constructor argument, and each starts
        // with its own empty list rather than Intent data.
        festivalFragment = new DateListFragment(0);
        festivalFragment.items = new ArrayList<>();
        festivalFragment.year = currentYear;
        festivalFragment.month = currentMonth;
        festivalFragment.day = currentDay;

        jieQiFragment = new SolarTermsFragment();
        jieQiFragment.items = jieQiList;
        jieQiFragment.year = currentYear;
        jieQiFragment.month = currentMonth;
        jieQiFragment.day = currentDay;

        xiuJiaFragment = new LhlFragment();
        xiuJiaFragment.items = xiuJiaList;
        // This page receives only the year; its month and day are left as the fragment itself sets
        // them.
        xiuJiaFragment.year = currentYear;

        almanacFragment = new DateListFragment(1);
        almanacFragment.items = new ArrayList<>();
        almanacFragment.year = currentYear;
        almanacFragment.month = currentMonth;
        almanacFragment.day = currentDay;

        customFragment = new DateListFragment(2);
        customFragment.items = new ArrayList<>();
        customFragment.year = currentYear;
        customFragment.month = currentMonth;
        customFragment.day = currentDay;

        fragments.add(festivalFragment);
        fragments.add(jieQiFragment);
        fragments.add(xiuJiaFragment);
        fragments.add(almanacFragment);
        fragments.add(customFragment);
    }

    private void setupViewPager() {
        FestivalPagerAdapter adapter = new FestivalPagerAdapter(this);
        new ArrayList<>();
        adapter.fragments = fragments;
        pager.setAdapter(adapter);
        // With five pages the limit is 4, so from any position all other pages are kept created
        // and switching tabs does not rebuild a fragment.
        pager.setOffscreenPageLimit(fragments.size() -1);

        // attach the mediator: tabs follow page changes and pages follow tab selection
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, new TabConfigStrategy());
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // Assigns and checks the adapter in one step, so this must follow setAdapter above, or the
        // exception fires.
        if ((mediator.adapter = pager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Set before the listeners are added, so a second attach of this mediator hits the check
        // above.
        mediator.attached = true;
        TabLayoutPageListener pageListener = new TabLayoutPageListener(tabLayout);
        pager.registerOnPageChangeCallback(pageListener);
        ViewPagerTabListener tabListener = new ViewPagerTabListener(pager);
        tabLayout.addOnTabSelectedListener(tabListener);
        b_2 adapterObserver = new b_2(1, mediator);
        mediator.adapter.registerAdapterDataObserver(adapterObserver);
        mediator.populateTabsFromPagerAdapter();
        // Puts the indicator on the pager's current item before the jump to the initial tab below.
        tabLayout.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true);

        // ViewPager2 clamps the index to the page range, so a tabIndex of 7 opens page 4; the page
        // listener then moves the tab to match.
        pager.setCurrentItem(initialTab);
    }
}
