/*
 * Drives the app's tools screens under Robolectric the way a user would: it clicks entries, turns
 * the date dialog's wheels and types into the add-subtract field, then reads the texts shown and
 * the intents started. Lists are measured and laid out by hand at 720×1280, so that view holders
 * exist for the positions asked. A stored use count decides whether gated entries and the 宜/忌
 * dialog appear, so freshStart drops the cached singletons and each test raises the count itself.
 * pick, pickOnWheels and tap are shared helpers that find views by button or text and confirm the
 * dialog.
 */
package com.prilavik.calendar.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.SharePrefInstance;
import com.prilavik.calendar.MainlaunchActivity;
import com.prilavik.calendar.R;
import com.prilavik.calendar.calender2.CalenderActivity;
import com.prilavik.calendar.calendar.display.activity.ToolsActivity;
import com.prilavik.calendar.table.lsjz.LsjzActivity;
import com.prilavik.calendar.widget.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import app.almanac.RatingPromptManager;
import app.calendar.ui.ToolViewHolder;

/**
 * The tools tab as a new user meets it: each entry with its icon opens its screen; the sixty
 * JiaZi grid and its gated 宜/忌 dialog; the three date tools.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    /**
     * Static singletons outlive a single test. Clearing them makes the next getInstance build anew
     * for this test's application, so a use count set in one test cannot open the gate in another.
     */
    @Before
    public void freshStart() {
        SharePrefInstance.instance = null;
        RatingPromptManager.instance = null;
    }

    @Test
    public void eachEntryShowsItsIconAndOpensItsScreen() throws Exception {
        // Past the gate (used more often than intervalCount), so the three gated entries show too.
        SharePrefInstance.getInstance(RuntimeEnvironment.getApplication()).prefUtil.putInt(1, "useCount");
        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        // The third button of the bottom bar switches to the tools tab. Idling the main looper
        // afterwards runs the posted work that fills the list.
        home.bottomBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.toolsTab.recyclerView;
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("排盘", "com.prilavik.calendar.pp.QmppAct");
        screens.put("四柱排盘", "com.prilavik.calendar.pp.BzAct");
        screens.put(home.getString(2131821029), "com.prilavik.calendar.pp.mh.MhAct");
        screens.put(home.getString(2131821028), "com.prilavik.calendar.pp.liuyao.LyAct");
        screens.put("姓名打分", "com.prilavik.calendar.name.TestNameAct");
        screens.put("择吉日", "com.prilavik.calendar.lhl.zeri.ZeriCategoryActivity");
        screens.put("心理测试", "com.prilavik.calendar.psychological.PsyAct");
        screens.put("六十甲子", "com.prilavik.calendar.table.lsjz.LsjzActivity");
        screens.put("百岁图", "com.prilavik.calendar.table.bst.BaishuituActivity");
        screens.put("鲁班尺", "com.prilavik.calendar.luban.LuBanActivity");
        screens.put("水平尺", "com.prilavik.calendar.leveler.activity.LevelerAct");
        screens.put("日期工具", "com.prilavik.calendar.calendar.display.activity.ToolsActivity");
        // The list must hold exactly these twelve entries: no gated entry may be missing and no
        // extra one may be shown.
        assertEquals(screens.size(), list.getAdapter().getItemCount());
        int position = 0;
        for (Map.Entry<String, String> entry : screens.entrySet()) {
            // Scrolling first binds the wanted row, then measuring and laying out at a fixed size
            // gives it a holder; findViewHolderForAdapterPosition returns null for a row that has
            // no bound holder.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            ToolViewHolder holder = (ToolViewHolder) list.findViewHolderForAdapterPosition(position++);
            assertEquals(entry.getKey(), holder.titleView.getText().toString());
            // The icon is polled up to 50 times, 20 ms apart (about one second in all), idling the
            // main looper each time so a pending image can be delivered.
            for (int i = 0; i < 50 && holder.icon.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(entry.getKey(), holder.icon.getDrawable());
            holder.parent.performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each loop pass
            // checks only the screen its own click started.
            assertEquals(entry.getValue(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void sixtyPairsAndTheirDialogOnlyPastTheGate() {
        LsjzActivity lsjz = Robolectric.buildActivity(LsjzActivity.class).setup().get();
        RecyclerView grid = lsjz.recyclerView;
        assertEquals(60, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        // Position 0 is the first pair, 甲子, whose hint text is checked below.
        View jiaZi = grid.findViewHolderForAdapterPosition(0).itemView;
        jiaZi.performClick();
        assertTrue(lsjz.dialog == null);

        // The gate opens once the app has been used more often than intervalCount (0 by default).
        SharePrefInstance.getInstance(lsjz).prefUtil.putInt(1, "useCount");
        jiaZi.performClick();
        assertTrue(lsjz.dialog.isShowing());
        assertEquals("甲子海中金木水", lsjz.hintView.getText().toString());
        assertTrue(lsjz.titleView.getText().toString().startsWith("宜"));
        assertTrue(lsjz.subtitleView.getText().toString().contains("甲不开仓"));
    }

    @Test
    public void dateToolsConvertCountAndAdd() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // 2024-02-10 is the first day of the lunar year, so the lunar result names 正月初一.
        pick(tools, tools.convertPanel.findViewById(R.id.mode_btn), 2024, 2, 10);
        assertTrue(((TextView) tools.convertPanel.findViewById(R.id.tools_result_2)).getText().toString().contains("正月初一"));

        tap(tools.tabIndicator, "日期间隔");
        assertEquals(View.VISIBLE, tools.intervalPanel.getVisibility());
        pick(tools, tools.intervalPanel.findViewById(R.id.mode_btn_0), 2024, 1, 1);
        pick(tools, tools.intervalPanel.findViewById(R.id.mode_btn_1), 2025, 1, 1);
        // 2024 is a leap year, so the span from 2024-01-01 to 2025-01-01 is 366 days, not 365.
        assertEquals("366", ((TextView) tools.intervalPanel.findViewById(R.id.tools_result_1)).getText().toString());

        tap(tools.tabIndicator, "日期加减");
        pick(tools, tools.addSubtractPanel.findViewById(R.id.mode_btn), 2024, 1, 1);
        tools.endDayInput.setText("100");
        // Counting 100 days on from 2024-01-01: 31 (January) + 29 (February) + 31 (March) reach
        // April 1 at 91 days, and nine more give April 10.
        assertTrue(tools.resultText.getText().toString().startsWith("2024年4月10日"));
        // With both numbers empty, or one past the int range, nothing is computed: the last result stays.
        tools.endDayInput.setText("");
        assertTrue(tools.resultText.getText().toString().startsWith("2024年4月10日"));
        // 3000000000 is larger than Integer.MAX_VALUE (2147483647), so it cannot be parsed as an
        // int.
        tools.endDayInput.setText("3000000000");
        assertTrue(tools.resultText.getText().toString().startsWith("2024年4月10日"));
        assertFalse(tools.calendarDialog.isShowing());
    }

    @Test
    public void dateToolsTakeALunarDate() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        View convert = tools.convertPanel.findViewById(R.id.mode_btn);
        // Lunar 2024 正月初一 converts to solar 2024-02-10, the same day the other date test feeds in
        // as a solar date.
        pickOnWheels(tools, convert, "农历", "2024年", "正月", "初一");
        assertEquals("2024年2月10日", ((TextView) tools.convertPanel.findViewById(R.id.tools_result_1)).getText().toString());
        String pillars = ((TextView) tools.convertPanel.findViewById(R.id.tools_result_3)).getText().toString();
        // Only the year, month and day pillars are fixed; the hour pillar is left open.
        assertTrue(pillars, pillars.startsWith("[甲辰, 丙寅, 甲辰, "));
        // 2023's wheel has 闰二月 right after 二月.
        pickOnWheels(tools, convert, "农历", "2023年", "闰二月", "初一");
        assertEquals("2023年3月22日", ((TextView) tools.convertPanel.findViewById(R.id.tools_result_1)).getText().toString());
        pickOnWheels(tools, convert, "公历", "2025年", "1月", "29日");
        assertTrue(((TextView) tools.convertPanel.findViewById(R.id.tv_mode_date)).getText().toString().startsWith("2025年1月29日"));
        String lunar = ((TextView) tools.convertPanel.findViewById(R.id.tools_result_2)).getText().toString();
        assertTrue(lunar, lunar.contains("正月初一") && lunar.contains("乙巳(蛇)"));

        tap(tools.tabIndicator, "日期间隔");
        pickOnWheels(tools, tools.intervalPanel.findViewById(R.id.mode_btn_0), "农历", "2024年", "正月", "初一");
        pickOnWheels(tools, tools.intervalPanel.findViewById(R.id.mode_btn_1), "公历", "2024年", "3月", "1日");
        // From 2024-02-10 to 2024-03-01: 19 days to February 29 in this leap year, plus one to
        // March 1, gives 20.
        assertEquals("20", ((TextView) tools.intervalPanel.findViewById(R.id.tools_result_1)).getText().toString());

        tap(tools.tabIndicator, "日期加减");
        pickOnWheels(tools, tools.addSubtractPanel.findViewById(R.id.mode_btn), "农历", "2024年", "正月", "初一");
        tools.endDayInput.setText("100");
        // From 2024-02-10, it is 20 days to March 1, 51 to April 1 and 81 to May 1, and 19 more
        // reach May 20 at 100.
        assertTrue(tools.resultText.getText().toString().startsWith("2024年5月20日"));
    }

    @Test
    public void pagedCalendarOpensOnToday() {
        // No tools entry carries the id that MenuClickListener case 2 opens it with: started here.
        CalenderActivity pages = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager must open at index dayOffset, the page whose row is checked for 今天 below.
        assertEquals(pages.dayOffset, pages.viewPager.getCurrentItem());
        RecyclerView.ViewHolder today = ((RecyclerView) pages.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(pages.dayOffset);
        assertTrue(((TextView) today.itemView).getText().toString().endsWith("今天"));
    }

    /** Opens the date dialog with the button, turns the wheels to the date and confirms. */
    private static void pick(ToolsActivity tools, View button, int year, int month, int day) {
        button.performClick();
        Calendar date = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1.
        date.set(year, month - 1, day, 12, 0);
        tools.calendarDialog.calendarView.d(date, true, false);
        tools.calendarDialog.findViewById(R.id.positiveButton).performClick();
    }

    /** Opens the date dialog with the button, taps 公历 or 农历, turns year, month and day to the texts and confirms. */
    private static void pickOnWheels(ToolsActivity tools, View button, String calendar, String... texts) {
        button.performClick();
        // tap searches the dialog's whole view tree, so the 公历/农历 switch is found by its label
        // wherever it sits.
        tap(tools.calendarDialog.getWindow().getDecorView(), calendar);
        for (int i = 0; i < texts.length; i++) {
            // The i-th child of the calendar view is taken as the wheel for the i-th text, in the
            // order year, month, day.
            WheelView wheel = (WheelView) tools.calendarDialog.calendarView.getChildAt(i);
            int item = 0;
            // A linear search looks for the item whose adapter value equals the text. An unmatched
            // text leaves item at the count and fails the assert, with that text as the message.
            while (item < wheel.getAdapter().getCount() && !texts[i].equals(wheel.getAdapter().getItem(item))) {
                item++;
            }
            assertTrue(texts[i], item < wheel.getAdapter().getCount());
            wheel.setCurrentItem(item);
            // The listener is called by hand as well as setCurrentItem, so that later wheels, such
            // as the months of the chosen year, match this pick before they are searched.
            if (wheel.itemSelectedListener != null) {
                wheel.itemSelectedListener.onItemSelected(item);
            }
        }
        tools.calendarDialog.findViewById(R.id.positiveButton).performClick();
    }

    private static void tap(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // Every matching view is clicked, not only the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                tap(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
