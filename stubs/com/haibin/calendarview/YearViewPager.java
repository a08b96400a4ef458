/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import calendarcore.QuizPage;

/**
 * Pages through the years of the range, one page naming its year. CalendarView keeps it hidden;
 * callers only move it.
 */
public final class YearViewPager extends ViewPager {
    public final QuizPage f0;

    YearViewPager(Context context, QuizPage config) {
        super(context);
        f0 = config;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return f0.maxYear - f0.minYear + 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(getContext());
                page.setGravity(Gravity.CENTER);
                page.setText(String.valueOf(f0.minYear + position));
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
        });
    }

    public void w(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
