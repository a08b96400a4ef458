/*
 * Tests the month CalendarView built with the project's month, week and week-bar views. It covers
 * the 42-cell month grid, lunar and scheme labels, the week bar, and paging and tapping across
 * months. setUp places a fresh view in an activity and records every selection the listener
 * reports in reported. page() idles the looper and returns the month page tagged with view.b's
 * current item; inMonth and date help read its cells.
 */
package com.haibin.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.prilavik.calendar.R;
import com.prilavik.calendar.wnl.CustomMonthView;
import com.prilavik.calendar.wnl.CustomWeekView;
import com.prilavik.calendar.wnl.QiZhengWeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calendar.CalendarDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The month calendar of the calendar tab, drawn by the project's cell views. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    private CalendarView view;
    private final List<CalendarDay> reported = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set names each custom view by its full class name.
        view = new CalendarView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.month_view, CustomMonthView.class.getName())
                .addAttribute(R.attr.week_view, CustomWeekView.class.getName())
                .addAttribute(R.attr.week_bar_view, QiZhengWeekBar.class.getName())
                .build());
        activity.setContentView(view);
        view.setOnCalendarSelectListener(reported::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MonthView page() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MonthView) view.b.findViewWithTag(view.b.getCurrentItem());
    }

    private static int inMonth(List<CalendarDay> days) {
        int count = 0;
        for (CalendarDay day : days) {
            count += day.isCurrentMonth ? 1 : 0;
        }
        return count;
    }

    private static String date(CalendarDay day) {
        return day.year + "-" + day.month + "-" + day.day;
    }

    @Test
    public void laysOutMonthFromWeekStart() {
        l2.a_2 rest = new l2.a_2();
        rest.a = 2024;
        rest.b = 9;
        rest.c = 16;
        rest.j = "休";
        Map<String, l2.a_2> marks = new HashMap<>();
        // The map is keyed by the mark's toString. The mark holds 2024, 9 and 16 in a, b and c,
        // and the grid later shows its 休 on 2024-9-16.
        marks.put(rest.toString(), rest);
        view.setSchemeDate(marks);
        view.setDate(2024, 9, 15);

        // September 2024 begins on a Sunday.
        MonthView page = page();
        assertEquals("2024-9-1", date(page.o.get(0)));
        // Six rows of seven give 42 cells: the 30 days of September, none before them since the
        // 1st is a Sunday, and 12 October days after.
        assertEquals(42, page.o.size());
        assertEquals(30, inMonth(page.o));
        assertEquals("2024-9-15", date(page.o.get(page.v)));
        assertEquals("日", ((TextView) view.f.getChildAt(0)).getText().toString());
        // 2024-09-03 is the first of the eighth lunar month, 09-17 its fifteenth (mid-autumn).
        assertEquals("八月", page.o.get(2).lunar);
        // Cell i holds September i + 1, so cell 2 is the 3rd and cell 16 the 17th.
        assertEquals("十五", page.o.get(16).lunar);
        // Cell 15 is September 16, the marked day; cell 14, the 15th, has no mark.
        assertEquals("休", page.o.get(15).scheme);
        assertNull(page.o.get(14).scheme);
        // Drawing onto a 700 by 700 bitmap runs the cell views' drawing code; the test only needs
        // it to finish without an exception.
        page.draw(new Canvas(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888)));

        view.d();
        page = page();
        // After view.d() the grid is expected to start on Monday. September 1 is a Sunday, so the
        // row starts at Monday August 26 and the 1st falls in cell 6.
        assertEquals("2024-8-26", date(page.o.get(0)));
        assertEquals(30, inMonth(page.o));
        assertEquals("2024-9-15", date(page.o.get(page.v)));
        assertEquals("一", ((TextView) view.f.getChildAt(0)).getText().toString());
        assertEquals("日", ((TextView) view.f.getChildAt(6)).getText().toString());
    }

    @Test
    public void pagesToNextMonthAndTapsBack() {
        view.setDate(2024, 9, 15);
        // Drops any selection reported by setDate, so reported holds only the paging and the tap.
        reported.clear();

        view.b.setCurrentItem(view.b.getCurrentItem() + 1, false);
        MonthView page = page();
        // October 2024 begins on a Tuesday: the row starts on Sunday 29 September.
        assertEquals("2024-9-29", date(page.o.get(0)));
        // All 31 October days are in the month, with two September days before them and nine
        // November days after.
        assertEquals(31, inMonth(page.o));
        assertEquals("2024-10-1", date(view.a.selectedDay));
        // Paging selects the first of the new month and reports it to the listener.
        assertEquals("2024-10-1", date(reported.get(0)));

        // Tapping the first cell (a September day) selects it and goes back to September.
        long now = SystemClock.uptimeMillis();
        // Half of page.q and half of page.p give the middle of cell 0, which holds September 29.
        float x = page.q / 2f;
        float y = page.p / 2f;
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("2024-9-29", date(reported.get(1)));
        assertEquals("2024-9-1", date(page().o.get(0)));
        // Two reports in all: one from the paging and one from the tap.
        assertEquals(2, reported.size());
    }
}
