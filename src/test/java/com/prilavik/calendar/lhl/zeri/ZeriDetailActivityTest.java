package com.prilavik.calendar.lhl.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.zeri.ZeriItem;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.prilavik.calendar.lhl.like.AppDatabase;
import com.prilavik.calendar.lhl.like.LikesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Jobs 27 and 28: the days found for 嫁娶 are those whose almanac names it in 宜 (or 忌), with their
 * days-away counts; a liked day shows in the favourites, and unliking it there removes it for good.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeriDetailActivityTest {

    private static ZeriDetailActivity open(boolean yi) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZeriDetailActivity.class)
                .putExtra("yj_name", "嫁娶").putExtra("markyi", yi);
        ZeriDetailActivity act = Robolectric.buildActivity(ZeriDetailActivity.class, intent).setup().get();
        // the search runs on a worker thread and posts its list back
        for (int i = 0; i < 100 && act.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return act;
    }

    private static void settle() throws Exception {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View heartOfFirstRow(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0).findViewById(2131297768);
    }

    @Test
    public void findsTheDaysWhoseAlmanacNamesTheWordInYiOrJi() throws Exception {
        for (boolean yi : new boolean[]{true, false}) {
            ZeriDetailActivity act = open(yi);
            Solar today = Solar.fromDate(new Date());
            int expected = 0;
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
                assertEquals(solar.subtract(today), item.extraDays);
            }
            assertEquals("近一年嫁娶的日子共有" + expected + "天", act.weekdayText.getText().toString());
        }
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
        heartOfFirstRow(likes.recyclerView).performClick();
        settle();

        AppDatabase.instance.close();
        AppDatabase.instance = null;
        LikesActivity again = Robolectric.buildActivity(LikesActivity.class).setup().get();
        settle();
        assertEquals(0, again.adapter.getItemCount());
        assertEquals(View.VISIBLE, again.emptyView.getVisibility());
    }
}
