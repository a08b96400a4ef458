package com.flyco.tablayout.listener;

/*
 * Stand-in for the FlycoTabLayout library (not served): told when the user picks a tab.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
