package com.ashokvarma.bottomnavigation;

/**
 * Stand-in for the unserved bottom navigation library (com.ashokvarma.bottomnavigation): one item
 * of a BottomNavigationBar, an icon resource and a title.
 */
public class e_2 {
    public final int iconRes;
    public final String title;

    public e_2(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
