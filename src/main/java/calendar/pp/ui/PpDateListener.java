/*
 * Shares the picker flow of a record screen with that screen's StarMap. This listener wires the
 * finish and cancel buttons of host.datePicker and attaches the lunar switch handler. Its
 * onDatePicked copies only hour and minute into BzRecordActivity, which StarMap's onDatePicked
 * leaves untouched.
 */
package calendar.pp.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prilavik.calendar.R;

import java.util.Calendar;
import java.util.Date;

import app.calendar.ui.WeightToggleListener;
import pickerlistener.OnDismissListener;
import pickerlistener.OnSelectListener;

/**
 * For a record screen: lays out the date picker's buttons and its lunar switch, and takes the
 * time the time picker confirms.
 */
public final class PpDateListener implements OnSelectListener, OnDismissListener {
    public final BzRecordActivity host;

    public PpDateListener(BzRecordActivity host) {
        this.host = host;
    }

    @Override
    public void customLayout(View view) {
        TextView select = view.findViewById(R.id.tv_finish);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        // Finish confirms and then closes. Cancel only closes without confirming, so the host's
        // fields keep their values.
        select.setOnClickListener(v -> {
            host.datePicker.confirm();
            host.datePicker.dismiss();
        });
        cancel.setOnClickListener(v -> host.datePicker.dismiss());
        CompoundButton lunar = view.findViewById(R.id.switch_lunar);
        lunar.setOnCheckedChangeListener(new WeightToggleListener(this, view, 3));
    }

    @Override
    public void onDatePicked(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the time of day is copied: a pick at 14:05 sets hour 14 and minute 5. Year, month
        // and day stay as the date picker last set them.
        host.hour = calendar.get(Calendar.HOUR_OF_DAY);
        host.minute = calendar.get(Calendar.MINUTE);
        host.showTimeText();
    }
}
