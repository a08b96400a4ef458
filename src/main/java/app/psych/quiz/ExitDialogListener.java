/*
 * Dialog button listener that finishes the quiz test activity it was built with, whichever button
 * triggered it.
 */
package app.psych.quiz;

import android.content.DialogInterface;

import com.prilavik.calendar.psychological.PsyTestAct;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final PsyTestAct activity;

    public ExitDialogListener(PsyTestAct psyTestAct) {
        this.activity = psyTestAct;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
