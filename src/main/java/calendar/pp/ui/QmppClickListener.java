/*
 * Handles three QmppAct buttons by action code: 0 opens the date picker at the selected day, 1
 * opens the time picker at the selected hour and minute, and any other code collects the form and
 * calls openResult. Both picker branches rebuild text from the activity's int fields and parse it
 * with the matching DateFormats pattern to seed the picker's Calendar.
 */
package calendar.pp.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.QmppAct;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import errors.ErrorHandler;
import dates.DateFormats;

public final class QmppClickListener implements View.OnClickListener {
    public final int action;
    public final QmppAct activity;

    public QmppClickListener(QmppAct bigbrother, int i) {
        this.action = i;
        this.activity = bigbrother;
    }

    @Override
    public final void onClick(View view) {
        var bigbrother = this.activity;
        switch (this.action) {
            case 0: {
                var text = bigbrother.year + "-" + bigbrother.month + "-" + bigbrother.day;
                try {
                    Date date = ((SimpleDateFormat) DateFormats.get().dateFormat).parse(text);
                    var calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    bigbrother.yearPicker.setDate(calendar);
                    bigbrother.yearPicker.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                    ErrorHandler.report(bigbrother);
                }

                ((InputMethodManager) bigbrother.getSystemService("input_method")).hideSoftInputFromWindow(bigbrother.nameText.getWindowToken(), 0);
                break;
            }
            case 1: {
                var text = bigbrother.hour + ":" + bigbrother.minute;
                try {
                    Date date = ((SimpleDateFormat) DateFormats.get().timeFormat).parse(text);
                    var calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    bigbrother.timePicker.setDate(calendar);
                    bigbrother.timePicker.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                    ErrorHandler.report(bigbrother);
                }
                break;
            }
            default:
                // Sex is 1 only when the male button is checked, so no selection counts as 0;
                // method is 0 only for radio_hszs.
                var sex = bigbrother.sexGroup.getCheckedRadioButtonId() == R.id.radio_male ? 1 : 0;
                var method = bigbrother.ppmethodGroup.getCheckedRadioButtonId() == R.id.radio_hszs ? 0 : 1;
                int checkedId = bigbrother.pptypeGroup.getCheckedRadioButtonId();
                int type;
                // Any checked id other than these three, including none checked, gives type 0.
                if (checkedId == R.id.radio_slh) {
                    type = 1;
                } else if (checkedId == R.id.radio_surface) {
                    type = 2;
                } else if (checkedId == R.id.radio_shabby) {
                    type = 3;
                } else {
                    type = 0;
                }
                // Fields are joined without zero padding, so month 3, hour 8 and minute 5 appear
                // as 3, 8 and 5 in the date text.
                bigbrother.openResult(bigbrother.nameText.getText().toString(), bigbrother.year + "-" + bigbrother.month + "-" + bigbrother.day + " " + bigbrother.hour + ":" + bigbrother.minute, sex, method, type);
                break;
        }
    }
}
