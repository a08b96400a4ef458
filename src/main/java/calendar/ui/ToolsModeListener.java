/*
 * Click handler that sets its ToolsActivity's dialogMode and then calls
 * ToolsActivity.toggleDialog. Modes 0 to 2 are copied as they are, and any other value, such as 5
 * or -1, becomes 3.
 */
package calendar.ui;

import android.view.View;

import com.prilavik.calendar.calendar.display.activity.ToolsActivity;

public final class ToolsModeListener implements View.OnClickListener {
    public final int mode;
    public final ToolsActivity activity;

    public ToolsModeListener(ToolsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // In every branch dialogMode is assigned before toggleDialog is called, so the
                // activity already holds the new mode during that call.
                activity.dialogMode = 0;
                ToolsActivity.toggleDialog(activity);
                return;
            case 1:
                activity.dialogMode = 1;
                ToolsActivity.toggleDialog(activity);
                return;
            case 2:
                activity.dialogMode = 2;
                ToolsActivity.toggleDialog(activity);
                return;
            default:
                activity.dialogMode = 3;
                ToolsActivity.toggleDialog(activity);
        }
    }
}
