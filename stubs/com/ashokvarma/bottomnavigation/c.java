package com.ashokvarma.bottomnavigation;

/**
 * Stand-in for the unserved bottom navigation library (com.ashokvarma.bottomnavigation): the
 * listener a BottomNavigationBar reports the tab the user selects to.
 */
public interface c {
    void onTabSelected(int position);
}
