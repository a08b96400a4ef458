package pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.map.Wrapper;
import app.picker.DelegateHolder;
import date.DateUtil;
import pickerconfig.CalendarConfig;
import timepicker.WheelGroup;

/**
 * A date and time picker built by DelegateHolder.buildPickerDialog: wheels for year, month, day
 * (solar, or lunar with leap months) and hour, minute, second, shown in a dialog or over the
 * activity. Its submit button reports the picked moment to options.dismissListener.
 */
public final class CalendarView2 implements View.OnClickListener {
    public final Context context;
    public CalendarConfig options;
    public Dialog dialog;
    public ViewGroup dialogView;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public WheelGroup wheelGroup;
    public Animation inAnim;
    public Animation outAnim;
    public int animGravity = 80;
    public boolean showing;
    /** Set while a closing animation runs. */
    public boolean dismissing;

    /** Back closes the picker when it is shown over the activity. */
    public final View.OnKeyListener keyListener = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && showing) {
            dismiss();
            return true;
        }
        return false;
    };

    /** A touch outside the content closes the picker. */
    public final View.OnTouchListener touchListener = (v, event) -> {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return false;
    };

    public CalendarView2(Context context) {
        this.context = context;
    }

    /** Finds the wheels and sets the year range from options' start and end dates. */
    public final void setRangeDate() {
        WheelGroup group = wheelGroup;
        group.bindWheels();
        if (options.startDate != null) {
            group.startYear = options.startDate.get(Calendar.YEAR);
        }
        if (options.endDate != null) {
            group.endYear = options.endDate.get(Calendar.YEAR);
        }
    }

    /** Fills the wheels for options.date (now when unset) in the current mode. */
    public final void setTime() {
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        WheelGroup group = wheelGroup;
        group.lunarMode = options.lunarMode;
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        group.yearWheel.setCyclic(false);
        group.yearWheel.setAdapter(new DelegateHolder(16, numbers(group.startYear, group.endYear)));
        group.hourWheel.setAdapter(new DelegateHolder(16, numbers(0, 23)));
        group.minuteWheel.setAdapter(new DelegateHolder(16, numbers(0, 59)));
        group.secondWheel.setAdapter(new DelegateHolder(16, numbers(0, 59)));
        group.hourWheel.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        group.minuteWheel.setCurrentItem(date.get(Calendar.MINUTE));
        group.secondWheel.setCurrentItem(date.get(Calendar.SECOND));
        if (group.lunarMode) {
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            int lunarYear = lunar.getYear();
            int leap = DateUtil.leapMonth(lunarYear);
            int lunarMonth = lunar.getMonth();
            // A leap month sits right after the month it repeats; later months move one down.
            int monthIndex = lunarMonth < 0 ? -lunarMonth : (leap != 0 && lunarMonth > leap ? lunarMonth : lunarMonth - 1);
            group.yearWheel.setCurrentItem(lunarYear - group.startYear);
            group.monthWheel.setAdapter(new DelegateHolder(16, DateUtil.getMonths(lunarYear)));
            group.monthWheel.setCurrentItem(monthIndex);
            int days = lunarMonth < 0 ? DateUtil.leapDays(lunarYear) : DateUtil.monthDays(lunarYear, lunarMonth);
            group.dayWheel.setAdapter(new DelegateHolder(16, DateUtil.getLunarDays(days)));
            group.dayWheel.setCurrentItem(lunar.getDay() - 1);
            group.yearWheel.setOnItemSelectedListener(new DelegateHolder(15, group));
            group.monthWheel.setOnItemSelectedListener(new Wrapper(20, group));
        } else {
            group.yearWheel.setCurrentItem(year - group.startYear);
            group.monthWheel.setAdapter(new DelegateHolder(16, numbers(1, 12)));
            group.monthWheel.setCurrentItem(month - 1);
            group.dayWheel.setAdapter(new DelegateHolder(16, numbers(1, solarDays(year, month))));
            group.dayWheel.setCurrentItem(day - 1);
            group.yearWheel.setOnItemSelectedListener(index -> refreshSolarDays());
            group.monthWheel.setOnItemSelectedListener(index -> refreshSolarDays());
        }
        group.applyLabels();
    }

    private void refreshSolarDays() {
        WheelGroup group = wheelGroup;
        int days = solarDays(group.yearWheel.getCurrentItem() + group.startYear, group.monthWheel.getCurrentItem() + 1);
        group.dayWheel.setAdapter(new DelegateHolder(16, numbers(1, days)));
        if (group.dayWheel.getCurrentItem() > days - 1) {
            group.dayWheel.setCurrentItem(days - 1);
        }
    }

    private static int solarDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static ArrayList<String> numbers(int from, int to) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** Switches the wheels between solar and lunar dates, keeping the picked day. */
    public final void setLunarMode(boolean lunarMode) {
        options.date = pickedCalendar();
        options.lunarMode = lunarMode;
        setTime();
    }

    /** Shows the given moment on the wheels. */
    public final void setCalendar(Calendar calendar) {
        options.date = calendar;
        setTime();
    }

    /** Shows the given solar date (month 1..12) on the wheels. */
    public final void setDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        options.date = c;
        setTime();
    }

    /** Shows the given moment (date and time) on the wheels. */
    public final void setDate(Calendar calendar) {
        options.date = calendar;
        setTime();
    }

    /** The moment the wheels stand on, as a solar date and time. */
    private Calendar pickedCalendar() {
        WheelGroup group = wheelGroup;
        int year = group.yearWheel.getCurrentItem() + group.startYear;
        int monthIndex = group.monthWheel.getCurrentItem();
        int day = group.dayWheel.getCurrentItem() + 1;
        Calendar c = Calendar.getInstance();
        if (group.lunarMode) {
            int leap = DateUtil.leapMonth(year);
            int lunarMonth;
            if (leap != 0 && monthIndex == leap) {
                lunarMonth = -leap;
            } else if (leap != 0 && monthIndex > leap) {
                lunarMonth = monthIndex;
            } else {
                lunarMonth = monthIndex + 1;
            }
            Solar solar = Lunar.fromYmd(year, lunarMonth, day).getSolar();
            c.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        } else {
            c.set(year, monthIndex, day);
        }
        c.set(Calendar.HOUR_OF_DAY, group.hourWheel.getCurrentItem());
        c.set(Calendar.MINUTE, group.minuteWheel.getCurrentItem());
        c.set(Calendar.SECOND, group.secondWheel.getCurrentItem());
        return c;
    }

    /** Reports the picked moment to the listener. */
    public final void confirm() {
        if (options.dismissListener != null) {
            Date date = pickedCalendar().getTime();
            options.dismissListener.onDatePicked(date);
        }
    }

    public final boolean isShowing() {
        return showing;
    }

    public final void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (options.isDialog) {
            dialog.show();
        } else {
            options.decorView.addView(rootView);
            contentContainer.startAnimation(inAnim);
            rootView.requestFocus();
        }
    }

    public final void dismiss() {
        if (options.isDialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (rootView != null && rootView.getParent() != null) {
            options.decorView.removeView(rootView);
        }
        showing = false;
    }

    /** The default layout's buttons: "submit" confirms, both close the picker. */
    @Override
    public void onClick(View view) {
        if ("submit".equals(view.getTag())) {
            confirm();
        }
        dismiss();
    }
}
