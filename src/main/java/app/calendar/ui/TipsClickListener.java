/*
 * Click listener whose mode is fixed by the constructor used. Built for a DayDetailFragment, it
 * stores that day's almanac values and forwards them when clicked. Built for a CalendarFragment,
 * it builds the LHLTipsActivity intent itself from the fragment's date fields. onClick tests
 * detailOwner to choose the path.
 */
package app.calendar.ui;

import android.content.Intent;
import android.view.View;

import com.prilavik.calendar.lhl.LHLTipsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens LHLTipsActivity for one entry, passing both date strings and the entry's index. Built by
 * DayDetailFragment with all of the day's almanac values, it opens the page through
 * DayDetailFragment.startTipsActivity, anchored at the tapped cell.
 */
public final class TipsClickListener implements View.OnClickListener {
    /**
     * Each constructor sets one of owner and detailOwner and leaves the other null; values and
     * anchorIndex are filled only on the DayDetailFragment path.
     */
    public final CalendarFragment owner;
    public final String gongliDate;
    public final String nongliDate;
    public final int index;
    public final DayDetailFragment detailOwner;
    public final Object[] values;
    public final int anchorIndex;

    public TipsClickListener(CalendarFragment owner, String gongliDate, String nongliDate, int index) {
        this.owner = owner;
        this.gongliDate = gongliDate;
        this.nongliDate = nongliDate;
        this.index = index;
        this.detailOwner = null;
        this.values = null;
        this.anchorIndex = 0;
    }

    public TipsClickListener(DayDetailFragment owner, String gongliDate, String nongliDate, int index,
                             List yi, List ji, String[] chongSha, String taiSheng, String[] shengXiao,
                             List jiShen, List xiongShen, String pengZu, ArrayList nineGrid, String shierXing,
                             String zhiShen, String naYin, String[] xingXiu, String wuHou, String liuYao,
                             String dateString, int anchorIndex) {
        this.owner = null;
        this.gongliDate = gongliDate;
        this.nongliDate = nongliDate;
        this.index = index;
        this.detailOwner = owner;
        // The element order here must match the casts in onClick. Swapping two entries still
        // compiles, but then a click throws ClassCastException or passes the wrong value.
        this.values = new Object[]{yi, ji, chongSha, taiSheng, shengXiao, jiShen, xiongShen, pengZu, nineGrid,
                shierXing, zhiShen, naYin, xingXiu, wuHou, liuYao, dateString};
        this.anchorIndex = anchorIndex;
    }

    @Override
    public final void onClick(View v) {
        if (this.detailOwner != null) {
            Object[] x = this.values;
            // detailOwner.lunar is read at click time, not captured when the listener is built.
            DayDetailFragment.startTipsActivity(this.detailOwner, gongliDate, nongliDate, index, (List) x[0], (List) x[1],
                    (String[]) x[2], (String) x[3], (String[]) x[4], (List) x[5], (List) x[6], (String) x[7],
                    (ArrayList) x[8], (String) x[9], (String) x[10], (String) x[11], (String[]) x[12], (String) x[13],
                    (String) x[14], (String) x[15], this.detailOwner.lunar, anchorIndex);
            return;
        }
        CalendarFragment fragment = this.owner;
        // On the CalendarFragment path, all sections open expanded, the expand index is 0, and
        // index is passed as the scys index.
        Intent intent = new Intent(fragment.getActivity(), LHLTipsActivity.class);
        intent.putExtra("intent_key_gongli_constant", gongliDate);
        intent.putExtra("intent_key_nongli_constant", nongliDate);
        intent.putExtra("intent_key_all_expend", true);
        intent.putExtra("intent_key_expend_index", 0);
        intent.putExtra("intent_key_scys_index", index);
        // The date string is built at click time from the fragment's text fields as year-month-day
        // hour:minute. The year, month and day are the values onDatePicked stored, with any
        // leading zeros kept.
        intent.putExtra("intent_key_yangsheng_date_string", fragment.yearText + "-" + fragment.monthText + "-" + fragment.dayText + " " + fragment.hourText + ":" + fragment.minuteText);
        fragment.startActivity(intent);
    }
}
