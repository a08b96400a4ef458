/*
 * Fills a Bazi result screen from the BaziChart held by the host BzResultActV. onCreateView
 * inflates the layout, binds every view to a field and gives each tab a click listener.
 * onViewCreated then copies chart fields into those views, coloring stem, branch and element text
 * through the one shared GanZhiColorizer. A few values are worked out here rather than read
 * directly: the moon phase name, month branch and lunar day name come from the chart's Lunar date,
 * and the five element bars are parsed from count strings. populateColumns rebuilds a two-column
 * grid of year entries for the tab view it is given, and needs resultData to be set first.
 */
package app.almanac2;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.BzResultActV;

import almanac.BaziChart;
import app.calendar.bazi.ElementTables;
import app.calendar.bazi.GanZhiColorizer;
import app.calendar.ui.BaseFragment;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;
import strings.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public class CalendarResultFragment extends BaseFragment {
    public TextView pillar1BottomView;
    public TextView pillar2BottomView;
    public TextView pillar3BottomView;
    public TextView pillar4BottomView;
    public TextView hiddenStem1View;
    public TextView hiddenStem2View;
    public TextView hiddenStem3View;
    public TextView hiddenStem4View;
    public TextView tenGod1View;
    public TextView tenGod2View;
    public TextView tenGod3View;
    public TextView tenGod4View;
    public TextView wuxingNoteView;
    public TextView xingYunLabel;
    public TextView woodLabel;
    public TextView fireLabel;
    public TextView earthLabel;
    public TextView metalLabel;
    public TextView waterLabel;
    public RoundCornerProgressBar woodBar;
    public RoundCornerProgressBar fireBar;
    public RoundCornerProgressBar earthBar;
    public RoundCornerProgressBar metalBar;
    public TextView title;
    public RoundCornerProgressBar waterBar;
    public TextView subtitleView;
    public LinearLayout columnContainer;
    public TextView infoView;
    public LinearLayout tabContainer;
    public TextView extraInfoView;
    /**
     * The tab that onViewCreated marks selected and populates; onCreateView sets it to btn1, and
     * nothing else in this class changes it.
     */
    public View selectedTab;
    public TextView birthDayView;
    public TextView birthTimeView;
    /**
     * Set in onViewCreated from the host activity and read again by populateColumns; null until
     * then, or when the host had no chart.
     */
    public BaziChart resultData;
    public TextView taboosView;
    public TextView elementChip1;
    public TextView fortuneView;
    public TextView elementChip2;
    public TextView luckyView;
    public TextView elementChip3;
    public TextView zodiacView;
    public TextView elementChip4;
    public TextView nayinView;
    public TextView elementChip5;
    public TextView yearGanView;
    public TextView monthGanView;
    public TextView dayGanView;
    public TextView hourGanView;
    public TextView jdnView;
    public TextView fiveElementsView;
    public TextView hiddenStemsView;
    public TextView sixtyTextView;
    public TextView moonPhaseView;
    public TextView lunarRemarkView;
    public TextView sixtyCycleView;
    public TextView monthGanZhiView;
    public TextView lunarDayNameView;
    public TextView monthNameView;
    public TextView pillar1TopView;
    public TextView pillar2TopView;
    public TextView pillar3TopView;
    public TextView pillar4TopView;
    /**
     * Created once per fragment and reused for every stem, branch and element text set below.
     */
    public final GanZhiColorizer textHelper = new GanZhiColorizer(0);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast ties this fragment to BzResultActV as host, and under any other activity it
        // throws ClassCastException. Without a chart the method returns before any view is filled
        // or a tab is selected, so the layout stays as inflated.
        resultData = ((BzResultActV) getActivity()).paipanInfo;
        if (resultData == null) return;

        title.setText(resultData.solarText);
        subtitleView.setText(resultData.lunarText);
        infoView.setText(resultData.timeGanZhiSpecial);
        extraInfoView.setText(resultData.zodiacSign);

        // Both lists need at least four entries. Indexes 0 to 3 feed the four pillars, and each
        // pillar's top and bottom views are filled from the matching entry of both lists.
        List<String> baziList = resultData.baziList;
        List<String> wuxingList = resultData.fiveElementsList;

        textHelper.setElementPairTexts(requireActivity(), pillar1TopView, pillar1BottomView, baziList.get(0), wuxingList.get(0));
        textHelper.setElementPairTexts(requireActivity(), pillar2TopView, pillar2BottomView, baziList.get(1), wuxingList.get(1));
        textHelper.setElementPairTexts(requireActivity(), pillar3TopView, pillar3BottomView, baziList.get(2), wuxingList.get(2));
        textHelper.setElementPairTexts(requireActivity(), pillar4TopView, pillar4BottomView, baziList.get(3), wuxingList.get(3));

        // Only the first four entries are shown, in order. A shorter list leaves the remaining
        // views with their layout text, and extra entries are ignored. The same holds for
        // naYinList below, whose entries are also colored.
        List<String> godList = resultData.twelveGodsList;
        for (int i = 0; i < godList.size(); i++) {
            if (i == 0) hiddenStem1View.setText(godList.get(0));
            else if (i == 1) hiddenStem2View.setText(godList.get(1));
            else if (i == 2) hiddenStem3View.setText(godList.get(2));
            else if (i == 3) hiddenStem4View.setText(godList.get(3));
        }

        List<String> naYinList = resultData.naYinList;
        for (int i = 0; i < naYinList.size(); i++) {
            if (i == 0) tenGod1View.setText(textHelper.buildElementSpannable(getActivity(), naYinList.get(0)));
            else if (i == 1) tenGod2View.setText(textHelper.buildElementSpannable(getActivity(), naYinList.get(1)));
            else if (i == 2) tenGod3View.setText(textHelper.buildElementSpannable(getActivity(), naYinList.get(2)));
            else if (i == 3) tenGod4View.setText(textHelper.buildElementSpannable(getActivity(), naYinList.get(3)));
        }

        birthDayView.setText(resultData.yearFiveElement);
        birthTimeView.setText(resultData.dayStem);
        // Each 、-separated item goes on its own line, indented by the run of spaces after the
        // newline.
        taboosView.setText(resultData.ageDescription.replace("、", "\n               "));
        wuxingNoteView.setText(resultData.solarTermBefore);
        fortuneView.setText(resultData.solarTermBeforeDate);
        xingYunLabel.setText(resultData.solarTermAfter);
        luckyView.setText(resultData.solarTermAfterDate);
        zodiacView.setText(resultData.dwellingDirection + "(" + resultData.fortuneDirection + ")");
        nayinView.setText(resultData.startLuckText);
        yearGanView.setText(textHelper.buildElementSpannable(getActivity(), resultData.fetalEssence));
        monthGanView.setText(textHelper.buildElementSpannable(getActivity(), resultData.fetalBreath));
        dayGanView.setText(textHelper.buildElementSpannable(getActivity(), resultData.lifePalace));
        hourGanView.setText(textHelper.buildElementSpannable(getActivity(), resultData.bodyPalace));
        jdnView.setText(resultData.strengthLabel);

        // A null or empty list leaves the view untouched. When the first entry is the 五行齐全 marker,
        // it is shown alone and uncolored. Otherwise each later entry is appended after a comma
        // separator passed to StringBuilders.builderOfPair, and the whole text is colored.
        List<String> weakElements = resultData.missingElements;
        if (weakElements != null && weakElements.size() > 0) {
            String weakText = weakElements.get(0);
            if ("五行齐全".equals(weakText)) {
                fiveElementsView.setText(weakText);
            } else {
                weakText = "缺";
                for (int i = 0; i < weakElements.size(); i++) {
                    if (i == 0) weakText = weakElements.get(i);
                    else weakText = StringBuilders.builderOfPair(weakText, ",").append(weakElements.get(i)).toString();
                }
                fiveElementsView.setText(textHelper.buildElementSpannable(getActivity(), weakText));
            }
        }

        // Unlike missingElements, this list and hiddenGods below must not be null, because they
        // are read without a check. An empty list shows empty text, and entries are chained with 、
        // the same way as above.
        List<String> starList = resultData.weakStars;
        String starText = "";
        for (int i = 0; i < starList.size(); i++) {
            if (i == 0) starText = starList.get(i);
            else starText = StringBuilders.builderOfPair(starText, "、").append(starList.get(i)).toString();
        }
        hiddenStemsView.setText(textHelper.buildElementSpannable(getActivity(), starText));

        List<String> jinWeiStars = resultData.hiddenGods;
        String jinWeiStarText = "";
        for (int i = 0; i < jinWeiStars.size(); i++) {
            if (i == 0) jinWeiStarText = jinWeiStars.get(i);
            else jinWeiStarText = StringBuilders.builderOfPair(jinWeiStarText, "、").append(jinWeiStars.get(i)).toString();
        }
        sixtyTextView.setText(jinWeiStarText);

        // The lunar day picks the phase name by range: day 1, days 2 to 7, 8 to 14, day 15, 16 to
        // 22, 23 to 29 and day 30 each have a name, and any other value gets the fallback text.
        // For example, day 10 falls in the 8 to 14 range.
        TextView moonPhaseTextView = moonPhaseView;
        int moonAge = resultData.lunarDate.getDay();
        moonPhaseTextView.setText(
                moonAge == 1 ? "新月"
                        : moonAge >= 2 && moonAge <= 7 ? "娥眉月"
                        : moonAge >= 8 && moonAge <= 14 ? "上弦月"
                        : moonAge == 15 ? "满月"
                        : moonAge >= 16 && moonAge <= 22 ? "下弦月"
                        : moonAge >= 23 && moonAge <= 29 ? "残月"
                        : moonAge == 30 ? "新月前的娥眉月"
                        : "未知月相");

        lunarRemarkView.setText(resultData.noblemanText);
        sixtyCycleView.setText(resultData.lunarDate.toString());

        TextView monthGanZhiTextView = monthGanZhiView;
        Lunar lunarDate = resultData.lunarDate;
        String[] cycleNames = LunarUtil.ZHI;
        // The index runs 1..12 (ZHI is one-based): the branch of the month, counted from 子.
        int cycleIndex = lunarDate.getMonthZhiIndexExact();
        // The modulo then +1 maps any non-negative index into 1 to 12, so 11 reads ZHI[12], 12
        // reads ZHI[1], and ZHI[0] is never read.
        monthGanZhiTextView.setText(cycleNames[cycleIndex % 12 + 1]);

        TextView lunarDayNameTextView = lunarDayNameView;
        int day = lunarDate.getDay();
        // day is 1-based, as is DAY: day 1 reads DAY[1]. Negative days show empty text.
        lunarDayNameTextView.setText(day >= 0 ? LunarUtil.DAY[day] : "");

        TextView monthNameTextView = monthNameView;
        Lunar lunarDate2 = resultData.lunarDate;
        monthNameTextView.setText(lunarDate2.getMonthInChinese() + "月");

        // Each entry is one digit followed by an element character; for example, 3木 sets the wood
        // label and a wood bar progress of 3. Only the first character is parsed, so the count
        // must be a single digit, and a non-digit first character makes Integer.parseInt throw
        // NumberFormatException. Empty or one-character entries and unknown elements are skipped.
        // An element with no entry keeps its previous label and bar.
        List<String> elementCountList = resultData.starCounts;
        for (int i = 0; i < elementCountList.size(); i++) {
            String elementCount = elementCountList.get(i);
            if (!TextUtils.isEmpty(elementCount) && elementCount.length() > 1) {
                int count = Integer.parseInt(elementCount.substring(0, 1));
                String element = elementCount.substring(1);
                if ("木".equals(element)) {
                    woodLabel.setText(textHelper.buildElementSpannable(getActivity(), element));
                    woodBar.setProgress(count);
                } else if ("火".equals(element)) {
                    fireLabel.setText(textHelper.buildElementSpannable(getActivity(), element));
                    fireBar.setProgress(count);
                } else if ("土".equals(element)) {
                    earthLabel.setText(textHelper.buildElementSpannable(getActivity(), element));
                    earthBar.setProgress(count);
                } else if ("金".equals(element)) {
                    metalLabel.setText(textHelper.buildElementSpannable(getActivity(), element));
                    metalBar.setProgress(count);
                } else if ("水".equals(element)) {
                    waterLabel.setText(textHelper.buildElementSpannable(getActivity(), element));
                    waterBar.setProgress(count);
                }
            }
        }

        // Needs at least five entries, and only the first five fill the chips. Each chip's
        // background is the color id that ElementTables.elementColorIds maps to the entry's first
        // character. A character with no mapping unboxes null and throws NullPointerException, and
        // an empty entry fails at charAt(0). All five colors are looked up before any chip is
        // touched, so such a failure leaves every chip unchanged.
        List<String> seasonList = resultData.monthSeasonList;
        if (seasonList != null && seasonList.size() > 4) {
            String season1 = seasonList.get(0);
            String season2 = seasonList.get(1);
            String season3 = seasonList.get(2);
            String season4 = seasonList.get(3);
            String season5 = seasonList.get(4);

            int color1 = (Integer) ElementTables.elementColorIds.get(String.valueOf(season1.charAt(0)));
            int color2 = (Integer) ElementTables.elementColorIds.get(String.valueOf(season2.charAt(0)));
            int color3 = (Integer) ElementTables.elementColorIds.get(String.valueOf(season3.charAt(0)));
            int color4 = (Integer) ElementTables.elementColorIds.get(String.valueOf(season4.charAt(0)));
            int color5 = (Integer) ElementTables.elementColorIds.get(String.valueOf(season5.charAt(0)));

            elementChip1.setText(season1);
            elementChip1.setBackgroundColor(requireActivity().getColor(color1));
            elementChip2.setText(season2);
            elementChip2.setBackgroundColor(requireActivity().getColor(color2));
            elementChip3.setText(season3);
            elementChip3.setBackgroundColor(requireActivity().getColor(color3));
            elementChip4.setText(season4);
            elementChip4.setBackgroundColor(requireActivity().getColor(color4));
            elementChip5.setText(season5);
            elementChip5.setBackgroundColor(requireActivity().getColor(color5));
        }

        // Selecting before populating marks the default tab as active, then fills the grid with
        // its list.
        selectedTab.setSelected(true);
        populateColumns(selectedTab);
    }

    /**
     * Picks one of four year lists by the id of the view passed in; any other id keeps the empty
     * list, so the grid is only cleared. The grid is rebuilt from scratch on each call.
     */
    public final void populateColumns(View clickedView) {
        List<List<String>> entries = new ArrayList<>();

        if (clickedView.getId() == R.id.btn1) {
            entries = resultData.favorableElementsA;
        } else if (clickedView.getId() == R.id.btn2) {
            entries = resultData.unfavorableElementsA;
        } else if (clickedView.getId() == R.id.btn3) {
            entries = resultData.favorableSplitA;
        } else if (clickedView.getId() == R.id.btn4) {
            entries = resultData.favorableSplitB;
        }

        LinearLayout container = columnContainer;
        int totalItems = entries.size();
        // Clearing first matters, because the last-row lookup below assumes every row in the
        // container was added by this call.
        container.removeAllViews();
        for (int i = 0; i < totalItems; i++) {
            // A new row starts at every even index, so items pair up two per row. With an odd
            // count, the last row holds one cell taking half the width, since weightSum is 2 and
            // each cell has weight 1.
            if (i % 2 == 0) {
                LinearLayout newRow = new LinearLayout(getActivity());
                newRow.setOrientation(LinearLayout.HORIZONTAL);
                newRow.setWeightSum(2);
                container.addView(newRow);
            }

            // Each entry needs at least three strings. For an entry [A, B, 甲子] the label reads
            // 甲子年(A年/B岁).
            List<String> entry = entries.get(i);
            String age = entry.get(0);
            String birthYear = entry.get(1);
            String ganZhi = entry.get(2);
            String label = ganZhi + "年(" + age + "年/" + birthYear + "岁)";

            TextView textView = new TextView(getActivity());
            SpannableString spannable = new SpannableString(label);
            // The first two label characters are colored as stem and branch, so ganZhi must have
            // at least two characters; the rest of the label keeps the default color.
            String stem = label.substring(0, 1);
            int stemColor = GanZhiColorizer.getStemColor(stem);
            int branchColor = GanZhiColorizer.getBranchColor(label.substring(1, 2));

            spannable.setSpan(new ForegroundColorSpan(stemColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(branchColor), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setPadding(com.bumptech.glide.d_2.n(requireContext(), 5.0F), 0, 0, 0);
            textView.setTextSize(com.bumptech.glide.d_2.n(requireContext(), 5.0F));
            // Zero width with weight 1 splits the row's width evenly between its two cells.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            // The row added at the latest even index is the container's last child, so this cell
            // joins it.
            LinearLayout lastRow = (LinearLayout) container.getChildAt(container.getChildCount() - 1);
            lastRow.addView(textView);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.calresult_main_layout, container, false);

        title = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        infoView = view.findViewById(R.id.info_text);
        extraInfoView = view.findViewById(R.id.extra_info);
        birthDayView = view.findViewById(R.id.birth_day);
        birthTimeView = view.findViewById(R.id.birth_time);
        taboosView = view.findViewById(R.id.taboos);
        fortuneView = view.findViewById(R.id.fortune);
        luckyView = view.findViewById(R.id.lucky);
        zodiacView = view.findViewById(R.id.zodiac);
        nayinView = view.findViewById(R.id.nayin);
        yearGanView = view.findViewById(R.id.year_gan);
        monthGanView = view.findViewById(R.id.month_gan);
        dayGanView = view.findViewById(R.id.day_gan);
        hourGanView = view.findViewById(R.id.hour_gan);
        jdnView = view.findViewById(R.id.jdn);
        fiveElementsView = view.findViewById(R.id.five_elements);
        hiddenStemsView = view.findViewById(R.id.hidden_stems);
        sixtyTextView = view.findViewById(R.id.sixty_text);
        moonPhaseView = view.findViewById(R.id.moon_phase);
        lunarRemarkView = view.findViewById(R.id.lunar_remark);
        sixtyCycleView = view.findViewById(R.id.sixty_cycle);
        monthGanZhiView = view.findViewById(R.id.month_gan_zhi);
        lunarDayNameView = view.findViewById(R.id.lunar_day_name);
        monthNameView = view.findViewById(R.id.month_name);
        pillar1TopView = view.findViewById(R.id.pillar_1_top);
        pillar2TopView = view.findViewById(R.id.pillar_2_top);
        pillar3TopView = view.findViewById(R.id.pillar_3_top);
        pillar4TopView = view.findViewById(R.id.pillar_4_top);
        pillar1BottomView = view.findViewById(R.id.pillar_1_bottom);
        pillar2BottomView = view.findViewById(R.id.pillar_2_bottom);
        pillar3BottomView = view.findViewById(R.id.pillar_3_bottom);
        pillar4BottomView = view.findViewById(R.id.pillar_4_bottom);
        hiddenStem1View = view.findViewById(R.id.hidden_stem_1);
        hiddenStem2View = view.findViewById(R.id.hidden_stem_2);
        hiddenStem3View = view.findViewById(R.id.hidden_stem_3);
        hiddenStem4View = view.findViewById(R.id.hidden_stem_4);
        tenGod1View = view.findViewById(R.id.ten_god_1);
        tenGod2View = view.findViewById(R.id.ten_god_2);
        tenGod3View = view.findViewById(R.id.ten_god_3);
        tenGod4View = view.findViewById(R.id.ten_god_4);
        woodBar = view.findViewById(R.id.wood_bar);
        fireBar = view.findViewById(R.id.fire_bar);
        earthBar = view.findViewById(R.id.earth_bar);
        metalBar = view.findViewById(R.id.metal_bar);
        waterBar = view.findViewById(R.id.water_bar);
        columnContainer = view.findViewById(R.id.column_container);
        wuxingNoteView = view.findViewById(R.id.wuxing_note);
        xingYunLabel = view.findViewById(R.id.xingyun);
        woodLabel = view.findViewById(R.id.wood_label);
        fireLabel = view.findViewById(R.id.fire_label);
        earthLabel = view.findViewById(R.id.earth_label);
        metalLabel = view.findViewById(R.id.metal_label);
        waterLabel = view.findViewById(R.id.water_label);
        elementChip1 = view.findViewById(R.id.element_chip_1);
        elementChip2 = view.findViewById(R.id.element_chip_2);
        elementChip3 = view.findViewById(R.id.element_chip_3);
        elementChip4 = view.findViewById(R.id.element_chip_4);
        elementChip5 = view.findViewById(R.id.element_chip_5);
        tabContainer = view.findViewById(R.id.tab_container);

        // Every direct child of tabContainer gets its own TableTabClickListener holding this
        // fragment.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabChild = tabContainer.getChildAt(i);
            tabChild.setOnClickListener(new TableTabClickListener(1, this));
        }
        // btn1 is the default tab; onViewCreated, which runs after this method returns, selects
        // and populates it.
        selectedTab = view.findViewById(R.id.btn1);

        return view;
    }
}
