package com.prilavik.calendar.pp;

import app.almanac.ChartData;

import dates.DateFormats;

import base.BaseActivity;

import errors.ErrorHandler;

import tab.TabEntity;

import task.ResultWaitTask;

import app.almanac.RatingPromptManager;

import almanac.BaziChart;

import calendar.pp.ui.ResultLoader;

import app.almanac2.BaZiResultFragment;
import app.almanac2.BasicInfoFragment;
import app.almanac2.CalendarResultFragment;
import app.almanac2.DetailFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.db.BzppDatabaseHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BzResultActV extends BaseActivity {
	/**
	 * Titles and both icon arrays are index-aligned, four entries each; the tab loop runs over
	 * mTitles.length, so the icon arrays must be at least as long.
	 */
	public final String[] mTitles = { "基本", "排盘", "四柱", "其他" };
	public final int[] mIconUnselectIds = { 
			R.color.bz_tab_icon, R.color.bz_tab_icon, R.color.bz_tab_icon, R.color.bz_tab_icon  };
	public final int[] mIconSelectIds = {
			R.color.bz_tab_icon, R.color.bz_tab_icon, R.color.bz_tab_icon, R.color.bz_tab_icon };
	public final ArrayList mTabEntities = new ArrayList();
	public final ArrayList contents = new ArrayList();

	public String genderStr = "";
	public int sex;
	public String date;
	public ExecutorService executor;
	public CommonTabLayout mTabLayout;
	public BasicInfoFragment sizhuFrag;
	public CalendarResultFragment baziFrag;
	public BaZiResultFragment paipanFrag;
	public DetailFragment otherFrag;
	public static final int DEFAULT_FLAG = 0;
	public View resultFrag;
	public View resultLayout;
	public BzppDatabaseHelper dbHelper;
	public ChartData paipanResult;

	public BaziChart paipanInfo;
	public Date birthDate = new Date();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_bz_result);
		this.dbHelper = new BzppDatabaseHelper(this);
		this.resultFrag = this.findViewById(R.id.frag_result);
		this.resultLayout = this.findViewById(R.id.result_layout);
		this.mTabLayout = (CommonTabLayout) this.findViewById(R.id.layout_tab);

		// Builds one TabEntity per title with its selected and unselected icon taken from the same
		// index.
		int index=0;
		while (index<this.mTitles.length) {
			TabEntity entity = new TabEntity();
			entity.title = this.mTitles[index];
			entity.selectedIcon = this.mIconSelectIds[index];
			entity.unselectedIcon = this.mIconUnselectIds[index];
			this.mTabEntities.add(entity);
			index++;
		}
		Intent mask = this.getIntent();
		// Starts with resultFrag shown and resultLayout hidden; the save menu ignores clicks until
		// resultFrag is hidden.
		this.resultFrag.setVisibility(View.VISIBLE);
		this.resultLayout.setVisibility(View.GONE);

		this.date = mask.getStringExtra("intent_string_date");
		this.sex = mask.getIntExtra("intent_int_sex", 0);
		this.genderStr = (this.sex == 0 ? "\u5973" : "\u7537"); // 0 为女，其余为男
		mask.getStringExtra("intent_string_name");

		// The date extra is parsed with the shared dateTimeFormat; on a parse failure the birth
		// date falls back to the current time and the error is reported.
		try {
			this.birthDate = ((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).parse(this.date);

		} catch (ParseException e) {
			this.birthDate = new Date();
			ErrorHandler.report(this);
		}

		// 异步执行
		this.executor = Executors.newFixedThreadPool(2);

		// 运行多线程执行的tasks
		final ArrayList futureList = new ArrayList();
		// Two ResultLoader tasks, flags 0 and 1, run on a fixed pool of two threads, so both can
		// run at once.
		futureList.add(this.executor.submit(new ResultLoader(this, 0)));
		futureList.add(this.executor.submit(new ResultLoader(this, 1
				)));

		// The wait task gets both futures and the count 2 and runs on its own thread, so onCreate
		// returns without blocking the UI thread.
		ResultWaitTask task = new ResultWaitTask(
				 this, futureList, 2);
		new Thread(task).start();

		RatingPromptManager.getInstance(this).maybeShowPrompt(this);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.menu_bz_result, menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Closes the database helper and interrupts any loader still running through shutdownNow.
		this.dbHelper.close();
		if (this.executor != null) {
			this.executor.shutdownNow();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.menu_help_p:
			intent = new Intent(this, BZHelpActivity.class);
			this.startActivity(intent);
			return true;
		case R.id.menu_save:
			// While resultFrag is visible the click is consumed without saving; past this point
			// paipanInfo must already be assigned, since its four hidden-stem fields are read
			// directly.
			if (this.resultFrag.getVisibility() == View.VISIBLE) {
				return true;
			}
			String name = this.getIntent().getStringExtra(
					"intent_string_name");
			// A null or empty name is saved as 未命名.
			if (TextUtils.isEmpty(name)) {
				name = "未命名";
			}
			Date now = new Date();
			// Saves the record with 0 as the fourth argument and the current time in
			// timestampFormat; the success message shows only when insertRecord returns true.
			if (this.dbHelper.insertRecord(name, this.date, this.genderStr, 0,
					this.paipanInfo.yearHiddenStems,
					this.paipanInfo.monthHiddenStems,
					this.paipanInfo.dayHiddenStems,
					this.paipanInfo.hourHiddenStems,
					((SimpleDateFormat) DateFormats.getInstance().timestampFormat).format(now))) {
				this.showMessage("保存成功");
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
