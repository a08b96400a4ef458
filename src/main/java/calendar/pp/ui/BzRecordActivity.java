/*
 * Base screen for picking a birth date and time and for listing saved records of one type;
 * subclasses supply the type and decide what to do with a chosen record. onCreate wires the views,
 * seeds the year-to-minute fields from the current moment, pads the root layout for a navigation
 * bar, and builds a date picker and an hour-minute picker. onResume then queries the bzpp table
 * for rows of getType() and binds them through a cursor-backed adapter. showDateText and
 * showTimeText render the shared year, month, day, hour and minute fields, and a tapped row is
 * read back from the cursor and handed to onRecordChosen.
 */
package calendar.pp.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import app.util.AppHelpers;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import base.BaseActivity;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import pickerview.CalendarView2;
import pickerconfig.CalendarConfig;
import app.layout.LayoutMode;
import app.home.SettingChangeListener;
import app.recycler.ListDivider;
import app.almanac.adapter.ActionClickListener;
import app.birthday.BirthdayAdapter;
import app.calendar.bazi.GanZhiColorizer;
import app.picker.DelegateHolder;

public abstract class BzRecordActivity extends BaseActivity {
    public View prevButton, nextButton;
    public TextView dateText, timeText;
    public Button addButton;
    public View emptyView;
    public EditText nameInput;
    public RadioGroup genderGroup;
    public BzppDatabaseHelper dbHelper;
    /**
     * This activity owns the cursor. reloadRecords closes the previous one before querying again,
     * and the adapter reads rows from the same instance, so it must stay open while the list shows
     * it.
     */
    public Cursor cursor;
    public Solar currentDate;
    public RecyclerView recordList;
    /**
     * These hold the selected birth date and time. onCreate seeds them from the current moment,
     * and they feed the displayed texts.
     */
    public int year, month, day, hour, minute;
    public CalendarView2 datePicker, timePicker;

    /**
     * Record type this screen lists; it filters the bzpp query and forms the tip preference key.
     */
    public abstract int getType();

    /**
     * Receives a stored record as read by onRecordSelected: gender is 0 for 女 and 1 otherwise,
     * method comes from ppmethod and type from pptype.
     */
    public abstract void onRecordChosen(String name, String date, int gender, int method, int type);

    @Override
    public void onBackPressed(View view) {
        // The caller gets RESULT_OK (-1) with an empty intent before the base class handles the
        // back press.
        Intent intent = new Intent();
        setResult(-1, intent);
        super.onBackPressed(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almanac_select);
        prevButton = findViewById(R.id.left);
        nextButton = findViewById(R.id.right);
        dateText = findViewById(R.id.title);
        timeText = findViewById(R.id.sub_title);
        addButton = findViewById(R.id.confirm);
        emptyView = findViewById(R.id.empty_view);
        nameInput = findViewById(R.id.qm_name);
        // One Solar of the current moment supplies all five fields, so date and time start from
        // the same instant.
        currentDate = new Solar(new Date());
        year = currentDate.getYear();
        month = currentDate.getMonth();
        day = currentDate.getDay();
        hour = currentDate.getHour();
        minute = currentDate.getMinute();
        showDateText(currentDate);
        currentDate.getLunar();
        showTimeText();
        // The same listener class serves both arrow buttons and, later, the add button, told apart
        // by action codes 0, 1 and 2.
        prevButton.setOnClickListener(new RecordClickListener(this, 0));
        nextButton.setOnClickListener(new RecordClickListener(this, 1));
        genderGroup = findViewById(R.id.gender_radio_group);
        genderGroup.setOnCheckedChangeListener(new SettingChangeListener(this, 3));
        // Some vendors report a hidden navigation bar through a system setting; otherwise compare real and usable screen size
        String brand = Build.BRAND;
        String navBarSetting;
        if (!brand.equalsIgnoreCase("HUAWEI") && !brand.equalsIgnoreCase("HONOR")) {
            if (brand.equalsIgnoreCase("XIAOMI")) {
                navBarSetting = "force_fsg_nav_bar";
            } else {
                navBarSetting = null;
            }
        } else {
            navBarSetting = "navigationbar_is_min";
        }
        boolean isNVirtualBar;
        if (!TextUtils.isEmpty(navBarSetting)) {
            // A setting value of 1 counts as no bar; a missing setting reads as the default 0, so
            // the bar then counts as present.
            isNVirtualBar = Settings.Global.getInt(getContentResolver(), navBarSetting, 0) != 1;
        } else {
            Object systemService = getSystemService("window");
            if (systemService != null) {
                Display display = ((WindowManager) systemService).getDefaultDisplay();
                DisplayMetrics realMetrics = new DisplayMetrics();
                display.getRealMetrics(realMetrics);
                int realHeight = realMetrics.heightPixels;
                int realWidth = realMetrics.widthPixels;
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                // In portrait the heights are compared, otherwise the widths. For example, real
                // height 2400, usable 2274 and bar height 126 give 126 + 2274 <= 2400, and the
                // 126-pixel gap makes the second test true, so the bar counts as present.
                isNVirtualBar = (height > width
                        ? AppHelpers.navigationBarHeight(this) + height <= realHeight
                        : AppHelpers.navigationBarHeight(this) + width <= realWidth)
                        && (realWidth - width > 0 || realHeight - height > 0);
            } else {
                // Without a window service the bar is treated as absent and no padding is applied.
                isNVirtualBar = false;
            }
        }
        if (isNVirtualBar) {
            statusBarHeight = AppHelpers.navigationBarHeight(this);
        }
        ViewGroup viewById;
        if (isNVirtualBar && (viewById = findViewById(R.id.root_rl)) != null) {
            if (statusBarHeight == 0) {
                statusBarHeight = AppHelpers.navigationBarHeight(this);
            }
            // Bottom padding equal to the AppHelpers.navigationBarHeight value is applied only when the bar counts as
            // present and root_rl exists.
            viewById.setPadding(0, 0, 0, statusBarHeight);
        }
        var minDate = Calendar.getInstance();
        // Calendar months are zero-based, so the picker range runs from the first day of 1900 to
        // the last day of 2100.
        minDate.set(1900, 0, 1);
        var maxDate = Calendar.getInstance();
        maxDate.set(2100, 11, 31);
        // The date builder takes StarMap at construction and PpDateListener as its custom
        // listener; the time builder below takes them the other way round.
        DelegateHolder holder = new DelegateHolder(this, new StarMap(this));
        var cal = Calendar.getInstance();
        var ccg = ((CalendarConfig) holder.target);
        ccg.date = cal;
        ccg.startDate = minDate;
        ccg.endDate = maxDate;
        holder.setCustomListener(new PpDateListener(this));
        // Only the first three of the six field flags are on here, while the time picker turns on
        // the fourth and fifth.
        ccg.type = new boolean[]{true, true, true, false, false, false};
        // The date wheels stop at the range ends, whereas the time wheels set cyclic true so hours
        // and minutes wrap around.
        ccg.cyclic = false;
        ccg.highlightColor = -65536;
        datePicker = holder.buildPickerDialog();
        holder = new DelegateHolder(this, new PpDateListener(this));
        cal = Calendar.getInstance();
        ccg = (CalendarConfig) holder.target;
        ccg.date = cal;
        holder.setCustomListener(new StarMap(this));
        ccg.type = new boolean[]{false, false, false, true, true, false};
        ccg.lineSpacingMultiplier = 2.5F;
        ccg.cyclic = true;
        ccg.textSize = 15F;
        ccg.centerLabel = false;
        ccg.highlightColor = -14373475;
        ccg.paddingLeft = 30;
        ccg.paddingTop = 0;
        ccg.paddingRight = 30;
        ccg.paddingBottom = 0;
        ccg.itemsVisibleCount = 7;
        ccg.isWrap = false;
        ccg.dividerType = LayoutMode.FILL;
        ccg.outerTextScale = false;
        timePicker = holder.buildPickerDialog();
        addButton.setOnClickListener(new RecordClickListener(this, 2));
        dbHelper = new BzppDatabaseHelper(this);
        recordList = findViewById(R.id.recyclerView);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.addItemDecoration(new ListDivider(this));

        // There is one tip flag per record type; for example, type 2 gives the key 2_tips.
        var key = this.getType() + "_tips";
        // The disclaimer shows while the stored value under that key reads 0; BaziInput receives
        // the key together with the dialog.
        if (SharePrefInstance.getInstance(this).prefUtil.getInt(0, key) == 0) {
            showTip("本功能仅供民俗研究使用，请勿用于医学、法律等专业决策。",
                    new BaziInput(this, key),
                    new ActionClickListener(7));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requerying on every resume lets rows saved or changed while another screen was on top
        // appear in the list.
        reloadRecords();
    }

    public final void reloadRecords() {
        // Closing the old cursor first keeps repeated resumes from leaving earlier cursors open.
        if (cursor != null) {
            cursor.close();
        }
        // The most recently modified rows come first, and this row order is the position order
        // onRecordSelected later reads.
        cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM bzpp WHERE type=? ORDER BY ppmodifytime DESC", new String[]{String.valueOf(this.getType())});

        // A new adapter is built on each reload; it reads rows straight from the cursor and uses
        // StarMap as its item listener.
        var adapter = new BirthdayAdapter();
        adapter.mode = 0;
        adapter.formatter = new GanZhiColorizer(0);
        adapter.context = this;
        adapter.cursor = cursor;
        adapter.listener = new StarMap(this);

        recordList.setAdapter(adapter);

        // An empty result hides the list and shows emptyView, and the next non-empty reload swaps
        // them back.
        if (cursor.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recordList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recordList.setVisibility(View.VISIBLE);
        }
    }

    public final void showDateText(Solar date) {
        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDay();
        // The second line uses the lunar date derived from the same Solar: the ganzhi year, then
        // the Chinese month and day names.
        var lunar = date.getLunar();
        var ny = lunar.getYearInGanZhi();
        var nm = lunar.getMonthInChinese();
        var nd = lunar.getDayInChinese();
        dateText.setText(year + "年" + month + "月" + day + "日(公历)\n"
                + ny + "年" + nm + "月" + nd + "(农历)");
    }

    public final void showTimeText() {
        var time = new StringBuilder();
        // Values under 10 get a leading zero, so hour 9 and minute 5 give 09:05.
        time.append(hour < 10 ? "0" + hour : hour);
        time.append(":");
        time.append(minute < 10 ? "0" + minute : minute);
        // The bare HH:mm text is captured before the spacer is appended, so getTimeZhiIndex never
        // sees the branch suffix.
        var clock = time.toString();
        time.append("  ");
        var index = LunarUtil.getTimeZhiIndex(clock);
        time.append(LunarUtil.ZHI[index + 1] + "时");
        timeText.setText(time.toString());
    }

    public final void onRecordSelected(int position) {
        // A position outside the cursor makes moveToPosition return false, and then nothing
        // happens.
        if (cursor.moveToPosition(position)) {
            String personName = cursor.getString(cursor.getColumnIndex("name"));
            String birthDate = cursor.getString(cursor.getColumnIndex("date"));
            String gender = cursor.getString(cursor.getColumnIndex("sex"));
            int ppMethod = cursor.getInt(cursor.getColumnIndex("ppmethod"));
            int walletType = cursor.getInt(cursor.getColumnIndex("pptype"));

            // Any stored sex value other than 女 maps to 1.
            int sex = gender.equals("女") ? 0 : 1;
            int ownerReportType = walletType;
            int mode = ppMethod;
            String name = personName;
            String date = birthDate;
            this.onRecordChosen(name, date, sex, mode, ownerReportType);
        }
    }
}
