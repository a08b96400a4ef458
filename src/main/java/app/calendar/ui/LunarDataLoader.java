package app.calendar.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.ui.calendar.LunarItem;
import app.core.DeferredTask;
import com.nlf.calendar.JieQi;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import app.util.InvalidationLog;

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
                calendarFragment.eventList = com.bumptech.glide.e_2.v(Integer.parseInt(calendarFragment.yearText), Integer.parseInt(calendarFragment.monthText), Integer.parseInt(calendarFragment.dayText), 6);
                // Day difference between January 1 of the following year and the shown solar date.
                int daysToNewYear = Solar.fromYmd(Integer.parseInt(calendarFragment.yearText) + 1, 1, 1).subtract(calendarFragment.lunar.getSolar());
                String year = calendarFragment.yearText;
                InvalidationLog.post(new DayLabelUpdater(calendarFragment, year, daysToNewYear, 0));
                ArrayList upcomingList = calendarFragment.eventList;
                InvalidationLog.post(new DeferredTask(calendarFragment, upcomingList, 19));
                return;
            default:
                CalendarFragment calendarFragment2 = this.host;
                // When no term falls on the shown day, the next one is used instead, so the
                // current term is null only if getNextJieQi returns null.
                JieQi term = calendarFragment2.currentTerm = calendarFragment2.lunar.getCurrentJieQi();
                int index = 0;
                if (term == null) {
                    calendarFragment2.currentTerm = calendarFragment2.lunar.getNextJieQi(false);
                }
                calendarFragment2.jieQiList = new ArrayList<>();
                LinkedHashMap map = (LinkedHashMap) calendarFragment2.lunar.getJieQiTable();
                Solar today = Solar.fromYmd(Integer.parseInt(calendarFragment2.yearText), Integer.parseInt(calendarFragment2.monthText), Integer.parseInt(calendarFragment2.dayText));
                calendarFragment2.jieQiIndex = 0;
                // LinkedHashMap keeps the table's insertion order, so termList follows it and
                // jieQiIndex is a position in that list.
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
                        Solar value = (Solar) entry.getValue();
                        int days = value.subtract(today);
                        LunarItem item = new LunarItem();
                        item.title = key;
                        item.dateKey = value.toYmd();
                        // Reads as "农历", the lunar date, " 周", then the weekday.
                        item.lunarLabel = "农历" + new Lunar(value).toString() + " 周" + value.getWeekInChinese();
                        item.daysLeft = days;
                        JieQi currentTerm = calendarFragment2.currentTerm;
                        // Matched on the y-m-d text. If no entry matches, jieQiIndex stays 0 and no
                        // label task is posted.
                        if (currentTerm != null && currentTerm.getSolar().toYmd().equals(item.dateKey)) {
                            calendarFragment2.jieQiIndex = index;
                            String termName = item.title;
                            int termDays = item.daysLeft;
                            InvalidationLog.post(new DayLabelUpdater(calendarFragment2, termName, termDays, 1));
                        }
                        // Skipped keys never advance index, so jieQiIndex counts only the entries
                        // that are actually listed.
                        index++;
                        calendarFragment2.jieQiList.add(item);
                    }
                }
                return;
        }
    }
}
