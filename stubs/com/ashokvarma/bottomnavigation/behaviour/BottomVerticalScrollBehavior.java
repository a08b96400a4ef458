package com.ashokvarma.bottomnavigation.behaviour;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for the unserved bottom navigation library (com.ashokvarma.bottomnavigation): the
 * coordinator behaviour of the bar. It only keeps the bar's height in d, as the project's code
 * sets it.
 */
public class BottomVerticalScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int d;
}
