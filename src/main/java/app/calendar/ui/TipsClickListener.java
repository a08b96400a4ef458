package app.calendar.ui;

import android.content.Intent;
import android.view.View;

import com.prilavik.calendar.lhl.LHLTipsActivity;

/**
 * Opens LHLTipsActivity for one entry, passing both date strings and the entry's index.
 */
public final class TipsClickListener implements View.OnClickListener {
    public final CalendarFragment owner;
    public final String gongliDate;
    public final String nongliDate;
    public final int index;

    public TipsClickListener(CalendarFragment owner, String gongliDate, String nongliDate, int index) {
        this.owner = owner;
        this.gongliDate = gongliDate;
        this.nongliDate = nongliDate;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        CalendarFragment fragment = this.owner;
        Intent intent = new Intent(fragment.getActivity(), LHLTipsActivity.class);
        intent.putExtra("intent_key_gongli_constant", gongliDate);
        intent.putExtra("intent_key_nongli_constant", nongliDate);
        intent.putExtra("intent_key_all_expend", true);
        // The expand index is fixed at 0 and all-expand at true; only the scys index varies per
        // listener.
        intent.putExtra("intent_key_expend_index", 0);
        intent.putExtra("intent_key_scys_index", index);
        // Joined as "year-month-day hour:minute" from the fragment's current text fields, so their
        // padding is passed through unchanged.
        intent.putExtra("intent_key_yangsheng_date_string", fragment.yearText + "-" + fragment.monthText + "-" + fragment.dayText + " " + fragment.hourText + ":" + fragment.minuteText);
        fragment.startActivity(intent);
    }
}
