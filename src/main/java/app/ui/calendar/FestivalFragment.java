/*
 * Fills a DateListFragment tab with the other solar and lunar festivals of the coming year in two
 * passes. A kind 0 instance runs off the main thread, walks the days from the owner's year, month
 * and day, and stores the rows in owner.items. It then posts a kind 1 instance to the main thread,
 * which shows those rows in a mode 4 CalendarEventAdapter.
 */
package app.ui.calendar;

import android.view.View;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;

import app.util.InvalidationLog;

/**
 * Loader of a DateListFragment tab: the other festivals and memorial days (solar and lunar) within the year from the fragment's day on. Kind 0
 * collects them in the background; any other kind shows them on the main thread.
 */
public final class FestivalFragment implements Runnable {
    public final DateListFragment owner;
    public final int kind;

    public FestivalFragment(DateListFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 only does the calendar lookups and touches no views, so it can run on the
        // background executor.
        if (kind == 0) {
            ArrayList<TermItem> items = new ArrayList<>();
            Solar start = Solar.fromYmd(owner.year, owner.month, owner.day);
            // The offset is the row's days left. The walk stops on the same month and day a year
            // on: from 2025-03-01 it stops at offset 365 (2026-03-01). A 29 February start never
            // meets that date again within the walk, so it runs through offset 366.
            for (int offset = 0; offset <= 366; offset++) {
                Solar solar = start.next(offset);
                if (offset > 0 && solar.getMonth() == start.getMonth() && solar.getDay() == start.getDay()) {
                    break;
                }
                Lunar lunar = solar.getLunar();
                // Days ascend and each day adds its solar festivals before its lunar ones, so the
                // list stays in date order.
                for (String name : solar.getOtherFestivals()) {
                    items.add(item(name, "公历", lunar.getYearInGanZhi() + "年", solar, lunar, offset));
                }
                for (String name : lunar.getOtherFestivals()) {
                    items.add(item(name, "农历", lunar.getYearInGanZhi() + "年", solar, lunar, offset));
                }
            }
            // The list is stored before the post, so the main-thread pass reads it complete.
            owner.items = items;
            InvalidationLog.post(new FestivalFragment(owner, 1));
            return;
        }
        CalendarEventAdapter adapter = new CalendarEventAdapter(owner.items, 4);
        adapter.listener = new app.map.Wrapper(26, this);
        owner.adapter = adapter;
        owner.recyclerView.setAdapter(adapter);
        owner.recyclerView.setVisibility(View.VISIBLE);
        owner.emptyView.setVisibility(View.GONE);
    }

    private static TermItem item(String title, String detail, String note, Solar solar, Lunar lunar, int offset) {
        TermItem item = new TermItem();
        item.title = title;
        item.topLabel = solar.toYmd() + " 周" + solar.getWeekInChinese();
        item.bottomLabel = "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        item.detail = detail;
        item.note = note;
        item.dateKey = solar.toYmd();
        item.daysLeft = offset;
        return item;
    }
}
