package calendar.pp.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prilavik.calendar.R;

import java.util.Calendar;

/**
 * The three buttons of a record screen: 0 opens the date picker, 1 the time picker, and any
 * other action starts a chart for the name, date and sex entered.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final int action;
    public final BzRecordActivity activity;

    public RecordClickListener(BzRecordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BzRecordActivity activity = this.activity;
        switch (action) {
            case 0: {
                Calendar calendar = Calendar.getInstance();
                calendar.set(activity.year, activity.month - 1, activity.day, activity.hour, activity.minute);
                activity.datePicker.setDate(calendar);
                activity.datePicker.show();
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.nameInput.getWindowToken(), 0);
                break;
            }
            case 1: {
                Calendar calendar = Calendar.getInstance();
                calendar.set(activity.year, activity.month - 1, activity.day, activity.hour, activity.minute);
                activity.timePicker.setDate(calendar);
                activity.timePicker.show();
                break;
            }
            default: {
                // 男 gives 1, anything else 0, like the "女" → 0 rule of stored rows. The date is
                // "year-month-day hour:minute" unpadded, as the result screens parse it.
                int sex = activity.genderGroup.getCheckedRadioButtonId() == R.id.radio_male ? 1 : 0;
                activity.onRecordChosen(activity.nameInput.getText().toString(),
                        activity.year + "-" + activity.month + "-" + activity.day + " " + activity.hour + ":" + activity.minute,
                        sex, 0, 0);
                break;
            }
        }
    }
}
