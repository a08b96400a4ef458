package detail;

import android.view.View;

import app.calendar.ui.CalendarFragment;
import app.ui.calendar.ZeriHelper;

/**
 * The calendar page's date picker buttons (helper kind 11, target the CalendarFragment): kind 0
 * confirms the picked date and closes the picker, kind 1 only closes it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ZeriHelper helper;
    public final int kind;

    public DialogClickListener(ZeriHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        CalendarFragment fragment = (CalendarFragment) helper.target;
        if (kind == 0) {
            fragment.calendarSelectDateAdapter.confirm();
        }
        fragment.calendarSelectDateAdapter.dismiss();
    }
}
