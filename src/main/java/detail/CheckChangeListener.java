package detail;

import android.view.View;
import android.widget.CompoundButton;

import app.calendar.ui.CalendarFragment;
import app.ui.calendar.ZeriHelper;

/**
 * The calendar page's date picker switch (kind 1): on shows the wheels as lunar dates, off as
 * solar ones. view is the picker's layout.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ZeriHelper helper;
    public final View view;
    public final int kind;

    public CheckChangeListener(ZeriHelper helper, View view, int kind) {
        this.helper = helper;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean lunar) {
        ((CalendarFragment) helper.target).calendarSelectDateAdapter.setLunarMode(lunar);
    }
}
