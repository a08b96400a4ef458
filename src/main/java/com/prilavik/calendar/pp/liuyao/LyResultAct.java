/*
 * Shows a six-line divination result and saves it as a type-2 row in bzpp. onCreate opens the
 * helper, binds the five hexagram containers and headers, shows the loading view, and runs a
 * DeferredTask (mode 27) through InvalidationLog.execute. fillLayout fills one container by
 * pairing list index i with views whose id names are a prefix plus i, using fillLabels for text.
 * Saving goes through insertRecord and takes the four pillars from resultData, or computes them
 * from the intent's date when resultData is still null.
 */
package com.prilavik.calendar.pp.liuyao;

import app.almanac.RatingPromptManager;

import app.core.DeferredTask;

import dates.DateFormats;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import strings.StringHelpers;
import com.prilavik.calendar.pp.R;
import com.prilavik.calendar.pp.db.BzppDatabaseHelper;
import com.prilavik.calendar.pp.widget.YaoRectView;

import app.util.InvalidationLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import divination.LyParams;

import divination.LyResultData;

public class LyResultAct extends BaseActivity {

    public LinearLayout layout1;
    public LinearLayout layout2;
    public LinearLayout layout3;
    public LinearLayout layout4;
    public LinearLayout layout5;
    public LyResultData resultData;
    /**
     * Starts as an empty string, so a save before anything assigns it stores "" in the sex column.
     */
    public String sex = "";
    public BzppDatabaseHelper dbHelper;

    public View loadingView;
    public View contentScroll;
    public TextView headerText;
    public TextView subHeaderText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ly_result);
        dbHelper = new BzppDatabaseHelper(this);
        layout1 = findViewById(R.id.layout_1);
        layout2 = findViewById(R.id.layout_2);
        layout3 = findViewById(R.id.layout_3);
        layout4 = findViewById(R.id.layout_4);
        layout5 = findViewById(R.id.layout_5);
        loadingView = findViewById(R.id.loading_view);
        contentScroll = findViewById(R.id.scrollView);
        headerText = findViewById(R.id.tmpz_0);
        subHeaderText = findViewById(R.id.tmpz_1);

        TextView signalALabel = findViewById(R.id.ly_sign_a);
        TextView signalBLabel = findViewById(R.id.ly_sign_b);
        TextView signalCLabel = findViewById(R.id.ly_sign_c);
        TextView signalDLabel = findViewById(R.id.ly_sign_d);
        TextView signalELabel = findViewById(R.id.ly_sign_e);
        TextView signalFLabel = findViewById(R.id.ly_sign_f);


        TextView yaoA2Label = findViewById(R.id.ly_note_0);
        TextView yaoA5Label = findViewById(R.id.ly_note_1);
        TextView yaoA0Label = findViewById(R.id.ly_note_2);
        TextView yaoA2_I1Label = findViewById(R.id.ly_note_3);
        TextView yaoA5_I4Label = findViewById(R.id.ly_note_4);
        TextView yaoA0_I3Label = findViewById(R.id.ly_note_5);
        TextView yaoA2_I2Label = findViewById(R.id.ly_note_6);
        TextView yaoA5_I5Label = findViewById(R.id.ly_note_7);
        TextView yaoA0_I2Label = findViewById(R.id.ly_note_8);
        TextView yaoA2_I3Label = findViewById(R.id.ly_note_9);

        Intent intent = getIntent();
        loadingView.setVisibility(View.VISIBLE);
        // Content stays hidden until the deferred task is done; unlike the type-3 screen, saving
        // is not blocked in this state.
        contentScroll.setVisibility(View.GONE);

        // The activity and its intent are passed with mode 27 and run through
        // InvalidationLog.execute.
        DeferredTask util = new DeferredTask(this, intent, 27);

        InvalidationLog.execute(util);
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * All lists are parallel by line index, so element i of each list goes to the view whose id
     * name is the list's prefix followed by i. A yaoFilled entry of exactly "--" draws type 1 and
     * any other value draws type 0, so ["--", "-"] sets yao0 to 1 and yao1 to 0.
     */
    public final void fillLayout(LinearLayout layout, String yaoIndex, List yaoColors, List yaoFilled, List yaciText, List shiyingText,
                            List liuqin, List dizhi, List wuxing, List liushen, List shiyingPrefixes) {
        TextView titleText = (TextView) layout.findViewById(R.id.yaoIndex);
        titleText.setText(yaoIndex);
        fillLabels(layout, "yaoName", yaoColors);



        int startYao = 0;

        for (int yao = startYao; yao < yaoFilled.size(); yao++) {

            // The id is looked up by name at run time, so a layout without a view for this index
            // gives a null view, and that line is skipped.
            int resId = getResources().getIdentifier(StringHelpers.withPrefix(yao,"yao"), "id", getPackageName());
            YaoRectView yaoView = (YaoRectView) layout.findViewById(resId);
            if (yaoView != null) {
                if ((yaoFilled.get(yao)).equals("--")) {
                    yaoView.setType(1);
                } else {
                    yaoView.setType(0);
                }
            }
        }


        fillLabels(layout, "yaoci", yaciText);
        // When prefixes are given, an empty or null one becomes four spaces so lines stay aligned:
        // prefixes ["", "P"] with texts ["x", "y"] give "    x" and "Py". shiyingPrefixes must be
        // at least as long as shiyingText, or get throws IndexOutOfBoundsException.
        if (shiyingPrefixes != null) {
            int start = 0;
            ArrayList displayList = new ArrayList();
            for (; start < shiyingText.size(); ++start) {
                String prefix = TextUtils.isEmpty((CharSequence) shiyingPrefixes.get(start)) ? "    " : (String) shiyingPrefixes.get(start);
                displayList.add(prefix + (String) shiyingText.get(start));
            }
            fillLabels(layout, "shiying", displayList);
        } else {
            // With no prefixes, every line gets the same four-space pad.
            int start = 0;
            ArrayList displayList = new ArrayList();
            for (; start < shiyingText.size(); ++start) {
                displayList.add("    " + (String) shiyingText.get(start));
            }
            fillLabels(layout, "shiying", displayList);
        }
        fillLabels(layout, "liuqin", liuqin);
        fillLabels(layout, "ganzhi", dizhi);
        fillLabels(layout, "wuxing", wuxing);
        fillLabels(layout, "liushen", liushen);
    }

    /**
     * For three values and prefix "liuqin" it sets views liuqin0, liuqin1 and liuqin2. A null
     * layout searches the whole activity instead of one container, and values with no matching
     * view are skipped.
     */
    public final void fillLabels(LinearLayout layout, String prefix, List values) {
        for (int i = 0; i < values.size(); i++) {

            String idName = prefix + i;
            int resId = getResources().getIdentifier(idName, "id", getPackageName());
            TextView textView = layout == null ? findViewById(resId) : layout.findViewById(resId);
            if (textView != null) {
                textView.setText((CharSequence) values.get(i));
            }
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ly_result, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Saving works even before resultData is set, because in that case the pillars are
        // computed again from the intent's date.
        if (itemId == R.id.save) {
            Intent intent = getIntent();
            String nameExtra = intent.getStringExtra("intent_string_name");
            String nameText = TextUtils.isEmpty(nameExtra) ? "未命名" : nameExtra;
            String dateText = intent.getStringExtra("intent_string_date");
            // Defaults to the current time, which is also what a date that cannot be parsed falls
            // back to.
            Date parsedDate = new Date();
            String yearHint;
            String monthHint;
            String dayHint;
            String hourHint;

            LyResultData current = this.resultData;
            if (current != null) {
                yearHint = current.yearPillar;
                monthHint = current.monthPillar;
                dayHint = current.dayPillar;
                hourHint = current.hourPillar;
            } else {
                LyParams liuyaoRequest = new LyParams();

                try {
                    SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormats.get().dateTimeFormat;
                    // Parsed with the shared dateTimeFormat, the same format used below for the
                    // modify time.
                    parsedDate = dateFormat.parse(dateText);
                } catch (ParseException e) {
                    parsedDate = new Date();
                }
                liuyaoRequest.date = parsedDate == null ? new Date() : parsedDate;
                // A fresh LyResultData built from only the date supplies the pillars, so pillars
                // saved this way depend on the date alone.
                LyResultData lyResultData = new LyResultData(liuyaoRequest);
                yearHint = lyResultData.yearPillar;
                monthHint = lyResultData.monthPillar;
                dayHint = lyResultData.dayPillar;
                hourHint = lyResultData.hourPillar;
            }
            // Type 2 matches LyAct.getType. The modify time is always the time of saving.
            boolean success = this.dbHelper.insertRecord(
                    nameText,
                    dateText,
                    this.sex,
                    2,
                    yearHint,
                    monthHint,
                    dayHint,
                    hourHint,
                    ((SimpleDateFormat) DateFormats.get().dateTimeFormat).format(new Date())
            );
            // insertRecord returns false when the insert fails, so only a stored row shows 保存成功.
            if (success) {
                showMessage("保存成功");
            }
            // The save item is consumed whether or not the insert succeeded.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
