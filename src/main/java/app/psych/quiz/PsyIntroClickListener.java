/*
 * Starts the quiz test activity from the intro screen and passes the test's resource id as the
 * resId extra. Both kinds take the same path, and a resId of 0 makes the tap do nothing.
 */
package app.psych.quiz;

import android.content.Intent;
import android.view.View;

import com.prilavik.calendar.psychological.PsyIntroAct;
import com.prilavik.calendar.psychological.PsyTestAct;

public final class PsyIntroClickListener implements View.OnClickListener {
    public final int kind;
    public final PsyIntroAct activity;
    public final int resId;

    /**
     * The argument order puts resId before the kind.
     */
    public PsyIntroClickListener(PsyIntroAct psyIntroAct, int i, int i2) {
        this.kind = i2;
        this.activity = psyIntroAct;
        this.resId = i;
    }

    public void onClick(View view) {
        switch (kind) {
        case 0: {
            if (resId != 0) {
                PsyIntroAct psyIntroAct = activity;
                Intent intent = new Intent(psyIntroAct, PsyTestAct.class);
                intent.putExtra("resId", resId);
                psyIntroAct.startActivity(intent);
                return;
            }
            return;
        }
        default: break;
        }
        if (resId != 0) {
            PsyIntroAct psyIntroAct = activity;
            Intent intent = new Intent(psyIntroAct, PsyTestAct.class);
            intent.putExtra("resId", resId);
            psyIntroAct.startActivity(intent);
            return;
        }
    }
}
