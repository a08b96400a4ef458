/*
 * Record picker for type 2: a chosen record opens LyResultAct with its name, date and integer sex,
 * while the year and month arguments are not passed on.
 */
package com.prilavik.calendar.pp.liuyao;

import android.content.Intent;

import calendar.pp.ui.BzRecordActivity;

public class LyAct extends BzRecordActivity {

    @Override
    public final void onRecordChosen(String name, String date, int sex, int year, int month) {
        Intent i = new Intent(this, LyResultAct.class);
        i.putExtra("intent_string_name", name);
        i.putExtra("intent_string_date", date);
        i.putExtra("intent_int_sex", sex);
        startActivity(i);
    }

    @Override
    public final int getType() {
        return 2;
    }

}
