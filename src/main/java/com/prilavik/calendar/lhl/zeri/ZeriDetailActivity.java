/*
 * Shows the days that suit or should avoid one almanac item, under a header with the selected
 * date. onCreate reads the "markyi" flag (default true) and the "yj_name" extra into the title,
 * then wires the list adapter, the weekend switch and a date-picker dialog. It ends by calling
 * loadDay, which shows the loading view, hides the content and hands a DeferredTask to
 * InvalidationLog.execute. showDate keeps selectedDate, selectedLunar and the header text
 * together. A menu item opens LikesActivity through a launcher registered when the activity is
 * constructed.
 */
package com.prilavik.calendar.lhl.zeri;

import com.prilavik.calendar.R;

import app.core.DeferredTask;

import dates.DateFormats;

import ui.ClickHandler;

import com.nlf.calendar.Solar;

import base.BaseActivity;

import pickerview.CalendarView2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.calendar.widget.SwitchView;
import com.prilavik.calendar.lhl.like.AppDatabase;
import com.prilavik.calendar.lhl.like.LikesActivity;
import com.prilavik.calendar.lhl.like.LikesUtil;

import app.util.InvalidationLog;

import app.zeri.TipsView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import almanac.ActivityListener;
import almanac.SelectListener;

import app.picker.DelegateHolder;

import pickerconfig.CalendarConfig;

public class ZeriDetailActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public View dateHeader;
    public TextView dateText;
    public RecyclerView recyclerView;
    public ZeriListAdapter adapter;
    public SwitchView switchView;

    /**
     * showDate writes selectedDate and selectedLunar together, so the header text and the argument
     * later passed to loadDay describe the same day.
     */
    public Date selectedDate;
    /**
     * Captured once in onCreate from the current time and not changed again in this class.
     */
    public Solar initialLunar;
    public Solar selectedLunar;

    public TextView weekdayText;

    public int accentColor;
    public View loadingView;
    public View contentView;
    public boolean loaded = false;
    public CalendarView2 datePicker;

    public ArrayList items = new ArrayList<>();
    public LikesUtil likesUtil;
    public AppDatabase database;
    public String headline;
    public boolean auspicious;
    public String itemName;

    public final ActivityResultLauncher likesLauncher;

    /**
     * AndroidX only accepts registerForActivityResult before the activity reaches CREATED, so the
     * launcher is made here rather than when the menu item is tapped; TipsView receives the
     * result.
     */
    public ZeriDetailActivity() {
        // 用于启动收藏页
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        TipsView callback = new TipsView(this);
        likesLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Loading is shown and content hidden before the task is queued, so no stale list stays
     * visible while the day given by targetLunar is processed.
     */
    public final void loadDay(final Solar targetLunar) {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        InvalidationLog.execute(new DeferredTask(this, targetLunar, 21));
    }

    /**
     * Builds the header as "<formatted date> 周<weekday> <lunar month>月<lunar day>", with the
     * Chinese weekday and lunar names coming from the lunar-java Solar and Lunar objects.
     */
    public final void showDate(Date date) {
        selectedDate = date;
        selectedLunar = Solar.fromDate(selectedDate);
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormats.getInstance().dateFormat;
        String solarDate = sdf.format(selectedDate);
        String weekday = selectedLunar.getWeekInChinese();
        Solar lunarCalendar = selectedLunar;
        // For example, a lunar month name "正" and day name "初五" give "正月初五".
        String lunarDate = lunarCalendar.getLunar().getMonthInChinese() + "月" + lunarCalendar.getLunar().getDayInChinese();
        dateText.setText(solarDate + " 周" + weekday + " " + lunarDate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zeri_detail);

        dateHeader = findViewById(R.id.zeri_date_header);
        dateText = findViewById(R.id.zeri_date_text);
        recyclerView = findViewById(R.id.zeri_list);
        switchView = findViewById(R.id.zeri_weekend_switch);
        weekdayText = findViewById(R.id.zeri_summary);
        loadingView = findViewById(R.id.zeri_loading);
        contentView = findViewById(R.id.zeri_content);

        // The starting selection is now; showDate below needs the findViewById calls above to have
        // run, because it writes to dateText.
        selectedDate = new Date();
        likesUtil = new LikesUtil(this);

        auspicious = getIntent().getBooleanExtra("markyi", true);
        itemName = getIntent().getStringExtra("yj_name");

        initialLunar = Solar.fromDate(selectedDate);
        // With auspicious true and an item name X, the title becomes "宜X"; with false it becomes
        // "忌X".
        headline = (auspicious ? "宜" : "忌") + itemName;
        if (getSupportActionBar() != null) {
            String title = headline;
            // 直接设置标题栏标题
            getSupportActionBar().setTitle(title);
        }
        showDate(selectedDate);
        accentColor = getColor(R.color.zeri_yi);

        dateHeader.setOnClickListener(new ClickHandler(16, this));

        switchView.setChecked(false);
        switchView.setOnCheckedChangeListener(new ActivityListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ZeriListAdapter(this);
        adapter.show_like= true;

        recyclerView.setAdapter(adapter);

        database = AppDatabase.getInstance(this);
        // This overrides the assignment above, so the like button is shown only when the list is
        // for a 宜 item.
        adapter.show_like = auspicious;
        adapter.clickListener = new SelectListener(this);

        // Calendar months are zero-based, so 0 is January and 11 is December; the time-of-day
        // fields keep the current time.
        Calendar minDate = Calendar.getInstance();
        minDate.set(1900, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2100, 11, 31);

        DelegateHolder pickerBuilder = new DelegateHolder(this, new SelectListener(this));
        Calendar today = Calendar.getInstance();
        // The builder's target is cast to CalendarConfig, and every field must be set before
        // buildPickerDialog so the dialog is built with them; only the first three of the six
        // column flags are enabled.
        CalendarConfig config = (CalendarConfig) pickerBuilder.target;
        config.date = today;
        config.startDate = minDate;
        config.endDate = maxDate;
        pickerBuilder.setCustomListener(new ActivityListener(this));
        config.type = new boolean[]{true, true, true, false, false, false};
        config.centerLabel = false;
        config.highlightColor = -65536;
        datePicker = pickerBuilder.buildPickerDialog();

        // Runs last so that the views, the adapter and the picker are all in place before loading
        // begins.
        loadDay(selectedLunar);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zeri_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the likes item is handled here; every other id goes to the superclass.
        if (item.getItemId() == R.id.zeri_menu_likes) {
            Intent intent = new Intent(this, LikesActivity.class);
            likesLauncher.launch(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
