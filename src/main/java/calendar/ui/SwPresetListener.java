/*
 * Click handler that asks its SwActivity to show the direction for one FortuneItem preset. The
 * mode picks the target item view: modes 0 through 3 map to the first through fourth items, and
 * any other value goes to the fifth.
 */
package calendar.ui;

import android.view.View;

import com.prilavik.calendar.calendar.display.activity.SwActivity;

import app.ui.adapter.FortuneItem;

public final class SwPresetListener implements View.OnClickListener {
    public final SwActivity activity;
    public final FortuneItem preset;
    public final int mode;

    public SwPresetListener(SwActivity activity, FortuneItem preset, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.preset = preset;
    }

    @Override
    public void onClick(View view) {
        SwActivity activity = this.activity;

        switch (mode) {
            case 0:
                activity.showDirection(activity.mSwItemFirst, preset);
                return;
            case 1:
                activity.showDirection(activity.mSwItemSecond, preset);
                return;
            case 2:
                activity.showDirection(activity.mSwItemThird, preset);
                return;
            case 3:
                activity.showDirection(activity.mSwItemFourth, preset);
                return;
            default:
                // Any mode outside 0 to 3, such as 7 or -1, lands on the fifth item.
                activity.showDirection(activity.mSwItemFifth, preset);
        }
    }
}
