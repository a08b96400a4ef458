package selector;

import android.view.View;
import android.widget.CompoundButton;

import app.calendar.ui.DayDetailFragment;
import app.calendar.ui.WeightToggleListener;
import pickerlistener.OnSelectListener;

/**
 * Wires a date picker layout whose host keeps the picker in calendarView: finish confirms, cancel
 * closes, and the switch flips the wheels between solar and lunar dates.
 */
public final class CalendarPanelListener implements OnSelectListener {
    public final DayDetailFragment host;

    public CalendarPanelListener(DayDetailFragment host) {
        this.host = host;
    }

    @Override
    public void customLayout(View view) {
        view.findViewById(com.prilavik.calendar.R.id.tv_finish).setOnClickListener(v -> {
            host.calendarView.confirm();
            host.calendarView.dismiss();
        });
        view.findViewById(com.prilavik.calendar.R.id.tv_cancel).setOnClickListener(v -> host.calendarView.dismiss());
        ((CompoundButton) view.findViewById(com.prilavik.calendar.R.id.switch_lunar))
                .setOnCheckedChangeListener(new WeightToggleListener(this, view, 2));
    }
}
