/*
 * Fills the chart-detail page from the hosting BzResultActV's paipanInfo, laid out as four columns
 * for year, month, day and hour. onCreateView caches the views. When the chart is not null,
 * onViewCreated writes each column's star, colored stem-branch with its five-element text, hidden
 * gods, deputy stars, trend, symbols, na-yin and star list, then two summary lines. joinLines
 * turns lists into text with one entry per line, while the two summary lines join their entries
 * with a full-width comma after a fixed prefix.
 */
package app.almanac2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import almanac.BaziChart;
import app.calendar.bazi.GanZhiColorizer;
import app.calendar.ui.BaseFragment;
import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.BzResultActV;
import com.nlf.calendar.EightChar;

import java.util.ArrayList;
import java.util.List;

/**
 * 排盘详情 fragment
 */
public class DetailFragment extends BaseFragment {

    /**
     * Set from the activity in onViewCreated; while null, the page stays as inflated.
     */
    public BaziChart result;
    /**
     * One colorizer serves all four pillar pairs and the four na-yin labels.
     */
    public final GanZhiColorizer formatter = new GanZhiColorizer(0);

    public TextView yearText;
    public TextView monthText;
    public TextView dayText;
    public TextView hourText;
    public TextView pillar1Top;
    public TextView pillar2Top;
    public TextView pillar3Top;
    public TextView pillar4Top;
    public TextView pillar1Bottom;
    public TextView pillar2Bottom;
    public TextView pillar3Bottom;
    public TextView pillar4Bottom;
    public TextView lucky1Text;
    public TextView lucky2Text;
    public TextView lucky3Text;
    public TextView lucky4Text;
    public TextView list1Text;
    public TextView list2Text;
    public TextView list3Text;
    public TextView list4Text;
    public TextView field1Text;
    public TextView field2Text;
    public TextView field3Text;
    public TextView field4Text;
    public TextView field5Text;
    public TextView field6Text;
    public TextView field7Text;
    public TextView field8Text;
    public TextView tagText1;
    public TextView tagText2;
    public TextView tagText3;
    public TextView tagText4;
    public TextView group1Text;
    public TextView group2Text;
    public TextView group3Text;
    public TextView group4Text;
    public TextView heavenlyNoteText;
    public TextView earthlyNoteText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bazi_detail, container, false);
        yearText = view.findViewById(R.id.content_text8);
        monthText = view.findViewById(R.id.bazi_detail_SX);
        dayText = view.findViewById(R.id.bazi_detail_NY);
        hourText = view.findViewById(R.id.center_time);
        pillar1Top = view.findViewById(R.id.replaceTextView1);
        pillar2Top = view.findViewById(R.id.replaceTextView2);
        pillar3Top = view.findViewById(R.id.replaceTextView3);
        pillar4Top = view.findViewById(R.id.replaceTextView4);
        pillar1Bottom = view.findViewById(R.id.replace2TextView1);
        pillar2Bottom = view.findViewById(R.id.replace2TextView2);
        pillar3Bottom = view.findViewById(R.id.replace2TextView3);
        pillar4Bottom = view.findViewById(R.id.replace2TextView4);
        lucky1Text = view.findViewById(R.id.bazi_detail_year);
        lucky2Text = view.findViewById(R.id.bazi_detail_month);
        lucky3Text = view.findViewById(R.id.bazi_detail_day);
        lucky4Text = view.findViewById(R.id.bazi_detail_time);
        list1Text = view.findViewById(R.id.bazi_detail_yearList);
        list2Text = view.findViewById(R.id.bazi_detail_monthList);
        list3Text = view.findViewById(R.id.bazi_detail_dayList);
        list4Text = view.findViewById(R.id.bazi_detail_timeList);
        field1Text = view.findViewById(R.id.bazi_detail_yeaeDS);
        field2Text = view.findViewById(R.id.bazi_detail_monthDS);
        field3Text = view.findViewById(R.id.bazi_detail_dayDS);
        field4Text = view.findViewById(R.id.bazi_detail_timeDS);
        field5Text = view.findViewById(R.id.bazi_detail_yeaeJJ);
        field6Text = view.findViewById(R.id.bazi_detail_monthJJ);
        field7Text = view.findViewById(R.id.bazi_detail_dayJJ);
        field8Text = view.findViewById(R.id.bazi_detail_timeJJ);
        tagText1 = view.findViewById(R.id.bazi_detail_yeaeJW);
        tagText2 = view.findViewById(R.id.bazi_detail_monthJW);
        tagText3 = view.findViewById(R.id.bazi_detail_dayJW);
        tagText4 = view.findViewById(R.id.bazi_detail_timeJW);
        group1Text = view.findViewById(R.id.bazi_detail_yearFX);
        group2Text = view.findViewById(R.id.bazi_detail_monthFX);
        group3Text = view.findViewById(R.id.bazi_detail_dayFX);
        group4Text = view.findViewById(R.id.bazi_detail_timeFX);
        TextView labelText1 = view.findViewById(R.id.bazi_detail_label1);
        TextView labelText2 = view.findViewById(R.id.bazi_detail_label2);
        TextView labelText3 = view.findViewById(R.id.bazi_detail_label3);
        heavenlyNoteText = view.findViewById(R.id.bazi_detail_tiangan);
        earthlyNoteText = view.findViewById(R.id.bazi_detail_diZhi);
        return view;
    }

    /**
     * Returns the entries joined by newlines, with no trailing newline: the entries a, b and c
     * become a, newline, b, newline, c. Null or empty input yields an empty string, so a column
     * with no entries shows blank.
     */
    public static String joinLines(List<String> items) {
        if (items == null || items.size() == 0) return "";
        String result = "";
        for (int i = 0; i < items.size(); i++) {
            // The first entry is taken as is, so the joined text does not start with a newline.
            if (i == 0) {
                result = items.get(i);
            } else {
                result = result + "\n" + items.get(i);
            }
        }
        return result;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getActivity() is cast without a null check, so this must run while the fragment is
        // attached to a BzResultActV.
        BzResultActV activity = (BzResultActV) getActivity();
        result = activity.paipanInfo;
        if (result != null) {
            yearText.setText(result.yearStar);
            monthText.setText(result.monthStar);
            dayText.setText(result.dayStar);
            hourText.setText(result.hourStar);

            // EightChar holds the four pillars, and its getters return each pillar's stem-branch
            // text and its five-element text.
            EightChar ganZhi = result.lunarDate.getEightChar();
            // The eight values below are, in order, the year, month, day and hour stem-branch
            // texts, then the year, month, day and hour five-element texts.
            String pillar1Gan = ganZhi.getYear();
            String pillar1Zhi = ganZhi.getMonth();
            // Sect 2 takes the day pillar from getDayInGanZhiExact2; any other sect uses
            // getDayInGanZhiExact.
            String pillar2Gan = ganZhi.getSect() == 2 ? ganZhi.getLunar().getDayInGanZhiExact2() : ganZhi.getLunar().getDayInGanZhiExact();
            String pillar2Zhi = ganZhi.getTime();
            String pillar3Gan = ganZhi.getYearWuXing();
            String pillar3Zhi = ganZhi.getMonthWuXing();
            String pillar4Gan = ganZhi.getDayWuXing();
            String pillar4Zhi = ganZhi.getTimeWuXing();
            // Each call pairs one pillar's stem-branch text with its five-element text and writes
            // them into a top view and a bottom view: year goes to column 1, month to column 2,
            // day to column 3 and hour to column 4.
            formatter.setGanZhiPairTexts(pillar1Gan, pillar3Gan, pillar1Top, pillar1Bottom, requireContext());
            formatter.setGanZhiPairTexts(pillar1Zhi, pillar3Zhi, pillar2Top, pillar2Bottom, requireContext());
            formatter.setGanZhiPairTexts(pillar2Gan, pillar4Gan, pillar3Top, pillar3Bottom, requireContext());
            formatter.setGanZhiPairTexts(pillar2Zhi, pillar4Zhi, pillar4Top, pillar4Bottom, requireContext());

            // Hidden gods for each pillar are shown one per line; a null or empty list leaves the
            // view blank through joinLines.
            List<String> yearDetail = result.yearHiddenGods;
            List<String> monthDetail = result.monthHiddenGods;
            List<String> dayDetail = result.dayHiddenGods;
            List<String> hourDetail = result.hourHiddenGods;
            lucky1Text.setText(joinLines(yearDetail));
            lucky2Text.setText(joinLines(monthDetail));
            lucky3Text.setText(joinLines(dayDetail));
            lucky4Text.setText(joinLines(hourDetail));

            // Deputy stars use the same one-per-line layout.
            ArrayList<String> yearFuStars = result.yearDeputyStars;
            ArrayList<String> monthFuStars = result.monthDeputyStars;
            ArrayList<String> dayFuStars = result.dayDeputyStars;
            ArrayList<String> hourFuStars = result.hourDeputyStars;
            list1Text.setText(joinLines(yearFuStars));
            list2Text.setText(joinLines(monthFuStars));
            list3Text.setText(joinLines(dayFuStars));
            list4Text.setText(joinLines(hourFuStars));

            // Trend and symbol texts are set directly, so a null value shows as empty.
            field1Text.setText(result.yearEarthlyTrend);
            field2Text.setText(result.monthEarthlyTrend);
            field3Text.setText(result.dayEarthlyTrend);
            field4Text.setText(result.hourEarthlyTrend);
            field5Text.setText(result.yearSymbols);
            field6Text.setText(result.monthSymbols);
            field7Text.setText(result.daySymbols);
            field8Text.setText(result.hourSymbols);
            List<String> wuxingList = result.naYinList;
            // Unlike the other lists, naYinList is checked for null and for size. With fewer than
            // four entries, the later columns keep their inflated text. Entry 0 goes to the year
            // column, and so on up to entry 3 for hour.
            if (wuxingList != null) {
                if (wuxingList.size() > 0) {
                    tagText1.setText(formatter.buildElementSpannable(getActivity(), wuxingList.get(0)));
                }
                if (wuxingList.size() > 1) {
                    tagText2.setText(formatter.buildElementSpannable(getActivity(), wuxingList.get(1)));
                }
                if (wuxingList.size() > 2) {
                    tagText3.setText(formatter.buildElementSpannable(getActivity(), wuxingList.get(2)));
                }
                if (wuxingList.size() > 3) {
                    tagText4.setText(formatter.buildElementSpannable(getActivity(), wuxingList.get(3)));
                }
            }

            // Star lists for each pillar, again one per line.
            ArrayList<String> yearStars = result.yearStarsList;
            ArrayList<String> monthStars = result.monthStarsList;
            ArrayList<String> dayStars = result.dayStarsList;
            ArrayList<String> hourStars = result.hourStarsList;
            group1Text.setText(joinLines(yearStars));
            group2Text.setText(joinLines(monthStars));
            group3Text.setText(joinLines(dayStars));
            group4Text.setText(joinLines(hourStars));

            // Builds the prefix followed by the entries, separated by a full-width comma with no
            // trailing comma. An empty list leaves just the prefix. For entries A and B the text
            // is the prefix, A, comma, B.
            String tianganLiuyi = "天干留意：";
            // shenShaList and shenShaSet are not null-checked, so the chart must supply both as
            // lists, which may be empty.
            ArrayList<String> tianganList = result.shenShaList;
            for (int i = 0; i < tianganList.size(); i++) {
                if (i == 0) {
                    tianganLiuyi = tianganLiuyi + tianganList.get(i);
                } else {
                    tianganLiuyi = tianganLiuyi + "，"
                            + tianganList.get(i);
                }
            }
            heavenlyNoteText.setText(tianganLiuyi);

            String diLiuyi = "地支留意：";
            // The earthly summary repeats the same joining over shenShaSet with its own prefix.
            ArrayList<String> diList = result.shenShaSet;
            for (int i = 0; i < diList.size(); i++) {
                if (i == 0) {
                    diLiuyi = diLiuyi + diList.get(i);
                } else {
                    diLiuyi = diLiuyi + "，"
                            + diList.get(i);
                }
            }
            earthlyNoteText.setText(diLiuyi);
        }
    }
}
