package com.prilavik.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cc.common.SharePrefInstance;
import com.cc.common.util.SharedPreferencesUtil;

import app.home.SettingChangeListener;
import base.BaseActivity;

/**
 * Settings: first day of the week (1 Monday, 2 Sunday) and whether the calendar pages show the
 * Buddhist and Taoist festivals (1 shown, 2 hidden). SettingChangeListener stores a change and
 * tells the open pages through broadcastSettingChanged.
 */
public final class SettingActivity extends BaseActivity {

    /**
     * Sends the change to the app's own receivers (CalendarFragment, DayDetailFragment), with the
     * preference key and its new value as extras.
     */
    public static void broadcastSettingChanged(Context context, String action, String key, int value) {
        Intent intent = new Intent(action);
        intent.putExtra("broadcast_from_setting_changed_key", key);
        intent.putExtra("broadcast_from_setting_changed_value", value);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        SharedPreferencesUtil prefs = SharePrefInstance.getInstance(this).prefUtil;
        // The groups show the stored values before their listeners are set, so this doesn't
        // write or broadcast anything.
        RadioGroup weekStart = findViewById(R.id.rg_week_start);
        weekStart.check(prefs.getInt(1, "pre_setting_week_start") == 2 ? R.id.sunday_first : R.id.monday_first);
        weekStart.setOnCheckedChangeListener(new SettingChangeListener(this, 0));
        RadioGroup foFestivals = findViewById(R.id.rg_fo_festivals);
        foFestivals.check(prefs.getInt(1, "pre_setting_fo_festivals") == 2 ? R.id.group_header : R.id.fo_show);
        foFestivals.setOnCheckedChangeListener(new SettingChangeListener(this, 1));
        RadioGroup daoFestivals = findViewById(R.id.rg_dao_festivals);
        daoFestivals.check(prefs.getInt(1, "pre_setting_dao_festivals") == 2 ? R.id.dao16 : R.id.dao_show);
        daoFestivals.setOnCheckedChangeListener(new SettingChangeListener(this, 2));
    }
}
