/*
 * Checks a typed name by splitting it into single characters, looking each one up in a
 * stroke-count table read from the bundled strokecount.csv asset, and tagging each match with an
 * element name taken from the last digit of its stroke count. The table is loaded on first use and
 * kept in strokeTable, so later lookups scan the cached entries. scoreOf turns a level string into
 * a number, and the t1 to t40 text views are bound in onCreate for result display. Two views drive
 * the screen state: while resultFrag shows, back does nothing; once resultLayout shows, back or
 * showError returns to the input form and re-enables the start button.
 */
package com.prilavik.calendar.name;

import app.almanac.adapter.ActionClickListener;

import base.BaseActivity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cc.common.SharePrefInstance;
import com.prilavik.calendar.R;

import ads.NativeAdListener;

import app.home.StarMap;

import stroke.NameEntry;
import stroke.StrokeGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import nametest.NameCharFilter;
import nametest.TestNameClickListener;

public class TestNameAct extends BaseActivity {
	public EditText mEditFor;
	public EditText mEditDate;
	public Button mSign;

	/**
	 * Flag 0 is passed to the start button's click listener; the back button's listener gets 1.
	 */
	public static final int DEFAULT_FLAG = 0;
	/** Read by the validation-failure callback (ZeriHelper); nothing sets it. */
	public static int mode;

	public View resultFrag;
	public ScrollView resultLayout;
	public TextView t1;
	public TextView t2;
	public TextView t3;
	public TextView t4;
	public TextView t5;
	public TextView t6;
	public TextView t7;
	public TextView t8;
	public TextView t9;
	public TextView t10;
	public TextView t11;
	public TextView t12;
	public TextView t13;
	public TextView t14;
	public TextView t15;
	public TextView t16;
	public TextView t17;
	public TextView t18;
	public TextView t19;
	public TextView t20;
	public TextView t21;
	public TextView t22;
	public TextView t23;
	public TextView t24;
	public TextView t25;
	public TextView t26;
	public TextView t27;
	public TextView t28;
	public TextView t29;
	public TextView t30;
	public TextView t31;
	public TextView t32;
	public TextView t33;
	public TextView t34;
	public TextView t35;
	public TextView t36;
	public TextView t37;
	public TextView t38;
	public TextView t39;
	public TextView t40;

	/**
	 * Filled lazily by matchStrokeData and then reused as the lookup cache; an empty group counts
	 * as not loaded.
	 */
	public StrokeGroup strokeTable;
	public StrokeGroup resultTable;
	public double maxScore = 100;
	public NameEntry strokeIndex = new NameEntry();
	public final NativeAdListener tipDialog = new NativeAdListener();

	/**
	 * 读取笔画表，按字匹配笔画
	 */
	public static StrokeGroup matchStrokeData(TestNameAct act, ArrayList nameChars, ArrayList nameCharsJt) {
		// An empty name returns an empty group at once, without touching the asset.
		if (nameChars.size() == 0) {
			return new StrokeGroup();
		} else {
			// The table is reloaded when it is null or empty, so a failed load is retried on the
			// next call instead of being cached.
			if (act.strokeTable == null || act.strokeTable.entries.size() == 0) {
				act.strokeTable = new StrokeGroup();
				BufferedReader reader = null;
				try {
					// Each data row is read as CodePoint, Value, Character and Strokes, in that
					// column order.
					InputStreamReader isr = new InputStreamReader(act.getAssets().open("strokecount.csv"));
					reader = new BufferedReader(isr);
					String line = "";
					// The first line is a header row and is skipped.
					reader.readLine();
					while ((line = reader.readLine()) != null) {
						// Each data row must hold at least four comma-separated fields, or
						// indexing strs throws before the entry is added.
						String[] strs = line.split(",");
						NameEntry chr = new NameEntry();
						chr.put("CodePoint", strs[0]);
						chr.put("Value", strs[1]);
						chr.put("Character", strs[2]);
						chr.put("Strokes", strs[3]);
						act.strokeTable.add(chr);
					}
				} catch (IOException e) {
					// After a read error any rows already added are dropped, leaving an empty
					// table so the next call tries the load again.
					act.strokeTable = new StrokeGroup();
					e.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			StrokeGroup findTable = act.strokeTable;
			StrokeGroup results = new StrokeGroup();
			// Each input character is matched by a linear scan; the first table entry with that
			// character wins, and a character not found adds nothing, so the result can be shorter
			// than the input.
			for (int i = 0; i < nameChars.size(); i++) {
				String oneChar = (String) nameChars.get(i);
				for (int j = 0; j < findTable.entries.size(); j++) {
					NameEntry oneEntry = (NameEntry) findTable.getEntry(j);
					if (oneChar.equals(String.valueOf(oneEntry.get("Character").charValue()))) {
						// The element comes from the stroke count, e.g. 13 strokes ends in 3 and
						// gives 火.
						oneEntry.put("wx", elementOf(oneEntry.get("Strokes").intValue()));
						// nameCharsJt must run parallel to nameChars, with at least as many items,
						// since it is read at the same index i.
						oneEntry.put("CharacterJt", (String) nameCharsJt.get(i));
						results.add(oneEntry);
						break;
					}
				}
			}

			return results;
		}
	}

	/**
	 * 等级换分
	 */
	public static int scoreOf(String level) {
		// 吉 scores 100, 半吉 scores 50, and any other value, including null, falls through to 25.
		if ("吉".equals(level)) {
			return 100;
		}
		if ("半吉".equals(level)) {
			return 50;
		}
		return 25;
	}

	/**
	 * 五行
	 */
	public static String elementOf(int strokecounts) {
		// 1 2 :木, 3 4:火, 5 6:土, 7 8:金, 9 0:水
		int lastnumber = strokecounts % 10;
		// Only the last decimal digit counts, so 20 strokes gives 0 and maps to 水, the same as 10
		// or 30.
		if (lastnumber == 1 || lastnumber == 2) {
			return "木";
		}
		if (lastnumber == 3 || lastnumber == 4) {
			return "火";
		}
		if (lastnumber == 5 || lastnumber == 6) {
			return "土";
		}
		if (lastnumber == 7 || lastnumber == 8) {
			return "金";
		}
		if (lastnumber == 9 || lastnumber == 0) {
			return "水";
		}
		// Reached only for a negative count, where Java's % yields a negative remainder such as
		// -3.
		return "";
	}

	/**
	 * 拆汉字
	 */
	public static ArrayList splitCharacters(TestNameAct act, String input) {
		ArrayList chars;
		// Null or empty input gives an empty list.
		if (input != null && input.length() > 0) {
			chars = new ArrayList();
			for (int i = 0; i < input.length(); i++) {
				// substring(i, i + 1) takes one UTF-16 unit, so a character outside the Basic
				// Multilingual Plane is split into two halves.
				chars.add(input.substring(i, i + 1));
			}
		} else {
			chars = new ArrayList();
		}
		return chars;
	}

	/**
	 * 显示出错提示
	 */
	public final void showError() {
		// Does nothing before onCreate has bound resultFrag; otherwise hides both result views and
		// re-enables the start button so the user can try again.
		if (resultFrag != null) {
			resultFrag.setVisibility(View.GONE);
			resultLayout.setVisibility(View.GONE);
			mSign.setEnabled(true);
			Toast.makeText(this, "出错了，请稍候再试。", Toast.LENGTH_SHORT).show();
		}
	}

	/****************************
	 * overrite method
	 *****************************************/
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_name);
		mEditFor = (EditText) findViewById(R.id.mEditFor);
		mEditDate = (EditText) findViewById(R.id.edit_date);
		mSign = (Button) findViewById(R.id.btn_start);
		FrameLayout nameFrameLayout=(FrameLayout)findViewById(R.id.name_frag);
		FrameLayout dateFrameLayout=(FrameLayout)findViewById(R.id.date_frag);
		// Both inputs get the same pair of NameCharFilter instances, flags 1 then 0, applied in
		// that order.
		mEditFor.setFilters(new InputFilter[] { new NameCharFilter(this, 1),
				new NameCharFilter(this, 0) });
		mEditDate.setFilters(new InputFilter[] { new NameCharFilter(this, 1),
				new NameCharFilter(this, 0) });
		mSign.setOnClickListener(new TestNameClickListener(this,DEFAULT_FLAG));

		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new TestNameClickListener(this,1));
		this.resultFrag = findViewById(R.id.frag_result);
		this.resultLayout = (ScrollView) findViewById(R.id.result_layout);
		this.t1 = (TextView) findViewById(R.id.t1);
		this.t2 = (TextView) findViewById(R.id.t2);
		this.t3 = (TextView) findViewById(R.id.t3);
		this.t4 = (TextView) findViewById(R.id.t4);
		TextView spareText1 = (TextView) findViewById(R.id.name_note_1);
		TextView spareText2 = (TextView) findViewById(R.id.name_note_2);
		this.t5 = (TextView) findViewById(R.id.t5);
		this.t6 = (TextView) findViewById(R.id.t6);
		this.t7 = (TextView) findViewById(R.id.t7);
		this.t8 = (TextView) findViewById(R.id.t8);
		TextView spareText3 = (TextView) findViewById(R.id.name_note_3);
		TextView spareText4 = (TextView) findViewById(R.id.name_note_4);
		this.t9 = (TextView) findViewById(R.id.t9);
		this.t10 = (TextView) findViewById(R.id.t10);
		this.t11 = (TextView) findViewById(R.id.t11);
		this.t12 = (TextView) findViewById(R.id.t12);
		TextView spareText5 = (TextView) findViewById(R.id.name_note_5);
		TextView spareText6 = (TextView) findViewById(R.id.name_note_6);
		this.t13 = (TextView) findViewById(R.id.t13);
		this.t14 = (TextView) findViewById(R.id.t14);
		this.t15 = (TextView) findViewById(R.id.t15);
		this.t16 = (TextView) findViewById(R.id.t16);
		TextView spareText7 = (TextView) findViewById(R.id.name_note_7);
		TextView spareText8 = (TextView) findViewById(R.id.name_note_8);
		this.t17 = (TextView) findViewById(R.id.t17);
		this.t18 = (TextView) findViewById(R.id.t18);
		this.t19 = (TextView) findViewById(R.id.t19);
		this.t20 = (TextView) findViewById(R.id.t20);
		this.t21 = (TextView) findViewById(R.id.t21);
		this.t22 = (TextView) findViewById(R.id.t22);
		this.t23 = (TextView) findViewById(R.id.t23);
		this.t24 = (TextView) findViewById(R.id.t24);
		this.t25 = (TextView) findViewById(R.id.t25);
		this.t26 = (TextView) findViewById(R.id.t26);
		this.t27 = (TextView) findViewById(R.id.t27);
		this.t28 = (TextView) findViewById(R.id.t28);
		this.t29 = (TextView) findViewById(R.id.t29);
		this.t30 = (TextView) findViewById(R.id.t30);
		this.t31 = (TextView) findViewById(R.id.t31);
		this.t32 = (TextView) findViewById(R.id.t32);
		this.t33 = (TextView) findViewById(R.id.t33);
		this.t34 = (TextView) findViewById(R.id.t34);
		this.t35 = (TextView) findViewById(R.id.t35);
		this.t36 = (TextView) findViewById(R.id.t36);
		this.t37 = (TextView) findViewById(R.id.t37);
		this.t38 = (TextView) findViewById(R.id.t38);
		this.t39 = (TextView) findViewById(R.id.t39);
		this.t40 = (TextView) findViewById(R.id.t40);

		// The tip is shown only while the stored test_tips value reads 0.
		if (SharePrefInstance.getInstance(this).prefUtil.getInt(0, "test_tips") == 0) {
			showTip("本测试算法来源于「三才五格」，繁体字笔画取自「康熙字典」，不管什么测字法都是玄学，玩玩就好，千万不要过于上心！",  new StarMap(this,1), new ActionClickListener(6));
		}
	}

	@Override
	public final void onBackPressed() {
		// While resultFrag is visible, back is swallowed; while resultLayout is visible it returns
		// to the input form; only from the input form does the activity close.
		if (this.resultFrag.getVisibility() == View.VISIBLE) {
			// 没动作
		} else if (this.resultLayout.getVisibility() == View.VISIBLE) {
			if (this.resultFrag != null) { // 回退只回退到输入
				this.resultFrag.setVisibility(View.GONE);
				this.resultLayout.setVisibility(View.GONE);
				mSign.setEnabled(true);
			}
		} else {
			super.onBackPressed();
		}
	}
}
