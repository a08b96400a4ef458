package almanac;

import android.view.View;
import android.widget.CompoundButton;

import com.prilavik.calendar.R;
import com.prilavik.calendar.lhl.zeri.ZeriDetailActivity;

import app.zeri.ZeriItem;

import java.util.ArrayList;

import pickerlistener.OnSelectListener;

/**
 * Two roles on the auspicious-day screen. As the switch's listener it shows only the found days
 * that fall on a weekend (on) or all of them (off). As the date picker's layout listener it wires
 * the picker's finish and cancel buttons.
 */
public final class ActivityListener implements CompoundButton.OnCheckedChangeListener, OnSelectListener {
    public final ZeriDetailActivity activity;

    public ActivityListener(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean weekendsOnly) {
        ArrayList<ZeriItem> shown = new ArrayList<>();
        for (Object o : activity.items) {
            ZeriItem item = (ZeriItem) o;
            if (!weekendsOnly || "周六".equals(item.title) || "周日".equals(item.title)) {
                shown.add(item);
            }
        }
        activity.adapter.items = shown;
        activity.adapter.notifyDataSetChanged();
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
