/*
 * Routes clicks on CalendarFragment's controls through one listener whose action code, fixed at
 * construction, selects the behaviour. Most branches read the host's displayed date fields
 * (yearText through minuteText) or its lunar and mark data, and start an activity with them as
 * intent extras. Action 3 is the only branch that writes host state: it moves the highlight among
 * five tip views and shows the matching daily fortune text. Other branches post a deferred UI
 * task, open the host's date picker preset to the shown day, or call openFestivals.
 */
package app.calendar.ui;

import android.content.Intent;
import android.view.View;

import com.prilavik.calendar.R;
import com.prilavik.calendar.calendar.display.activity.SwActivity;
import com.prilavik.calendar.lhl.LHLActivity;
import com.prilavik.calendar.lhl.zeri.ZeriCategoryActivity;
import com.prilavik.calendar.pp.BzAct;
import com.prilavik.calendar.psychological.PsyAct;
import com.prilavik.calendar.wnl.ShiChenJXActivity;
import com.prilavik.calendar.wnl.history.TodayInHistoryActivity;

import dates.DateFormats;
import errors.ErrorHandler;
import app.ui.callback.UiTaskRunnable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 through 10 each have their own branch, and any other
     * value behaves like the default, which calls openFestivals with 0.
     */
    public final int action;
    public final CalendarFragment host;

    public ClickListener(CalendarFragment calendarFragment, int action) {
        this.action = action;
        this.host = calendarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CalendarFragment calendarFragment = this.host;
                Intent intent = new Intent(calendarFragment.getActivity(), (Class<?>) TodayInHistoryActivity.class);
                // The history activity receives the host's markList under "mHistoryList", and the
                // solar date exactly as shown in solarDateText under "today".
                intent.putParcelableArrayListExtra("mHistoryList", calendarFragment.markList);
                intent.putExtra("today", calendarFragment.solarDateText.getText().toString());
                calendarFragment.startActivity(intent);
                return;
            case 1:
                CalendarFragment calendarFragment2 = this.host;
                calendarFragment2.startActivity(new Intent(calendarFragment2.context, (Class<?>) BzAct.class));
                return;
            case 2:
                CalendarFragment calendarFragment3 = this.host;
                calendarFragment3.startActivity(new Intent(calendarFragment3.context, (Class<?>) PsyAct.class));
                return;
            case 3:
                int id2 = view.getId();
                // Maps the clicked view's id to a tab index from 0 to 4. An id that matches none
                // of the five layouts leaves index at 0, so it acts like layoutYear0.
                int index = 0;
                if (id2 != R.id.layoutYear0) {
                    if (id2 == R.id.layoutYear1) {
                        index = 1;
                    } else if (id2 == R.id.layoutYear2) {
                        index = 2;
                    } else if (id2 == R.id.layoutYear3) {
                        index = 3;
                    } else if (id2 == R.id.layoutYear4) {
                        index = 4;
                    }
                }
                CalendarFragment calendarFragment4 = this.host;
                // Clicking the tab that is already selected changes nothing.
                if (calendarFragment4.selectedCount != index) {
                    // The old tab is reset to the alternate background and holiday colour first,
                    // because selectedCount is overwritten below and the old index would then be
                    // lost.
                    if (calendarFragment4.selectedCount == 0) {
                        calendarFragment4.yearTipView.setBackgroundResource(calendarFragment4.festivalIconResAlt);
                        calendarFragment4.yearTipView.setTextColor(calendarFragment4.colorHoliday);
                    } else if (calendarFragment4.selectedCount == 1) {
                        calendarFragment4.monthTipView.setBackgroundResource(calendarFragment4.festivalIconResAlt);
                        calendarFragment4.monthTipView.setTextColor(calendarFragment4.colorHoliday);
                    } else if (calendarFragment4.selectedCount == 2) {
                        calendarFragment4.dayTipView.setBackgroundResource(calendarFragment4.festivalIconResAlt);
                        calendarFragment4.dayTipView.setTextColor(calendarFragment4.colorHoliday);
                    } else if (calendarFragment4.selectedCount == 3) {
                        calendarFragment4.wuXingText.setBackgroundResource(calendarFragment4.festivalIconResAlt);
                        calendarFragment4.wuXingText.setTextColor(calendarFragment4.colorHoliday);
                    } else if (calendarFragment4.selectedCount == 4) {
                        calendarFragment4.fortuneTipText.setBackgroundResource(calendarFragment4.festivalIconResAlt);
                        calendarFragment4.fortuneTipText.setTextColor(calendarFragment4.colorHoliday);
                    }
                    calendarFragment4.selectedCount = index;
                    // The new tab gets the highlighted background and dark text, so after each
                    // switch exactly one of the five views is highlighted.
                    if (index == 0) {
                        calendarFragment4.yearTipView.setBackgroundResource(calendarFragment4.festivalIconRes);
                        calendarFragment4.yearTipView.setTextColor(calendarFragment4.colorDarkText);
                    } else if (index == 1) {
                        calendarFragment4.monthTipView.setBackgroundResource(calendarFragment4.festivalIconRes);
                        calendarFragment4.monthTipView.setTextColor(calendarFragment4.colorDarkText);
                    } else if (index == 2) {
                        calendarFragment4.dayTipView.setBackgroundResource(calendarFragment4.festivalIconRes);
                        calendarFragment4.dayTipView.setTextColor(calendarFragment4.colorDarkText);
                    } else if (index == 3) {
                        calendarFragment4.wuXingText.setBackgroundResource(calendarFragment4.festivalIconRes);
                        calendarFragment4.wuXingText.setTextColor(calendarFragment4.colorDarkText);
                    } else if (index == 4) {
                        calendarFragment4.fortuneTipText.setBackgroundResource(calendarFragment4.festivalIconRes);
                        calendarFragment4.fortuneTipText.setTextColor(calendarFragment4.colorDarkText);
                    }
                    // dailyFortunes is indexed by the new selection, so it needs at least five
                    // entries to cover indexes 0 to 4.
                    calendarFragment4.lunarDetailText.setText(calendarFragment4.dailyFortunes[calendarFragment4.selectedCount]);
                    return;
                }
                return;
            case 4:
                // Posting to calendarView queues the task on the UI thread's message queue. It
                // therefore runs after the current click handling returns, not inside it.
                this.host.calendarView.post(new UiTaskRunnable(26, this));
                return;
            case 5:
                CalendarFragment calendarFragment5 = this.host;
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Joins the shown year, month and day with hyphens and parses them with the
                    // shared dateFormat, so the picker opens on the day the page displays.
                    calendar.setTime(((SimpleDateFormat) DateFormats.getInstance().dateFormat).parse(calendarFragment5.yearText + "-" + calendarFragment5.monthText + "-" + calendarFragment5.dayText));
                    calendarFragment5.calendarSelectDateAdapter.setCalendar(calendar);
                    calendarFragment5.calendarSelectDateAdapter.show();
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    ErrorHandler.report(calendarFragment5.requireContext());
                    return;
                }
            case 6:
                CalendarFragment calendarFragment6 = this.host;
                calendarFragment6.startActivity(new Intent(calendarFragment6.context, (Class<?>) ZeriCategoryActivity.class));
                return;
            case 7:
                // Uses the host only as a BaseFragment. buildFortuneItems turns its lunar into the
                // parcelable list sent as "sw_list", and the activity is started from the stored
                // context.
                BaseFragment baseFragment = this.host;
                Intent intent2 = new Intent(baseFragment.context, (Class<?>) SwActivity.class);
                intent2.putParcelableArrayListExtra("sw_list", BaseFragment.buildFortuneItems(baseFragment.lunar));
                baseFragment.context.startActivity(intent2);
                return;
            case 8:
                CalendarFragment calendarFragment7 = this.host;
                Intent intent3 = new Intent(calendarFragment7.getActivity(), (Class<?>) LHLActivity.class);
                // The activity receives the shown date and time as one "year-month-day
                // hour:minute" string, built the same way as in action 9.
                intent3.putExtra("intent_key_zeri_date_string", calendarFragment7.yearText + "-" + calendarFragment7.monthText + "-" + calendarFragment7.dayText + " " + calendarFragment7.hourText + ":" + calendarFragment7.minuteText);
                calendarFragment7.startActivity(intent3);
                return;
            case 9:
                CalendarFragment calendarFragment8 = this.host;
                String str = calendarFragment8.yearText + "-" + calendarFragment8.monthText + "-" + calendarFragment8.dayText + " " + calendarFragment8.hourText + ":" + calendarFragment8.minuteText;
                Intent intent4 = new Intent(calendarFragment8.getActivity(), (Class<?>) ShiChenJXActivity.class);
                intent4.putExtra("intent_key_shichen_yj_date", str);
                calendarFragment8.startActivity(intent4);
                return;
            case 10:
                // Action 10 asks openFestivals for list 1, while the default branch below asks for
                // list 0.
                CalendarFragment.openFestivals(this.host, 1);
                return;
            default:
                CalendarFragment.openFestivals(this.host, 0);
                return;
        }
    }
}
