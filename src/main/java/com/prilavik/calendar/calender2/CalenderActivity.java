package com.prilavik.calendar.calender2;

import calendarpager.OnPageChangedCallback;
import calendarpager.StarMap;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.prilavik.calendar.R;

import app.privacy.PrivacyBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalenderActivity extends PrivacyBaseActivity {
    public ViewPager2 viewPager;
    public String todayText;

    /**
     * Whole days between 1901-01-01 and today. It is passed to setCurrentItem on create and again
     * from the title_bar_more button.
     */
    public final int dayOffset;

    public CalenderActivity() {
        String todayText = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = null, todayDate = null;
        try {
            minDate = dateFormat.parse("1901-01-01");
            todayDate = dateFormat.parse(todayText);
        } catch (ParseException e) {
            /* Empty. */
        }

        // Milliseconds are divided down to days and rounded to the nearest whole day. Math.abs makes the order of
        // the two dates irrelevant; a 365-day span gives 365.
        this.dayOffset = (int) Math.round(Math.abs(minDate.getTime() - todayDate.getTime()) / (1000.0 * 60 * 60 * 24));
        this.todayText = "";
    }

    @Override
    public void initLayout() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);

        getSupportActionBar().hide();

        this.viewPager = findViewById(R.id.view_pager);
        StarMap starMap = new StarMap(this);
        this.viewPager.setAdapter(starMap);
        ViewPager2 viewPager2 = this.viewPager;
        // registers the page change callback
        viewPager2.registerOnPageChangeCallback(new OnPageChangedCallback(0, this));
        Date today = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        int i = Math.abs(0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + i);
        // todayText holds the current date formatted as yyyy-MM-dd.
        this.todayText = formatter.format(calendar.getTime());
        this.viewPager.setCurrentItem(this.dayOffset, false);

    }

    /**
     * The today button closes the activity. title_bar_more passes dayOffset to setCurrentItem again;
     * other ids do nothing.
     */
    public void eventTouch(View view) {
        switch (view.getId()) {
            case R.id.today:
                finish();
                return;

            case R.id.title_bar_more:
                this.viewPager.setCurrentItem(this.dayOffset, false);
                return;

            default:
                /* Empty. */
        }
    }
}
