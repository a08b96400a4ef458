package leveler;

import android.preference.PreferenceManager;
import android.view.View;

import com.prilavik.calendar.R;
import com.prilavik.calendar.leveler.activity.LevelerAct;

/**
 * The level screen's buttons: kind 0 switches between bubble and tube mode, kind 1 between the
 * light and dark theme, and kind 2 opens the colour choice. Modes and themes are stored where
 * LevelerAct.onResume reads them.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final LevelerAct activity;
    public final int kind;

    public ButtonClickListener(LevelerAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        LevelerAct act = activity;
        switch (kind) {
            case 0:
                act.mode = act.mode == 0 ? 1 : 0;
                PreferenceManager.getDefaultSharedPreferences(act).edit().putInt("pref_leveler_mode", act.mode).apply();
                act.levelView.setMode(act.mode);
                break;
            case 1:
                act.theme = "dark".equals(act.theme) ? "light" : "dark";
                PreferenceManager.getDefaultSharedPreferences(act).edit().putString("pref_leveler_theme", act.theme).apply();
                act.rootLayout.setBackgroundColor(act.getResources().getColor("dark".equals(act.theme) ? R.color.dark : R.color.light));
                act.levelView.setTheme(act.theme);
                break;
            default:
                act.showDialog(2);
                return;
        }
        act.levelView.invalidate();
    }
}
