/*
 * Each test builds ZeriDetailActivity for 嫁娶, with markyi choosing 宜 or 忌, and waits for its
 * background search. The resulting list is then checked against a count worked out here with Solar
 * and Lunar over 365 days. Waiting mixes real sleeps with main-looper idling, because the result
 * is posted from another thread. Favourites go through AppDatabase, whose static instance is
 * closed and cleared in the tests that use it.
 */
package com.prilavik.calendar.lhl.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.zeri.ZeriItem;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.prilavik.calendar.R;
import com.prilavik.calendar.lhl.like.AppDatabase;
import com.prilavik.calendar.lhl.like.LikesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The days found for 嫁娶 are those whose almanac names it in 宜 (or 忌), with their
 * days-away counts; a liked day shows in the favourites, and unliking it there removes it for good.
 * Rows show their month.day and day; the date header's picker starts the search from the picked day.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeriDetailActivityTest {

    private static ZeriDetailActivity open(boolean yi) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZeriDetailActivity.class)
                .putExtra("yj_name", "嫁娶").putExtra("markyi", yi);
        ZeriDetailActivity act = Robolectric.buildActivity(ZeriDetailActivity.class, intent).setup().get();
        awaitList(act);
        return act;
    }

    /**
     * Polls every 100 ms, idling the main looper each time so the posted list is applied. It stops
     * when loadingView hides or after 100 rounds (about 10 s). On timeout it returns quietly, and
     * the later assertions fail instead.
     */
    private static void awaitList(ZeriDetailActivity act) throws Exception {
        // the search runs on a worker thread and posts its list back
        for (int i = 0; i < 100 && act.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A fixed half-second wait and then one idle, for work that shows no loading view, such as the
     * like and unlike writes.
     */
    private static void settle() throws Exception {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the list at exactly 1080×1920 so it creates its row views. Child 0 is
     * then the first item's row, or null when the list is empty.
     */
    private static View firstRow(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private static View heartOfFirstRow(androidx.recyclerview.widget.RecyclerView list) {
        // The heart is found by a raw resource id.
        return firstRow(list).findViewById(2131297768);
    }

    @Test
    public void findsTheDaysWhoseAlmanacNamesTheWordInYiOrJi() throws Exception {
        // Runs once for 宜 and once for 忌, each on its own activity.
        for (boolean yi : new boolean[]{true, false}) {
            ZeriDetailActivity act = open(yi);
            Solar today = Solar.fromDate(new Date());
            int expected = 0;
            // Day 0 is today, so the window covers today plus the next 364 days. The list must
            // hold exactly as many days as this count.
            for (int i = 0; i < 365; i++) {
                Lunar day = today.next(i).getLunar();
                if ((yi ? day.getDayYi() : day.getDayJi()).contains("嫁娶")) {
                    expected++;
                }
            }
            assertTrue(expected > 0);
            assertEquals(expected, act.items.size());
            for (Object o : act.items) {
                ZeriItem item = (ZeriItem) o;
                Solar solar = Solar.fromYmd(item.year, item.month, item.day);
                assertTrue(item.dateKey, (yi ? solar.getLunar().getDayYi() : solar.getLunar().getDayJi()).contains("嫁娶"));
                // extraDays counts days from today, so a match three days ahead carries 3.
                assertEquals(solar.subtract(today), item.extraDays);
            }
            assertEquals("近一年嫁娶的日子共有" + expected + "天", act.weekdayText.getText().toString());
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheirDateAndTheHeaderPicksTheDayTheSearchStartsFrom() throws Exception {
        ZeriDetailActivity act = open(true);
        View row = firstRow(act.recyclerView);
        ZeriItem first = (ZeriItem) act.items.get(0);
        // The month.day text is unpadded while the day cell has two digits, so 3 March shows 3.3
        // and 03.
        assertEquals(first.month + "." + first.day, text(row, R.id.zeri_row_date));
        assertEquals(String.format("%02d", first.day), text(row, R.id.zeri_row_day));

        View decor = act.getWindow().getDecorView();
        // The header opens a picker. Its finish and cancel buttons are found through the decor
        // view rather than the activity layout.
        act.findViewById(R.id.zeri_date_header).performClick();
        assertTrue(act.datePicker.isShowing());
        act.datePicker.setDate(2027, 3, 1);
        decor.findViewById(R.id.tv_finish).performClick();
        awaitList(act);
        assertTrue(act.dateText.getText().toString().startsWith("2027-03-01"));
        // The search now covers 365 days from 2027-03-01, but extraDays is still measured from
        // today. So the first row's 天后 count is the gap from today to that day.
        Solar today = Solar.fromDate(new Date());
        Solar start = Solar.fromYmd(2027, 3, 1);
        int expected = 0;
        for (int i = 0; i < 365; i++) {
            expected += start.next(i).getLunar().getDayYi().contains("嫁娶") ? 1 : 0;
        }
        assertEquals(expected, act.items.size());
        for (Object o : act.items) {
            ZeriItem item = (ZeriItem) o;
            Solar solar = Solar.fromYmd(item.year, item.month, item.day);
            assertTrue(item.dateKey, !solar.isBefore(start) && solar.getLunar().getDayYi().contains("嫁娶"));
            assertEquals(solar.subtract(today), item.extraDays);
        }
        first = (ZeriItem) act.items.get(0);
        row = firstRow(act.recyclerView);
        assertEquals(first.month + "." + first.day, text(row, R.id.zeri_row_date));
        assertEquals(first.extraDays + "天后", text(row, R.id.zeri_row_extra));

        act.findViewById(R.id.zeri_date_header).performClick();
        act.datePicker.setDate(2028, 1, 1);
        // Cancelling a new pick must close the picker, start no search and keep the 2027 list.
        decor.findViewById(R.id.tv_cancel).performClick();
        settle();
        assertTrue(!act.datePicker.isShowing() && act.loadingView.getVisibility() != View.VISIBLE);
        assertEquals(first.dateKey, ((ZeriItem) act.adapter.items.get(0)).dateKey);

        // Liking the first row of the 2027 list must put that day first in LikesActivity.
        heartOfFirstRow(act.recyclerView).performClick();
        settle();
        LikesActivity likes = Robolectric.buildActivity(LikesActivity.class).setup().get();
        settle();
        assertEquals(first.dateKey, ((ZeriItem) likes.adapter.items.get(0)).dateKey);
        // Closing and nulling the static instance leaves no open database behind this test.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void theWeekendSwitchHoldsForANewStartDate() throws Exception {
        ZeriDetailActivity act = open(true);
        int fromToday = act.items.size();
        // tapped twice while the first search runs, only the last search's days show
        act.switchView.setChecked(true);
        act.switchView.setChecked(false);
        awaitList(act);
        settle();
        // After both taps and the wait, the adapter must hold the same count taken before the
        // taps.
        assertEquals(fromToday, act.adapter.getItemCount());
        // The switch is turned on before the date is picked, so the new search from 2027-03-01
        // must still be weekend-only.
        act.switchView.setChecked(true);
        awaitList(act);
        act.findViewById(R.id.zeri_date_header).performClick();
        act.datePicker.setDate(2027, 3, 1);
        act.getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        awaitList(act);
        Solar start = Solar.fromYmd(2027, 3, 1);
        int all = 0;
        int weekends = 0;
        for (int i = 0; i < 365; i++) {
            Solar day = start.next(i);
            if (day.getLunar().getDayYi().contains("嫁娶")) {
                all++;
                // getWeek() gives 0 for Sunday and 6 for Saturday, the only values whose remainder
                // modulo 6 is 0. Monday's 1, for example, leaves 1.
                weekends += day.getWeek() % 6 == 0 ? 1 : 0;
            }
        }
        assertEquals(weekends, act.adapter.getItemCount());
        for (Object o : act.items) {
            // Each title must be part of 周六周日, and the header count follows the filtered list.
            assertTrue(((ZeriItem) o).title, "周六周日".contains(((ZeriItem) o).title));
        }
        assertEquals("近一年嫁娶的日子共有" + weekends + "天", act.weekdayText.getText().toString());
        // Turning the switch off restores every match for the same start date, and the header
        // count with it.
        act.switchView.setChecked(false);
        awaitList(act);
        assertEquals(all, act.adapter.getItemCount());
        assertEquals("近一年嫁娶的日子共有" + all + "天", act.weekdayText.getText().toString());
    }

    @Test
    public void aLikedDayShowsInTheFavouritesUntilUnlikedThereAlsoAfterARestart() throws Exception {
        ZeriDetailActivity act = open(true);
        ZeriItem first = (ZeriItem) act.items.get(0);
        heartOfFirstRow(act.recyclerView).performClick();
        settle();

        LikesActivity likes = Robolectric.buildActivity(LikesActivity.class).setup().get();
        settle();
        assertEquals(1, likes.adapter.getItemCount());
        assertEquals(first.dateKey, ((ZeriItem) likes.adapter.items.get(0)).dateKey);
        // Unliking uses the favourites list's own heart on its first row.
        heartOfFirstRow(likes.recyclerView).performClick();
        settle();

        AppDatabase.instance.close();
        AppDatabase.instance = null;
        // After the database is closed and cleared, a new LikesActivity must still find nothing,
        // which shows the unlike was saved. It must also show its empty view.
        LikesActivity again = Robolectric.buildActivity(LikesActivity.class).setup().get();
        settle();
        assertEquals(0, again.adapter.getItemCount());
        assertEquals(View.VISIBLE, again.emptyView.getVisibility());
    }
}
