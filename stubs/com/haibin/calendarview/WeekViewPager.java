/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import calendar.CalendarDay;
import calendarcore.CalendarMath;
import calendarcore.QuizPage;

/**
 * Pages through the weeks from the minimum to the maximum date, one project week view per page,
 * each tagged with its position. Swiping to a week selects the day in the selected day's column.
 */
public final class WeekViewPager extends ViewPager {
    public final QuizPage g0;
    /** The CalendarLayout around the calendar, if any. */
    public CalendarLayout h0;
    /** Set by whoever moves the pager to a day it selects itself, so the page change selects nothing. */
    public boolean i0;

    WeekViewPager(Context context, QuizPage config) {
        super(context);
        g0 = config;
        setAdapter(new WeekAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (i0) {
                    i0 = false;
                    return;
                }
                int column = CalendarMath.dayOfWeekIndex(g0.selectedDay, g0.weekStart);
                g0.weekDayListener.onDaySelected(CalendarMath.weekDays(position, g0).get(column), true);
            }
        });
    }

    public void w(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /** Moves to the week of the day, without selecting anything else, and redraws the selection. */
    public void y(CalendarDay day) {
        int item = CalendarMath.weekPosition(day, g0.minYear, g0.minMonth, g0.minDay, g0.weekStart) - 1;
        i0 = getCurrentItem() != item;
        w(item, false);
        for (int index = 0; index < getChildCount(); index++) {
            BaseWeekView page = (BaseWeekView) getChildAt(index);
            page.setSelectedCalendar(g0.selectedDay);
            page.invalidate();
        }
    }

    /** Makes every page again (after a new week start or new marks). */
    void rebuild() {
        getAdapter().notifyDataSetChanged();
    }

    private final class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return CalendarMath.weekCount(g0);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseWeekView page = (BaseWeekView) CalendarView.newView(g0.weekViewClass, getContext());
            page.setup(g0, CalendarMath.weekDays(position, g0));
            page.setTag(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
