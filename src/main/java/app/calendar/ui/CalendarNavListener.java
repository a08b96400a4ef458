/*
 * Click listener that reaches the calendarView of the DayDetailFragment held in fragment.b. Action
 * 0 calls confirm and then dismiss, so confirm always runs while the picker is still open. Any
 * other action only dismisses it. b must hold a DayDetailFragment for the cast to succeed.
 */
package app.calendar.ui;

import android.view.View;

public final class CalendarNavListener implements View.OnClickListener {
    public final int action;
    public final androidx.fragment.app.l_2 fragment;

    public CalendarNavListener(androidx.fragment.app.l_2 lVar, int action) {
        this.action = action;
        this.fragment = lVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.action;
        androidx.fragment.app.l_2 lVar = this.fragment;
        switch (kind) {
            case 0:
                ((DayDetailFragment) lVar.b).calendarView.confirm();
                ((DayDetailFragment) lVar.b).calendarView.dismiss();
                return;
            default:
                ((DayDetailFragment) lVar.b).calendarView.dismiss();
                return;
        }
    }
}
