package timepicker;

import android.content.DialogInterface;

import pickerview.CalendarView2;

/** Clears a picker's showing state when its dialog goes away (back key or outside touch). */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final CalendarView2 picker;

    public DismissHandler(int kind, CalendarView2 picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        picker.showing = false;
    }
}
