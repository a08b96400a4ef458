package com.flyco.tablayout.listener;

/*
 * Stand-in for the FlycoTabLayout library (not served): one tab's title and icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
