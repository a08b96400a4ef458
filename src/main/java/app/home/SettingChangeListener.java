/*
 * Handles radio group changes on settings screens, with mode choosing which setting is written.
 * Modes 0 to 2 treat the host as SettingActivity, store 2 when one specific button is checked and
 * 1 for any other button under a preference key, then broadcast the change with the same key and
 * value. Any other mode treats the host as BzRecordActivity and reads the checked button's text.
 */
package app.home;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cc.common.SharePrefInstance;
import com.prilavik.calendar.R;
import com.prilavik.calendar.SettingActivity;

import calendar.pp.ui.BzRecordActivity;
import base.BaseActivity;

public final class SettingChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 is week start, 1 and 2 are the two festival display settings, and any other value takes
     * the BzRecordActivity path.
     */
    public final int mode;
    public final BaseActivity host;

    public SettingChangeListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (this.mode) {
            case 0: {
                SettingActivity host = (SettingActivity) this.host;
                // Example: checking sunday_first stores 2; checking any other button in the group
                // stores 1.
                int current = id == R.id.sunday_first ? 2 : 1;
                SharePrefInstance.getInstance(host).prefUtil.putInt(current, "pre_setting_week_start");
                // Broadcast after the write, carrying the same key and value that were just
                // stored.
                SettingActivity.broadcastSettingChanged(host, "com.prilavik.calendar.setting_week_start", "pre_setting_week_start", current);
                break;
            }
            case 1: {
                SettingActivity host = (SettingActivity) this.host;
                int current = id == R.id.group_header ? 2 : 1;
                SharePrefInstance.getInstance(host).prefUtil.putInt(current, "pre_setting_fo_festivals");
                SettingActivity.broadcastSettingChanged(host, "com.prilavik.calendar.setting_fo_festivals", "pre_setting_fo_festivals", current);
                break;
            }
            case 2: {
                SettingActivity host = (SettingActivity) this.host;
                int current = id == R.id.dao16 ? 2 : 1;
                SharePrefInstance.getInstance(host).prefUtil.putInt(current, "pre_setting_dao_festivals");
                SettingActivity.broadcastSettingChanged(host, "com.prilavik.calendar.setting_dao_festivals", "pre_setting_dao_festivals", current);
                break;
            }
            default: {
                // The cast requires the host to be a BzRecordActivity; any other host throws
                // ClassCastException.
                BzRecordActivity host = (BzRecordActivity) this.host;
                ((RadioButton) host.findViewById(id)).getText().toString();
            }
        }
    }
}
