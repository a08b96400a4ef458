package timepicker;

import android.view.View;

import com.prilavik.calendar.R;
import com.prilavik.calendar.widget.wheelview.WheelView;

/**
 * The six wheels of a date picker, found in its view, with the range the year wheel covers and
 * the picker's mode.
 */
public final class WheelGroup {
    public View view;
    public boolean[] type;
    public int gravity;
    public int textSize;
    public boolean lunarCalendar;
    public boolean lunarMode;
    public Object selectChangeCallback;
    public int startYear, startMonth, startDay, startHour, startMinute, startSecond;
    public int endYear, endMonth, endDay, endHour, endMinute, endSecond;
    public WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel;

    /** Finds the wheels in view and shows only those that type switches on. */
    public final void bindWheels() {
        yearWheel = (WheelView) view.findViewById(R.id.year);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        dayWheel = (WheelView) view.findViewById(R.id.day);
        hourWheel = (WheelView) view.findViewById(R.id.hour);
        minuteWheel = (WheelView) view.findViewById(R.id.min);
        secondWheel = (WheelView) view.findViewById(R.id.second);
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setTextSize(textSize);
        }
    }

    /** Solar wheels carry their unit after the number; lunar month and day names carry none. */
    public final void applyLabels() {
        yearWheel.setLabel("年");
        monthWheel.setLabel(lunarMode ? "" : "月");
        dayWheel.setLabel(lunarMode ? "" : "日");
        hourWheel.setLabel("时");
        minuteWheel.setLabel("分");
        secondWheel.setLabel("秒");
    }
}
