package leveler;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.prilavik.calendar.R;
import com.prilavik.calendar.leveler.activity.LevelerAct;

/**
 * Kind 0 takes the picked colour (0 green, 1 blue, 2 red), stores it and tints the bubble and the
 * colour button. Kind 1 closes the about dialog. Kind 2 (no sensor) closes the screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final int[] BUTTON_TINTS = {R.color.greenLight, R.color.blueLight, R.color.redLight};
    public final LevelerAct activity;
    public final int kind;

    public DialogClickListener(LevelerAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.colorIndex = which;
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_leveler_color", which).apply();
                activity.levelView.setColor(which);
                activity.levelView.invalidate();
                activity.colorButton.setColorFilter(activity.getResources().getColor(BUTTON_TINTS[which]));
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                activity.finish();
        }
    }
}
