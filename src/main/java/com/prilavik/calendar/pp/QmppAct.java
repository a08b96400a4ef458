/*
 * Lets the user pick a birth date and time, a sex and two paipan options, then opens
 * QmppResultActV with them. The date and time pickers are built once in onCreate and reported back
 * through PickerCallback and QmppDialogListener; each listener gets a flag telling which control
 * it serves. Saved records of type 3 are reloaded from the bzpp table on every onResume into a
 * RecyclerView, and a tapped row is read from the held cursor by position and opened the same way
 * as a new entry. The activity owns the cursor and closes it on replacement and on destroy.
 */
package com.prilavik.calendar.pp;

import app.calendar.bazi.GanZhiColorizer;

import app.almanac.adapter.ActionClickListener;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import com.nlf.calendar.util.LunarUtil;

import base.BaseActivity;

import pickerview.CalendarView2;

import pickerconfig.CalendarConfig;

import app.home.StarMap;

import app.picker.DelegateHolder;

import app.layout.LayoutMode;

import app.birthday.BirthdayAdapter;

import app.recycler.ListDivider;

import calendar.pp.ui.PickerCallback;
import calendar.pp.ui.QmppClickListener;
import calendar.pp.ui.QmppDialogListener;
import calendar.pp.ui.QmppRadioListener;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.SharePrefInstance;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.db.BzppDatabaseHelper;

import java.util.Calendar;
import java.util.Date;

public class QmppAct extends BaseActivity {
	public View dateView;
	public View timeView;
	public TextView dateText;
	public TextView timeText;
	public Button startButton;
	/**
	 * Despite its name this holds a Solar date; the year to minute fields below start from it and
	 * are what showTime formats.
	 */
	public Solar lunarCalendar;
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public EditText nameText;
	public RadioGroup sexGroup;
	public RadioGroup ppmethodGroup;
	public RadioGroup pptypeGroup;
	public CalendarView2 yearPicker;
	public CalendarView2 timePicker;
	public BzppDatabaseHelper dbHelper;
	public Cursor cursor;
	public RecyclerView recyclerView;
	public View mEmptyView;
	public static final int DEFAULT_FLAG = 0;// 默认值

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_qmpp);
		this.dateView = findViewById(R.id.layout_sl);
		this.timeView = findViewById(R.id.layout_time);
		this.dateText = (TextView) findViewById(R.id.text_sl);
		this.timeText = (TextView) findViewById(R.id.text_lunar_time);
		this.startButton = (Button) findViewById(R.id.btn_start);
		this.mEmptyView = findViewById(R.id.empty_view);
		this.nameText = (EditText) findViewById(R.id.name);

		// Date, time and both display texts start from the current moment.
		Date birthDate = new Date();
		this.lunarCalendar = new Solar(birthDate);
		this.year = this.lunarCalendar.getYear();
		this.month = this.lunarCalendar.getMonth();
		this.day = this.lunarCalendar.getDay();
		this.hour = this.lunarCalendar.getHour();
		this.minute = this.lunarCalendar.getMinute();
		this.showSolarLunarDate(this.lunarCalendar);
		this.lunarCalendar.getLunar();
		this.showTime();

		// Listener flags: 0 for the date row, 1 for the time row, 2 for the start button.
		this.dateView.setOnClickListener(new QmppClickListener(this,
				DEFAULT_FLAG));
		this.timeView.setOnClickListener(new QmppClickListener(this, 1));
		this.sexGroup = (RadioGroup) findViewById(R.id.sexs);
		// The sex, method and type groups share one listener class, told apart by flags 0, 1 and
		// 2.
		this.sexGroup.setOnCheckedChangeListener(new QmppRadioListener(this,
				DEFAULT_FLAG));
		this.ppmethodGroup = (RadioGroup) findViewById(R.id.paipanfenpai);
		this.ppmethodGroup.setOnCheckedChangeListener(new QmppRadioListener(
				this, 1));
		this.pptypeGroup = (RadioGroup) findViewById(R.id.paipanchuantong);
		this.pptypeGroup.setOnCheckedChangeListener(new QmppRadioListener(this,
				2));

		// Calendar months are zero-based, so (1900, 0, 1) and (2100, 11, 31) bound the picker from
		// the first of January 1900 to the last of December 2100.
		Calendar startDate = Calendar.getInstance();
		startDate.set(1900, 0, 1);
		Calendar endDate = Calendar.getInstance();
		endDate.set(2100, 11, 31);
		DelegateHolder delegate = new DelegateHolder(this, new PickerCallback(this,
				DEFAULT_FLAG));
		Calendar selectedDate = Calendar.getInstance();
		((CalendarConfig) delegate.target).date = selectedDate;
		((CalendarConfig) delegate.target).startDate = startDate;
		((CalendarConfig) delegate.target).endDate = endDate;
		// Of the six type flags the date picker enables the first three columns, and the time
		// picker below enables the fourth and fifth.
		delegate.setCustomListener(new QmppDialogListener(this, DEFAULT_FLAG));
		((CalendarConfig) delegate.target).type = new boolean[] { true,
				true, true, false, false, false };
		((CalendarConfig) delegate.target).cyclic = false;
		((CalendarConfig) delegate.target).highlightColor = -65536;
		// Built once here and reused on each open, with its range and start value fixed at
		// creation.
		yearPicker = delegate.buildPickerDialog();

		// The time picker gets flag 1 on both its callback and its custom listener, matching the
		// time row's click flag.
		DelegateHolder timeDelegate = new DelegateHolder(this, new PickerCallback(this, 1));
		Calendar timeCalendar = Calendar.getInstance();
		((CalendarConfig) timeDelegate.target).date = timeCalendar;
		timeDelegate.setCustomListener(new QmppDialogListener(this, 1));
		((CalendarConfig) timeDelegate.target).type = new boolean[] {
				false, false, false, true, true, false };
		((CalendarConfig) timeDelegate.target).lineSpacingMultiplier = 2.5f;
		((CalendarConfig) timeDelegate.target).cyclic = true;
		((CalendarConfig) timeDelegate.target).textSize = 15f;
		((CalendarConfig) timeDelegate.target).centerLabel = false;
		((CalendarConfig) timeDelegate.target).highlightColor = -14373475;
		((CalendarConfig) timeDelegate.target).paddingLeft = 30;
		((CalendarConfig) timeDelegate.target).paddingTop = 0;
		((CalendarConfig) timeDelegate.target).paddingRight = 30;
		((CalendarConfig) timeDelegate.target).paddingBottom = 0;
		((CalendarConfig) timeDelegate.target).itemsVisibleCount = 7;
		((CalendarConfig) timeDelegate.target).isWrap = false;
		((CalendarConfig) timeDelegate.target).dividerType = LayoutMode.FILL;
		((CalendarConfig) timeDelegate.target).outerTextScale = false;
		timePicker = timeDelegate.buildPickerDialog();

		this.startButton.setOnClickListener(new QmppClickListener(this, 2));
		// The same helper backs every reloadRecords call, so it must exist before onResume runs.
		this.dbHelper = new BzppDatabaseHelper(this);

		this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		ListDivider decoration = new ListDivider(this);
		this.recyclerView.addItemDecoration(decoration);
		if (SharePrefInstance.getInstance(this).prefUtil.getInt(0, "3_tips") == 0) { // 没有显示过提示
			this.showTip("本功能仅供民俗研究使用，请勿用于医学、法律等专业决策。", new StarMap(this,
					2), new ActionClickListener(8));
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloading on each resume makes records saved elsewhere show when the user returns.
		reloadRecords();
	}

	@Override
	public final void onDestroy() {
		if (this.cursor != null) {
			this.cursor.close();
		}
		super.onDestroy();
	}

	public final void reloadRecords() {// 重新从数据库加载排盘记录
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		// Only rows with type 3 are listed, newest ppmodifytime first.
		String sql = "SELECT * FROM bzpp WHERE type=? ORDER BY ppmodifytime DESC";
		// The new cursor is set on the new adapter before the old one is closed, so the list never
		// points at a closed cursor.
		Cursor oldCursor = this.cursor;
		this.cursor = db.rawQuery(sql, new String[] { String.valueOf(3) });
		BirthdayAdapter adapter = new BirthdayAdapter();
		adapter.mode = DEFAULT_FLAG;
		adapter.formatter = new GanZhiColorizer(DEFAULT_FLAG);
		adapter.context = this;
		adapter.cursor = cursor;
		// This later assignment wins, so the adapter runs in mode 3, not DEFAULT_FLAG.
		adapter.mode = 3;
		adapter.listener = new QmppDialogListener(this, 2);
		this.recyclerView.setAdapter(adapter);
		if (oldCursor != null) {
			oldCursor.close();
		}

		// With no saved rows, the empty view replaces the list.
		if (this.cursor.getCount() == 0) {
			this.mEmptyView.setVisibility(View.VISIBLE);
			this.recyclerView.setVisibility(View.GONE);
		} else {
			this.mEmptyView.setVisibility(View.GONE);
			this.recyclerView.setVisibility(View.VISIBLE);
		}
	}

	public final void showSolarLunarDate(Solar cal) {
		int year = cal.getYear();
		int month = cal.getMonth();
		int day = cal.getDay();
		Lunar lunar = cal.getLunar();
		String lunarYearName = lunar.getYearInGanZhi();
		String lunarMonth = lunar.getMonthInChinese();
		String lunarDay = lunar.getDayInChinese();
		// Two lines: the solar date marked (公历), then the lunar year in ganzhi with the Chinese
		// month and day marked (农历).
		this.dateText.setText(year + "年" + month + "月" + day + "日" + "(公历)" + "\n"
				+ lunarYearName + "年" + lunarMonth + "月" + lunarDay + "(农历)");
	}

	public final void showTime() {
		StringBuilder stringBuilder2 = new StringBuilder();
		// Hour and minute are zero-padded to two digits, e.g. hour 7 and minute 5 give "07:05".
		String time = new StringBuilder()
				.append(this.hour < 10 ? "0" + this.hour : this.hour)
				.append(":")
				.append(this.minute < 10 ? "0" + this.minute : this.minute)
				.toString();
		// ZHI starts with an empty entry, so the 0-based index from getTimeZhiIndex is shifted by
		// one; "07:05" gives index 4 and reads 辰, shown as "07:05  辰时".
		stringBuilder2
				.append(time)
				.append("  ")
				.append(LunarUtil.ZHI[LunarUtil
						.getTimeZhiIndex(time) + 1] + "时");
		this.timeText.setText(stringBuilder2.toString());
	}

	public final void openRecord(int position) {
		// A position the cursor cannot move to opens nothing.
		if (this.cursor.moveToPosition(position)) {
			String name = this.cursor.getString(this.cursor
					.getColumnIndex("name"));
			String date = this.cursor.getString(this.cursor
					.getColumnIndex("date"));
			String genderCny = this.cursor.getString(this.cursor
					.getColumnIndex("sex"));
			int method = this.cursor.getInt(this.cursor
					.getColumnIndex("ppmethod"));
			int type = this.cursor.getInt(this.cursor.getColumnIndex("pptype"));
			// Sex is stored as text; 女 maps to 0 and any other value to 1, the form openResult
			// expects.
			int gender = genderCny.equals("女") ? 0 : 1;
			this.openResult(name, date, gender, method, type);
		}
	}

	public final void openResult(String name, String date, int sex, int method,
			int type) { // sex:0 为女，1为男
		Intent intent = new Intent(this, QmppResultActV.class);
		intent.putExtra("intent_string_name", name);
		intent.putExtra("intent_string_date", date);
		intent.putExtra("intent_int_sex", sex);
		// method travels under the paipan-type key and type under the qimen-type key; the result
		// activity reads those keys.
		intent.putExtra("intent_int_paipan_type", method);
		intent.putExtra("intent_int_qimen_type", type);
		this.startActivity(intent);
	}

	@Override
	public final void onBackPressed() {
		Intent intent = new Intent();
		// Activity.RESULT_OK (-1) is set before super.onBackPressed so the caller receives it as
		// the activity finishes.
		this.setResult(-1, intent);
		super.onBackPressed();
	}
}
