/*
 * Record list for record type 1; choosing a record opens MhResultAct and passes the record's name,
 * date and sex as intent extras.
 */
package com.prilavik.calendar.pp.mh;

import android.content.Intent;

import calendar.pp.ui.BzRecordActivity;

public class MhAct extends BzRecordActivity {

    // 记录类型
    @Override
    public final int getType() {
        // MhResultAct saves its records with this same type value, 1.
        return 1;
    }

    @Override
    public final void onRecordChosen(String name, String date, int sex, int ignored, int option) {
        // Only name, date and sex are forwarded. The extra keys must match the ones MhResultAct
        // reads back with getStringExtra.
        Intent i = new Intent(this, MhResultAct.class);
        i.putExtra("intent_string_name", name);
        i.putExtra("intent_string_date", date);
        i.putExtra("intent_int_sex", sex);
        startActivity(i);
    }
}
