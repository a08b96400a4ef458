/*
 * Explains an almanac term chosen elsewhere, driven entirely by intent extras. With "isJrbz" set
 * it shows four strings from "valueStrJrbz" in fixed slots; otherwise, when both "keyStr" and
 * "valueStr" are present, the integer "cate" picks which views are shown and how valueStr is
 * explained, using ExplainHelper for titles, descriptions, animal names and a database lookup. If
 * either of those extras is missing, the layout keeps its defaults apart from an optional top
 * title. The close button and the native ad are set up on every path.
 */
package com.prilavik.calendar.calendar.display.activity;

import app.almanac.RatingPromptManager;
import helper.ExplainHelper;
import calendar.ui.NativeAdActivity;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilavik.calendar.calendar.R;

public class MingCiExplainActivity extends NativeAdActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingci_explain);

        String title = getIntent().getStringExtra("title");
        if (title != null) {
            ((TextView) findViewById(R.id.top_title)).setText(title);
        }

        String keyStr = getIntent().getStringExtra("keyStr");

        if (getIntent().getBooleanExtra("isJrbz", false)) {
            // The array must hold at least four strings; they go to value0 through value3 in
            // order.
            String[] valueStr = getIntent().getStringArrayExtra("valueStrJrbz");

            findViewById(R.id.divider1).setVisibility(View.VISIBLE);
            findViewById(R.id.divider6).setVisibility(View.GONE);
            findViewById(R.id.text2).setVisibility(View.GONE);
            findViewById(R.id.text3).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_jrbz_explain);

            ((TextView) findViewById(R.id.value0)).setText(valueStr[0]);
            ((TextView) findViewById(R.id.value1)).setText(valueStr[1]);
            ((TextView) findViewById(R.id.value2)).setText(valueStr[2]);
            ((TextView) findViewById(R.id.value3)).setText(valueStr[3]);
        } else {
            String valueStr = getIntent().getStringExtra("valueStr");

            if (keyStr != null && valueStr != null) {
                // 设置Actionbar的显示
                ((TextView) findViewById(R.id.toolbar_title)).setText(ExplainHelper.getTitle(this, keyStr));

                // A missing "cate" extra falls back to 0, which shows valueStr with its
                // description from ExplainHelper.
                int category = getIntent().getIntExtra("cate", 0);

                switch (category) {
                    case 3:
                        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_zhiri_explain);
                        findViewById(R.id.divider6).setVisibility(View.GONE);
                        findViewById(R.id.jx_layout).setVisibility(View.VISIBLE);

                        String jx = getIntent().getStringExtra("jx");

                        // Only the exact string 吉 selects the bg_jr_li background; any other
                        // value, null included, gets bg_jr_bu.
                        boolean isLucky = "吉".equals(jx);
                        TextView textView = (TextView) findViewById(R.id.left);
                        textView.setBackgroundResource(isLucky ? R.drawable.bg_jr_li : R.drawable.bg_jr_bu);
                        textView.setText(jx);

                        ((TextView) findViewById(R.id.right)).setText(valueStr);
                        break;
                    case 4:
                        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_symbol_rindeity);
                        findViewById(R.id.divider6).setVisibility(View.GONE);
                        findViewById(R.id.jx_layout).setVisibility(View.VISIBLE);

                        ((TextView) findViewById(R.id.left)).setVisibility(View.GONE);
                        textView = (TextView) findViewById(R.id.right);
                        textView.setTextSize(ExplainHelper.dpToPx(MingCiExplainActivity.this, 6.0F));
                        textView.setText(R.string.symbol_jinshen_tip);

                        break;

                    case 0:
                        ((TextView) findViewById(R.id.text0)).setText(valueStr);
                        ((TextView) findViewById(R.id.text2)).setText(ExplainHelper.getDescription(this, valueStr));
                        break;
                    case 5:
                        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_lcjs_explain);
                        findViewById(R.id.divider6).setVisibility(View.VISIBLE);
                        findViewById(R.id.jx_layout).setVisibility(View.GONE);

                        ((TextView) findViewById(R.id.text0)).setText(valueStr);
                        break;
                    case 6:
                        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_symbol_star);
                        findViewById(R.id.divider6).setVisibility(View.VISIBLE);
                        findViewById(R.id.jx_layout).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.text0)).setText(valueStr);
                        break;
                    case 7:
                        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_yiji_explain);
                        findViewById(R.id.divider6).setVisibility(View.VISIBLE);
                        findViewById(R.id.jx_layout).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.text0)).setText(valueStr);
                        break;
                    case 1: {
                        // valueStr is split on spaces; with two or more parts the first two each
                        // get their text and animal name and text1 and text3 are made visible, so
                        // "X Y" fills both rows, while a single part leaves every view unchanged.
                        String[] temp = valueStr.split(" ");
                        if (temp.length > 1) {
                            ((TextView) findViewById(R.id.text0)).setText(temp[0]);
                            ((TextView) findViewById(R.id.text2)).setText(ExplainHelper.getAnimalName(this, temp[0]));
                            ((TextView) findViewById(R.id.text1)).setText(temp[1]);
                            ((TextView) findViewById(R.id.text3)).setText(ExplainHelper.getAnimalName(this, temp[1]));
                            findViewById(R.id.text1).setVisibility(View.VISIBLE);
                            findViewById(R.id.text3).setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                    case 2: // 日冲
                        ((TextView) findViewById(R.id.text0)).setText(valueStr);

                        // describe stays empty unless the lookup below finds a row, so text2 is
                        // always set, possibly to an empty string.
                        String describe = "";

                        try {
                            // The text before and after 日冲 becomes the animalR and animalC
                            // parameters; a value without 日冲 has no second part, throws here, and
                            // is caught, leaving describe empty.
                            String[] temp = valueStr.split("日冲");
                            String[] args = {temp[0], temp[1]};
                            String sql = "select * from ChongExp where animalR = ? and animalC = ?";
                            Log.e("DebugUtils", "日冲：" + sql, null);
                            // The two arguments fill the ? placeholders in order, and only the
                            // first matching row's sDescribe column is read.
                            Cursor c = ExplainHelper.openDatabase(this).rawQuery(sql, args);
                            if (c.getCount() > 0) {
                                c.moveToNext();
                                describe = c.getString(c.getColumnIndex("sDescribe"));
                            }
                            c.close();
                        } catch (Exception e) {
                        }

                        ((TextView) findViewById(R.id.text2)).setText(describe);
                        break;
                    default:
                        break;
                }
            }
        }

        findViewById(R.id.btn_close).setOnClickListener(this);

        RatingPromptManager.getInstance(this);
        loadAd(RatingPromptManager.getDefaultConfig().mingCiAdId, (FrameLayout) findViewById(R.id.static_ad));
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    /**
     * Only btn_close has an action; clicks from any other view id are ignored.
     */
    public void eventTouch(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_close:
                finish();
                break;

            default:
                break;
        }
    }
}
