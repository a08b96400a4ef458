/*
 * Holds one SwActivity reference in a final field that is set once when the object is built.
 */
package calendar.ui;

import com.prilavik.calendar.calendar.display.activity.SwActivity;

public final class ActivityHolder {
    public final SwActivity activity;

    public ActivityHolder(SwActivity activity) {
        this.activity = activity;
    }
}
