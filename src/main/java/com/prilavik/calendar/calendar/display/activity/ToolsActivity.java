/*
 * Hosts three date tools: Gregorian/lunar conversion, day interval, and adding or subtracting
 * days. A tab indicator chooses between them, and switchPanel shows only the chosen panel. Mode
 * buttons on the panels carry ToolsModeListener indexes 0 to 3. toggleDialog shows or hides one
 * reused DialogGLC calendar picker whose listener is this activity. updateDateResult reads the two
 * day fields, moves calculator by their difference, prints the Gregorian and lunar dates, and then
 * moves calculator back.
 */
package com.prilavik.calendar.calendar.display.activity;

import app.almanac.RatingPromptManager;

import app.map.Wrapper;

import calendar.ui.NativeAdActivity;
import calendar.ui.ToolsCallback;
import calendar.ui.ToolsModeListener;
import calendar.ui.ToolsTextWatcher;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import tab.TabItem;

import datecalc.DateCalculator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilavik.calendar.R;
import com.prilavik.calendar.widget.tabindicatorview.view.TabIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// ToolsActivity — toolbox with date conversion, intervals, and date add/subtract tabs
public class ToolsActivity extends NativeAdActivity implements View.OnClickListener, ToolsCallback {
    /**
     * Initial dialogMode. Since it is not 1, 2 or 3, toggleDialog shows the time part of the
     * calendar in this mode.
     */
    public static final int DEFAULT_MODE = 0;

    public int tabPosition = 0;
    /**
     * updateDateResult does nothing while this is null; onCreate does not assign it.
     */
    public DateCalculator calculator;
    /**
     * Created on the first toggleDialog call and reused after that, so its listener is set only
     * once.
     */
    public DialogGLC calendarDialog;
    public TabIndicatorView tabIndicator;
    public View convertPanel;
    public View intervalPanel;
    public View addSubtractPanel;
    public TextView resultText;
    public TextView modeLabel;
    public TextView convertLabel;
    public TextView intervalLabel;
    public TextView addSubtractLabel;
    public EditText endDayInput;
    public EditText startDayInput;
    public Solar startDate;
    public Solar endDate;
    public int dialogMode = DEFAULT_MODE;

    /**
     * Each call flips the dialog: if it is showing it is dismissed, otherwise it is shown and
     * reconfigured. Consecutive calls therefore alternate between show and dismiss.
     */
    public static void toggleDialog(ToolsActivity toolsActivity) {
        if (toolsActivity.calendarDialog == null) {
            toolsActivity.calendarDialog = new DialogGLC(toolsActivity);
            toolsActivity.calendarDialog.listener = toolsActivity;
        }
        if (toolsActivity.calendarDialog.isShowing()) {
            toolsActivity.calendarDialog.dismiss();
        } else {
            toolsActivity.calendarDialog.setCancelable(true);
            toolsActivity.calendarDialog.setCanceledOnTouchOutside(true);
            toolsActivity.calendarDialog.show();
            // Modes 1, 2 and 3 hide the calendar view's time display; any other mode, including
            // DEFAULT_MODE, shows it.
            if (toolsActivity.dialogMode == 1 || toolsActivity.dialogMode == 2 || toolsActivity.dialogMode == 3) {
                if (toolsActivity.calendarDialog.calendarView != null) {
                    toolsActivity.calendarDialog.calendarView.setTimeShow(false);
                }
            } else if (toolsActivity.calendarDialog.calendarView != null) {
                toolsActivity.calendarDialog.calendarView.setTimeShow(true);
            }
            DialogGLC dialogGLC = toolsActivity.calendarDialog;
            int themeColor = dialogGLC.calendarView.e;
            int normalColor = dialogGLC.calendarView.g;
            dialogGLC.calendarView.setThemeColor(themeColor);
            dialogGLC.calendarView.setNormalColor(normalColor);
            dialogGLC.calendarView.d(Calendar.getInstance(), true, false);
            if (dialogGLC.calendarView.r) {
                dialogGLC.calendarView.d.setVisibility(View.VISIBLE);
            } else {
                dialogGLC.calendarView.d.setVisibility(View.GONE);
            }
            // Each branch writes back the same showTime value it tested, so the flag itself is
            // never changed here.
            if (dialogGLC.showTime) {
                dialogGLC.calendarView.setThemeColor(dialogGLC.calendarView.f);
                dialogGLC.calendarView.e(false);
                dialogGLC.showTime = true;
            } else {
                dialogGLC.calendarView.setThemeColor(dialogGLC.calendarView.e);
                dialogGLC.calendarView.e(true);
                dialogGLC.showTime = false;
            }
        }
    }

    /**
     * Converts the difference between the two day fields into a date offset from calculator. For
     * start "3" and end "10", diff is 7, so the date seven days after calculator's date is shown
     * in Gregorian and lunar form. calculator is then moved back 7 days, which keeps its base date
     * unchanged between calls.
     */
    public final void updateDateResult() {
        if (this.calculator == null) {
            return;
        }
        String startStr = startDayInput.getText().toString();
        String endStr = endDayInput.getText().toString();
        // If both fields are empty, the result text keeps whatever it showed before.
        if (TextUtils.isEmpty(startStr) && TextUtils.isEmpty(endStr)) {
            return;
        }
        // A single empty field counts as 0. For example, an empty start with end "5" moves the
        // date forward 5 days.
        if ("".equals(startStr)) {
            startStr = "0";
        }
        if ("".equals(endStr)) {
            endStr = "0";
        }
        int diff;
        try {
            // Text that is not an int, or is out of int range, ends the call with no change to the
            // result or to calculator.
            diff = Integer.parseInt(endStr) - Integer.parseInt(startStr);
        } catch (NumberFormatException e) {
            return;
        }
        DateCalculator calculator1 = calculator;
        calculator1.add(Calendar.DAY_OF_MONTH, diff);
        Date date = calculator1.getTime();
        Solar lunarCalendar = new Solar(date);
        Lunar lunarDate1 = new Lunar(lunarCalendar);

        String lunarStr = lunarDate1.toString();
        // Calendar.MONTH is zero-based, hence the +1 for display.
        String solarStr = calculator1.get(Calendar.YEAR) + "年" + (calculator1.get(Calendar.MONTH) + 1) + "月" + calculator1.get(Calendar.DAY_OF_MONTH) + "日";
        resultText.setText(solarStr + "\n" + lunarStr);
        calculator.add(Calendar.DAY_OF_MONTH, -diff);
    }

    /**
     * Indexes 0, 1 and 2 each show exactly one panel; any other value leaves all three
     * visibilities as they were.
     */
    public final void switchPanel(int panelIndex) {
        if (panelIndex == 0) {
            convertPanel.setVisibility(View.VISIBLE);
            intervalPanel.setVisibility(View.GONE);
            addSubtractPanel.setVisibility(View.GONE);
        } else if (panelIndex == 1) {
            convertPanel.setVisibility(View.GONE);
            intervalPanel.setVisibility(View.VISIBLE);
            addSubtractPanel.setVisibility(View.GONE);
        } else if (panelIndex == 2) {
            convertPanel.setVisibility(View.GONE);
            intervalPanel.setVisibility(View.GONE);
            addSubtractPanel.setVisibility(View.VISIBLE);
        }
    }

    public void eventTouch(View view) {
        int id = view.getId();
        if (id == R.id.activity_close) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        eventTouch(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);

        findViewById(R.id.activity_close).setOnClickListener(this);
        (tabIndicator = (TabIndicatorView) findViewById(R.id.tool_type_indicator)).setTabCheckedTextColor(R.color.default_txt_normal_color);

        // The tab indexes 0 to 2 are the same values that switchPanel accepts.
        ArrayList<TabItem> tabItems = new ArrayList<>();
        TabItem tab0 = new TabItem();
        tab0.title = "公农历转换";
        tab0.index = 0;
        tabItems.add(tab0);
        TabItem tab1 = new TabItem();
        tab1.title = "日期间隔";
        tab1.index = 1;
        tabItems.add(tab1);
        TabItem tab2 = new TabItem();
        tab2.title = "日期加减";
        tab2.index = 2;
        tabItems.add(tab2);
        tabIndicator.setTabs(tabItems, new Wrapper(19, this));
        tabIndicator.setDefaultCheckedPos(0);
        convertPanel = findViewById(R.id.ll_lunar_convert);
        intervalPanel = findViewById(R.id.ll_day_interval);
        addSubtractPanel = findViewById(R.id.ll_date_plus_minus);
        // Showing panel 0 here matches the default checked tab set above, so the first screen is
        // consistent before any tab is touched.
        switchPanel(0);

        // The ToolsModeListener indexes are 0 for conversion, 1 for interval start, 2 for interval
        // end and 3 for add/subtract.
        View modeBtn = convertPanel.findViewById(R.id.mode_btn);
        modeBtn.setOnClickListener(new ToolsModeListener(this, 0));

        View modeBtn0 = intervalPanel.findViewById(R.id.mode_btn_0);
        View modeBtn1 = intervalPanel.findViewById(R.id.mode_btn_1);
        ((TextView) modeBtn0.findViewById(R.id.tv_mode)).setText("开始");
        ((TextView) modeBtn1.findViewById(R.id.tv_mode)).setText("结束");
        modeBtn0.setOnClickListener(new ToolsModeListener(this, 1));
        modeBtn1.setOnClickListener(new ToolsModeListener(this, 2));
        // resultText starts with the placeholder string and is rewritten only by updateDateResult.
        resultText = addSubtractPanel.findViewById(R.id.tv_plus_minus);
        resultText.setText(R.string.placeholder_day_interval);
        View modeBtn2 = addSubtractPanel.findViewById(R.id.mode_btn);
        endDayInput = addSubtractPanel.findViewById(R.id.tv_end);
        startDayInput = addSubtractPanel.findViewById(R.id.tv_start_date);
        modeBtn2.setOnClickListener(new ToolsModeListener(this, 3));
        // Each day field gets its own ToolsTextWatcher: index 0 for the end field and 1 for the
        // start field.
        endDayInput.addTextChangedListener(new ToolsTextWatcher(this, 0));
        startDayInput.addTextChangedListener(new ToolsTextWatcher(this, 1));
        getIntent().getParcelableArrayListExtra("sw_list");

        RatingPromptManager.getInstance(this).getClass();
        loadAd(RatingPromptManager.getDefaultConfig().toolsAdId, (FrameLayout) findViewById(R.id.ad_view));
    }
}
