package almanac;

import android.view.View;
import android.widget.CompoundButton;

import app.calendar.ui.CalendarFragment;
import app.calendar.ui.WeightToggleListener;
import pickerlistener.OnSelectListener;
import pickerview.CalendarView2;

/**
 * Wires the calendar tab's date picker layout: finish confirms the picked date, cancel closes the
 * picker, and the switch flips its wheels between solar and lunar dates.
 */
public final class AlmanacSelectListener implements OnSelectListener {
    public final Object fragment;

    public AlmanacSelectListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void customLayout(View view) {
        view.findViewById(com.prilavik.calendar.R.id.tv_finish).setOnClickListener(v -> {
            CalendarView2 picker = ((CalendarFragment) fragment).calendarSelectDateAdapter;
            picker.confirm();
            picker.dismiss();
        });
        view.findViewById(com.prilavik.calendar.R.id.tv_cancel).setOnClickListener(
                v -> ((CalendarFragment) fragment).calendarSelectDateAdapter.dismiss());
        ((CompoundButton) view.findViewById(com.prilavik.calendar.R.id.switch_lunar))
                .setOnCheckedChangeListener(new WeightToggleListener(this, view, 1));
    }
}
