/*
 * Each test reaches LHLTipsActivity as a user does: it builds LHLActivity for a date string,
 * clicks its fifth item, then builds the tips activity from the intent that click started.
 * Sections are found by tag in sectionTags, and sectionHolders at the same index holds that card's
 * list and title views. A click that opens another screen is followed by taking the next started
 * intent from the tips activity, checking its target class and building that screen. So every such
 * click must be paired, in order, with exactly one open call.
 */
package com.prilavik.calendar.lhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.R;
import com.prilavik.calendar.calendar.display.activity.JgfxActivity;
import com.prilavik.calendar.calendar.display.activity.JxqjTermActivity;
import com.prilavik.calendar.calendar.display.activity.MingCiExplainActivity;
import com.prilavik.calendar.calendar.display.activity.YiJiTermActivity;
import com.prilavik.calendar.wnl.ShiChenJXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import model.CalendarEntry;

/**
 * An almanac cell opens the tips page on its section, the side index
 * scrolls, the hours card lists the day's hours, and the card titles open the glossary screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LHLTipsActivityTest {

    @Test
    public void cellOpensItsSectionIndexScrollsAndCardsLinkTheGlossaries() {
        LHLTipsActivity tips = tipsOf("2024-02-10 12:30");

        // The 冲煞 cell opens the page scrolled to the 冲煞 card, which explains the clash.
        int clash = indexOf(tips, "冲煞");
        // The opening scroll must land exactly on the top of the clash card's view, found through
        // the viewId its tag records.
        assertEquals(tips.findViewById(tips.sectionTags.get(clash).viewId).getTop(), tips.scrollView.getScrollY());
        StringBuilder card = new StringBuilder();
        // Gathers every text on the card's list. For this date the clash card must name 狗.
        collect(tips.sectionHolders.get(clash).listView, card);
        assertTrue(card.toString().contains("狗"));

        RecyclerView index = tips.recyclerView;
        int ji = indexOf(tips, "忌");
        // The test takes the index child at the 忌 position, so the index rows must follow
        // sectionTags' order. A second of idling lets any delayed scroll finish before the
        // position is read.
        index.getChildAt(ji).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(tips.findViewById(tips.sectionTags.get(ji).viewId).getTop(), tips.scrollView.getScrollY());

        // The hours card lists the day's hours, each 吉 or 凶.
        tips.findViewById(tips.sectionTags.get(indexOf(tips, "时辰")).viewId).performClick();
        // Clicking the hours card starts ShiChenJXActivity. No link view is involved, so it is
        // opened straight from the captured intent.
        ShiChenJXActivity hours = (ShiChenJXActivity) open(tips, ShiChenJXActivity.class);
        // There are 13 hour rows. texts binds each of them, so 吉 and 凶 must both appear somewhere
        // across the rows.
        assertEquals(13, hours.recyclerView.getAdapter().getItemCount());
        assertTrue(texts(hours).contains("吉") && texts(hours).contains("凶"));

        YiJiTermActivity yiJi = (YiJiTermActivity) open(tips, title(tips, "宜"), YiJiTermActivity.class);
        // The glossary's 宜 list must have as many rows as the 宜 card, and its 忌 list must not be
        // empty.
        assertEquals(((ListAdapter) ((ListView) yiJi.findViewById(R.id.yi_lv)).getAdapter()).getCount(), tips.sectionHolders.get(indexOf(tips, "宜")).listView.getAdapter().getCount());
        assertFalse(((ListView) yiJi.findViewById(R.id.ji_lv)).getAdapter().isEmpty());

        JxqjTermActivity gods = (JxqjTermActivity) open(tips, title(tips, "凶神"), JxqjTermActivity.class);
        // Both god lists are filled, and each 凶神 entry must carry a description. The assertion
        // message is the god's name.
        assertFalse(gods.jsyqItems.isEmpty());
        assertFalse(gods.xsyjItems.isEmpty());
        for (CalendarEntry god : gods.xsyjItems) {
            assertFalse(god.name, god.description.isEmpty());
        }

        // The clash and officer titles both open MingCiExplainActivity and are told apart only by
        // the text it shows. For 2024-02-10 the clash text starts with the 龙日 line and the officer
        // is 满日.
        MingCiExplainActivity clashTerm = (MingCiExplainActivity) open(tips, title(tips, "冲煞"), MingCiExplainActivity.class);
        assertEquals("冲煞释义", text(clashTerm, R.id.toolbar_title));
        assertTrue(text(clashTerm, R.id.text2).startsWith("龙日（辰日）与戌相冲"));
        MingCiExplainActivity officer = (MingCiExplainActivity) open(tips, title(tips, "值星"), MingCiExplainActivity.class);
        assertEquals("满日", text(officer, R.id.text0));
        assertTrue(text(officer, R.id.text2).startsWith("满日："));

        JgfxActivity stars = (JgfxActivity) open(tips, title(tips, "九宫"), JgfxActivity.class);
        // The nine-star screen's grid has 9 cells.
        assertEquals(9, stars.gridView.getAdapter().getCount());
    }

    @Test
    public void everyGodOfTheDayHasItsExplanationOnTheCardAndTheGlossary() {
        // Five dates spread from 1904 to 2099, each checked the same way on both cards and the
        // glossary.
        for (String date : new String[]{"1904-06-04 08:00", "1957-09-21 12:30", "2024-02-10 12:30", "2025-01-29 12:30", "2099-12-25 20:00"}) {
            LHLTipsActivity tips = tipsOf(date);
            StringBuilder names = new StringBuilder();
            for (String card : new String[]{"吉神", "凶神"}) {
                ListView list = tips.sectionHolders.get(indexOf(tips, card)).listView;
                // Rows are built straight from the adapter with no recycled view, so every
                // position is checked whether or not it is on screen. A row titled 无 may have an
                // empty body.
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    View row = list.getAdapter().getView(i, null, list);
                    String name = ((TextView) row.findViewById(R.id.text_title)).getText().toString();
                    assertTrue(date + " " + name, name.equals("无") || ((TextView) row.findViewById(R.id.text_body)).length() > 0);
                }
            }
            // The 吉神 title opens one glossary holding both god lists. The two are merged and
            // checked together.
            JxqjTermActivity glossary = (JxqjTermActivity) open(tips, title(tips, "吉神"), JxqjTermActivity.class);
            ArrayList<CalendarEntry> gods = new ArrayList<>(glossary.jsyqItems);
            gods.addAll(glossary.xsyjItems);
            for (CalendarEntry god : gods) {
                assertTrue(date + " " + god.name, god.name.equals("无") || !god.description.isEmpty());
                names.append(god.name).append(' ');
            }
            if (date.startsWith("2025-01-29")) {
                // Each lookahead must match somewhere in the joined names, so all six names must
                // be among that day's gods, in any order.
                assertTrue(names.toString(), names.toString().matches("(?=.*阳德)(?=.*三合)(?=.*天医)(?=.*司命)(?=.*四击)(?=.*大煞).*"));
            }
        }
    }

    /**
     * On a phone, the nine-star grid shows every cell's year, month and day stars; on
     * 2025-01-29, 丑月 of the 甲辰 year (立春 is on 02-03), the month star follows 甲辰 too.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void nineStarGridShowsEveryCellOnAPhone() {
        LHLTipsActivity tips = tipsOf("2025-01-29 12:30");
        JgfxActivity stars = (JgfxActivity) open(tips, title(tips, "九宫"), JgfxActivity.class);
        assertTrue(text(stars, R.id.tv_year_stem).startsWith("流年：三碧"));
        assertTrue(text(stars, R.id.tv_month_stem).startsWith("流月：三碧"));
        // Child 4 is the middle of the 3×3 grid. Its first two lines both show 3, matching the
        // year and month star 三碧 checked above.
        View centre = stars.gridView.getChildAt(4);
        assertEquals("3", ((TextView) centre.findViewById(R.id.firstText)).getText().toString());
        assertEquals("3", ((TextView) centre.findViewById(R.id.secondText)).getText().toString());
        // The decor view's height marks the window bottom. Each of the three text lines in every
        // cell must be shown, have a height and end at or above it.
        int screenBottom = stars.getWindow().getDecorView().getHeight();
        for (int i = 0; i < 9; i++) {
            for (int id : new int[]{R.id.firstText, R.id.secondText, R.id.thirdText}) {
                View line = stars.gridView.getChildAt(i).findViewById(id);
                int[] at = new int[2];
                line.getLocationInWindow(at);
                assertTrue("cell " + i, line.isShown() && line.getHeight() > 0 && at[1] + line.getHeight() <= screenBottom);
            }
        }
    }

    /**
     * The date string goes in the intent_key_zeri_date_string extra. Idling after each setup lets
     * posted work finish before views are read or clicked.
     */
    private static LHLTipsActivity tipsOf(String date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LHLActivity.class)
                .putExtra("intent_key_zeri_date_string", date);
        LHLActivity day = Robolectric.buildActivity(LHLActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        day.findViewById(R.id.view_item_five).performClick();
        LHLTipsActivity tips = Robolectric.buildActivity(LHLTipsActivity.class, shadowOf(day).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tips;
    }

    /**
     * Linear search over sectionTags by tag. A missing tag fails the test with an AssertionError
     * naming it, instead of returning -1.
     */
    private static int indexOf(LHLTipsActivity tips, String tag) {
        for (int i = 0; i < tips.sectionTags.size(); i++) {
            if (tag.equals(tips.sectionTags.get(i).tag)) {
                return i;
            }
        }
        throw new AssertionError("no section " + tag);
    }

    private static View title(LHLTipsActivity tips, String tag) {
        return tips.sectionHolders.get(indexOf(tips, tag)).titleView;
    }

    /**
     * Clicks the link, then opens whatever activity that click started.
     */
    private static Activity open(LHLTipsActivity tips, View link, Class<? extends Activity> screen) {
        link.performClick();
        return open(tips, screen);
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so a later call sees the next one. If
     * the click started nothing, the result is null and getComponent fails the test.
     */
    private static Activity open(LHLTipsActivity tips, Class<? extends Activity> screen) {
        Intent next = shadowOf(tips).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Binds a fresh view holder for every adapter position instead of reading the list's attached
     * children. This way rows outside any laid-out area are read too.
     */
    private static String texts(ShiChenJXActivity hours) {
        StringBuilder all = new StringBuilder();
        RecyclerView list = hours.recyclerView;
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, all);
        }
        return all.toString();
    }

    /**
     * Walks the tree depth-first, appending each TextView's text and a space. Views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
