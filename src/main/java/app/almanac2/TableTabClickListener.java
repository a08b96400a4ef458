package app.almanac2;

import android.view.View;

/**
 * Kind 1 is a tab of CalendarResultFragment's favourable/unfavourable table: the tapped tab
 * becomes the selected one and its columns are shown.
 */
public final class TableTabClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarResultFragment fragment;

    public TableTabClickListener(int kind, CalendarResultFragment fragment) {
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
