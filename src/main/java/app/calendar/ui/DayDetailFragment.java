/*
 * Shows the almanac detail for one selected day: onCreateView binds the layout, reads the starting
 * date and time and the two festival-visibility preferences, then calls bindDate. bindDate parses
 * the date, stores the Lunar value in the inherited lunar field, and fills every text view from
 * lunar-calendar tables; it then calls the Fo and Dao festival updaters, populateCycleViews and
 * buildNineGrid. It finishes by attaching click listeners that carry the computed values toward
 * startTipsActivity, which packs them into an Intent. The year, month, day, hour and minute
 * strings and the two enabled flags are shared state, so bindDate needs hour set beforehand and
 * updateFoFestivalsView and updateDaoFestivalsView need lunar set beforehand. A local broadcast
 * receiver is registered on each resume and removed in onDestroy.
 */
package app.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.common.SharePrefInstance;
import com.cc.common.util.SharedPreferencesUtil;
import strings.StringHelpers;
import com.prilavik.calendar.R;
import com.prilavik.calendar.lhl.LHLTipsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.privacy.PrivacyBaseActivity;
import app.lifecycle.AppEventReceiver;
import app.map.Wrapper;
import app.picker.DelegateHolder;
import app.ui.adapter.CellInfo;
import app.ui.calendar.ZeriHelper;
import com.nlf.calendar.Fu;
import com.nlf.calendar.FotoFestival;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.ShuJiu;
import com.nlf.calendar.Solar;
import com.nlf.calendar.TaoFestival;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;
import com.nlf.calendar.util.TaoUtil;
import almanac.StarCell;
import fortune.FortuneData;
import fortune.FortuneItem;
import pickerconfig.CalendarConfig;
import dates.DateFormats;
import app.util.InvalidationLog;
import pickerview.CalendarView2;
import strings.StringBuilders;
import cycletable.CycleTable;

public class DayDetailFragment extends BaseFragment {

    /**
     * Bound in onCreateView; most of these only receive click listeners, set there or in bindDate.
     */
    public View viewHuangLi, viewPrevDay, viewShare;
    public View viewYiSection, viewJiSection, viewSpecialCell, viewDetailClick;
    public View viewItemOne, viewItemTwo, viewItemThree, viewItemFour;
    public View viewItemFive, viewItemSix, viewItemSeven, viewItemEight, viewItemNine, viewItemTen;
    public View viewItemEleven, viewItemTwelve, viewItemThirteen;

    // region View bindings — TextViews
    public TextView tvToday, tvDate, tvMonth, tvJing, tvYearLabel, tvWeekday, tvGregorianDay;
    public TextView tvLunarDay, tvYi, tvJi, tvDescription, tvJieQi, tvInfoText;
    public TextView tvChong, tvDayXing, tvHuangHeiDao, tvJiShen, tvChongSha;
    public TextView tvXiongShen, tvShiChen, tvTaiSheng, tvWuXing, tvNaYin, tvJiShenFangWei;
    public TextView tvWuHou, tvLiuYao, tvYangSheng, tvShiChenYi, tvZhiShen;
    // endregion

    public boolean daoFestivalsEnabled = true;
    /**
     * Together with daoFestivalsEnabled, these flags gate the two festival updaters, which return
     * at once when their flag is false. onCreateView overwrites both from stored preferences,
     * where only a stored value of 1 keeps a flag true.
     */
    public boolean foFestivalsEnabled = true;

    public LinearLayout llDaoFestivals;
    public TextView tvFestivals;

    public LinearLayout llFoFestivals;
    public TextView tvFoFestivalText;

    public LinearLayout llBottomInfo;
    public LinearLayout llCycleContainer;

    /**
     * Text colours for the hour cells in populateCycleViews. onCreateView reads them from
     * resources before it calls bindDate, so the first build of the cells already has them.
     */
    public int colorNormal;
    public int colorSelected;

    /**
     * Date part of the starting date string, taken in onCreateView from the activity intent or
     * from now. bindDate compares the selected date part against it to choose whether tvToday is
     * shown. It stays "" until onCreateView runs, so no non-empty date matches it before then.
     */
    public String today = "";
    /**
     * Raw fields split from "y-m-d h:m" strings and kept as text, with no padding or validation.
     * bindDate and populateCycleViews parse hour with Integer.parseInt, so hour must hold digits
     * before either one runs.
     */
    public String year;
    public String month;
    public String day;
    public String hour;
    public String minute;

    /**
     * Date picker built in onCreateView from the configuration there; this file only stores it.
     */
    public CalendarView2 calendarView;

    /**
     * Per-fragment FortuneData, used only for getAnimalGroup in bindDate. The FortuneItem lookup
     * uses the static shared instance instead.
     */
    public final FortuneData lunarProvider = new FortuneData(0);

    /**
     * Listens for the two festival-setting actions registered in onResume.
     */
    public final AppEventReceiver festivalReceiver = new AppEventReceiver(1, this);

    @Override
    public final void onResume() {
        super.onResume();
        // Both festival-setting actions share one filter, so a single receiver handles changes to
        // either preference.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.prilavik.calendar.setting_fo_festivals");
        filter.addAction("com.prilavik.calendar.setting_dao_festivals");
        // The receiver is removed before it is added so that repeated resumes never leave it
        // registered twice. LocalBroadcastManager does nothing when asked to remove a receiver it
        // does not hold. It stays registered across pauses until onDestroy.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(festivalReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(festivalReceiver, filter);
    }

    /**
     * Builds the Dao festival line from the festivals of this.lunar plus a set of recurring day
     * labels, then shows or hides llDaoFestivals. It reads this.lunar, so bindDate must assign
     * that field before calling it.
     */
    public final void updateDaoFestivalsView() {
        if (!this.daoFestivalsEnabled) {
            return;
        }
        Lunar lunar = this.lunar;
        // getHolidays is expected to return TaoFestival objects; each one's getName is collected
        // before joining with single spaces.
        ArrayList holidays = new DelegateHolder(10, lunar).getHolidays();
        ArrayList longFestivals = new ArrayList();
        Iterator iterator = holidays.iterator();
        while (iterator.hasNext()) {
            longFestivals.add(((TaoFestival) iterator.next()).getName());
        }
        // A DelegateHolder with the same first argument is built twice here, once for the holiday
        // list and once (day70) for the date-key checks below.
        String holidayList = join_with_space(longFestivals);
        lunar = this.lunar;
        DelegateHolder day70 = new DelegateHolder(10, lunar);
        StringBuilder constantsList = new StringBuilder();
        if (day70.containsDateKey(TaoUtil.SAN_HUI)) {
            constantsList.append("三会日 ");
        }
        if (day70.containsDateKey(TaoUtil.SAN_YUAN)) {
            constantsList.append("三元日 ");
        }
        // BA_JIE is keyed by solar-term name, so this label only appears on a day where getJieQi
        // returns a term in that table.
        if (TaoUtil.BA_JIE.containsKey(lunar.getJieQi())) {
            constantsList.append("八节日 ");
        }
        if (day70.containsDateKey(TaoUtil.WU_LA)) {
            constantsList.append("五腊日 ");
        }
        // BA_HUI is keyed by the day's sexagenary (gan-zhi) pair rather than by a date.
        if (TaoUtil.BA_HUI.containsKey(lunar.getDayInGanZhi())) {
            constantsList.append("八会日 ");
        }
        // The day stem index is shifted by one here, as every GAN, ZHI, SHENGXIAO and PENGZU
        // lookup in this file is. The 明戊 label comes from a direct comparison of the stem text,
        // while 暗戊 depends only on day70.
        String dayStem = LunarUtil.GAN[lunar.getDayGanIndex() + 1];
        if ("戊".equals(dayStem)) {
            constantsList.append("明戊日 ");
        }
        if (day70.isFestivalDay()) {
            constantsList.append("暗戊日 ");
        }
        if (day70.checkPillarPair()) {
            constantsList.append("天赦日 ");
        }
        String constantsText;
        // Each label is three characters plus a space. Any non-empty builder is therefore at least
        // four long, and an empty one skips the trim. For example, "三会日 八节日 " (8 chars) becomes
        // "三会日 八节日" (7 chars).
        if (constantsList.length() > 3) {
            // Drop the trailing space
            constantsText = constantsList.substring(0, constantsList.length() - 1);
        } else {
            constantsText = constantsList.toString();
        }
        // The holiday names come first, followed by one space only when there are any, and then
        // the labels. For example, one holiday name "X" with labels "三元日" gives "X 三元日".
        String festivalText = "";
        if (!TextUtils.isEmpty(holidayList)) {
            festivalText = holidayList + " ";
        }
        if (!TextUtils.isEmpty(constantsText)) {
            festivalText = StringBuilders.concat(festivalText, constantsText);
        }
        // The section is removed with GONE when there is nothing to show. The Fo section below
        // uses INVISIBLE, which keeps its space.
        if (!festivalText.isEmpty()) {
            llDaoFestivals.setVisibility(View.VISIBLE);
            tvFestivals.setText(festivalText);
        } else {
            llDaoFestivals.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the Fo festival line from this.lunar and shows it in tvFoFestivalText, or leaves
     * llFoFestivals INVISIBLE when empty. The text has the FotoFestival names first, then the
     * holiday list extended with fasting-day labels.
     */
    public final void updateFoFestivalsView() {
        if (!this.foFestivalsEnabled) {
            return;
        }
        Lunar lunar = this.lunar;
        // fastDays supplies both the holiday list, to which labels are appended in place, and the
        // FotoFestival list read later.
        Wrapper fastDays = new Wrapper(9, lunar);
        ArrayList festivals = fastDays.getHolidays();
        if (fastDays.isSpecialType()) {
            festivals.add("月斋");
        }
        if (fastDays.isRestDay()) {
            festivals.add("十斋日");
        }
        if (fastDays.hasSchedule()) {
            festivals.add("六斋日");
        }
        // Lunar days 1 and 15 always add the 朔望斋 label, whatever fastDays reports.
        int day = lunar.getDay();
        if (1 == day || 15 == day) {
            festivals.add("朔望斋");
        }
        if (fastDays.isSpecialDate()) {
            festivals.add("观音斋");
        }
        String festivalJoined = join_with_space(festivals);
        ArrayList foFestivals = fastDays.getFestivals();
        StringBuilder sb = new StringBuilder();
        // The first element is cast to FotoFestival and its name taken, and later elements are
        // appended after a single space. An empty list leaves the builder empty.
        for (int i = 0; i < foFestivals.size(); i++) {
            if (i == 0) {
                sb.append(((FotoFestival) (foFestivals.get(i))).getName());
            } else {
                sb.append(" ");
                sb.append(foFestivals.get(i));
            }
        }
        String festivalText = sb.toString();
        // A trailing space is added only when festival names exist, and the holiday labels follow
        // it. For example, names "A" and labels ["月斋", "十斋日"] give "A 月斋 十斋日".
        String foFestivalText = !festivalText.isEmpty() ? festivalText.concat(" ") : "";
        if (!festivalJoined.isEmpty()) {
            foFestivalText = StringBuilders.newBuilder(foFestivalText).append(join_with_space(festivals)).toString();
        }
        // An empty result hides the row with INVISIBLE, matching how onAttach and onCreateView
        // hide it when the preference is off.
        if (!foFestivalText.isEmpty()) {
            llFoFestivals.setVisibility(View.VISIBLE);
            tvFoFestivalText.setText(foFestivalText);
        } else {
            llFoFestivals.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts LHLTipsActivity with one Intent extra per almanac item. The parameter names do not
     * match the keys they fill, so the key each argument feeds is given only by its position in
     * the puts below.
     */
    public static void startTipsActivity(DayDetailFragment duration,
                                          String gongli,
                                          String shourName,
                                          int title,
                                          List timeRange,
                                          List star,
                                          String[] time,
                                          String day,
                                          String[] decimal,
                                          List yearGan,
                                          List field,
                                          String weekend,
                                          ArrayList part,
                                          String onscreenName,
                                          String fortuneName,
                                          String xiongshenName,
                                          String[] xiongshenYijiList,
                                          String padding,
                                          String pengzuName,
                                          String dateString,
                                          Lunar bodies,
                                          int anchorIndex) {

        // Needs the fragment to be attached, since the Intent is built from getActivity.
        Intent gridHour = new Intent(duration.getActivity(), LHLTipsActivity.class);
        gridHour.putExtra("intent_key_gongli_constant", gongli);
        gridHour.putExtra("intent_key_nongli_constant", shourName);
        // The all-expand flag is always sent as false, so only the anchor index chooses what the
        // tips screen shows first.
        gridHour.putExtra("intent_key_all_expend", false);
        gridHour.putExtra("intent_key_scys_index", title);

        // putStringArrayListExtra takes an ArrayList, so the List arguments are copied into new
        // ArrayLists. Their elements must be Strings for the receiver to read them back.
        gridHour.putStringArrayListExtra("intent_key_yi_constant", new ArrayList(timeRange));
        gridHour.putStringArrayListExtra("intent_key_ji_constant", new ArrayList(star));
        gridHour.putExtra("intent_key_chongsha_constant", time);
        gridHour.putExtra("intent_key_taisheng_constant", day);
        gridHour.putExtra("intent_key_shengxiao_constant", decimal);
        gridHour.putStringArrayListExtra("intent_key_jishenyiqu_constant", new ArrayList(yearGan));
        gridHour.putStringArrayListExtra("intent_key_xiongshenyiji_constant", new ArrayList(field));
        gridHour.putExtra("intent_key_pengzubaiji_constant", weekend);
        gridHour.putParcelableArrayListExtra("intent_key_jiugongfeixing_constant", part);
        gridHour.putExtra("intent_key_shierxing_constant", onscreenName);
        gridHour.putExtra("intent_key_zhishen_constant", fortuneName);
        gridHour.putExtra("intent_key_nayinwuxing_constant", xiongshenName);
        gridHour.putExtra("intent_key_xingxiu_constant", xiongshenYijiList);
        gridHour.putExtra("intent_key_wuhou_constant", padding);
        gridHour.putExtra("intent_key_liuyao_constant", pengzuName);
        // The same dateString fills both the yangsheng and shichen keys.
        gridHour.putExtra("intent_key_yangsheng_date_string", dateString);
        gridHour.putExtra("intent_key_shichen_constant", dateString);

        // The jishenfangwei extra is built from the Lunar argument by
        // BaseFragment.buildFortuneItems, not from any of the string parameters.
        gridHour.putExtra("intent_key_jishenfangwei_constant", BaseFragment.buildFortuneItems(bodies));
        gridHour.putExtra("intent_key_anchor_index_constant", anchorIndex);
        duration.startActivity(gridHour);
    }

    /**
     * Expects a "date time" string whose date part is year-month-day separated by '-'. Fewer than
     * three date fields throw ArrayIndexOutOfBoundsException. The string must also start with a
     * date the date format parses (any time after it is ignored there); otherwise the
     * ParseException is rethrown unchecked.
     */
    public final void bindDate(String selectedDate) {
        try {
            // Only the date part is split into fields. For "2-3-4 5:6" the fields are "2", "3" and
            // "4", and the time part is left to the date format.
            String[] dateTime = selectedDate.split(" ");
            String[] dateParts = dateTime[0].split("-");
            this.year = dateParts[0];
            this.month = dateParts[1];
            this.day = dateParts[2];

            String formattedDateText = this.year + "年" + this.month + "月" + this.day + "日";
            this.tvDate.setText(formattedDateText);

            // tvToday is hidden when the selected date part equals the stored starting date and
            // shown for any other date.
            if (dateTime[0].equals(this.today)) {
                this.tvToday.setVisibility(View.GONE);
            } else {
                this.tvToday.setVisibility(View.VISIBLE);
            }

            // The parse result gives the day for the Lunar conversion. A string the format cannot
            // parse throws ParseException, which the catch at the end rethrows.
            Date gregorianDate = ((SimpleDateFormat) DateFormats.getInstance().dateFormat).parse(selectedDate);
            Lunar lunarDate = new Lunar(gregorianDate);
            // Must be stored before the festival updaters and the later reads of this.lunar; the
            // local lunarDate and the field refer to the same object from here on.
            this.lunar = lunarDate;

            Solar vLunarVersion = lunarDate.getSolar();
            this.tvMonth.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());

            // chineseHourIndex returns 12 for hour 23, which is clamped to 0 here so that the
            // FortuneItem lookup and the listeners get an index from 0 to 11. populateCycleViews
            // uses the unclamped value.
            int hourIndex = chineseHourIndex(this.hour);
            if (hourIndex > 11) {
                hourIndex = 0;
            }

            // The shared FortuneData is created lazily on first use and reused by every later
            // bind.
            if (FortuneData.sharedInstance == null) {
                FortuneData.sharedInstance = new FortuneData(0);
            }

            FortuneItem fortuneItem = FortuneData.sharedInstance.getItem(hourIndex);
            this.tvJing.setText(fortuneItem.title + "经");

            // Produces solar "ymd", a space, then "闰年 " in a leap year or a single space
            // otherwise, then "周" and the weekday. It is passed only to the click listeners.
            String vLunarVersionDate = vLunarVersion.toYmd() + " "
                    + (SolarUtil.isLeapYear(vLunarVersion.getYear()) ? "闰年 " : " ") + "周" + vLunarVersion.getWeekInChinese();
            // This two-line summary also goes only to the click listeners; the year, month and day
            // lines are set separately below.
            String lunarSummary = lunar.toString() + "\n" + this.lunar.getYearInGanZhi() + "(" + this.lunar.getYearShengXiao()
                    + ")年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 ";
            StringBuilder sb = new StringBuilder();
            sb.append(lunar.getYearInGanZhi());
            sb.append(lunar.getYearShengXiao());
            sb.append("年");
            this.tvYearLabel.setText(sb.toString());
            this.tvWeekday.setText("周" + vLunarVersion.getWeekInChinese());
            this.tvGregorianDay.setText(lunar.getMonthInGanZhi() + "月" + lunar.getDayInGanZhi() + "日");
            this.tvLunarDay.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + "日");

            // The solar-term name is empty on days without a term, and the vertical description is
            // then made INVISIBLE, keeping its space.
            String lunarFestivalDesc = lunar.getJieQi();
            if (TextUtils.isEmpty(lunarFestivalDesc)) {
                this.tvDescription.setVisibility(View.INVISIBLE);
            } else {
                DayDetailFragment.setVerticalText(this.tvDescription, lunarFestivalDesc);
                this.tvDescription.setVisibility(View.VISIBLE);
            }

            // Each available period adds one line ending in "\n". With neither ShuJiu nor Fu the
            // view is set to "", and with a ShuJiu of index 3 the first line reads its name
            // followed by "第3天".
            ShuJiu vSolarTerm = lunar.getShuJiu();
            String periodText = "";
            if (vSolarTerm != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(vSolarTerm.getName());
                sb2.append("第");
                sb2.append(vSolarTerm.getIndex());
                sb2.append("天");
                periodText = sb2.toString() + "\n";
            }

            Fu vSolarTermAfter = lunar.getFu();
            if (vSolarTermAfter != null) {
                periodText = periodText + vSolarTermAfter.toFullString() + "\n";
            }

            this.tvJieQi.setText(periodText);

            // Main festivals come before the other festivals, and the bottom row is removed
            // entirely when both are empty.
            ArrayList festivalList = new ArrayList();
            festivalList.addAll(this.lunar.getFestivals());
            festivalList.addAll(this.lunar.getOtherFestivals());
            String strFestivals = join_with_space(festivalList);

            if (TextUtils.isEmpty(strFestivals)) {
                this.llBottomInfo.setVisibility(View.GONE);
            } else {
                this.llBottomInfo.setVisibility(View.VISIBLE);
                this.tvInfoText.setText(strFestivals);
            }

            // Both updaters read this.lunar, set a few lines above, and each returns without
            // touching its view when its enabled flag is off.
            updateFoFestivalsView();
            updateDaoFestivalsView();

            // The suitable (yi) and avoid (ji) lists are both looked up from the month and day
            // gan-zhi pair. They are copied so the listeners hold their own ArrayLists.
            ArrayList yiWithSpaces = new ArrayList(LunarUtil.getDayYi(this.lunar.getMonthInGanZhi(), this.lunar.getDayInGanZhi()));
            this.tvYi.setText(InvalidationLog.join(" ", yiWithSpaces));

            ArrayList jiWithSpaces = new ArrayList(LunarUtil.getDayJi(this.lunar.getMonthInGanZhi(), this.lunar.getDayInGanZhi()));
            this.tvJi.setText(InvalidationLog.join(" ", jiWithSpaces));

            // The six chong-sha values are collected only for the listeners; tvChong shows a
            // shorter text built from two of them.
            String[] chongShaArray = new String[6];
            chongShaArray[0] = this.lunar.getDayZhi();
            chongShaArray[1] = LunarUtil.CHONG_GAN[this.lunar.getDayGanIndex()];
            chongShaArray[2] = LunarUtil.CHONG[this.lunar.getDayZhiIndex()];
            chongShaArray[3] = LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1];
            chongShaArray[4] = this.lunar.getDayChongDesc();
            chongShaArray[5] = this.lunar.getDaySha();

            // The day's zodiac animal, followed by "日冲" and the clash description.
            this.tvChong.setText(LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1] + "日冲" + this.lunar.getDayChongDesc());

            String animalName = LunarUtil.POSITION_TAI_DAY[LunarUtil.getJiaZiIndex(this.lunar.getDayInGanZhi())];
            this.tvDayXing.setText(animalName);

            // The array is read at indexes 0 to 2 below, so getAnimalGroup must return at least
            // three entries. tvHuangHeiDao shows all entries joined with no separator.
            String[] animalGroup = this.lunarProvider.getAnimalGroup(LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1]);
            String[] shengXiaoArray = new String[]{LunarUtil.SHENGXIAO[this.lunar.getDayZhiIndex() + 1], animalGroup[0], animalGroup[1], animalGroup[2]};

            String heiDaoText = "";
            for (String heiDaoText1 : animalGroup) {
                heiDaoText = heiDaoText + heiDaoText1;
            }
            this.tvHuangHeiDao.setText(heiDaoText);

            ArrayList birdText = new ArrayList(this.lunar.getDayJiShen());
            ArrayList horseText = new ArrayList(this.lunar.getDayXiongSha());

            this.tvJiShen.setText(join_with_space(birdText));

            // Luck text for the day's lunar mansion, stored as the first element of
            // jishenfangweiResult.
            String xialvText = (String) LunarUtil.XIU_LUCK.get(this.lunar.getXiu());

            StringBuilder shichenBuilder = new StringBuilder();
            // The difference between day and month branch indexes is wrapped into 0..11. For
            // example, day index 2 and month index 5 give -3, which becomes 9 and reads
            // ZHI_XING[10].
            int shichenRaw = this.lunar.getDayZhiIndex() - this.lunar.getMonthZhiIndex();
            if (shichenRaw < 0) {
                shichenRaw += 12;
            }
            shichenBuilder.append(LunarUtil.ZHI_XING[shichenRaw + 1]);
            shichenBuilder.append("日");
            String shichenNineStar = shichenBuilder.toString();

            String taishengStr = this.lunar.getDayTianShen();

            // Stem, branch and na-yin text joined with no separator, passed to the listeners but
            // not shown in a view here.
            StringBuilder chongshaBuilder = new StringBuilder();
            chongshaBuilder.append(LunarUtil.GAN[this.lunar.getDayGanIndex() + 1]);
            chongshaBuilder.append(this.lunar.getDayZhi());
            chongshaBuilder.append((String) LunarUtil.NAYIN.get(this.lunar.getDayInGanZhi()));
            String chongShaText = chongshaBuilder.toString();

            // Two Pengzu lines, one for the day stem and one for the branch, shown in tvChongSha.
            StringBuilder chongshengBuilder = new StringBuilder();
            chongshengBuilder.append(LunarUtil.PENGZU_GAN[this.lunar.getDayGanIndex() + 1]);
            chongshengBuilder.append("\n");
            chongshengBuilder.append(LunarUtil.PENGZU_ZHI[this.lunar.getDayZhiIndex() + 1]);
            String chongShengText = chongshengBuilder.toString();

            this.tvChongSha.setText(chongShengText);
            this.tvXiongShen.setText(join_with_space(horseText));
            this.tvShiChen.setText(shichenNineStar);
            this.tvTaiSheng.setText(taishengStr);

            // Computes the nine-cell grid for the listeners; only the day star's own text is shown
            // here.
            ArrayList jiugongFeixing = DayDetailFragment.buildNineGrid(this.lunar);
            this.tvWuXing.setText(this.lunar.getDayNineStar().toString());

            this.tvNaYin.setText((String) LunarUtil.NAYIN.get(this.lunar.getDayInGanZhi()));

            // Holds three mansion values: element 0 the luck text, element 1 the mansion name, its
            // element and its animal, and element 2 the song text. The chained assignment also
            // puts element 1 into tvJiShenFangWei.
            String[] jishenfangweiResult = new String[3];
            jishenfangweiResult[0] = xialvText;
            String mansion = this.lunar.getXiu();
            String fangneiWuxing = DayDetailFragment.wuXingOf(mansion);
            // wuXingOf returns "" for a name outside its 28 entries, which leaves only the mansion
            // name and animal.
            String jishenfangweiText = jishenfangweiResult[1] = mansion + fangneiWuxing
                    + (String) LunarUtil.ANIMAL.get(this.lunar.getXiu());
            jishenfangweiResult[2] = (String) LunarUtil.XIU_SONG.get(this.lunar.getXiu());

            this.tvJiShenFangWei.setText(jishenfangweiText);

            // Rebuilds the hour cells from scratch on each bind; see populateCycleViews.
            this.populateCycleViews(this.lunar);

            this.tvWuHou.setText(this.lunar.getWuHou());
            this.tvLiuYao.setText(this.lunar.getLiuYao());
            this.tvYangSheng.setText(this.lunar.getHou());
            this.tvShiChenYi.setText(this.lunar.getYueXiang());
            this.tvZhiShen.setText(this.lunar.getDayTianShen());

            String wuHou = this.lunar.getWuHou();
            String gilliStr = this.lunar.getLiuYao();

            // Rebuilt from the stored fields rather than from selectedDate, so it carries the time
            // from onCreateView even when bindDate receives a different date.
            StringBuilder hourSb = new StringBuilder();
            hourSb.append(this.year);
            hourSb.append("-");
            hourSb.append(this.month);
            hourSb.append("-");
            hourSb.append(this.day);
            hourSb.append(" ");
            hourSb.append(this.hour);
            hourSb.append(":");
            hourSb.append(this.minute);
            String hourStr2 = hourSb.toString();

            // Each of the fourteen clickable views gets its own listener with the same computed
            // values; only the last argument differs, from 14 here to 0 for tvJing and 1 through
            // 13 for the item views.
            this.viewDetailClick.setOnClickListener(new TipsClickListener(this,
                    vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray,
                    animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing,
                    shichenNineStar, taishengStr, chongShaText, jishenfangweiResult,
                    wuHou, gilliStr, hourStr2, 14));
            this.tvJing.setOnClickListener(new TipsClickListener(this,
                    vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray,
                    animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing,
                    shichenNineStar, taishengStr, chongShaText, jishenfangweiResult,
                    wuHou, gilliStr, hourStr2, 0));
            this.viewItemOne.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 1));
            this.viewItemTwo.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 2));
            this.viewItemThree.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 3));
            this.viewItemFour.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 4));
            this.viewItemFive.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 5));
            this.viewItemSix.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 6));
            this.viewItemSeven.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 7));
            this.viewItemEight.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 8));
            this.viewItemNine.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 9));
            this.viewItemTen.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 10));
            this.viewItemEleven.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 11));
            this.viewItemTwelve.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 12));
            this.viewItemThirteen.setOnClickListener(new TipsClickListener(this, vLunarVersionDate, lunarSummary, hourIndex, yiWithSpaces, jiWithSpaces, chongShaArray, animalName, shengXiaoArray, birdText, horseText, chongShengText, jiugongFeixing, shichenNineStar, taishengStr, chongShaText, jishenfangweiResult, wuHou, gilliStr, hourStr2, 13));
        } catch (ParseException parseException) {
            // Wraps the checked parse failure so bindDate declares no checked exception; callers
            // see a RuntimeException whose cause is the ParseException.
            throw new RuntimeException(parseException);
        }
    }

    /**
     * Fills llCycleContainer with one weighted TextView for each LunarTime returned by getTimes.
     * Each cell shows the hour's stem and branch on separate lines, followed by a value from
     * CycleTable for the current day's gan-zhi row.
     */
    public final void populateCycleViews(Lunar lunarDate) {
        // Copied so the loop below works on its own list.
        ArrayList cycles = new ArrayList(lunarDate.getTimes());
        String curDayGanzhi = lunarDate.getDayInGanZhi();
        String[] shichenList = CycleTable.ganZhi;
        int ganzhiIdx = 0;

        // Linear search of the 60 gan-zhi names for the day's pair. When no name matches,
        // ganzhiIdx stays 0 and row 0 of hourTable is used.
        int count = 60;
        int k = 0;
        while (k < count) {
            if (curDayGanzhi.equals(shichenList[k])) {
                ganzhiIdx = k;
                break;
            } else {
                ++k;
            }
        }

        // Row of per-hour values for the current day. Cells whose index lies inside this row read
        // from it.
        String[] xinghuiList = CycleTable.hourTable[ganzhiIdx];
        // The following day's row is looked up the same way, again falling back to row 0, so the
        // cell one past the end of today's row can use that day's first value.
        String nextDayGanZhi = lunarDate.next(1).getDayInGanZhi();
        int nextIdx = 0;
        int j = 0;
        while (j < count) {
            if (nextDayGanZhi.equals(shichenList[j])) {
                nextIdx = j;
                break;
            }
            ++j;
        }
        String[] lanchList = CycleTable.hourTable[nextIdx];

        // Unclamped, so hour 23 gives 12 and highlights the thirteenth cell, unlike the clamped
        // value in bindDate.
        int currentHourIndex = chineseHourIndex(hour);

        // Clears the cells from any previous bind so that rebinding never appends a second set.
        llCycleContainer.removeAllViews();

        for (int i = 0; i < cycles.size(); i++) {
            LunarTime div = (LunarTime) cycles.get(i);

            StringBuilder sb = new StringBuilder();
            // The stem and branch indexes are shifted by one, as in the rest of this file, and
            // each piece is followed by a newline.
            String cellHead = StringHelpers.appendAndFinish(sb.append(LunarUtil.GAN[div.getGanIndex() + 1]).append("\n"),
                    LunarUtil.ZHI[div.getZhiIndex() + 1], "\n");

            String cellContent;
            // Only the index equal to the row length is redirected. For example, with a 12-entry
            // row, cell 12 shows lanchList[0] and cells 0 to 11 show today's entries.
            if (i == xinghuiList.length) {
                cellContent = StringBuilders.newBuilder(cellHead).append(lanchList[0]).toString();
            } else {
                cellContent = StringBuilders.newBuilder(cellHead).append(xinghuiList[i]).toString();
            }

            TextView tv = new TextView(getContext());
            tv.setText(cellContent);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);

            // setPadding works in pixels, so these values do not scale with screen density. The
            // margins set below are also in pixels.
            tv.setPadding(8, 2, 8, 2);

            // Exactly one cell is coloured as selected when the current hour index is below the
            // number of cells; otherwise every cell uses the normal colour.
            if (i == currentHourIndex) {
                tv.setTextColor(colorSelected);
            } else {
                tv.setTextColor(colorNormal);
            }

            // A width of zero with weight 1 divides the row equally among all cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            params.setMargins(5, 5, 5, 5);
            tv.setLayoutParams(params);

            llCycleContainer.addView(tv);
        }
    }

    // Maps a clock hour (0-23) to the index of its two-hour period
    public static int chineseHourIndex(String s) {
        // A non-numeric string throws NumberFormatException.
        int hour = Integer.parseInt(s);
        switch (hour) {
            case 0:
                return 0;
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
                return 2;
            case 5:
            case 6:
                return 3;
            case 7:
            case 8:
                return 4;
            case 9:
            case 10:
                return 5;
            case 11:
            case 12:
                return 6;
            case 13:
            case 14:
                return 7;
            case 15:
            case 16:
                return 8;
            case 17:
            case 18:
                return 9;
            case 19:
            case 20:
                return 10;
            case 21:
            case 22:
                return 11;
            // Hour 23 maps to 12, a thirteenth slot, and bindDate clamps that value back to 0.
            case 23:
                return 12;
            // Values outside 0-23 fall back to index 0.
            default:
                return 0;
        }
    }

    /**
     * Builds a multi-line description of one nine-star cell from parallel StarCell tables, all
     * read at cell.index. That index must therefore be valid for every table.
     */
    public static String describeCell(StarCell cell) {
        StringBuilder sb = new StringBuilder();
        // The first line is the star name with its attribute in parentheses, and the second is the
        // matching Beidou name.
        String[] xing = StarCell.starNames;
        sb.append(xing[cell.index]);
        sb.append("(");
        sb.append((String) StarCell.starAttributes.get(xing[cell.index]));
        sb.append(") \n");
        String[] bei = StarCell.beiDouNames;
        sb.append(bei[cell.index]);
        sb.append("(北斗)\n");
        sb.append("玄空[");
        String[] xuan = StarCell.xuanKongNames;
        sb.append(xuan[cell.index]);
        sb.append(" ");
        sb.append(StarCell.xuanKongNotes[cell.index]);
        sb.append("]\n");
        sb.append("奇门[");
        sb.append(StarCell.qiMenNames[cell.index]);
        sb.append(" ");
        sb.append(StarCell.qiMenNotes[cell.index]);
        String[] qi = StarCell.qiMenGates;
        // The gate name and "门" are added only when that table entry is non-empty, so an empty
        // entry leaves just the single space before the tail.
        if (qi[cell.index].length() > 0) {
            sb.append(" ");
            sb.append(qi[cell.index]);
            sb.append("门");
        }
        sb.append(" ");
        sb.append(StarCell.qiMenTails[cell.index]);
        sb.append("]\n");
        sb.append("太乙[");
        sb.append(StarCell.taiYiNames[cell.index]);
        sb.append(" ");
        sb.append(StarCell.taiYiNotes[cell.index]);
        sb.append("]\n");
        // The remarks entry and a newline are handed to appendAndFinish together with the builder,
        // and its result is the method's return value.
        return StringHelpers.appendAndFinish(sb, StarCell.remarks[cell.index], "\n");
    }

    /**
     * Joins list elements with single spaces. For example, ["a", "b", "c"] gives "a b c" and an
     * empty list gives "". Every element is cast to String, so any other element type throws
     * ClassCastException.
     */
    public static String join_with_space(ArrayList targetItems) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < targetItems.size(); ++i) {
            // The first element is written without a leading space, so the result never starts or
            // ends with a separator.
            if (i == 0) {
                sb.append(((String) targetItems.get(i)));
                continue;
            }
            sb.append(" ");
            sb.append(((String) targetItems.get(i)));
        }
        return sb.toString();
    }

    /**
     * Maps each of 28 mansion names to one of seven labels, four names per label, by plain string
     * comparison.
     */
    public static String wuXingOf(String s) {
        if ("角".equals(s) || "井".equals(s) || "奎".equals(s) || "斗".equals(s)) {
            return "木";
        }
        if ("亢".equals(s) || "鬼".equals(s) || "娄".equals(s) || "牛".equals(s)) {
            return "金";
        }
        if ("氐".equals(s) || "柳".equals(s) || "胃".equals(s) || "女".equals(s)) {
            return "土";
        }
        if ("房".equals(s) || "星".equals(s) || "昴".equals(s) || "虚".equals(s)) {
            return "日";
        }
        if ("心".equals(s) || "张".equals(s) || "毕".equals(s) || "危".equals(s)) {
            return "月";
        }
        if ("尾".equals(s) || "翼".equals(s) || "觜".equals(s) || "室".equals(s)) {
            return "火";
        }
        // Any name not listed, including null, falls through to "".
        return "箕".equals(s) || "轸".equals(s) || "参".equals(s) || "壁".equals(s) ? "水" : "";
    }

    /**
     * Builds the nine-star grid for a day: one fully described centre cell for the actual year,
     * month and day stars, plus eight cells that step all three indexes forward together. The
     * cells are then reordered into grid positions.
     */
    public static ArrayList buildNineGrid(Lunar gregorianDate) {
        ArrayList targetItems = new ArrayList();

        // The gan-zhi year counted from the spring start (exact) can differ from the plain lunar
        // year by one. Their 1-based position difference is wrapped across the 60-year cycle into
        // -1..1. For example, exact position 1 and plain position 60 give -59, which becomes +1.
        String exactYear = gregorianDate.getYearInGanZhiExact();
        String[] dizhiList = LunarUtil.JIA_ZI;
        int exactYearPos = LunarUtil.getJiaZiIndex(exactYear) + 1;
        int yearOffset = exactYearPos - (LunarUtil.getJiaZiIndex(gregorianDate.getYearInGanZhi()) + 1);
        if (yearOffset > 1) {
            yearOffset -= 60;
        } else if (yearOffset < -1) {
            yearOffset += 60;
        }

        // Maps the offset-corrected year and the exact year position to a value from 0 to 8 with
        // the constants as written. The next line turns 0 into 9 and subtracts one, giving a table
        // index from 0 to 8.
        int yearStar = ((gregorianDate.getYear() + yearOffset + 2696) / 60 % 3 * 3 + 62 - exactYearPos) % 9;

        StarCell gregorianDateH = new StarCell();
        gregorianDateH.index = (yearStar == 0 ? 9 : yearStar) - 1;

        // The month star index depends on the year branch group, which is k2 = 0, 3 or 6, and on
        // the month branch index. Branch indexes 0 and 1 use the smaller base.
        int i2 = gregorianDate.getYearZhiIndexByLiChun();
        int j2 = gregorianDate.getMonthZhiIndex();
        int k2 = i2 % 3 * 3;

        StarCell vShuangXing = new StarCell();
        // The result is never negative. For example, year branch 4 gives k2 = 3, and month branch
        // 5 then gives (27 - 3 - 5) % 9 = 1.
        vShuangXing.index = ((j2 < 2 ? 24 - k2 : 27 - k2) - j2) % 9;

        // The day star comes straight from the library's nine-star value, and its index decides
        // where the stepping loops begin.
        StarCell vStarCell = StarCell.of(gregorianDate.getDayNineStar());

        // The centre cell carries all three stars with names, elements and descriptions; the eight
        // generated cells carry only indexes and numerals.
        CellInfo gregorianLunarStar0 = new CellInfo();
        String[] numerals = StarCell.numerals;
        int starIndex = gregorianDateH.index;
        gregorianLunarStar0.name = numerals[starIndex];
        int xingIndex = vShuangXing.index;
        gregorianLunarStar0.secondName = numerals[xingIndex];
        int thirdIdx = vStarCell.index;
        gregorianLunarStar0.text = numerals[thirdIdx];
        gregorianLunarStar0.firstIndex = starIndex;
        gregorianLunarStar0.secondIndex = xingIndex;
        gregorianLunarStar0.thirdIndex = thirdIdx;
        gregorianLunarStar0.star = gregorianDateH.toString();
        gregorianLunarStar0.element = StarCell.elements[gregorianDateH.index];
        gregorianLunarStar0.description = DayDetailFragment.describeCell(gregorianDateH);
        gregorianLunarStar0.secondStar = vShuangXing.toString();
        gregorianLunarStar0.secondElement = StarCell.elements[vShuangXing.index];
        gregorianLunarStar0.secondDescription = DayDetailFragment.describeCell(vShuangXing);
        gregorianLunarStar0.thirdStar = vStarCell.toString();
        gregorianLunarStar0.thirdElement = StarCell.elements[vStarCell.index];
        gregorianLunarStar0.thirdDescription = DayDetailFragment.describeCell(vStarCell);

        // The first pass runs from the day star index to 8. Its first step adds the centre cell,
        // and each later step advances the year and month indexes by one, wrapping 8 to 0.
        for (int i6 = thirdIdx; i6 < 9; ++i6) {
            if (i6 > thirdIdx) {
                CellInfo cell = new CellInfo();
                cell.thirdIndex = i6;
                cell.text = DayDetailFragment.numberToChinese(i6);

                // The increment happens before the index is stored, so the cell after the centre
                // already holds the next star. For example, a year index of 8 in the centre gives
                // 0 in that next cell.
                if (++starIndex > 8) {
                    starIndex = 0;
                }
                cell.firstIndex = starIndex;
                cell.name = DayDetailFragment.numberToChinese(starIndex);

                if (++xingIndex > 8) {
                    xingIndex = 0;
                }
                cell.secondIndex = xingIndex;
                cell.secondName = DayDetailFragment.numberToChinese(xingIndex);
                targetItems.add(cell);
            } else {
                targetItems.add(gregorianLunarStar0);
            }
        }

        // The second pass wraps around to the day indexes below the starting one and keeps
        // stepping the year and month indexes. When the day index lies in 0..8, both passes
        // together add exactly nine cells.
        for (int i7 = 0; i7 < thirdIdx; ++i7) {
            CellInfo cell = new CellInfo();
            cell.thirdIndex = i7;
            cell.text = DayDetailFragment.numberToChinese(i7);

            if (++starIndex > 8) {
                starIndex = 0;
            }
            cell.firstIndex = starIndex;
            cell.name = DayDetailFragment.numberToChinese(starIndex);

            if (++xingIndex > 8) {
                xingIndex = 0;
            }
            cell.secondIndex = xingIndex;
            cell.secondName = DayDetailFragment.numberToChinese(xingIndex);
            targetItems.add(cell);
        }

        // Reorder into the layout positions of the nine-palace grid
        if (targetItems.size() == 9) {
            // Item 0, the centre cell with full descriptions, goes to position 4, the middle of a
            // 3x3 grid. The other items fill the remaining positions in the order shown.
            ArrayList gregorianLunarStar = new ArrayList(9);
            gregorianLunarStar.add(targetItems.get(8));
            gregorianLunarStar.add(targetItems.get(4));
            gregorianLunarStar.add(targetItems.get(6));
            gregorianLunarStar.add(targetItems.get(7));
            gregorianLunarStar.add(targetItems.get(0));
            gregorianLunarStar.add(targetItems.get(2));
            gregorianLunarStar.add(targetItems.get(3));
            gregorianLunarStar.add(targetItems.get(5));
            gregorianLunarStar.add(targetItems.get(1));
            return gregorianLunarStar;
        }

        // Returned unordered only when the cell count is not nine.
        return targetItems;
    }

    /**
     * Converts a 0-based star index to its 1-based Chinese numeral, so 0 gives "一" and 4 gives
     * "五".
     */
    public static String numberToChinese(int n) {
        switch (n) {
        case 0: {
            return "一";
        }
        case 1: {
            return "二";
        }
        case 2: {
            return "三";
        }
        case 3: {
            return "四";
        }
        case 4: {
            return "五";
        }
        case 5: {
            return "六";
        }
        case 6: {
            return "七";
        }
        case 7: {
            return "八";
        }
        case 8: {
            return "九";
        }
        }
        // Any value outside 0..8 gives "".
        return "";
    }

    // Puts each character on its own line
    public static void setVerticalText(TextView textView, String text) {
        // Walks the string one UTF-16 char at a time.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            sb.append(c);
            // The modulus by 1 is always zero, so this adds a newline after every character except
            // the last. For example, "ab" becomes "a\nb" and an empty string stays empty.
            if ((i + 1) % 1 == 0 && i != text.length() - 1) {
                sb.append("\n");
            }
        }
        textView.setText(sb.toString());
    }

    /**
     * Reapplies the festival flags to their rows when the views already exist. On a first attach
     * onCreateView has not run, the rows are null, and nothing changes.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The Dao row is removed with GONE and the Fo row below is hidden with INVISIBLE, the same
        // pairing used throughout this class.
        if (this.llDaoFestivals != null) {
            if (this.daoFestivalsEnabled) {
                this.llDaoFestivals.setVisibility(View.VISIBLE);
            } else {
                this.llDaoFestivals.setVisibility(View.GONE);
            }
        }
        if (this.llFoFestivals != null) {
            if (this.foFestivalsEnabled) {
                this.llFoFestivals.setVisibility(View.VISIBLE);
            } else {
                this.llFoFestivals.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds views, sets the date and time fields, reads preferences, builds the picker and then
     * calls bindDate. These steps must stay in this order, since bindDate needs hour, the colours
     * and the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view.
        View layout = layoutInflater.inflate(R.layout.fragment_day_detail, viewGroup, false);
        this.tvToday = (TextView) layout.findViewById(R.id.tv_today);
        this.tvDate = (TextView) layout.findViewById(R.id.tv_date);
        this.tvMonth = (TextView) layout.findViewById(R.id.tv_month);
        this.tvJing = (TextView) layout.findViewById(R.id.tv_jing);
        this.tvYearLabel = (TextView) layout.findViewById(R.id.tv_year_label);
        this.tvWeekday = (TextView) layout.findViewById(R.id.tv_weekday);
        this.tvGregorianDay = (TextView) layout.findViewById(R.id.tv_gregorian_day);
        this.tvLunarDay = (TextView) layout.findViewById(R.id.tv_lunar_day);
        this.llCycleContainer = (LinearLayout) layout.findViewById(R.id.ll_cycle_container);
        this.tvYi = (TextView) layout.findViewById(R.id.tv_yi);
        this.tvJi = (TextView) layout.findViewById(R.id.tv_ji);
        this.tvDescription = (TextView) layout.findViewById(R.id.tv_description);
        this.tvJieQi = (TextView) layout.findViewById(R.id.tv_jie_qi);
        this.tvChong = (TextView) layout.findViewById(R.id.tv_chong);
        this.tvDayXing = (TextView) layout.findViewById(R.id.tv_day_xing);
        this.tvHuangHeiDao = (TextView) layout.findViewById(R.id.tv_hei_dao);
        this.tvJiShen = (TextView) layout.findViewById(R.id.tv_ji_shen);
        this.tvChongSha = (TextView) layout.findViewById(R.id.tv_chong_sha);
        this.tvXiongShen = (TextView) layout.findViewById(R.id.tv_xiong_shen);
        this.tvShiChen = (TextView) layout.findViewById(R.id.tv_shi_chen);
        this.tvTaiSheng = (TextView) layout.findViewById(R.id.tv_tai_sheng);
        this.tvWuXing = (TextView) layout.findViewById(R.id.tv_wu_xing);
        this.tvNaYin = (TextView) layout.findViewById(R.id.tv_na_yin);
        this.tvJiShenFangWei = (TextView) layout.findViewById(R.id.tv_ji_shen_fang_wei);
        this.tvWuHou = (TextView) layout.findViewById(R.id.tv_wu_hou);
        this.tvLiuYao = (TextView) layout.findViewById(R.id.tv_liu_yao);
        this.tvYangSheng = (TextView) layout.findViewById(R.id.tv_yang_sheng);
        this.tvShiChenYi = (TextView) layout.findViewById(R.id.tv_shi_chen_yi);
        this.tvZhiShen = (TextView) layout.findViewById(R.id.tv_zhi_shen);
        this.viewYiSection = layout.findViewById(R.id.view_yi_section);
        this.viewJiSection = layout.findViewById(R.id.view_ji_section);
        this.viewSpecialCell = layout.findViewById(R.id.view_special_cell);
        this.viewHuangLi = layout.findViewById(R.id.view_huang_li);
        this.viewItemOne = layout.findViewById(R.id.view_item_one);
        this.viewItemTwo = layout.findViewById(R.id.view_item_two);
        this.viewItemThree = layout.findViewById(R.id.view_item_three);
        this.viewItemFour = layout.findViewById(R.id.view_item_four);
        this.viewItemFive = layout.findViewById(R.id.view_item_five);
        this.viewItemSix = layout.findViewById(R.id.view_item_six);
        this.viewItemSeven = layout.findViewById(R.id.view_item_seven);
        this.viewItemEight = layout.findViewById(R.id.view_item_eight);
        this.viewItemNine = layout.findViewById(R.id.view_item_nine);
        this.viewItemTen = layout.findViewById(R.id.view_item_ten);
        this.viewItemEleven = layout.findViewById(R.id.view_item_eleven);
        this.viewItemTwelve = layout.findViewById(R.id.view_item_twelve);
        this.viewItemThirteen = layout.findViewById(R.id.view_item_thirteen);
        this.viewShare = layout.findViewById(R.id.view_share);
        this.viewPrevDay = layout.findViewById(R.id.view_prev_day);
        this.viewDetailClick = layout.findViewById(R.id.view_detail_click);
        this.llBottomInfo = (LinearLayout) layout.findViewById(R.id.ll_bottom_info);
        this.llFoFestivals = (LinearLayout) layout.findViewById(R.id.ll_fo_festivals);
        this.llDaoFestivals = (LinearLayout) layout.findViewById(R.id.ll_dao_festivals);
        this.tvFestivals = (TextView) layout.findViewById(R.id.tv_festivals);
        this.tvFoFestivalText = (TextView) layout.findViewById(R.id.tv_fo_festival_text);
        this.tvInfoText = (TextView) layout.findViewById(R.id.tv_info_text);

        // Read before bindDate because populateCycleViews colours cells from these fields.
        this.colorNormal = requireContext().getColor(R.color.cycle_cell_normal);
        this.colorSelected = requireContext().getColor(R.color.cycle_cell_selected);
        Date now = new Date();
        // A date string from the host activity's intent takes priority, and the current date and
        // time are used when it is null or empty.
        String argDateStr = requireActivity().getIntent().getStringExtra("intent_key_zeri_date_string");
        if (TextUtils.isEmpty(argDateStr)) {
            argDateStr = ((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).format(now);
        }
        // today is taken from this same string, so the first bindDate always finds the date part
        // equal to today and hides tvToday.
        String[] dateTime = argDateStr.split(" ");
        String[] dateParts = (this.today = dateTime[0]).split("-");
        this.year = dateParts[0];
        this.month = dateParts[1];
        this.day = dateParts[2];

        // When the string has no time part, hour and minute come from the current time instead, so
        // bindDate always finds a parsable hour.
        if (dateTime.length > 1) {
            String[] timeParts = dateTime[1].split(":");
            this.hour = timeParts[0];
            this.minute = timeParts[1];
        } else {
            String[] nowParts = ((SimpleDateFormat) DateFormats.getInstance().dateTimeFormat).format(now).split(" ");
            String[] timeParts = nowParts[1].split(":");
            this.hour = timeParts[0];
            this.minute = timeParts[1];
        }

        // The preferences are read only when the host is a PrivacyBaseActivity with a non-null
        // preference helper; otherwise both flags keep their field defaults of true.
        if ((this.getActivity() instanceof PrivacyBaseActivity)) {
            PrivacyBaseActivity vPrivacyBaseActivity = (PrivacyBaseActivity) this.getActivity();
            SharedPreferencesUtil prefManager = SharePrefInstance.getInstance(vPrivacyBaseActivity).prefUtil;
            if (prefManager != null) {
                if (this.llFoFestivals != null) {
                    // Only a stored value of 1 enables the row. The flag is set only when the view
                    // exists, so the updaters follow the same choice.
                    if (prefManager.getInt(1, "pre_setting_fo_festivals") == 1) {
                        this.llFoFestivals.setVisibility(View.VISIBLE);
                        this.foFestivalsEnabled = true;
                    } else {
                        this.llFoFestivals.setVisibility(View.INVISIBLE);
                        this.foFestivalsEnabled = false;
                    }
                }

                if (this.llDaoFestivals != null) {
                    if (prefManager.getInt(1, "pre_setting_dao_festivals") == 1) {
                        this.llDaoFestivals.setVisibility(View.VISIBLE);
                        this.daoFestivalsEnabled = true;
                    } else {
                        this.llDaoFestivals.setVisibility(View.GONE);
                        this.daoFestivalsEnabled = false;
                    }
                }
            }
        }

        // Both bounds are taken from the current calendar, with the year, month and day then
        // replaced; the time of day is left as it was.
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: month 0 is January and month 11 is December.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        // The picker configuration is reached through pickerBuilder.target and filled before
        // buildPickerDialog is called, so every setting below must come before that call.
        DelegateHolder pickerBuilder = new DelegateHolder(getContext(), new ZeriHelper(10, this));
        Calendar selectedDate = Calendar.getInstance();
        CalendarConfig options = (CalendarConfig) pickerBuilder.target;
        options.date = selectedDate;
        options.startDate = startDate;
        options.endDate = endDate;
        pickerBuilder.setCustomListener(new androidx.fragment.app.l_2(3, this));
        // Enables the first three picker fields and disables the last three.
        options.type = new boolean[]{true, true, true, false, false, false};
        options.cyclic = false;
        options.highlightColor = Color.RED;
        // The built picker is stored but not shown here.
        this.calendarView = pickerBuilder.buildPickerDialog();

        // Fills every view for the starting date; a string whose date part the format cannot parse
        // ends view creation with a RuntimeException.
        this.bindDate(argDateStr);
        // Hidden after the bind as well, so the label starts hidden even though bindDate decides
        // its visibility.
        this.tvToday.setVisibility(View.GONE);

        // Each control gets a PrevButtonHolder that differs only by the number from 0 to 7.
        this.tvToday.setOnClickListener(new PrevButtonHolder(this, 0));
        this.tvDate.setOnClickListener(new PrevButtonHolder(this, 1));
        this.viewYiSection.setOnClickListener(new PrevButtonHolder(this, 2));
        this.viewJiSection.setOnClickListener(new PrevButtonHolder(this, 3));
        this.viewSpecialCell.setOnClickListener(new PrevButtonHolder(this, 4));
        this.viewHuangLi.setOnClickListener(new PrevButtonHolder(this, 5));
        this.viewPrevDay.setOnClickListener(new PrevButtonHolder(this, 6));
        this.viewShare.setOnClickListener(new PrevButtonHolder(this, 7));

        return layout;
    }

    /**
     * Removes the receiver that onResume registered; it stays registered through pauses until this
     * runs.
     */
    @Override
    public final void onDestroy() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.festivalReceiver);
        super.onDestroy();

    }
}
