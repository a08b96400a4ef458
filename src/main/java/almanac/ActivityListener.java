package almanac;

import android.view.View;
import android.widget.CompoundButton;

import com.prilavik.calendar.R;
import com.prilavik.calendar.lhl.zeri.ZeriDetailActivity;

import pickerlistener.OnSelectListener;

/**
 * Two roles on the auspicious-day screen. As the switch's listener it sets whether the search
 * keeps only the days that fall on a weekend (on) or all of them (off), and searches again. As
 * the date picker's layout listener it wires the picker's finish and cancel buttons.
 */
public final class ActivityListener implements CompoundButton.OnCheckedChangeListener, OnSelectListener {
    public final ZeriDetailActivity activity;

    public ActivityListener(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean weekendsOnly) {
        activity.loaded = weekendsOnly;
        activity.loadDay(activity.selectedLunar);
    }

    @Override
    public void customLayout(View view) {
        view.findViewById(R.id.tv_finish).setOnClickListener(v -> {
            activity.datePicker.confirm();
            activity.datePicker.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> activity.datePicker.dismiss());
    }
}
