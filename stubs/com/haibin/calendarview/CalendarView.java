/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.prilavik.calendar.R;

import calendar.CalendarDay;
import calendarcore.CalendarMath;
import calendarcore.QuizPage;

import java.util.Calendar;
import java.util.Map;

/**
 * A week bar over a pager of month pages (1900-01 to 2100-12), with a week pager and a year pager
 * kept hidden. The project's cell views are named by class in the layout: month_view (a MonthView),
 * week_view (a WeekView) and week_bar_view (a WeekBar), with calendar_height the cell height. It
 * opens on today, selected.
 */
public class CalendarView extends LinearLayout {
    public final QuizPage a;
    public final MonthViewPager b;
    public final WeekViewPager c;
    public final YearViewPager e;
    public final WeekBar f;

    /** Told of the day a tap, a swipe or setDate selects. */
    public interface OnCalendarSelectListener {
        void onCalendarSelected(CalendarDay day);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        a = new QuizPage();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        a.itemHeight = array.getDimensionPixelSize(R.styleable.CalendarView_calendar_height,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));
        a.monthViewClass = array.getString(R.styleable.CalendarView_month_view);
        a.weekViewClass = array.getString(R.styleable.CalendarView_week_view);
        String weekBarClass = array.getString(R.styleable.CalendarView_week_bar_view);
        array.recycle();
        a.indexDay = a.selectedDay = a.createToday();
        a.weekDayListener = this::select;

        f = weekBarClass == null ? new WeekBar(context) : (WeekBar) newView(weekBarClass, context);
        f.a(a.weekStart);
        addView(f, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        b = new MonthViewPager(context, a);
        addView(b, LayoutParams.MATCH_PARENT, CalendarMath.MONTH_CELLS / 7 * a.itemHeight);
        c = new WeekViewPager(context, a);
        c.setVisibility(View.GONE);
        addView(c, LayoutParams.MATCH_PARENT, a.itemHeight);
        e = new YearViewPager(context, a);
        e.setVisibility(View.GONE);
        addView(e, LayoutParams.MATCH_PARENT, CalendarMath.MONTH_CELLS / 7 * a.itemHeight);
        select(a.selectedDay, false);
        e.w(a.selectedDay.year - a.minYear, false);
    }

    /** Makes a project cell view or week bar from its class name (a public (Context) constructor). */
    static View newView(String className, Context context) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("cannot make " + className, ex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof CalendarLayout) {
            b.k0 = (CalendarLayout) parent;
            c.h0 = (CalendarLayout) parent;
        }
    }

    /** The day lies in the calendar's range. */
    public boolean a(CalendarDay day) {
        return CalendarMath.inRange(day, a);
    }

    /** Weeks start on Sunday (setting pre_setting_week_start 2). */
    public void c() {
        setWeekStart(Calendar.SUNDAY);
    }

    /** Weeks start on Monday (setting pre_setting_week_start 1). */
    public void d() {
        setWeekStart(Calendar.MONDAY);
    }

    private void setWeekStart(int weekStart) {
        a.weekStart = weekStart;
        f.a(weekStart);
        b.rebuild();
        c.rebuild();
        c.y(a.selectedDay);
    }

    /** Marks by date key (l2.a_2.toString); the pages are made again to show them. */
    public void setSchemeDate(Map<String, l2.a_2> schemes) {
        a.schemes = schemes;
        a.updateSelection();
        b.rebuild();
        c.rebuild();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        a.selectListener = listener;
    }

    /** Jumps to the date (month 1 to 12) and selects it; a date outside the range is ignored. */
    public void setDate(int year, int month, int day) {
        CalendarDay target = CalendarMath.day(year, month, day, true, a);
        if (a(target)) {
            select(target, true);
        }
    }

    /** Selects the day, moves both pagers to it and redraws the selection; notify tells the listener. */
    private void select(CalendarDay day, boolean notify) {
        a.indexDay = day;
        a.selectedDay = day;
        int item = CalendarMath.monthItem(day, a);
        b.n0 = b.getCurrentItem() != item;
        b.w(item, false);
        b.z();
        c.y(day);
        if (notify && a.selectListener != null) {
            a.selectListener.onCalendarSelected(day);
        }
    }
}
