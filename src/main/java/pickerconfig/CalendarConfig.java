package pickerconfig;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

import app.layout.LayoutMode;
import pickerlistener.OnDismissListener;
import pickerlistener.OnSelectListener;

/**
 * The settings a date picker is built from (see DelegateHolder.buildPickerDialog): which of the
 * six wheels (year, month, day, hour, minute, second) show, the date range and the first date,
 * how the wheels look, and who hears the confirmed date.
 */
public final class CalendarConfig {
    public Context context;
    /** Year, month, day, hour, minute, second: true shows the wheel. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** True when the wheels show lunar year, month and day. */
    public boolean lunarMode;
    public boolean cyclic;
    public boolean isDialog;
    public ViewGroup decorView;
    public int layoutRes;
    public OnSelectListener customListener;
    public OnDismissListener dismissListener;
    public Object selectChangeCallback;
    public int dividerColor = 0xFFD5D5D5;
    public LayoutMode dividerType = LayoutMode.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public boolean centerLabel = true;
    public float centerLabelSpacing;
    public int itemsVisibleCount = 7;
    public boolean outerTextScale;
    public int highlightColor = 0xFF2A2A2A;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /** Text size of the wheels in sp; set by the screens, not read by the wheels. */
    public float textSize = 18f;
    /** Whether the wheels wrap their content; set by the screens, not read by the wheels. */
    public boolean isWrap = true;
}
