/*
 * Click handler for the date-selection dialog held by a CalendarFragment: mode 0 confirms the
 * choice and then dismisses the dialog, while any other mode only dismisses it.
 */
package app.calendar.ui;

import android.view.View;

import app.ui.calendar.ZeriHelper;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final ZeriHelper holder;

    public ActionClickListener(ZeriHelper holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // holder.target must be a CalendarFragment, or the casts throw ClassCastException. In mode
        // 0, confirm runs first and dismiss second.
        switch (mode) {
            case 0:
                ZeriHelper helper = holder;
                ((CalendarFragment) helper.target).calendarSelectDateAdapter.confirm();
                ((CalendarFragment) helper.target).calendarSelectDateAdapter.dismiss();
                break;
            default:
                ((CalendarFragment) holder.target).calendarSelectDateAdapter.dismiss();
                break;
        }
    }
}
