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
 * Pages through the months from the minimum to the maximum date, one project month view per page,
 * each tagged with its position. Swiping to a month selects its first day (today in today's month).
 */
public final class MonthViewPager extends ViewPager {
    public final QuizPage g0;
    /** The CalendarLayout around the calendar, if any. */
    public CalendarLayout k0;
    /** Set by whoever moves the pager to a day it selects itself, so the page change selects nothing. */
    public boolean n0;

    MonthViewPager(Context context, QuizPage config) {
        super(context);
        g0 = config;
        setAdapter(new MonthAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (n0) {
                    n0 = false;
                    return;
                }
                CalendarDay day = g0.currentMonthItem == position ? g0.currentDay
                        : CalendarMath.day(year(position), month(position), 1, true, g0);
                g0.weekDayListener.onDaySelected(day, true);
            }
        });
    }

    public void w(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /** Redraws the selection of every page made. */
    public void z() {
        for (int index = 0; index < getChildCount(); index++) {
            BaseMonthView page = (BaseMonthView) getChildAt(index);
            page.setSelectedCalendar(g0.selectedDay);
            page.invalidate();
        }
    }

    /** Makes every page again (after a new week start or new marks). */
    void rebuild() {
        getAdapter().notifyDataSetChanged();
    }

    private int year(int position) {
        return g0.minYear + (g0.minMonth - 1 + position) / 12;
    }

    private int month(int position) {
        return (g0.minMonth - 1 + position) % 12 + 1;
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return CalendarMath.monthCount(g0);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseMonthView page = (BaseMonthView) CalendarView.newView(g0.monthViewClass, getContext());
            page.setup(g0, CalendarMath.monthDays(year(position), month(position), g0));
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
