/*
 * Fills a DateListFragment tab with Buddhist and Taoist festivals in two passes. A kind 0 instance
 * runs off the main thread, walks the days from the owner's year, month and day, and stores the
 * rows in owner.items. It then posts a kind 1 instance to the main thread, which shows them in a
 * mode 3 CalendarEventAdapter and hides the empty view.
 */
package app.ui.calendar;

import android.view.View;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;

import app.util.InvalidationLog;

/**
 * Loader of a DateListFragment tab: the Buddhist and Taoist festivals within the year from the fragment's day on. Kind 0
 * collects them in the background; any other kind shows them on the main thread.
 */
public final class MemorialFragment implements Runnable {
    public final DateListFragment owner;
    public final int kind;

    public MemorialFragment(DateListFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 only does the calendar lookups and touches no views, so it can run on the
        // background executor.
        if (kind == 0) {
            ArrayList<EventItem> items = new ArrayList<>();
            Solar start = Solar.fromYmd(owner.year, owner.month, owner.day);
            // The walk covers offsets 0 to 366 inclusive, 367 days, and has no early stop. Each
            // offset becomes that row's days left.
            for (int offset = 0; offset <= 366; offset++) {
                Solar solar = start.next(offset);
                Lunar lunar = solar.getLunar();
                // Buddhist festivals of a day come before its Taoist ones, and days ascend, so
                // rows stay in date order.
                for (com.nlf.calendar.FotoFestival festival : com.nlf.calendar.Foto.fromLunar(lunar).getFestivals()) {
                    // A festival without a remark gets an empty note instead of null.
                    items.add(item(festival.getName(), "佛教", festival.getRemark() == null ? "" : festival.getRemark(), solar, lunar, offset));
                }
                for (com.nlf.calendar.TaoFestival festival : com.nlf.calendar.Tao.fromLunar(lunar).getFestivals()) {
                    items.add(item(festival.getName(), "道教", festival.getRemark() == null ? "" : festival.getRemark(), solar, lunar, offset));
                }
            }
            // The list is stored before the post, so the main-thread pass reads it complete.
            owner.items = items;
            InvalidationLog.post(new MemorialFragment(owner, 1));
            return;
        }
        CalendarEventAdapter adapter = new CalendarEventAdapter(owner.items, 3);
        adapter.listener = new ZeriHelper(0, this);
        owner.adapter = adapter;
        owner.recyclerView.setAdapter(adapter);
        owner.recyclerView.setVisibility(View.VISIBLE);
        owner.emptyView.setVisibility(View.GONE);
    }

    private static EventItem item(String title, String detail, String note, Solar solar, Lunar lunar, int offset) {
        EventItem item = new EventItem();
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
