package app.calendar.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.ui.calendar.LunarItem;
import app.core.DeferredTask;
import lunar.LunarCalendar;
import lunar.LunarDate;
import select.CalendarSelectListener;
import uithread.InvalidationLog;

/**
 * Does calendar calculations for the page. Results reach the views only through tasks posted to
 * InvalidationLog, never directly from here.
 */
public final class LunarDataLoader implements Runnable {
    public final int action;
    public final CalendarFragment host;

    public LunarDataLoader(CalendarFragment calendarFragment, int action) {
        this.action = action;
        this.host = calendarFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                CalendarFragment calendarFragment = this.host;
                // The year, month and day text must be numeric, or Integer.parseInt throws
                // NumberFormatException.
                calendarFragment.upcomingList = com.bumptech.glide.e_2.v(Integer.parseInt(calendarFragment.yearText), Integer.parseInt(calendarFragment.monthText), Integer.parseInt(calendarFragment.dayText), 6);
                // Day difference between January 1 of the following year and the shown solar date.
                int daysToNewYear = LunarCalendar.fromYmd(Integer.parseInt(calendarFragment.yearText) + 1, 1, 1).subtract(calendarFragment.lunar.solar);
                String year = calendarFragment.yearText;
                InvalidationLog.post(new DaysLabelTask(calendarFragment, year, daysToNewYear, 0));
                ArrayList upcomingList = calendarFragment.upcomingList;
                InvalidationLog.post(new DeferredTask(calendarFragment, upcomingList, 19));
                return;
            default:
                CalendarFragment calendarFragment2 = this.host;
                // When no term falls on the shown day, the next one is used instead, so the
                // current term is null only if nextTerm returns null.
                CalendarSelectListener term = calendarFragment2.currentTerm = calendarFragment2.lunar.currentTerm();
                int index = 0;
                if (term == null) {
                    calendarFragment2.currentTerm = calendarFragment2.lunar.nextTerm(true, null, false);
                }
                calendarFragment2.termList = new ArrayList<>();
                LinkedHashMap map = calendarFragment2.lunar.termTable;
                LunarCalendar today = LunarCalendar.fromYmd(Integer.parseInt(calendarFragment2.yearText), Integer.parseInt(calendarFragment2.monthText), Integer.parseInt(calendarFragment2.dayText));
                calendarFragment2.termIndex = 0;
                // LinkedHashMap keeps the table's insertion order, so termList follows it and
                // termIndex is a position in that list.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    // Leave out these keys and list DONG_ZHI, XIAO_HAN and DA_HAN under their Chinese names
                    if (!key.equals("DA_XUE") && !key.equals("冬至") && !key.equals("小寒")
                            && !key.equals("大寒") && !key.equals("LI_CHUN") && !key.equals("YU_SHUI")
                            && !key.equals("JING_ZHE")) {
                        if (key.equals("DONG_ZHI")) {
                            key = "冬至";
                        } else if (key.equals("XIAO_HAN")) {
                            key = "小寒";
                        } else if (key.equals("DA_HAN")) {
                            key = "大寒";
                        }
                        LunarCalendar value = (LunarCalendar) entry.getValue();
                        int days = value.subtract(today);
                        LunarItem item = new LunarItem();
                        item.name = key;
                        item.solarDate = value.toYmd();
                        // Reads as "农历", the lunar date, " 周", then the weekday.
                        item.lunarText = "农历" + new LunarDate(value).toString() + " 周" + value.getWeek();
                        item.days = days;
                        CalendarSelectListener currentTerm = calendarFragment2.currentTerm;
                        // Matched on the y-m-d text. If no entry matches, termIndex stays 0 and no
                        // label task is posted.
                        if (currentTerm != null && ((LunarCalendar) currentTerm.solar).toYmd().equals(item.solarDate)) {
                            calendarFragment2.termIndex = index;
                            String termName = item.name;
                            int termDays = item.days;
                            InvalidationLog.post(new DaysLabelTask(calendarFragment2, termName, termDays, 1));
                        }
                        // Skipped keys never advance index, so termIndex counts only the entries
                        // that are actually listed.
                        index++;
                        calendarFragment2.termList.add(item);
                    }
                }
                return;
        }
    }
}
