/*
 * Handles dialog button presses in two modes. Kind 0 deletes a saved quiz result from preferences
 * and recreates the results activity so its list is rebuilt. Any other kind records a disclaimer
 * opt-out when the checkbox is ticked, then runs the payload callback.
 */
package app.psych.quiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.Toast;

import com.prilavik.calendar.psychological.PsyResultsAct;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object host;
    public final SharedPreferences prefs;
    public final Object payload;

    public DialogClickListener(Object obj, SharedPreferences sharedPreferences, Object obj2, int i) {
        this.kind = i;
        this.host = obj;
        this.prefs = sharedPreferences;
        this.payload = obj2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        var host = this.host;
        var prefs = this.prefs;
        var payload = this.payload;

        switch (kind) {
        case 0: {
            // The key is "psy_result_" plus the testId, the same key PsyListAdapter reads to mark
            // a test as done.
            prefs.edit().remove("psy_result_" + ((SavedResult) payload).testId).apply();
            // host is the ActionClickListener that built the confirmation dialog, and that
            // listener's own host is the results activity.
            Activity activity = (PsyResultsAct) ((ActionClickListener) host).host;
            Toast.makeText(activity, "结果已删除", Toast.LENGTH_SHORT).show();
            activity.recreate();
            return;
        }
        default:
            break;
        }
        // In this mode host must be a CheckBox and payload a Runnable; the callback runs whether
        // or not the box is ticked.
        if (((CheckBox) host).isChecked()) {
            prefs.edit().putBoolean("disable_disclaimer", true).apply();
        }
        ((Runnable) payload).run();
    }
}
