/*
 * Writes a value picked in QmppAct's pickers back onto the activity; mode 0 takes a date and any
 * other mode takes a time. Each branch formats the Date with a shared DateFormats pattern and
 * splits the text. The date pattern must therefore give year, month and day in that order
 * separated by '-', and the time pattern hour then minute separated by ':'.
 */
package calendar.pp.ui;

import com.prilavik.calendar.pp.QmppAct;

import java.text.SimpleDateFormat;
import java.util.Date;

import dates.DateFormats;
import com.nlf.calendar.Solar;
import pickerlistener.OnDismissListener;

public final class PickerCallback implements OnDismissListener {
    public final int mode;
    public final QmppAct activity;

    public PickerCallback(QmppAct qmppAct, int i) {
        this.mode = i;
        this.activity = qmppAct;
    }

    @Override
    public final void onDatePicked(Date date) {
        QmppAct activity = this.activity;
        switch (this.mode) {
            case 0: {
                String[] split = ((SimpleDateFormat) DateFormats.get().dateFormat).format(date).split("-");
                activity.year = Integer.parseInt(split[0]);
                activity.month = Integer.parseInt(split[1]);
                activity.day = Integer.parseInt(split[2]);
                // lunarCalendar is reassigned before display, so later reads of it match the shown
                // date.
                activity.showSolarLunarDate(activity.lunarCalendar = Solar.fromYmd(activity.year, activity.month, activity.day));
                break;
            }
            default: {
                String[] split = ((SimpleDateFormat) DateFormats.get().timeFormat).format(date).split(":");
                activity.hour = Integer.parseInt(split[0]);
                activity.minute = Integer.parseInt(split[1]);
                activity.showTime();
                break;
            }
        }
    }
}
