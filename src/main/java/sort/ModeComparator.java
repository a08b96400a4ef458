package sort;

import java.util.Comparator;

import app.ui.calendar.HolidayInfo;

/**
 * Orders list rows; mode 5 sorts holidays by their first date ("yyyy-MM-dd" sorts as text).
 */
public final class ModeComparator implements Comparator<Object> {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((HolidayInfo) a).date.compareTo(((HolidayInfo) b).date);
    }
}
