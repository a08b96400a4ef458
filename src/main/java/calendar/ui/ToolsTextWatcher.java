/*
 * Text watcher that calls the ToolsActivity's updateDateResult after every edit; the before-change
 * and during-change callbacks do nothing.
 */
package calendar.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilavik.calendar.calendar.display.activity.ToolsActivity;

public final class ToolsTextWatcher implements TextWatcher {
    public final int mode;
    public final ToolsActivity activity;

    public ToolsTextWatcher(ToolsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ToolsActivity activity = this.activity;

        // Both branches make the same call, so the mode does not change what happens after an
        // edit.
        switch (mode) {
            case 0:
                activity.updateDateResult();
                return;
            default:
                activity.updateDateResult();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing is done before or during a change; only afterTextChanged reacts.
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                return;
            default:
        }
    }
}
