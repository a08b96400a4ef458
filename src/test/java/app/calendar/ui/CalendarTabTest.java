/*
 * Drives the calendar tab of the home screen under Robolectric as a user would: paging months,
 * tapping a day, returning to today and jumping with the date picker. It also opens the festival
 * tabs and their rows, checks a year's holiday list, and loads today-in-history and weather links
 * from a local HTTP server. fresh clears three singletons before each test; stopServer stops the
 * server and points the history and version-check properties away from it afterwards, so no test
 * sees another's state. Work that completes on other threads is awaited with waitFor, which idles
 * the main looper between short sleeps. texts flattens a view tree's text for the assertions.
 */
package app.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.SharePrefInstance;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.prilavik.calendar.MainlaunchActivity;
import com.prilavik.calendar.R;
import com.prilavik.calendar.SplashActivity;
import com.prilavik.calendar.activity.BrowserActivity;
import com.prilavik.calendar.lhl.LHLActivity;
import com.prilavik.calendar.wnl.festivals.FestivalsActivity;
import com.prilavik.calendar.wnl.history.TodayInHistoryActivity;
import com.sun.net.httpserver.HttpServer;

import ads.AdConfig;
import app.almanac.RatingPromptManager;
import app.ui.calendar.LhlFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/** The calendar tab as a user drives it: month, day, today, date picker, festivals, history. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {
    /**
     * Only the history test sets this; stopServer stops it whenever it is set.
     */
    private HttpServer server;

    @Before
    public void fresh() {
        // Cleared so that each test builds these singletons again instead of reusing the ones from
        // an earlier test.
        SharePrefInstance.instance = null;
        AdConfig.instance = null;
        RatingPromptManager.instance = null;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Resetting both properties after every test keeps a later test from requesting this
        // test's server address, which stops answering once the server is stopped.
        System.setProperty("history.url", "http://127.0.0.1:9/today/list");
        System.setProperty("version.check.url", "http://127.0.0.1:9/");
        AdConfig.instance = null;
    }

    /** Runs the main looper until done holds; requests and loaders answer on other threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, run before the final check decides.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle runs anything posted during the last round before the condition is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static CalendarFragment openCalendarTab() {
        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        // Idling lets posted work finish before the tab is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return home.calendarTab;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make one tap; x and y are relative to view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on view reaches the nearest view that listens for clicks, as a touch does. */
    private static void tapThrough(View view) {
        // Assumes that view or some ancestor has a click listener; the walk stops at the first one
        // found.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static String texts(View view) {
        // Each TextView adds its text and a space, and containers add their children's texts in
        // order. For example, a row with 春节 and 3天后 gives "春节 3天后 ". Other leaves add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void nextMonthTapDayBackToTodayAndPickerJump() {
        CalendarFragment tab = openCalendarTab();
        CalendarView calendar = tab.calendarView;
        LocalDate today = LocalDate.now();

        // Passing false pages without a smooth scroll, so the next month is current right after
        // idling.
        calendar.b.setCurrentItem(calendar.b.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        MonthView page = (MonthView) calendar.b.findViewWithTag(calendar.b.getCurrentItem());
        // The 15th of next month; for example, from 2024-01-31 this gives 2024-02-15.
        LocalDate day = today.withDayOfMonth(1).plusMonths(1).withDayOfMonth(15);
        int cell = 0;
        // Finds the grid cell holding the 15th of the shown month. The isCurrentMonth check skips
        // days of the neighbouring months.
        while (!(page.o.get(cell).isCurrentMonth && page.o.get(cell).day == 15)) {
            cell++;
        }
        // The tap lands in the middle of the cell. For cell 16, the column is 16 % 7 = 2 and the
        // row is 16 / 7 = 2, so x and y are 2.5 times page.q and page.p.
        tap(page, (cell % 7 + 0.5f) * page.q, (cell / 7 + 0.5f) * page.p);

        // The tapped day: its lunar date, stems and branches and its fortune panel.
        Lunar lunar = Solar.fromYmd(day.getYear(), day.getMonthValue(), 15).getLunar();
        // The expected texts come from the lunar library for the same date, so the checks hold
        // whatever today is.
        assertEquals(String.format("%d-%02d-15", day.getYear(), day.getMonthValue()), tab.yearText + "-" + tab.monthText + "-" + tab.dayText);
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), tab.solarMonthText.getText().toString());
        assertEquals(lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 ", tab.lunarMonthText.getText().toString());
        assertEquals(lunar.getDayPositionCaiDesc() + "(" + lunar.getDayPositionCai() + ")", tab.yearPillarText.getText().toString());
        assertEquals(13, tab.fortuneLayout.getChildCount());
        // The back-to-today button shows while the selected day is not today, and is expected to
        // hide after it is clicked.
        assertEquals(View.VISIBLE, tab.backToTodayButton.getVisibility());

        tab.backToTodayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // dayText is zero-padded, for example 05 on the fifth.
        assertEquals(String.format("%02d", today.getDayOfMonth()), tab.dayText);
        assertEquals(View.GONE, tab.backToTodayButton.getVisibility());

        // The date picker: the wheels turned to 2024-02-10, then 完成.
        tab.todayDateText.performClick();
        assertTrue(tab.calendarSelectDateAdapter.isShowing());
        // The year wheel starts at 1900, so index 124 is 2024. Month index 1 is February and day
        // index 9 is the tenth.
        tab.calendarSelectDateAdapter.wheelGroup.yearWheel.setCurrentItem(2024 - 1900);
        tab.calendarSelectDateAdapter.wheelGroup.monthWheel.setCurrentItem(1);
        tab.calendarSelectDateAdapter.wheelGroup.dayWheel.setCurrentItem(9);
        tab.calendarSelectDateAdapter.rootView.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正月初一", tab.solarMonthText.getText().toString());
        // 2024-02-10 is the first day of the lunar year, so the badges include 春节.
        assertTrue(texts(tab.badgeLayout).contains("春节"));
        // The selectedDay fields are not zero-padded, unlike the tab's own texts.
        assertEquals("2024-2-10", calendar.a.selectedDay.year + "-" + calendar.a.selectedDay.month + "-" + calendar.a.selectedDay.day);
        // Scheme keys are yyyyMMdd strings; the 2024-02-10 entry marks the day 休.
        assertEquals("休", calendar.a.schemes.get("20240210").j);
        assertEquals(View.VISIBLE, tab.backToTodayButton.getVisibility());
    }

    @Test
    public void festivalTabsListTheYearAndRowsOpenTheAlmanac() throws Exception {
        CalendarFragment tab = openCalendarTab();
        // Clicking the weekday view starts the festival screen, and its intent is replayed into a
        // new FestivalsActivity.
        tab.weekDayView.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        FestivalsActivity festivals = Robolectric.buildActivity(FestivalsActivity.class, next).setup().get();
        String[] tabs = {"节日", "节气", "休假", "佛道节日", "纪念日"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], festivals.tabLayout.getTabAt(i).getText().toString());
            // Each tab's fragment is read by position, in the same order as the tab names above.
            View page = ((Fragment) festivals.fragments.get(i)).requireView();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            // The lists fill off the main thread, so the test waits for both items and laid-out
            // rows before reading one.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            String row = texts(list.getChildAt(0));
            // The first row's countdown depends on the run date, so any of these forms is
            // accepted.
            assertTrue(row, row.contains("天后") || row.contains("天前") || row.contains("今天") || row.contains("共"));
            list.getChildAt(0).performClick();
            Intent almanac = shadowOf(festivals).getNextStartedActivity();
            assertEquals(LHLActivity.class.getName(), almanac.getComponent().getClassName());
            LHLActivity day = Robolectric.buildActivity(LHLActivity.class, almanac).setup().get();
            // The first ten characters of the date extra are its yyyy-MM-dd part. For example,
            // 2025-01-29 splits into 2025, 01 and 29 and is expected as 2025年01月29日.
            String[] ymd = almanac.getStringExtra("intent_key_zeri_date_string").substring(0, 10).split("-");
            assertEquals(ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日", ((TextView) day.findViewById(R.id.tv_date)).getText().toString());
        }
        // The solar terms of the year in order.
        RecyclerView terms = ((Fragment) festivals.fragments.get(1)).requireView().findViewById(R.id.recyclerView);
        // Fragment 1 is the 节气 tab; its first row may start with either 立春 or 小寒, and both are
        // accepted.
        assertTrue(texts(terms.getChildAt(0)).startsWith("立春") || texts(terms.getChildAt(0)).startsWith("小寒"));
    }

    /** Picks January 26 of year on the date picker, opens 节日 and turns to the 休假 tab once it is filled. */
    private static LhlFragment holidaysOf(CalendarFragment tab, int year) throws InterruptedException {
        // The year index is year - 1900, month index 0 is January and day index 25 is the 26th.
        tab.todayDateText.performClick();
        tab.calendarSelectDateAdapter.wheelGroup.yearWheel.setCurrentItem(year - 1900);
        tab.calendarSelectDateAdapter.wheelGroup.monthWheel.setCurrentItem(0);
        tab.calendarSelectDateAdapter.wheelGroup.dayWheel.setCurrentItem(25);
        tab.calendarSelectDateAdapter.rootView.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.weekDayView.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        FestivalsActivity festivals = Robolectric.buildActivity(FestivalsActivity.class, next).setup().get();
        // Tab index 2 is 休假. The test waits until its fragment's adapter is set, which happens
        // once the data has loaded.
        festivals.tabLayout.getTabAt(2).select();
        LhlFragment holidays = (LhlFragment) festivals.fragments.get(2);
        waitFor(() -> holidays.adapter != null);
        return holidays;
    }

    /** Every row of the list, bound as the list binds it; each text of a row laid out as wide as the screen takes at most two lines. */
    private static String rows(RecyclerView list) {
        // Every item is bound by hand rather than read from laid-out children, because a
        // RecyclerView lays out only the rows that fit on screen.
        StringBuilder all = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // The width is exactly the screen width and the height is unbounded, so text wraps as
            // it would on the device and the row grows to fit.
            row.measure(View.MeasureSpec.makeMeasureSpec(row.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            // Layout after measure gives each TextView its lines, which assertReadable then
            // counts.
            row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
            all.append(texts(row)).append("|");
            assertReadable(row);
        }
        return all.toString();
    }

    private static void assertReadable(View view) {
        // Empty TextViews are skipped. Each non-empty one may take at most two lines, and its text
        // becomes the failure message.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            assertTrue(((TextView) view).getText().toString(), ((TextView) view).getLineCount() <= 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertReadable(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * A fixed 411dp-wide xxhdpi screen keeps the wrap width, and so the line counts, the same on
     * every run. Native graphics mode is used so rows are measured with real text layout.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void holidays2025MarkedOnTheMonthAndListedOnTheHolidayTab() throws Exception {
        CalendarFragment tab = openCalendarTab();
        LhlFragment holidays = holidaysOf(tab, 2025);
        // January 26 is a make-up workday and January 28 a rest day, which matches the 补班 and 放假
        // lists of the Spring Festival row below.
        assertEquals("班", tab.calendarView.a.schemes.get("20250126").j);
        assertEquals("休", tab.calendarView.a.schemes.get("20250128").j);
        // The count is the total of rest days over the six rows: 1 + 8 + 3 + 5 + 3 + 8 = 28.
        assertEquals("28", holidays.countView.getText().toString());
        String rows = rows(holidays.recyclerView);
        assertEquals(6, holidays.recyclerView.getAdapter().getItemCount());
        for (String days : new String[] {"放假: 1月1日 ", "放假: 1月28日、1月29日、1月30日、1月31日、2月1日、2月2日、2月3日、2月4日 补班: 1月26日、2月8日 ",
                "放假: 4月4日、4月5日、4月6日 ", "放假: 5月1日、5月2日、5月3日、5月4日、5月5日 补班: 4月27日 ", "放假: 5月31日、6月1日、6月2日 ",
                "放假: 10月1日、10月2日、10月3日、10月4日、10月5日、10月6日、10月7日、10月8日 补班: 9月28日、10月11日 "}) {
            // Each expected string must appear in the joined rows. The trailing space in each
            // string comes from texts.
            assertTrue(rows, rows.contains(days));
        }
    }

    @Test
    public void holidayTabOfAYearWithoutDataIsEmpty() throws Exception {
        // 2030 has no holiday data, so the count reads 0 and the list is empty.
        LhlFragment holidays = holidaysOf(openCalendarTab(), 2030);
        assertEquals("0", holidays.countView.getText().toString());
        assertEquals(0, holidays.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void historyFromServerOpensBrowserAndWeatherLink() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // A one-element array lets the handler read a reply that the test replaces later, since a
        // lambda can capture only an effectively final variable.
        String[] historyReply = {"{\"data\":[{\"year\":-221,\"title\":\"秦统一六国\",\"link\":\"" + base + "/h/1\",\"type\":\"event\"}]}"};
        server.createContext("/", exchange -> {
            // Paths starting with /today get the history reply; every other path gets a config
            // reply that carries weatherUrl1.
            String body = exchange.getRequestURI().getPath().startsWith("/today")
                    ? historyReply[0]
                    : "{\"weatherUrl1\":\"" + base + "/weather\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count rather than the character count, since each
            // Chinese character takes several bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Both properties point the app at this server until stopServer resets them.
        System.setProperty("history.url", base + "/today/list");
        System.setProperty("version.check.url", base + "/");

        // The splash's config request gives the weather links.
        SharePrefInstance.getInstance(RuntimeEnvironment.getApplication()).prefUtil.putInt(1, "showPrivate");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The test waits for the config singleton before opening the tab, so the weather row can
        // have its link.
        waitFor(() -> AdConfig.instance != null);

        CalendarFragment tab = openCalendarTab();
        waitFor(() -> tab.holidayLayout.getChildCount() == 1);
        // The year -221 is shown as 公元前221年, followed by the title.
        assertEquals("公元前221年 秦统一六国 ", texts(tab.holidayLayout));

        assertEquals(View.VISIBLE, tab.weatherRow.getVisibility());
        tab.weatherView1.performClick();
        Intent weather = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), weather.getComponent().getClassName());
        // The weather view opens the browser at the weatherUrl1 value from the config reply.
        assertEquals(base + "/weather", weather.getStringExtra("url"));

        // The history row's own view may have no click listener, so the click goes to the nearest
        // ancestor that has one.
        tapThrough(tab.holidayLayout.getChildAt(0));
        Intent list = shadowOf(tab.requireActivity()).getNextStartedActivity();
        TodayInHistoryActivity history = Robolectric.buildActivity(TodayInHistoryActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The history list shows the one event of the reply.
        assertEquals(1, history.recyclerView.getChildCount());
        history.recyclerView.getChildAt(0).performClick();
        Intent browser = shadowOf(history).getNextStartedActivity();
        assertEquals(base + "/h/1", browser.getStringExtra("url"));
        // The browser screen must start with the link's intent.
        assertNotNull(Robolectric.buildActivity(BrowserActivity.class, browser).setup().get());

        // With an error reply, or with the server stopped, the tab still opens, without history.
        historyReply[0] = "{\"code\":1,\"msg\":\"error\"}";
        // The first pass gets the error reply. The server is then stopped, so the second pass
        // finds no server at all.
        for (int attempt = 0; attempt < 2; attempt++) {
            CalendarFragment offline = openCalendarTab();
            // The sleep gives the request time to fail before the looper runs whatever it posted.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, offline.holidayLayout.getChildCount());
            assertTrue(offline.isResumed());
            server.stop(0);
        }
        // Nulled so that stopServer does not stop the server again.
        server = null;
    }
}
