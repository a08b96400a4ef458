/*
 * Builds the main calendar screen and redraws its detail views whenever a date-time string passes
 * through updateDate. onCreateView binds the views and reads colors. It splits the current time
 * into text fields, calls updateDate, starts a history request, turns bundled holiday JSON into
 * calendar marks, applies stored week-start and festival-visibility preferences, and builds a date
 * picker. updateDate stores a Lunar value on the lunar field and then calls the renderers. Those
 * renderers read that field or hourText, so both must be set before it runs. onResume and
 * onDestroy bracket the registration of one local-broadcast receiver for setting changes.
 */
package app.calendar.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cc.common.SharePrefInstance;
import com.cc.common.util.SharedPreferencesUtil;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilavik.calendar.R;
import com.prilavik.calendar.widget.AutoItemLayout;
import com.prilavik.calendar.widget.BadgeTextView;
import com.prilavik.calendar.wnl.festivals.FestivalsActivity;

import app.almanac.RatingPromptManager;
import app.calendar.bazi.GanZhiColorizer;
import app.constellation.ConstellationData;
import fortune.FortuneData;
import fortune.FortuneItem;
import app.history.HistoryItem;
import app.lifecycle.AppEventReceiver;
import app.net.HttpClientHolder;
import app.privacy.PrivacyBaseActivity;
import dates.DateFormats;
import app.ui.calendar.HolidayInfo;
import app.ui.calendar.DateItem;
import app.ui.calendar.ZeriHelper;
import app.util.InvalidationLog;
import app.picker.DelegateHolder;
import pickerconfig.CalendarConfig;
import pickerview.CalendarView2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Foto;
import com.nlf.calendar.FotoFestival;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.Tao;
import com.nlf.calendar.TaoFestival;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Main calendar screen: month view, day details, fortune fragments, and settings receiver. */
public class CalendarFragment extends BaseFragment {

    // 定义日期格式化器
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat formatterYearMonth = new SimpleDateFormat("yyyy-MM");

    public final String[] dailyFortunes = {"主管财源的神，财运连连", "福运绵绵，吉星高照", "趋吉避凶，追求喜乐", "白天，贵人方向", "夜晚，贵人方向"};

    public final int festivalIconRes = R.drawable.festival_icon;
    public final int festivalIconResAlt = R.drawable.festival_icon_right;

    public View daoFestivalsView;
    public View foFestivalsView;
    public AutoItemLayout buddhistFestivalsLayout;
    public AutoItemLayout taoistFestivalsLayout;
    public int selectedCount = 0;
    /**
     * Date and time parts of the moment the view was created, kept as the substrings split from
     * the formatted string. hourText decides which time column showDayDetails highlights and which
     * FortuneData entry loadSolarTermData shows.
     */
    public String yearText;
    public String monthText;
    public String dayText;
    public String hourText;
    public String minuteText;
    public ArrayList eventList = new ArrayList();
    /**
     * Passed unchanged to FestivalsActivity by openFestivals together with jieQiIndex; its
     * elements must be Parcelable for putParcelableArrayListExtra to write them.
     */
    public ArrayList jieQiList = new ArrayList();
    public int jieQiIndex = 0;
    public com.nlf.calendar.JieQi currentTerm;
    private ArrayList<HistoryItem> histortyList = new ArrayList<>();
    private ArrayList<HistoryItem> buddhistHolidayList = new ArrayList<>();
    public ArrayList markList = new ArrayList();
    /**
     * Shared helper that showBadges calls once per pillar to fill a gan-zhi badge and its matching
     * wu-xing badge.
     */
    public final GanZhiColorizer festivalHelper = new GanZhiColorizer(0);

    public HttpClientHolder httpClient;
    public B0.a_2 selectListener;

    /**
     * Both default to true and are overwritten in onCreateView only when the host activity is a
     * PrivacyBaseActivity with a non-null preference helper; showFestivalTags and showBuddhistTags
     * return early while their flag is false.
     */
    public boolean showTaoistFestivals = true;
    public boolean showBuddhistFestivals = true;
    /**
     * Resolved from resources in onCreateView. primaryColor draws tag text and borders,
     * selectedTextColor and normalTextColor tell the selected time column from the others, and
     * holidayColor and workdayColor tint the calendar scheme marks.
     */
    public int primaryColor;
    public int normalTextColor;
    public int selectedTextColor;
    public int colorDarkText;
    public int colorHoliday;
    public int holidayColor;
    public int workdayColor;
    /**
     * Picker dialog built once in onCreateView, with its date range and enabled columns fixed
     * there.
     */
    public CalendarView2 calendarSelectDateAdapter;

    /**
     * One instance is reattached to the five tip views on every showDayDetails call, so a date
     * change creates no new listener for them.
     */
    public final ClickListener clickListener = new ClickListener(this, 3);
    public final AppEventReceiver settingsReceiver = new AppEventReceiver(2, this);

    public TextView backToTodayButton;
    public TextView todayDateText;
    public TextView solarMonthText;
    public TextView lunarDayText;
    public TextView lunarMonthText;
    public AutoItemLayout badgeLayout;
    public TextView buddhistDateText;
    public TextView buddhistDetailText;
    public TextView taoistDateText;
    public TextView taoistDetailText;
    public LinearLayout fortuneLayout;
    public TextView fortuneText;
    public TextView fortuneDetailText;
    public TextView fortuneMoreText;
    public TextView fortuneStatusText;
    public TextView yearPillarText;
    public TextView monthPillarText;
    public TextView dayPillarText;
    public TextView hourPillarText;
    public TextView sixtyCycleText;
    public TextView lunarDetailText;
    public TextView shenWeiText;
    public TextView chongText;
    public TextView caiText;
    public TextView xiText;
    public TextView dateDetailButton;
    public TextView hideLabel;
    public View dayInfoLayout;
    public View dateHeaderView;
    public View weekDayView;
    public LinearLayout ziweiLayout;
    public TextView titleText;
    public View yiJiLayout;
    public View monthLayout;
    public TextView jiGuideView;
    public TextView solarDateText;
    public LinearLayout holidayLayout;
    public View yiJiFooter;
    public TextView yearTipView;
    public TextView monthTipView;
    public TextView dayTipView;
    public TextView wuXingText;
    public TextView fortuneTipText;
    public BadgeTextView yearGanZhiBadge;
    public BadgeTextView monthGanZhiBadge;
    public BadgeTextView dayGanZhiBadge;
    public BadgeTextView hourGanZhiBadge;
    public BadgeTextView yearWuXingBadge;
    public BadgeTextView monthWuXingBadge;
    public BadgeTextView dayWuXingBadge;
    public BadgeTextView hourWuXingBadge;
    public View aboutView;
    public View weatherView1;
    public View weatherView2;
    public View weatherRow;
    public CalendarView calendarView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every findViewById below depends on an id in fragment_zeri; a missing id leaves the
        // field null and the first later call on it throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_zeri, container, false);

        backToTodayButton = view.findViewById(R.id.back_to_today_text);
        todayDateText = view.findViewById(R.id.today_date_text);
        solarMonthText = view.findViewById(R.id.solar_month_text);
        lunarDayText = view.findViewById(R.id.lunar_day_text);
        lunarMonthText = view.findViewById(R.id.lunar_month_text);
        badgeLayout = view.findViewById(R.id.badge_layout);
        buddhistDetailText = view.findViewById(R.id.buddhist_detail_text);
        taoistDetailText = view.findViewById(R.id.taoist_detail_text);
        fortuneLayout = view.findViewById(R.id.fortune_layout);
        fortuneText = view.findViewById(R.id.fortune_text);
        fortuneDetailText = view.findViewById(R.id.fortune_detail_text);
        fortuneMoreText = view.findViewById(R.id.fortune_more_text);
        fortuneStatusText = view.findViewById(R.id.fortune_status_text);
        yearPillarText = view.findViewById(R.id.year_pillar_text);
        monthPillarText = view.findViewById(R.id.month_pillar_text);
        dayPillarText = view.findViewById(R.id.day_pillar_text);
        hourPillarText = view.findViewById(R.id.hour_pillar_text);
        sixtyCycleText = view.findViewById(R.id.sixty_cycle_text);
        // These five tip views are the targets that showDayDetails later wires to the shared
        // clickListener.
        yearTipView = view.findViewById(R.id.layoutYear0);
        monthTipView = view.findViewById(R.id.layoutYear1);
        dayTipView = view.findViewById(R.id.layoutYear2);
        wuXingText = view.findViewById(R.id.layoutYear3);
        fortuneTipText = view.findViewById(R.id.layoutYear4);
        lunarDetailText = view.findViewById(R.id.lunar_detail_text);

        daoFestivalsView = view.findViewById(R.id.dao_festivals_view);
        foFestivalsView = view.findViewById(R.id.fo_festivals_view);
        buddhistDateText = view.findViewById(R.id.buddhist_date_text);
        taoistDateText = view.findViewById(R.id.taoist_date_text);
        buddhistFestivalsLayout = view.findViewById(R.id.buddhist_festivals_layout);
        taoistFestivalsLayout = view.findViewById(R.id.taoist_festivals_layout);

        dateDetailButton = view.findViewById(R.id.date_detail_button);
        shenWeiText = view.findViewById(R.id.shen_wei_text);
        chongText = view.findViewById(R.id.chong_text);
        caiText = view.findViewById(R.id.cai_text);
        xiText = view.findViewById(R.id.xi_text);
        jiGuideView = view.findViewById(R.id.ji_guide_view);
        dayInfoLayout = view.findViewById(R.id.day_info_layout);
        dateHeaderView = view.findViewById(R.id.date_header_view);
        weekDayView = view.findViewById(R.id.week_day_view);

        hideLabel = view.findViewById(R.id.hide_label);
        monthLayout = view.findViewById(R.id.month_layout);

        titleText = view.findViewById(R.id.title);
        ziweiLayout = view.findViewById(R.id.ziwei_layout);
        yiJiLayout = view.findViewById(R.id.yi_ji_layout);
        solarDateText = view.findViewById(R.id.solar_date_text);
        holidayLayout = view.findViewById(R.id.holiday_layout);

        // 获取颜色值
        primaryColor = requireContext().getColor(R.color.red2);
        normalTextColor = requireContext().getColor(R.color.black);
        selectedTextColor = requireContext().getColor(R.color.white);
        colorDarkText = requireContext().getColor(R.color.color_333333);
        colorHoliday = requireContext().getColor(R.color.status_green);
        holidayColor = requireContext().getColor(R.color.holiday_color);
        workdayColor = requireContext().getColor(R.color.workday_color);

        CalendarLayout calendarParent = view.findViewById(R.id.calendar_layout);
        calendarView = view.findViewById(R.id.calendar_view);
        yiJiFooter = view.findViewById(R.id.yi_ji_footer_text);
        yearGanZhiBadge = view.findViewById(R.id.year_gan_zhi_badge);
        monthGanZhiBadge = view.findViewById(R.id.month_gan_zhi_badge);
        dayGanZhiBadge = view.findViewById(R.id.day_gan_zhi_badge);
        hourGanZhiBadge = view.findViewById(R.id.hour_gan_zhi_badge);
        yearWuXingBadge = view.findViewById(R.id.year_wu_xing_badge);
        monthWuXingBadge = view.findViewById(R.id.month_wu_xing_badge);
        dayWuXingBadge = view.findViewById(R.id.day_wu_xing_badge);
        hourWuXingBadge = view.findViewById(R.id.hour_wu_xing_badge);
        aboutView = view.findViewById(R.id.about_view);

        // getInstance is called before each getConfig read; its return value is discarded and only
        // the two weather URLs from the config are kept.
        RatingPromptManager.getInstance(requireActivity());
        String weatherUrl1 = RatingPromptManager.getConfig().weatherUrl1;
        RatingPromptManager.getInstance(requireActivity());
        String weatherUrl2 = RatingPromptManager.getConfig().weatherUrl2;
        weatherView1 = view.findViewById(R.id.weather_view1);
        weatherView2 = view.findViewById(R.id.weather_view2);
        weatherRow = view.findViewById(R.id.weather_row);

        // With both URLs empty the whole row is hidden, with one empty only that view is hidden,
        // and with both set nothing changes. The click listeners at the end of this method are
        // attached in every case, hidden views included.
        if (TextUtils.isEmpty(weatherUrl1) && TextUtils.isEmpty(weatherUrl2)) {
            weatherRow.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(weatherUrl1)) {
            weatherView1.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(weatherUrl2)) {
            weatherView2.setVisibility(View.GONE);
        }

        // 获取当前日期
        Date now = new Date();
        // The split below assumes the formatted text is a date and a time separated by one space,
        // with '-' inside the date and ':' inside the time; any other shape makes the index reads
        // throw ArrayIndexOutOfBoundsException.
        String dateStr = ((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).format(now);
        String[] dateTimeArr = dateStr.split(" ");
        String[] dateArr = dateTimeArr[0].split("-");
        String[] timeArr = dateTimeArr[1].split(":");
        // These fields must be filled before updateDate runs, because showDayDetails and
        // loadSolarTermData parse hourText during that call.
        yearText = dateArr[0];
        monthText = dateArr[1];
        dayText = dateArr[2];
        hourText = timeArr[0];
        minuteText = timeArr[1];

        // updateDate assigns this.lunar, so it must run before lunar.getSolar() is read on the next line.
        updateDate(dateStr);
        // The header is built from the Solar's int fields, so no zero padding appears: month 7
        // prints as 7月, not 07月.
        Solar solarDate = lunar.getSolar();
        String solarDateStr = new StringBuilder().append(solarDate.getYear()).append("年").append(solarDate.getMonth()).append("月")
                .append(solarDate.getDay()).append("日").toString();
        solarDateText.setText(solarDateStr);

        httpClient = new HttpClientHolder(13);
        // Cleared before any row is added so the container starts empty for this view.
        holidayLayout.removeAllViews();

        markList = new ArrayList();

        // Queues one GET for history entries: DatePickCallback receives the response body and a
        // separate HttpClientHolder receives errors. The address can be replaced through the
        // history.url system property.
        Context requestContext = requireContext();
        DatePickCallback responseListener = new DatePickCallback(this);
        HttpClientHolder errorListener = new HttpClientHolder(18);
        RequestQueue requestQueue = InvalidationLog.getRequestQueue(requestContext);
        Request request = new StringRequest(System.getProperty("history.url", "https://query.asilu.com/today/list"), responseListener, errorListener);
        // With caching off, each view creation goes to the network instead of reusing a stored
        // response.
        request.setShouldCache(false);
        requestQueue.add(request);

        // 调用函数读取JSON文件
        Context context = requireContext();
        // Each entry is the full text of one .json asset, in the order the asset listing returned
        // the names.
        ArrayList<String> yearJsonDataList = readHolidayDataFromAssets(context);
        ArrayList<String> holidyList = new ArrayList<>();
        ArrayList<String> workdayList = new ArrayList<>();
        // holidayDateMap is the one handed to setSchemeDate; holidayInfoMap groups the rows of the
        // last file by holiday name.
        HashMap<String, l2.a_2> holidayDateMap = new HashMap<>();
        HashMap<String, HolidayInfo> holidayInfoMap = new HashMap<>();

        for (int i = 0; i < yearJsonDataList.size(); i++) {
            String yearJson = yearJsonDataList.get(i);
            try {
                JSONObject yearData = new JSONObject(yearJson);
                JSONArray daysArray = yearData.getJSONArray("days");
                for (int j = 0; j < daysArray.length(); j++) {
                    JSONObject dayObject = daysArray.getJSONObject(j);
                    String name = dayObject.getString("name");
                    String date = dayObject.getString("date");
                    boolean isOffDay = dayObject.getBoolean("isOffDay");

                    String[] dateArray = date.split("-");

                    // Only the last file in the list feeds holidayInfoMap. The first row seen for
                    // a name creates its HolidayInfo and fixes its date and weekday, and each
                    // later row with that name only appends its date to offDays or workDays.
                    if (i == yearJsonDataList.size() - 1) {
                        HolidayInfo checkHoliday = holidayInfoMap.get(name);
                        if (checkHoliday == null) {
                            checkHoliday = new HolidayInfo();
                            checkHoliday.name = name;
                            checkHoliday.date = date;

                            // 根据节假日名称和日期处理假期信息
                            LocalDate localDate = LocalDate.parse(date);
                            // LocalDate.parse needs ISO year-month-day text and throws
                            // DateTimeParseException otherwise, which the JSONException handler
                            // below does not catch. The weekday is stored as its full Chinese
                            // name, such as 星期一.
                            DayOfWeek dayOfWeek = localDate.getDayOfWeek();
                            String chineseDayOfWeek = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINESE);
                            checkHoliday.weekday = chineseDayOfWeek;
                            holidayInfoMap.put(name, checkHoliday);
                        }

                        if (isOffDay) {
                            checkHoliday.offDays.add(date);
                        } else {
                            checkHoliday.workDays.add(date);
                        }
                    }

                    // Off days and working days build the same scheme object from the parsed date
                    // parts and differ only in the color and the one-character label. Because the
                    // map key is the scheme's toString, a later row giving the same key replaces
                    // the earlier mark.
                    if (isOffDay) {
                        int year = Integer.parseInt(dateArray[0]);
                        int month = Integer.parseInt(dateArray[1]);
                        int day = Integer.parseInt(dateArray[2]);
                        int color = holidayColor;
                        l2.a_2 myScheme = new l2.a_2();
                        myScheme.a = year;
                        myScheme.b = month;
                        myScheme.c = day;
                        myScheme.k = color;
                        myScheme.j = "休";
                        holidyList.add(date);
                        holidayDateMap.put(myScheme.toString(), myScheme);
                    } else {
                        int year = Integer.parseInt(dateArray[0]);
                        int month = Integer.parseInt(dateArray[1]);
                        int day = Integer.parseInt(dateArray[2]);
                        int color = workdayColor;
                        l2.a_2 myScheme = new l2.a_2();
                        myScheme.a = year;
                        myScheme.b = month;
                        myScheme.c = day;
                        myScheme.k = color;
                        myScheme.j = "班";
                        workdayList.add(date);
                        holidayDateMap.put(myScheme.toString(), myScheme);
                    }
                }
            } catch (JSONException e) {
                // A malformed file stops at the failing row: marks already added from it stay in
                // the maps, and the outer loop continues with the next file.
                e.printStackTrace();
            }
        }

        // Scheme marks are set once here; later date changes through updateDate do not reload
        // them.
        calendarView.setSchemeDate(holidayDateMap);
        calendarView.setOnCalendarSelectListener(new B0.a_2(this, dateTimeArr[0], 26, false));

        // Preferences are read only when the host is a PrivacyBaseActivity and its helper is
        // non-null; otherwise both festival flags stay true and both festival views keep their
        // layout visibility.
        if (getActivity() instanceof PrivacyBaseActivity) {
            PrivacyBaseActivity baseActivity = (PrivacyBaseActivity) getActivity();
            SharedPreferencesUtil sharedPreferencesUtil = SharePrefInstance.getInstance(baseActivity).prefUtil;
            if (sharedPreferencesUtil != null) {

                int weekStart = sharedPreferencesUtil.getInt(1, "pre_setting_week_start"); // 获取一周的开始天

                if (calendarView != null) {
                    // Only the stored values 2 and 1 change the calendar; any other value leaves
                    // it as laid out.
                    if (weekStart == 2) {
                        calendarView.c();
                    } else if (weekStart == 1) {
                        calendarView.d();
                    }
                }

                int foFestivals = sharedPreferencesUtil.getInt(1, "pre_setting_fo_festivals"); // 获取是否展示佛教历
                // Only the exact value 1 shows the section. Anything else hides it and clears the
                // flag so that showBuddhistTags returns without drawing.
                if (foFestivals == 1) {
                    foFestivalsView.setVisibility(View.VISIBLE);
                    showBuddhistFestivals = true;
                } else {
                    foFestivalsView.setVisibility(View.GONE);
                    showBuddhistFestivals = false;
                }

                int daoFestivals = sharedPreferencesUtil.getInt(1, "pre_setting_dao_festivals"); // 获取是否展示道教历
                if (daoFestivals == 1) {
                    daoFestivalsView.setVisibility(View.VISIBLE);
                    showTaoistFestivals = true;
                } else {
                    daoFestivalsView.setVisibility(View.GONE);
                    showTaoistFestivals = false;
                }
            }
        }

        // Calendar months are zero-based, so 0 and 11 bound the picker from the first of January
        // 1900 to the last day of December 2100. Both Calendars keep the current clock time from
        // getInstance.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        // The holder's target is cast to CalendarConfig and filled in place, and every field is
        // set before buildPickerDialog is called.
        DelegateHolder dateSelectHolder = new DelegateHolder(requireContext(), new DatePickCallback(this));

        Calendar selectedDate = Calendar.getInstance();
        CalendarConfig pickerConfig = (CalendarConfig) dateSelectHolder.target;
        pickerConfig.date = selectedDate;
        pickerConfig.startDate = startDate;
        pickerConfig.endDate = endDate;

        dateSelectHolder.setCustomListener(new ZeriHelper(11, this));
        // Of the six flags, only the first three are enabled.
        pickerConfig.type = new boolean[]{true, true, true, false, false, false};
        pickerConfig.cyclic = false;
        pickerConfig.highlightColor = -65536;

        calendarSelectDateAdapter = dateSelectHolder.buildPickerDialog();

        // The today label uses todayFormat, and the back-to-today button starts hidden.
        String todayRemark = ((SimpleDateFormat) DateFormats.getInstance().todayFormat).format(new Date());
        todayDateText.setText(todayRemark);
        backToTodayButton.setVisibility(View.GONE);

        // Each ClickListener here gets its own mode number, covering 0 to 11 except 3, which the
        // shared clickListener field uses; the two weather views use WeatherClickListener with
        // their own URL.
        backToTodayButton.setOnClickListener(new ClickListener(this, 4));

        todayDateText.setOnClickListener(new ClickListener(this, 5));

        jiGuideView.setOnClickListener(new ClickListener(this, 6));

        fortuneStatusText.setOnClickListener(new ClickListener(this, 7));

        dayInfoLayout.setOnClickListener(new ClickListener(this, 8));

        dateHeaderView.setOnClickListener(new ClickListener(this, 9));

        weekDayView.setOnClickListener(new ClickListener(this, 10));

        monthLayout.setOnClickListener(new ClickListener(this, 11));

        yiJiLayout.setOnClickListener(new ClickListener(this, 0));

        yiJiFooter.setOnClickListener(new ClickListener(this, 1));

        weatherView1.setOnClickListener(new WeatherClickListener(this, weatherUrl1, 0));

        weatherView2.setOnClickListener(new WeatherClickListener(this, weatherUrl2, 1));

        aboutView.setOnClickListener(new ClickListener(this, 2));

        return view;
    }

    /** Reads the holiday-cn JSON files from assets. */
    @NonNull
    private ArrayList<String> readHolidayDataFromAssets(@NonNull Context context) {
        // Only names ending in .json are read. A null listing gives an empty list. The only
        // IOException here comes from the listing, before any file is read, so it also gives an
        // empty list.
        ArrayList<String> yearJsonDataList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String folderPath = "holiday-cn";
        try {
            // 列出指定文件夹中的所有文件
            String[] fileNames = assetManager.list(folderPath);
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    // 检查文件是否为JSON文件
                    if (fileName.endsWith(".json")) {
                        // A file that fails to read comes back null and is still added to the
                        // list, so the parsing loop in onCreateView() gets that null as its JSON text.
                        String yearJsonData = readHolidayJson(context, fileName);
                        yearJsonDataList.add(yearJsonData);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return yearJsonDataList;
    }

    /** Reads one holiday-cn asset file; returns null if it could not be read. */
    public static String readHolidayJson(Context context, String fileName) {
        // readLine drops line terminators, so the lines are joined directly; JSON text is
        // unaffected because line breaks in it are only whitespace. The finally block closes the
        // stream on success and failure, and the reader needs no separate close because it wraps
        // the same stream.
        AssetManager assets = context.getAssets();
        String json = null;
        InputStream stream = null;
        try {
            stream = assets.open("holiday-cn/".concat(fileName));
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            json = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /** Registers the settings receiver. */
    @Override
    public final void onResume() {
        super.onResume();
        // 创建一个IntentFilter来匹配广播的Action
        IntentFilter intentFilter = new IntentFilter();
        // Covers the week-start setting and the two festival-visibility settings that onCreateView
        // reads at creation.
        intentFilter.addAction("com.prilavik.calendar.setting_week_start");
        intentFilter.addAction("com.prilavik.calendar.setting_fo_festivals");
        intentFilter.addAction("com.prilavik.calendar.setting_dao_festivals");

        // 注册BroadcastReceiver，并传入IntentFilter
        Context context = requireContext();
        // Unregistering first keeps one registration across repeated resumes; otherwise each
        // registerReceiver call would add another entry and each broadcast would arrive once per
        // entry. The registration outlives onPause and is removed only in onDestroy.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.settingsReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(this.settingsReceiver, intentFilter);
    }

    /** Unregisters the settings receiver. */
    @Override
    public final void onDestroy() {
        // Must unregister the same receiver instance that onResume() registered. The field is
        // final, so both calls see one object.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.settingsReceiver);
        super.onDestroy();
    }

    /** Loads luck/structure/guide data for the current hour of the active lunar date. */
    public final void loadSolarTermData() {
        // The period index is reset to 0 when it is past the end of FortuneData's items. For
        // example, hour 23 gives 12, which falls back to 0 if items holds twelve entries.
        // FortuneData.instance is created lazily on first use.
        int index = mapSelectedIndex(this.hourText);
        if (FortuneData.instance == null) {
            FortuneData.instance = new FortuneData(0);
        }
        int i = index >= ((ArrayList) FortuneData.instance.items).size() ? 0 : index;

        if (FortuneData.instance == null) {
            FortuneData.instance = new FortuneData(0);
        }
        FortuneItem string2 = FortuneData.instance.get(i);

        String str3 = string2.shenWei;
        String str4 = string2.chong;
        String str5 = string2.cai;
        String str6 = string2.xi;

        // 更新UI
        shenWeiText.setText(str3);
        chongText.setText(str4);
        caiText.setText(str5);
        xiText.setText(str6);

        // lunarStr holds the solar line (date, 闰年 in leap years, weekday) and solarStr the lunar
        // lines (date, year, month and day gan-zhi with the zodiac). Both go to TipsClickListener
        // in that order, with the period index.
        Solar data = lunar.getSolar();
        String lunarStr = data.toYmd() + " " + (SolarUtil.isLeapYear(data.getYear()) ? "闰年 " : " ") + "周" + data.getWeekInChinese();
        String solarStr = lunar.toString() + "\n" + lunar.getYearInGanZhi() + "("
                + lunar.getYearShengXiao() + ")年 "
                + lunar.getMonthInGanZhi() + "月 "
                + lunar.getDayInGanZhi() + "日 ";
        dateDetailButton.setOnClickListener(new TipsClickListener(this, lunarStr, solarStr, i));
    }

    /** Populates taoist festival tags for the current date. */
    public final void showFestivalTags() {
        // When the setting is off, this returns without touching the views. The view was already
        // set to GONE when the settings were read in onCreateView().
        if (!showTaoistFestivals) {
            return;
        }
        // Reads the lunar field that updateDate assigned, so it shows whatever date was passed to
        // updateDate most recently.
        Lunar lunar = this.lunar;
        ArrayList all = new ArrayList(Tao.fromLunar(lunar).getFestivals());
        ArrayList byHoliday = new ArrayList();

        for (TaoFestival holiday : (ArrayList<TaoFestival>) all) {
            byHoliday.add(holiday.getName());
        }

        Lunar lunar2 = this.lunar;
        Tao holder = Tao.fromLunar(lunar2);

        // Tag order is the library's named festivals first, then these special-day labels in the
        // order the checks are written.
        ArrayList<String> specialFestivals = new ArrayList<>();

        if (holder.isDaySanHui()) {
            specialFestivals.add("三会日");
        }
        if (holder.isDaySanYuan()) {
            specialFestivals.add("三元日");
        }
        if (holder.isDayBaJie()) {
            specialFestivals.add("八节日");
        }
        if (holder.isDayWuLa()) {
            specialFestivals.add("五腊日");
        }
        if (holder.isDayBaHui()) {
            specialFestivals.add("八会日");
        }
        String[] gzs = LunarUtil.GAN; // 天干地支常量
        // "明戊日" is added when the day's stem (read at its index + 1) is "戊".
        boolean isMingXu = "戊".equals(gzs[lunar2.getDayGanIndex() + 1]);
        if (isMingXu) {
            specialFestivals.add("明戊日");
        }
        if (holder.isDayAnWu()) {
            specialFestivals.add("暗戊日");
        }
        if (holder.isDayTianShe()) {
            specialFestivals.add("天赦日");
        }

        byHoliday.addAll(specialFestivals);

        // Cleared before refilling so tags from a previously shown date do not remain.
        taoistFestivalsLayout.removeAllViews();
        addTagViews(byHoliday, taoistFestivalsLayout);

        TextView taoistText = taoistDateText;
        Lunar dateText = this.lunar;
        Tao delegateHolder = Tao.fromLunar(dateText);

        String label = "\u9053\u5386".concat(delegateHolder.toString());
        taoistText.setText(label);
        // The section is shown again on every call that gets this far, so a view hidden at
        // creation becomes visible once the flag is true.
        daoFestivalsView.setVisibility(View.VISIBLE);
    }

    /** Populates buddhist festival tags for the current date. */
    public final void showBuddhistTags() {
        if (!showBuddhistFestivals) {
            return;
        }
        // Tag order is other festivals, then the month, ten-day and six-day fasting flags, 朔望斋,
        // 观音斋, and finally the named Buddhist festivals.
        Lunar date = this.lunar;
        Foto holiday = Foto.fromLunar(date);
        ArrayList result = new ArrayList(holiday.getOtherFestivals());

        // 月斋
        if (holiday.isMonthZhai()) {
            result.add("月斋");
        }

        // 十斋日
        if (holiday.isDayZhaiTen()) {
            result.add("十斋日");
        }

        // 六斋日
        if (holiday.isDayZhaiSix()) {
            result.add("六斋日");
        }

        // 初一、十五
        int day = date.getDay();
        // getDay is the lunar day of the month, so the first and the fifteenth of the lunar month
        // both add the same 朔望斋 tag.
        if (1 == day) {
            result.add("朔望斋");
        } else if (15 == day) {
            result.add("朔望斋");
        }

        // 观音斋
        if (holiday.isDayZhaiGuanYin()) {
            result.add("观音斋");
        }

        // 佛教节日
        ArrayList<FotoFestival> festivals = new ArrayList<>(holiday.getFestivals());
        for (FotoFestival festival : festivals) {
            result.add(festival.getName());
        }

        // Cleared before refilling so tags from a previously shown date do not remain.
        buddhistFestivalsLayout.removeAllViews();
        addTagViews(result, buddhistFestivalsLayout);

        String prefix = "\u4f5b\u5386";
        String detailText = prefix + holiday.toString();
        buddhistDateText.setText(detailText);
        foFestivalsView.setVisibility(View.VISIBLE);
    }

    /** Adds up to three history entries to the container. */
    public static void addHistoryYears(CalendarFragment fragment, ArrayList historyList, LinearLayout container) {

        // 取前3个添加到UI
        int total = historyList.size();
        // Caps the count at three: five entries give 3, two give 2, and an empty list adds
        // nothing.
        int limit = total > 3 ? 3 : total;

        for (int i = 0; i < limit; i++) {
            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            // Inflated without a parent, so the item's root layout parameters are not applied and
            // addView gives it the container's default parameters.
            View itemView = inflater.inflate(R.layout.item_history_holiday, null);

            HistoryItem holiday = (HistoryItem) historyList.get(i);
            TextView titleView = itemView.findViewById(R.id.title_text);
            TextView yearView = itemView.findViewById(R.id.year_text);
            View divider = itemView.findViewById(R.id.divider);

            titleView.setText(holiday.title);
            int rawYear = holiday.year;
            // Negative years are shown as BCE: -221 becomes 公元前221年, while 0 and positive years
            // print unchanged with 年.
            if (rawYear < 0) {
                yearView.setText("公元前" + Math.abs(rawYear) + "年");
            } else {
                yearView.setText(rawYear + "年");
            }
            // Every added item has its divider hidden, the last one included.
            divider.setVisibility(View.GONE);

            container.addView(itemView);
        }
    }

    /** Opens the festivals screen at the given tab for the selected date. */
    public static void openFestivals(CalendarFragment fragment, int tabIndex) {
        // Any of the three text fields that is not numeric makes parseInt throw
        // NumberFormatException before the activity starts.
        Intent intent = new Intent(fragment.getActivity(), FestivalsActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        // These come from the split in onCreateView(), so "07" parses to 7. They hold the creation-time date
        // unless something else assigns them.
        intent.putExtra("currentYear", Integer.parseInt(fragment.yearText));
        intent.putExtra("currentMonth", Integer.parseInt(fragment.monthText));
        intent.putExtra("currentDay", Integer.parseInt(fragment.dayText));
        // jieQiList and jieQiIndex are forwarded as they stand, so the index must refer to a
        // position in that list for the receiving screen.
        intent.putParcelableArrayListExtra("allJieQis", fragment.jieQiList);
        intent.putExtra("currentJieQiIndex", fragment.jieQiIndex);
        fragment.startActivity(intent);
    }

    /** Maps an hour of the day (0-23) to the index of its two-hour period; 23 maps to the following period 12. */
    public static int mapSelectedIndex(String hourText) {
        // Hours pair up odd-then-even: 1 and 2 give 1, and 13 and 14 give 7. Hour 0 and any number
        // outside 0 to 23 give 0, and non-numeric text throws NumberFormatException. Leading zeros
        // are accepted, so "07" gives 4.
        int num = Integer.parseInt(hourText);
        int index;
        switch (num) {
            case 0:
                index = 0;
                break;
            case 1:
            case 2:
                index = 1;
                break;
            case 3:
            case 4:
                index = 2;
                break;
            case 5:
            case 6:
                index = 3;
                break;
            case 7:
            case 8:
                index = 4;
                break;
            case 9:
            case 10:
                index = 5;
                break;
            case 11:
            case 12:
                index = 6;
                break;
            case 13:
            case 14:
                index = 7;
                break;
            case 15:
            case 16:
                index = 8;
                break;
            case 17:
            case 18:
                index = 9;
                break;
            case 19:
            case 20:
                index = 10;
                break;
            case 21:
            case 22:
                index = 11;
                break;
            case 23:
                index = 12;
                break;
            default:
                index = 0;
                break;
        }
        return index;
    }

    /** Adds a bordered tag view for each label. */
    public final void addTagViews(ArrayList labels, AutoItemLayout container) {
        // Each label must be a CharSequence because it is cast before setText. Tags are appended
        // after whatever the container already holds, so callers clear it first when replacing.
        int i = 0;
        while (i < labels.size()) {
            TextView tagView = new TextView(requireContext());
            CharSequence text = (CharSequence) labels.get(i);
            tagView.setText(text);
            tagView.setTextSize(2, 14.0f);
            tagView.setPadding(8, 4, 8, 4);
            tagView.setTextColor(this.primaryColor);
            // -2 is WRAP_CONTENT for both dimensions. Text size unit 2 is scaled sp, so 14 follows
            // the user's font scale, while padding and margins are raw pixels.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(5, 5, 5, 5);
            tagView.setLayoutParams(params);

            // Each tag gets its own drawable with fill 0, which is fully transparent, and a
            // 2-pixel stroke in primaryColor, giving an outlined rounded tag.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0);
            drawable.setCornerRadius(16.0f); // 圆角半径
            drawable.setStroke(2, primaryColor);
            tagView.setBackground(drawable);

            container.addView(tagView);
            i++;
        }
    }

    /** Adds a row showing two holidays and how many days remain until each. */
    public final void addHolidayPair(DateItem left, DateItem right, LinearLayout container) {
        // A daysLeft of 0 shows 今天; any other value, negatives included, shows the number followed
        // by 天后, so 3 gives 3天后. The two ternaries are written in opposite orders but give the
        // same mapping.
        View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_holiday_pair, null);
        TextView leftNameView = itemView.findViewById(R.id.left_holiday_name);
        TextView leftDateView = itemView.findViewById(R.id.left_holiday_date);
        TextView leftDaysView = itemView.findViewById(R.id.left_holiday_days);
        TextView rightNameView = itemView.findViewById(R.id.right_holiday_name);
        TextView rightDateView = itemView.findViewById(R.id.right_holiday_date);
        TextView rightDaysView = itemView.findViewById(R.id.right_holiday_days);
        leftNameView.setText(left.title);
        leftDateView.setText(left.dateKey);
        int leftDays = left.daysLeft;
        String leftDaysText = leftDays + "天后";
        leftDaysView.setText(leftDays == 0 ? "今天" : leftDaysText);
        rightNameView.setText(right.title);
        rightDateView.setText(right.dateKey);
        int rightDays = right.daysLeft;
        String rightDaysText = rightDays + "天后";
        rightDaysView.setText(rightDays != 0 ? rightDaysText : "今天");
        container.addView(itemView);
    }

    /** Updates selected date UI, tags, badges, and detail views. */
    public final void updateDate(String dateStr) {
        try {
            // The string must match dateTimeFormat; a ParseException is rethrown as an unchecked
            // RuntimeException, which propagates to the caller.
            Date parsedDate = ((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).parse(dateStr);
            Lunar lunarDate = Lunar.fromDate(parsedDate);
            // Stored on the field before anything else, because showFestivalTags, showBuddhistTags
            // and loadSolarTermData read the field rather than a parameter.
            this.lunar = lunarDate;
            solarMonthText.setText(lunarDate.getMonthInChinese() + "月" + this.lunar.getDayInChinese());

            // 按1月1日的星期计算当前日期是第几周
            Solar solar = Solar.fromDate(parsedDate);
            int year = solar.getYear();
            int month = solar.getMonth();
            int day = solar.getDay();
            StringBuilder weekBuilder = new StringBuilder("第");
            // Weeks begin on the day whose week value is 1. Values 1 to 6 give startOffset 0 to 5
            // and value 0 gives 6, counting the days of the first week that fall before January 1.
            // Example: if January 1 has week value 3, startOffset is 2, so day-of-year 5 gives
            // ceil(7/7) = 1 and day 6 gives ceil(8/7) = 2.
            int firstWeekDay = Solar.fromYmd(year, 1, 1).getWeek();
            int offset = firstWeekDay - 1;
            int startOffset = offset < 0 ? firstWeekDay + 6 : offset;
            String weekStr = weekBuilder.append((int) Math.ceil((SolarUtil.getDaysInYear(year, month, day) + startOffset) / 7.0))
                    .append("周 ").toString();
            Solar data = lunar.getSolar();
            String pillarStr = weekStr + "周" + data.getWeekInChinese() + " 「属" + lunar.getYearShengXiao() + "」";
            lunarDayText.setText(pillarStr);

            String str4 = lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 ";
            lunarMonthText.setText(str4);

            // The yi and ji lists are looked up from the month and day gan-zhi and joined with
            // spaces; the yi list goes into buddhistDetailText and the ji list into
            // taoistDetailText.
            String bfBabysitterStr = InvalidationLog.join(" ", LunarUtil.getDayYi(lunar.getMonthInGanZhi(), lunar.getDayInGanZhi()));
            buddhistDetailText.setText(bfBabysitterStr);
            String processed2 = InvalidationLog.join(" ", LunarUtil.getDayJi(lunar.getMonthInGanZhi(), lunar.getDayInGanZhi()));
            taoistDetailText.setText(processed2);

            // Cleared once, then four lists are appended in this order: lunar festivals, solar
            // festivals, other lunar festivals, other solar festivals.
            badgeLayout.removeAllViews();
            addTagViews(new ArrayList(lunar.getFestivals()), badgeLayout);
            addTagViews(new ArrayList(data.getFestivals()), badgeLayout);
            addTagViews(new ArrayList(lunar.getOtherFestivals()), badgeLayout);
            addTagViews(new ArrayList(data.getOtherFestivals()), badgeLayout);
            showBadges(lunar);

            // Each renderer below clears and refills its own views when it runs, so calling
            // updateDate for another date replaces what these sections show.
            showDayDetails(lunar);
            showFestivalTags();
            showBuddhistTags();
            loadSolarTermData();

            InvalidationLog.execute(new LunarDataLoader(this, 0));

            InvalidationLog.execute(new LunarDataLoader(this, 1));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /** Renders fortune ganzhi/wuxing details and click targets. */
    public final void showDayDetails(Lunar lunar) {
        // A linear search over the 60 names. If the day's gan-zhi is not found, the index stays 0
        // and row 0 of hourTexts is used; the next-day search below works the same way.
        ArrayList sixtyCycles = new ArrayList(lunar.getTimes());
        String dayGZ = lunar.getDayInGanZhi();
        int dayIndex = 0;
        for (int i = 0; i < 60; i++) {
            if (dayGZ.equals(ConstellationData.ganZhiNames[i])) {
                dayIndex = i;
                break;
            }
        }
        String[] curArray = ConstellationData.hourTexts[dayIndex];

        // next(1) is the following day; only its first hour text is used, for the final time
        // column.
        String solarNextDay = lunar.next(1).getDayInGanZhi();
        int solarIndex = 0;
        for (int i = 0; i < 60; i++) {
            if (solarNextDay.equals(ConstellationData.ganZhiNames[i])) {
                solarIndex = i;
                break;
            }
        }
        String[] solarNextArray = ConstellationData.hourTexts[solarIndex];
        // The highlighted column comes from hourText, the hour at creation, not from the time held
        // by the lunar value passed in.
        int selectedIndex = mapSelectedIndex(hourText);
        StringBuilder yearPillar = new StringBuilder().append(lunar.getDayPositionCaiDesc());
        // The cai, xi, yang-gui and yin-gui directions index their tables at day gan index + 1,
        // the same shift used for the GAN and ZHI reads below; the fu line takes getDayPositionFu
        // directly.
        String yearInfo = yearPillar.append("(").append(LunarUtil.POSITION_CAI[lunar.getDayGanIndex() + 1]).append(")").toString();
        yearPillarText.setText(yearInfo);

        StringBuilder monthPillar = new StringBuilder().append(lunar.getDayPositionFuDesc());
        String monthInfo = monthPillar.append("(").append(lunar.getDayPositionFu()).append(")").toString();
        monthPillarText.setText(monthInfo);

        StringBuilder dayPillar = new StringBuilder().append(lunar.getDayPositionXiDesc());
        String dayInfo = dayPillar.append("(").append(LunarUtil.POSITION_XI[lunar.getDayGanIndex() + 1]).append(")").toString();
        dayPillarText.setText(dayInfo);

        StringBuilder hourPillar = new StringBuilder().append(lunar.getDayPositionYangGuiDesc());
        String hourInfo = hourPillar.append("(").append(LunarUtil.POSITION_YANG_GUI[lunar.getDayGanIndex() + 1]).append(")").toString();
        hourPillarText.setText(hourInfo);

        StringBuilder continuePillar = new StringBuilder().append(lunar.getDayPositionYinGuiDesc());
        String continueInfo = continuePillar.append("(").append(LunarUtil.POSITION_YIN_GUI[lunar.getDayGanIndex() + 1]).append(")").toString();
        sixtyCycleText.setText(continueInfo);

        yearTipView.setOnClickListener(clickListener);
        monthTipView.setOnClickListener(clickListener);
        dayTipView.setOnClickListener(clickListener);
        wuXingText.setOnClickListener(clickListener);
        fortuneTipText.setOnClickListener(clickListener);

        // Cleared before the columns are rebuilt, so a date change leaves no columns from the
        // previous date.
        fortuneLayout.removeAllViews();
        int j = 0;
        while (j < sixtyCycles.size()) {
            // Each column shows the stem, the branch and an hour text, each on its own line. The
            // column whose index equals curArray.length takes the next day's first text, and every
            // other column j takes curArray[j].
            LunarTime item = (LunarTime) sixtyCycles.get(j);
            StringBuilder fortunePrefix = new StringBuilder().append(LunarUtil.GAN[item.getGanIndex() + 1]).append("\n");
            String cycleLabel = LunarUtil.ZHI[item.getZhiIndex() + 1];
            String fortuneText = fortunePrefix.append(cycleLabel).append("\n").toString();

            // 最后一个时辰取次日的内容
            if (j == curArray.length) {
                StringBuilder nextLine = new StringBuilder().append(fortuneText);
                fortuneText = nextLine.append(solarNextArray[0]).toString();
            } else {
                StringBuilder nextLine = new StringBuilder().append(fortuneText);
                fortuneText = nextLine.append(curArray[j]).toString();
            }

            TextView itemView = new TextView(requireContext());
            itemView.setText(fortuneText);
            itemView.setTextSize(2, 14.0f);
            itemView.setPadding(8, 4, 8, 4);

            // Only the column matching selectedIndex is recolored and fills the three detail
            // views. If no column matches, the detail views keep the text from the previous call.
            if (j == selectedIndex) {
                itemView.setTextColor(selectedTextColor);
                HashMap godMap = new HashMap(LunarUtil.SHA);
                String godKey = LunarUtil.ZHI[item.getZhiIndex() + 1];
                String godValue = (String) godMap.get(godKey);

                String clashValue = item.getChongShengXiao();
                HashMap clashMap = new HashMap(LunarUtil.TIAN_SHEN_TYPE);
                // The text combines the 煞 value from SHA keyed by the hour's branch, the clashing
                // zodiac, the tian shen's type and name, and that type's luck from
                // TIAN_SHEN_TYPE_LUCK.
                String shenText = "煞" + godValue + " 冲" + clashValue + " " + ((String) clashMap.get(item.getTianShen())) + item.getTianShen() + " " + ((String) LunarUtil.TIAN_SHEN_TYPE_LUCK.get((String) clashMap.get(item.getTianShen())));
                // The this. prefix is required: inside this loop the local String fortuneText
                // hides the TextView field of the same name.
                this.fortuneText.setText(shenText);
                fortuneDetailText.setText(InvalidationLog.join(" ", item.getYi()));
                fortuneMoreText.setText(InvalidationLog.join(" ", item.getJi()));
            } else {
                itemView.setTextColor(normalTextColor);
            }

            // A width of 0 with weight 1 splits the row evenly among all columns, whatever their
            // text length.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0f);
            params.setMargins(5, 5, 5, 5);
            itemView.setLayoutParams(params);

            fortuneLayout.addView(itemView);

            j++;
        }
    }

    /** Binds the gan-zhi and wu-xing badges for the date. */
    public final void showBadges(Lunar lunar) {
        // Year and month use the exact pillars from the EightChar's lunar, and the hour pillar
        // comes from getTimeInGanZhi on that same lunar.
        EightChar config = lunar.getEightChar();
        String yearGanZhi = config.getLunar().getYearInGanZhiExact();
        Lunar baseLunar = config.getLunar();
        String monthGanZhi = baseLunar.getMonthInGanZhiExact();
        int sixtyCycleType = config.getSect();
        // Sect 2 takes the second exact day pillar (the day changes at midnight); every other sect
        // takes the first.
        String dayGanZhi = (2 == sixtyCycleType) ? config.getLunar().getDayInGanZhiExact2() : config.getLunar().getDayInGanZhiExact();
        String hourGanZhi = baseLunar.getTimeInGanZhi();
        String yearWuxing = config.getYearWuXing();
        String monthWuxing = config.getMonthWuXing();
        String dayWuxing = config.getDayWuXing();
        String hourWuxing = config.getTimeWuXing();
        // Each call pairs one pillar's gan-zhi with its wu-xing and its two badges, in year,
        // month, day, hour order.
        festivalHelper.setBadgePairTexts(yearGanZhi, yearWuxing, yearGanZhiBadge, yearWuXingBadge, requireContext());
        festivalHelper.setBadgePairTexts(monthGanZhi, monthWuxing, monthGanZhiBadge, monthWuXingBadge, requireContext());
        festivalHelper.setBadgePairTexts(dayGanZhi, dayWuxing, dayGanZhiBadge, dayWuXingBadge, requireContext());
        festivalHelper.setBadgePairTexts(hourGanZhi, hourWuxing, hourGanZhiBadge, hourWuXingBadge, requireContext());
    }
}
