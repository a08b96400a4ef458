/*
 * Shows the result screen for the chart type saved as type 3, and lets the user save that chart as
 * a row in the bzpp table. onCreate binds the views and opens the database helper. It then
 * switches to the loading state and hands the launching intent to a DeferredTask (mode 24) run
 * through InvalidationLog.execute. The save menu item reads sex, ppMethod, ppType and resultData,
 * which this class never assigns itself, so they must already hold values by the time loadingView
 * is hidden. The helper opened in onCreate stays open for the activity's life and is closed in
 * onDestroy.
 */
package com.prilavik.calendar.pp;

import dates.DateFormats;

import base.BaseActivity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import almanac2.QmppInfo;

import almanac.BaziChart;

import app.almanac.RatingPromptManager;

import app.almanac2.Details;

import app.core.DeferredTask;

import com.bumptech.glide.i_2;
import com.prilavik.calendar.pp.db.BzppDatabaseHelper;

import androidx.appcompat.app.AlertDialog;

import app.util.InvalidationLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import strings.StringBuilders;

public class QmppResultActV extends BaseActivity implements Details {


    public QmppInfo calendarData;

    public TextView labelTextA;
    public TextView labelTextB;
    public TextView labelTextC;
    public TextView labelTextD;
    public TextView labelTextE;

    public TextView labelTextF;
    public TextView labelTextG;
    public TextView labelTextH;
    public TextView labelTextI;

    public TextView labelTextJ;
    public TextView labelTextK;
    public TextView labelTextL;
    public TextView labelTextM;


    public TextView labelTextN;
    public TextView labelTextP;
    public TextView labelTextQ;
    public TextView labelTextR;

    public TextView labelTextS;
    public TextView labelTextT;
    public TextView labelTextU;
    public TextView labelTextV;

    public TextView labelTextW;
    public TextView labelTextX;
    public TextView labelTextY;
    public TextView labelTextZ;

    public TextView labelTextA0;
    public TextView labelTextB0;


    /**
     * Built once in the constructor and never replaced; it starts with every list field it sets (a
     * through i) holding a new empty ArrayList.
     */
    public final i_2 listHolder;
    /**
     * Index i holds the label for palace i + 1 (index 0 is 坎一, index 8 is 离九), and it pairs with
     * the entry at the same index in trigramIconIds.
     */
    public final List trigramNames = Arrays.asList(
            "坎一", "坤二", "震三",
            "巽四", "中五", "乾六",
            "兑七", "艮八", "离九");

    /**
     * Holds colour resource ids, not icons, in the same palace order as trigramNames, so
     * trigramIconIds.get(2) (qm_palace_3) goes with trigramNames.get(2) (震三).
     */
    public final List trigramIconIds = Arrays.asList(
            R.color.qm_palace_1, R.color.qm_palace_2, R.color.qm_palace_3,
            R.color.qm_palace_4, R.color.qm_palace_5, R.color.qm_palace_6,
            R.color.qm_palace_7, R.color.qm_palace_8, R.color.qm_palace_9);

    public RecyclerView trigramRecycler;

    /**
     * While this view is visible the chart is treated as not ready, and the save menu item does
     * nothing.
     */
    public View loadingView;
    public ScrollView contentScroll;
    public String sex;
    public BzppDatabaseHelper dbHelper;
    public BaziChart resultData;
    /**
     * Written unchanged into the ppmethod column on save.
     */
    public int ppMethod;
    /**
     * Written unchanged into the pptype column on save.
     */
    public int ppType;
    public String yearText ="";
    public String monthText ="";
    public String dayText ="";
    public String hourText ="";
    public String userName;
    public String solarTermText ="";
    public String lunarText ="";
    public AlertDialog shareHelper;
    public TextView timeTextE0;
    public TextView timeTextF0;
    public TextView timeTextG0;
    public TextView timeTextH0;
    public TextView titleText;
    public TextView labelTextQ0;
    public TextView labelTextR0;
    public TextView labelTextS0;
    public TextView labelTextT0;
    public TextView labelTextU0;
    public TextView labelTextV0;


    /**
     * Fills every list field of the holder before assigning it, so listHolder is never seen with a
     * null list.
     */
    public QmppResultActV() {
        i_2 holder = new i_2();
        holder.a = new ArrayList<>();
        holder.b = new ArrayList<>();
        holder.c = new ArrayList<>();
        holder.d = new ArrayList<>();
        holder.e = new ArrayList<>();
        holder.f = new ArrayList<>();
        holder.g = new ArrayList<>();
        holder.h = new ArrayList<>();
        new ArrayList<>();
        holder.i = new ArrayList<>();
        listHolder = holder;
    }


    /**
     * Appends each item and puts a newline only between items, never after the last: ["a", "b",
     * "c"] gives "a\nb\nc", one item gives just that item, and null or an empty list gives "".
     * Each item is cast to String, so a non-String element throws ClassCastException.
     */
    public static String joinLines(List items) {
        String merged = "";
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                merged = StringBuilders.builderOf(merged).append((String) items.get(i)).toString();
                if (i < items.size() - 1) {
                    merged = StringBuilders.concat(merged, "\n");
                }
            }
        }
        return merged;
    }


    /**
     * Closes the helper created in onCreate before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.act_qmpp_result);
         dbHelper = new BzppDatabaseHelper(this);
        loadingView = findViewById(R.id.loading_view);
        contentScroll = findViewById(R.id.scrollView);
         titleText = findViewById(R.id.title_view);

        labelTextA = findViewById(R.id.qmtm_a);
        labelTextB = findViewById(R.id.qmtm_b);
        labelTextC = findViewById(R.id.qmtm_c);
        labelTextD = findViewById(R.id.qmtm_d);
        labelTextE = findViewById(R.id.qmtm_e);


        labelTextF = findViewById(R.id.qmtm_f);
        labelTextG = findViewById(R.id.qmtm_g);
        labelTextH = findViewById(R.id.qmtm_h);
        labelTextI = findViewById(R.id.qmtm_i);


        labelTextJ = findViewById(R.id.qmtm_j);
        labelTextK = findViewById(R.id.qmtm_k);
        labelTextL = findViewById(R.id.qmtm_l);
        labelTextM = findViewById(R.id.qmtm_m);


        labelTextN = findViewById(R.id.qmtm_n);
        labelTextP = findViewById(R.id.qmtm_p);
        labelTextQ = findViewById(R.id.qmtm_q);
        labelTextR = findViewById(R.id.qmtm_r);


        labelTextS = findViewById(R.id.qmtm_s);
        labelTextT = findViewById(R.id.qmtm_t);
        labelTextU = findViewById(R.id.qmtm_u);
        labelTextV = findViewById(R.id.qmtm_v);


        labelTextW = findViewById(R.id.qmtm_w);
        labelTextX = findViewById(R.id.qmtm_x);
        labelTextY = findViewById(R.id.qmtm_y);
        labelTextZ = findViewById(R.id.qmtm_z);

        labelTextA0 = findViewById(R.id.qmtm_a0);
        labelTextB0 = findViewById(R.id.qmtm_b0);


        trigramRecycler = findViewById(R.id.list_trigram);
        // Keeps the trigram list from taking focus inside the scroll view.
        trigramRecycler.setFocusable(false);


        timeTextE0 = findViewById(R.id.txtTimeE0);
        timeTextF0= findViewById(R.id.txtTimeF0);
        timeTextG0= findViewById(R.id.txtTimeG0);
        timeTextH0= findViewById(R.id.txtTimeH0);




        Intent intent = getIntent();
        // Start in the loading state; the save handler checks loadingView's visibility to refuse
        // saving until the content is shown.
        loadingView.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);

        // The activity and the launching intent are passed in with mode 24, and the task is run by
        // InvalidationLog.execute rather than inline.
        DeferredTask util = new DeferredTask(this, intent,24);

        InvalidationLog.execute(util);
        RatingPromptManager.getInstance(this).maybeShowPrompt(this);


    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qmpp, menu);
        return true;
    }


    /**
     * A save tap is always consumed (returns true), whether it saves, is ignored during loading,
     * or the insert fails; every other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.save) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                return true;
            }
            Intent intent = getIntent();
            String nameExtra = intent.getStringExtra("intent_string_name");
            // A null or empty name is stored as 未命名, so the name column is never empty for rows
            // saved here.
            String nameText = TextUtils.isEmpty(nameExtra) ? "未命名" : nameExtra;
            // Stored exactly as passed in the intent, with no parsing or check, so it may be null.
            String dateText = intent.getStringExtra("intent_string_date");
            Date now = new Date();
            SQLiteOpenHelper helper = this.dbHelper;
            String sexText = this.sex;
            int methodIndex = this.ppMethod; // 起盘方式
            int typeIndex = this.ppType;
            // resultData is dereferenced directly, so the four hidden-stem strings it carries
            // become the ppnianzhu, ppyuezhu, pprizhu and ppshizhu columns.
            BaziChart gz = this.resultData;
            String y = gz.yearHiddenStems;
            String m = gz.monthHiddenStems;
            String d = gz.dayHiddenStems;
            String h = gz.hourHiddenStems;
            // The same timestampFormat instance is used for every save; its text goes into
            // ppmodifytime.
            String nowText = ((SimpleDateFormat) DateFormats.get().timestampFormat).format(now);
            // The row is built here instead of through insertRecord because insertRecord has no
            // pptype or ppmethod parameters and would leave those columns empty.
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues row = new ContentValues();
            row.put("name", nameText);
            row.put("date", dateText);
            row.put("sex", sexText);
            row.put("pptype", typeIndex);
            row.put("ppmethod", methodIndex);
            row.put("type", 3); // 排盘类型：3=奇门
            row.put("ppnianzhu", y);
            row.put("ppyuezhu", m);
            row.put("pprizhu", d);
            row.put("ppshizhu", h);
            row.put("ppmodifytime", nowText);
            // insert returns -1 on failure, so a failed save shows nothing and a successful one
            // shows 保存成功.
            long inserted = db.insert("bzpp", null, row);
            if (inserted != -1L) {
                showMessage("保存成功");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
