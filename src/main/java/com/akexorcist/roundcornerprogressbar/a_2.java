package com.akexorcist.roundcornerprogressbar;

import android.view.View;

import app.almanac2.CalendarResultFragment;

/**
 * Not part of the progress-bar library: the shrunk build parked one of the app's own click
 * listeners under this name. Kind 1 is a tab of CalendarResultFragment's favourable/unfavourable
 * table: the tapped tab becomes the selected one and its columns are shown.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final CalendarResultFragment fragment;

    public a_2(int kind, CalendarResultFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedTab.setSelected(false);
        view.setSelected(true);
        fragment.selectedTab = view;
        fragment.populateColumns(view);
    }
}
