/*
 * Replacement for the unserved calendar library com.haibin.calendarview, written from this
 * app's callers (under the names they use): a working month/week calendar.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import calendar.CalendarDay;
import calendarcore.QuizPage;

import java.util.ArrayList;
import java.util.List;

/**
 * What month and week pages share. The paints are handed to the cell views, which recolour them per
 * cell: b day (this month), c day (other month), d lunar (this month), e lunar (selected), f lunar
 * (other month), g lunar (marked day), i selected background, j day (marked day), k day (selected),
 * l day (today), m lunar (today).
 */
abstract class BaseView extends View {
    public QuizPage a;
    public final Paint b = textPaint(0xFF333333, 16);
    public final Paint c = textPaint(0xFFE1E1E1, 16);
    public final Paint d = textPaint(0xFF999999, 10);
    public final Paint e = textPaint(0xFF999999, 10);
    public final Paint f = textPaint(0xFFE1E1E1, 10);
    public final Paint g = textPaint(0xFF999999, 10);
    public final Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint j = textPaint(0xFF333333, 16);
    public final Paint k = textPaint(0xFF333333, 16);
    public final Paint l = textPaint(0xFFE3564B, 16);
    public final Paint m = textPaint(0xFFE3564B, 10);
    /** The days of this page, left to right and row by row. */
    public List<CalendarDay> o = new ArrayList<>();
    /** Cell height and width in pixels. */
    public int p;
    public int q;
    /** Offset from a cell's top to the baseline of text centred in it. */
    public float r;
    /** Index in o of the selected day, -1 for none. */
    public int v = -1;

    BaseView(Context context) {
        super(context);
        i.setColor(0x33E3564B);
    }

    private Paint textPaint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics()));
        return paint;
    }

    /** Called once the cell view is made: the height and baseline are known, then the view prepares. */
    void setup(QuizPage config, List<CalendarDay> days) {
        a = config;
        p = config.itemHeight;
        Paint.FontMetrics metrics = b.getFontMetrics();
        r = p / 2f - (metrics.ascent + metrics.descent) / 2f;
        o = days;
        prepare();
        setSelectedCalendar(config.selectedDay);
    }

    /** The cell view's own preparation hook. */
    abstract void prepare();

    /** Index in o of the cell at (x, y), or -1. */
    abstract int indexAt(float x, float y);

    public void setSelectedCalendar(CalendarDay day) {
        v = o.indexOf(day);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        q = (w - getPaddingLeft() - getPaddingRight()) / 7;
    }

    /** A tap selects the day under it and reports it to the calendar. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0 && index < o.size()) {
                CalendarDay day = o.get(index);
                v = index;
                invalidate();
                a.weekDayListener.onDaySelected(day, true);
            }
        }
        return true;
    }
}
