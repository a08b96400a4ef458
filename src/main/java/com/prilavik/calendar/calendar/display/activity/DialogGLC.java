/*
 * Shows a date picker dialog with a two-tab indicator and confirm and cancel buttons, and on
 * confirm writes the picked date into whichever panel of a ToolsActivity is active. The indicator
 * callback sets showTime, which later decides whether labels get lunar or solar text. onClick
 * reads ChartParams from the calendar view, builds a Lunar from its time, and branches on the
 * activity's tabPosition to fill the convert, interval or add/subtract panel. Views are looked up
 * in onCreate, so both callbacks assume the dialog has been created first.
 */
package com.prilavik.calendar.calendar.display.activity;

import com.nlf.calendar.util.LunarUtil;
import datecalc.DateCalculator;
import indicator.IndicatorChangedListener;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import app.calendar.ChartParams;
import strings.StringBuilders;
import calendar.ui.ToolsCallback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import cn.carbs.android.indicatorview.library.IndicatorView;

import com.prilavik.calendar.calendar.R;

import java.util.HashMap;

public class DialogGLC extends Dialog implements View.OnClickListener, IndicatorChangedListener {

    public GregorianLunarCalendarView calendarView;
    /**
     * When non-null this must be a ToolsActivity, because onClick casts it to one; while it is
     * null the confirm button neither writes anything nor dismisses the dialog.
     */
    public ToolsCallback listener;
    /**
     * True only while the indicator sits on index 1; despite its name it picks lunar text over
     * solar text in every tab of onClick, and it starts false, so solar text is used until the tab
     * is switched.
     */
    public boolean showTime = false;

    public DialogGLC(Context context) {
        super(context, R.style.color_dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_glc);

        Window window = getWindow();
        // Clearing the decor view's padding lets the dialog content fill the width set below
        // without an inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 90% of the display width, capped at 480dp in pixels with rounding; for example
        // a 1080px screen at density 2.0 gives 972px, which exceeds the cap of 960px (480*2+0.5
        // truncated), so 960 is used.
        layoutParams.width = (int) (((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.9);
        if (layoutParams.width > (int) (480 * getContext().getResources().getDisplayMetrics().density + 0.5f)) {
            layoutParams.width = (int) (480 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // Kept in a field because both onIndicatorChanged and onClick read it after onCreate has
        // run.
        calendarView = (GregorianLunarCalendarView) this.findViewById(R.id.glc_view);

        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.indicatorView);
        indicatorView.setOnIndicatorChangedListener(this);

        TextView btnSubmit = (TextView) this.findViewById(R.id.positiveButton);
        btnSubmit.setOnClickListener(this);
        TextView btnCancel = (TextView) this.findViewById(R.id.negativeButton);
        btnCancel.setOnClickListener(this);
    }

    /** The 公历/农历 switch: index 1 is 农历, which turns the wheels lunar and the headings to lunar text. */
    @Override
    public final void onIndicatorChanged(int oldIndex, int newIndex) {
        // Any index other than 1 counts as 公历.
        showTime = newIndex == 1;
        calendarView.setThemeColor(showTime ? calendarView.f : calendarView.e);
        calendarView.e(!showTime);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.negativeButton:
                DialogGLC.this.dismiss();
                break;
            case R.id.positiveButton:
                if (listener != null) {
                    ChartParams calData = calendarView.getCalendarData();
                    // This cast throws ClassCastException if listener is any other ToolsCallback
                    // implementation.
                    ToolsActivity activity = (ToolsActivity) listener;
                    DateCalculator calendar = calData.params;
                    // The lunar date is converted from the full time of the picked date, so it
                    // includes the time of day that getTimeInGanZhi reads below.
                    Lunar lunarDate = new Lunar(new Solar(calendar.getTime()));
                    String lunarText = lunarDate.toString();
                    // lunarDetail is the lunar text, a line break, then the year pillar with the
                    // zodiac animal in parentheses followed by the month, day and hour pillars,
                    // each marked with its unit character.
                    String lunarDetail = StringBuilders.builderOfPair(lunarText, "\n").append(lunarDate.getYearInGanZhi()).append("(")
                            .append(lunarDate.getYearShengXiao()).append(") ").append(lunarDate.getMonthInGanZhi())
                            .append("月 ").append(lunarDate.getDayInGanZhi()).append("日 ")
                            .append(lunarDate.getTimeInGanZhi()).append('时').toString();
                    // Fields 1, 2 and 5 of the calculator are printed with 年, 月 and 日; field 2
                    // gets +1 before printing, so a stored 0 shows as 1月.
                    String solarText = calendar.get(1) + "年" + (calendar.get(2) + 1) + "月" + calendar.get(5) + "日";
                    int tab = activity.tabPosition;
                    // tab 0: details of one date; tab 1: days between two dates; tab 2: base date of a calculation
                    if (tab == 0) {
                        // Each panel label is looked up once and cached on the activity, so later
                        // confirms reuse the same TextView.
                        if (activity.convertLabel == null) {
                            activity.convertLabel = (TextView) activity.convertPanel.findViewById(R.id.tv_mode_date);
                        }
                        if (showTime) {
                            activity.convertLabel.setText(StringBuilders.of(lunarText).append(calendar.get(809)).append("点").toString());
                        } else {
                            activity.convertLabel.setText(StringBuilders.of(solarText).append(calendar.get(11)).append("点").toString());
                        }
                        TextView solarView = (TextView) activity.convertPanel.findViewById(R.id.tools_result_1);
                        TextView lunarView = (TextView) activity.convertPanel.findViewById(R.id.tools_result_2);
                        TextView pillarsView = (TextView) activity.convertPanel.findViewById(R.id.tools_result_3);
                        TextView ganZhiInfoView = (TextView) activity.convertPanel.findViewById(R.id.tools_result_4);
                        solarView.setText(solarText);
                        lunarView.setText(lunarDetail);
                        pillarsView.setText(lunarDate.getBaZi().toString());
                        // Each of the four pillar strings is looked up in a copy of
                        // LunarUtil.NAYIN and the four results are joined with single spaces.
                        HashMap map = new HashMap(LunarUtil.NAYIN);
                        ganZhiInfoView.setText((String) map.get(lunarDate.getYearInGanZhi()) + " "
                                + (String) map.get(lunarDate.getMonthInGanZhi()) + " "
                                + (String) map.get(lunarDate.getDayInGanZhi()) + " "
                                + (String) map.get(lunarDate.getTimeInGanZhi()));
                    } else if (tab == 1) {
                        // Both labels sit inside separate mode buttons, so each is found through
                        // its button first.
                        if (activity.intervalLabel == null) {
                            activity.intervalLabel = (TextView) activity.intervalPanel.findViewById(R.id.mode_btn_0).findViewById(R.id.tv_mode_date);
                        }
                        if (activity.modeLabel == null) {
                            activity.modeLabel = (TextView) activity.intervalPanel.findViewById(R.id.mode_btn_1).findViewById(R.id.tv_mode_date);
                        }
                        // Only dialog mode 1 updates the start date; any other value updates the
                        // end date.
                        if (activity.dialogMode == 1) {
                            if (showTime) {
                                activity.intervalLabel.setText(lunarText);
                            } else {
                                activity.intervalLabel.setText(solarText);
                            }
                            // Only year, month and day are kept, so the day count below ignores
                            // the time chosen on the wheel.
                            activity.startDate = Solar.fromYmd(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                        } else {
                            if (showTime) {
                                activity.modeLabel.setText(lunarText);
                            } else {
                                activity.modeLabel.setText(solarText);
                            }
                            activity.endDate = Solar.fromYmd(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                        }
                        // The count appears only once both ends have been picked, and Math.abs
                        // makes the order irrelevant; a start on the 10th and an end on the 3rd of
                        // one month still shows 7.
                        if (activity.startDate != null && activity.endDate != null) {
                            String days = "" + Math.abs(activity.endDate.subtract(activity.startDate));
                            ((TextView) activity.intervalPanel.findViewById(R.id.tools_result_1)).setText(days);
                        }
                    } else if (tab == 2) {
                        if (activity.addSubtractLabel == null) {
                            activity.addSubtractLabel = (TextView) activity.addSubtractPanel.findViewById(R.id.tv_mode_date);
                        }
                        if (showTime) {
                            activity.addSubtractLabel.setText(lunarText);
                        } else {
                            activity.addSubtractLabel.setText(solarText);
                        }
                        activity.calculator = calData.params;
                        // calculator must be assigned before updateDateResult, which recomputes
                        // from it.
                        activity.updateDateResult();

                    }
                    // Dismissal sits inside the listener check, after the matching tab is updated;
                    // a tabPosition other than 0, 1 or 2 dismisses with no changes.
                    DialogGLC.this.dismiss();
                }
                break;
            default:
                break;
        }
    }

}
