/*
 * Replacement for cn.carbs gregorianlunarcalendar (not served): year, month, day and hour wheels
 * that show a date as Gregorian or lunar (with leap months), under the short member names the
 * app uses: e the Gregorian theme colour, f the lunar theme colour, g the normal text colour, r
 * whether the hour wheel shows, d the hour wheel, d(..) init, e(..) switch mode.
 */
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.prilavik.calendar.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

import app.calendar.ChartParams;
import app.picker.DelegateHolder;
import date.DateUtil;

public class GregorianLunarCalendarView extends LinearLayout {
    public int e = 0xFFE53935;
    public int f = 0xFF1E88E5;
    public int g = 0xFF666666;
    public boolean r = true;
    public View d;

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private boolean gregorian = true;
    private static final int START_YEAR = 1901;
    private static final int END_YEAR = 2099;

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = wheel(context);
        month = wheel(context);
        day = wheel(context);
        hour = wheel(context);
        d = hour;
        year.setOnItemSelectedListener(i -> {
            if (!gregorian) {
                // A lunar year has its own leap month, so its month wheel is laid anew.
                month.setAdapter(new DelegateHolder(16, DateUtil.getMonths(i + START_YEAR)));
            }
            refillDays();
        });
        month.setOnItemSelectedListener(i -> refillDays());
        d(Calendar.getInstance(), true, false);
    }

    private WheelView wheel(Context context) {
        WheelView w = new WheelView(context);
        addView(w, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return w;
    }

    public void setThemeColor(int color) {
        year.setTextColorCenter(color);
        month.setTextColorCenter(color);
        day.setTextColorCenter(color);
        hour.setTextColorCenter(color);
    }

    public void setNormalColor(int color) {
        year.setTextColorOut(color);
        month.setTextColorOut(color);
        day.setTextColorOut(color);
        hour.setTextColorOut(color);
    }

    public void setTimeShow(boolean show) {
        r = show;
        d.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the given moment, as a Gregorian date when gregorian is true, else as lunar. */
    public void d(Calendar calendar, boolean gregorian, boolean animate) {
        this.gregorian = gregorian;
        fill(calendar);
    }

    /** Switches between Gregorian (true) and lunar (false), keeping the picked day. */
    public void e(boolean gregorian) {
        Calendar current = picked();
        this.gregorian = gregorian;
        fill(current);
    }

    public ChartParams getCalendarData() {
        int y = year.getCurrentItem() + START_YEAR;
        return new ChartParams(gregorian, y, month.getCurrentItem() + 1, day.getCurrentItem() + 1, hour.getCurrentItem());
    }

    private void fill(Calendar c) {
        hour.setAdapter(new DelegateHolder(16, range(0, 23, "时")));
        hour.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        year.setAdapter(new DelegateHolder(16, range(START_YEAR, END_YEAR, "年")));
        if (gregorian) {
            year.setCurrentItem(c.get(Calendar.YEAR) - START_YEAR);
            month.setAdapter(new DelegateHolder(16, range(1, 12, "月")));
            month.setCurrentItem(c.get(Calendar.MONTH));
            refillDays();
            day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        } else {
            Lunar lunar = Solar.fromYmd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).getLunar();
            int leap = DateUtil.leapMonth(lunar.getYear());
            int m = lunar.getMonth();
            year.setCurrentItem(lunar.getYear() - START_YEAR);
            month.setAdapter(new DelegateHolder(16, DateUtil.getMonths(lunar.getYear())));
            month.setCurrentItem(m < 0 ? -m : (leap != 0 && m > leap ? m : m - 1));
            refillDays();
            day.setCurrentItem(lunar.getDay() - 1);
        }
    }

    /** The wheels' moment as a Gregorian calendar. */
    private Calendar picked() {
        Calendar c = Calendar.getInstance();
        int y = year.getCurrentItem() + START_YEAR;
        if (gregorian) {
            c.set(y, month.getCurrentItem(), day.getCurrentItem() + 1);
        } else {
            Solar s = Lunar.fromYmd(y, lunarMonth(y), day.getCurrentItem() + 1).getSolar();
            c.set(s.getYear(), s.getMonth() - 1, s.getDay());
        }
        c.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
        return c;
    }

    /** The lunar month at the month wheel: the leap month sits right after the month it repeats. */
    private int lunarMonth(int y) {
        int leap = DateUtil.leapMonth(y);
        int i = month.getCurrentItem();
        if (leap != 0 && i == leap) {
            return -leap;
        }
        return leap != 0 && i > leap ? i : i + 1;
    }

    private void refillDays() {
        int y = year.getCurrentItem() + START_YEAR;
        int days;
        if (gregorian) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(y, month.getCurrentItem(), 1);
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            day.setAdapter(new DelegateHolder(16, range(1, days, "日")));
        } else {
            int m = lunarMonth(y);
            days = m < 0 ? DateUtil.leapDays(y) : DateUtil.monthDays(y, m);
            day.setAdapter(new DelegateHolder(16, DateUtil.getLunarDays(days)));
        }
        if (day.getCurrentItem() > days - 1) {
            day.setCurrentItem(days - 1);
        }
    }

    private static ArrayList<String> range(int from, int to, String unit) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }
}
