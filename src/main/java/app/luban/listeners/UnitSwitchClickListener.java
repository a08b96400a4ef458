/*
 * Switches the activity between centimetre and millimetre input when a unit control is clicked:
 * type 0 selects cm, and any other type selects mm. The other radio button is unchecked by hand,
 * and the ruler is redrawn at its current pixelOffset with an empty label and -1, the same
 * arguments the drag listener passes.
 */
package app.luban.listeners;

import android.view.View;

import com.prilavik.calendar.luban.LuBanActivity;

public final class UnitSwitchClickListener implements View.OnClickListener {
    public final int type;
    public final LuBanActivity activity;

    public UnitSwitchClickListener(LuBanActivity luBanActivity, int i) {
        this.type = i;
        this.activity = luBanActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.activity.cmRadio.setChecked(true);
                this.activity.mmRadio.setChecked(false);
                this.activity.unitMode = "cm";
                this.activity.updateRuler(this.activity.pixelOffset, "", (float)-1);
                return;
            default:
                this.activity.mmRadio.setChecked(true);
                this.activity.cmRadio.setChecked(false);
                this.activity.unitMode = "mm";
                this.activity.updateRuler(this.activity.pixelOffset, "", (float)-1);
                return;
        }
    }
}
