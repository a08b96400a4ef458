/*
 * Adds a help menu to the BzRecordActivity base that opens BZHelpActivity, and opens BzResultActV
 * for a chosen record, passing name, date and sex as intent extras.
 */
package com.prilavik.calendar.pp;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import calendar.pp.ui.BzRecordActivity;

import com.prilavik.calendar.R;

public class BzAct extends BzRecordActivity {
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_bz, menu);
		return true;
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.item_help:
	            Intent intent = new Intent(this, BZHelpActivity.class);
	            startActivity(intent);
	            return true;
	    }
		return super.onOptionsItemSelected(item);
	}

	/**
	 * ppMethod and type are not put on the intent; BzResultActV reads only name, date and sex.
	 */
	@Override
	public final void onRecordChosen(String name, String date, int sex, int ppMethod,
			int type) {
		Intent intent = new Intent(this, BzResultActV.class);
		intent.putExtra("intent_string_name", name);
		intent.putExtra("intent_string_date", date);
		intent.putExtra("intent_int_sex", sex);
		startActivity(intent);
	}

	@Override
	public final int getType() {
		return 0;
	}
}
