/*
 * Shows a BaZi chart result as a row of pillar columns plus nested lists that drill down from a
 * luck period to its years and then to its months. onCreateView builds the column row and the
 * lists; onViewCreated then copies the four natal pillars from the host activity's BaziChart into
 * PillarInfo holders and binds each one with bindPillarRow. A selection cascades downward:
 * showSubPillars fills the year list and auto-selects its first year via bindFortune, which
 * recomputes the stem and branch hint lines through bindHints, and then fills that year's month
 * list through showHiddenStems. The holders are reused across selections, and bindHints reads
 * whatever stems and branches they hold at call time, so a holder must be filled before a later
 * step reads it.
 */
package app.almanac2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import almanac.AlmanacTables;
import almanac.ValidStemFilter;
import almanac.BaziChart;
import app.calendar.bazi.GanZhiColorizer;
import app.calendar.bazi.GanZhiPairs;
import app.calendar.ui.BaseFragment;
import app.almanac.ChartData;
import app.data.PillarInfo;
import app.ui.calendar.ZeriHelper;
import app.util.InvalidationLog;

import com.prilavik.calendar.R;
import com.prilavik.calendar.pp.BzResultActV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaZiResultFragment extends BaseFragment {
    // --- 数据成员 ---
    public BaziChart resultData;
    /**
     * Set from the host activity in onViewCreated; supplies the title text, the luck-period
     * entries, and the stars and marks sets that bindHints starts from.
     */
    public ChartData calculator;
    /**
     * Built in onCreateView: child 0 is the header column, children 1 to 4 are the natal pillars,
     * child 5 is a divider line, and children 6 to 10 are the further columns; bindPillarRow
     * indexes into it by these positions.
     */
    public LinearLayout pillarRow;
    /**
     * pillarAdapter drives the luck-period list and subAdapter the year list; PillarLoadTask reads
     * subAdapter's selected item to work out the year.
     */
    public ItemAdapter pillarAdapter, subAdapter;
    public ItemAdapter hiddenAdapter, fortuneAdapter, adapter;
    /**
     * onCreateView gives these lists only layout managers; each one gets its adapter later, in
     * onViewCreated or in a selection callback.
     */
    public RecyclerView yearPillars, subPillars, hiddenStems, fortuneList, extraList;
    /**
     * hintTextA receives the stem hint line and hintTextB the branch hint line, both written by
     * bindHints.
     */
    public TextView liuNianText, hintTextA, hintTextB, sectionLabel, detailLabel, titleText;

    // --- 各柱信息持有者和样式辅助类 ---
    // 复用同一个实例来承载数据
    public final PillarInfo baseHolder = new PillarInfo(0);
    /**
     * The four natal holders are filled once in onViewCreated, and every later bindHints call
     * reads their stems and branches again.
     */
    public final PillarInfo yearHolder = new PillarInfo(0);
    public final PillarInfo monthHolder = new PillarInfo(0);
    public final PillarInfo dayHolder = new PillarInfo(0);
    public final PillarInfo hourHolder = new PillarInfo(0);
    /**
     * selectedHolder holds the chosen luck period (column 5), fortuneHolder the chosen year
     * (column 6), and luckHolder the chosen month (column 7, written by PillarSelectListener).
     */
    public final PillarInfo selectedHolder = new PillarInfo(0);
    public final PillarInfo fortuneHolder = new PillarInfo(0);
    public final PillarInfo luckHolder = new PillarInfo(0);
    public final PillarInfo spareHolderA = new PillarInfo(0);
    public final PillarInfo spareHolderB = new PillarInfo(0);
    /**
     * Supplies element colors for the stem and branch views and writes the colored hidden-stem
     * text in bindPillarRow.
     */
    public final GanZhiColorizer styleHelper = new GanZhiColorizer(0); // 样式辅助类，统一处理颜色逻辑

    public BaZiResultFragment() {

        new HashMap<>();

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be a BzResultActV, or this cast throws ClassCastException.
        BzResultActV activity = (BzResultActV) getActivity();
        // 从Activity获取核心排盘数据和计算引擎
        resultData = activity.paipanInfo;
        calculator = activity.paipanResult;
        // Without a chart, nothing is bound and the columns stay as they were inflated.
        if (resultData==null)return;
        // 年柱
        yearHolder.a = ("年柱");
        yearHolder.b = (resultData.yearStar);
        yearHolder.c = (resultData.yearStem);
        yearHolder.e = (resultData.yearBranch);
        yearHolder.d = (resultData.yearStemElement);
        yearHolder.f = (resultData.yearBranchElement);
        // bindPillarRow reads slot g as a List of up to three strings for the branch_1 to branch_3
        // views, so whatever is stored here must be such a list.
        yearHolder.g = (GanZhiPairs.a(resultData.yearStem, resultData.yearBranch).a);
        yearHolder.h = (resultData.yearEarthlyTrend);
        yearHolder.i = (GanZhiPairs.b(resultData.yearStem, resultData.yearBranch));
        yearHolder.j = (resultData.yearSymbols);
        yearHolder.k = (resultData.yearStemNaYin);
        yearHolder.l = (resultData.yearStarsList);
        bindPillarRow(yearHolder, 1);    // 将年柱数据绑定到UI（第1个位置）
// 月柱
        monthHolder.a = ("月柱");
        monthHolder.b = (resultData.monthStar);
        monthHolder.c = (resultData.monthStem);
        monthHolder.e = (resultData.monthBranch);
        monthHolder.d = (resultData.monthStemElement);
        monthHolder.f = (resultData.monthBranchElement);
        monthHolder.g = (GanZhiPairs.a(resultData.monthStem, resultData.monthBranch).a);
        monthHolder.h = (resultData.monthEarthlyTrend);
        monthHolder.i = (GanZhiPairs.b(resultData.monthStem, resultData.monthBranch));
        monthHolder.j = (resultData.monthSymbols);
        monthHolder.k = (resultData.monthStemNaYin);
        monthHolder.l = (resultData.monthStarsList);
        bindPillarRow(monthHolder, 2);    // 将月柱数据绑定到UI（第2个位置）
// 日柱
        dayHolder.a = ("日柱");
        dayHolder.b = (resultData.dayStar);
        dayHolder.c = (resultData.dayStem);
        dayHolder.e = (resultData.dayBranch);
        dayHolder.d = (resultData.dayStemElement);
        dayHolder.f = (resultData.dayBranchElement);
        dayHolder.g = (GanZhiPairs.a(resultData.dayStem, resultData.dayBranch).a);
        dayHolder.h = (resultData.dayEarthlyTrend);
        dayHolder.i = (GanZhiPairs.b(resultData.dayStem, resultData.dayBranch));
        dayHolder.j = (resultData.daySymbols);
        dayHolder.k = (resultData.dayStemNaYin);
        dayHolder.l = (resultData.dayStarsList);
        bindPillarRow(dayHolder, 3);    // 将日柱数据绑定到UI（第3个位置）
// 时柱
        hourHolder.a = ("时柱");
        hourHolder.b = (resultData.hourStar);
        hourHolder.c = (resultData.hourStem);
        hourHolder.e = (resultData.hourBranch);
        hourHolder.d = (resultData.hourStemElement);
        hourHolder.f = (resultData.hourBranchElement);
        hourHolder.g = (GanZhiPairs.a(resultData.hourStem, resultData.hourBranch).a);
        hourHolder.h = (resultData.hourEarthlyTrend);
        hourHolder.i = (GanZhiPairs.b(resultData.hourStem, resultData.hourBranch));
        hourHolder.j = (resultData.hourSymbols);
        hourHolder.k = (resultData.hourStemNaYin);
        hourHolder.l = (resultData.hourStarsList);
        bindPillarRow(hourHolder, 4);    // 将时柱数据绑定到UI（第4个位置）

        titleText.setText(calculator.text);

        List<PillarItem> majorLuckItems = calculator.entries;

        // PillarSelectListener in mode 0 labels position 0 of this list 小运 and every later
        // position 大运.
        pillarAdapter = new ItemAdapter(getActivity(), majorLuckItems, 0);
        yearPillars.setAdapter(pillarAdapter);
        pillarAdapter.listener = new PillarSelectListener(this,0);

        // The first entry is shown by default, so the list must not be empty or get(0) throws
        // IndexOutOfBoundsException.
        PillarItem firstLuck = majorLuckItems.get(0);

        // The year and month levels are filled first; only then is the luck column itself bound,
        // labelled 小运 for index 0.
        showSubPillars(firstLuck);
        bindSelectedPillar(firstLuck, "小运");


    }

    /**
     * Copies a luck-period entry into selectedHolder and binds it as column 5; the label string
     * goes to the item_type view.
     */
    public final void bindSelectedPillar(PillarItem item, String a) {
// 当前选中大运/小运
        selectedHolder.a = (a);
        // Slots follow the order in which bindPillarRow reads them: h goes to item_mark, i to
        // item_apart, j to item_symbols and k to item_trend, and l must be a List of strings for
        // item_shensha.
        selectedHolder.b = (item.stemGod);
        selectedHolder.c = (item.stem);
        selectedHolder.e = (item.branch);
        selectedHolder.d = (item.stemElement);
        selectedHolder.f = (item.branchElement);
        selectedHolder.g = (item.hiddenStems);
        selectedHolder.h = (item.branchGod);
        selectedHolder.i = (GanZhiPairs.b(item.stem, item.branch));
        selectedHolder.j = (item.naYin);
        selectedHolder.k = (item.twelveStage);
        selectedHolder.l = (item.shenSha);
        bindPillarRow(selectedHolder, 5);
    }

    //流年信息
    public final void bindFortune(PillarItem yearItem) {
        // Binds a year entry as column 6, which also hides the month column and the deeper lists,
        // and then rebuilds both hint lines.
        fortuneHolder.a = ("流年");
        fortuneHolder.b = (yearItem.stemGod);
        fortuneHolder.c = (yearItem.stem);
        fortuneHolder.e = (yearItem.branch);
        fortuneHolder.d = (yearItem.stemElement);
        fortuneHolder.f = (yearItem.branchElement);
        fortuneHolder.g = (yearItem.hiddenStems);
        fortuneHolder.h = (yearItem.branchGod);
        fortuneHolder.i = (GanZhiPairs.b(yearItem.stem, yearItem.branch));
        fortuneHolder.j = (yearItem.naYin);
        fortuneHolder.k = (yearItem.twelveStage);
        fortuneHolder.l = (yearItem.shenSha);
        bindPillarRow(fortuneHolder, 6);
        // Pairs are passed in column order: the four natal pillars, the selected luck period and
        // this year; the month pair and the last two pairs stay null.
        bindHints(
                (String) yearHolder.c,    // 年柱天干
                (String) yearHolder.e,    // 年柱地支
                (String) monthHolder.c,    // 月柱天干
                (String) monthHolder.e,    // 月柱地支
                (String) dayHolder.c,    // 日柱天干
                (String) dayHolder.e,    // 日柱地支
                (String) hourHolder.c,    // 时柱天干
                (String) hourHolder.e,    // 时柱地支
                (String) selectedHolder.c,    // 大运天干
                (String) selectedHolder.e,    // 大运地支
                (String) fortuneHolder.c,    // 流年天干
                (String) fortuneHolder.e,    // 流年地支
                null,     //空
                null,

                null,     //空
                null,

                null,   //空
                null
        );
    }

    /**
     * Replaces the year list with the entries under the given luck period and auto-selects the
     * first year, which rebinds column 6, the hints and the month list; a detached fragment
     * returns early, before any view is touched.
     */
    public final void showSubPillars(PillarItem item) {
        //获取子Items
        if (getActivity() == null) return;
        List<PillarItem> yearItems = item.subItems;

        subAdapter = new ItemAdapter(getActivity(), yearItems, 0);
        subPillars.setAdapter(subAdapter);

        // Taps on a year are handled by ZeriHelper with code 26, the same code PillarLoadTask
        // attaches to its hour results.
        subAdapter.listener = new ZeriHelper(26, this);

        // An empty subItems list makes get(0) throw IndexOutOfBoundsException.
        PillarItem firstYear = yearItems.get(0);

        bindFortune(firstYear);

        showHiddenStems(firstYear);

    }

    //底部引导信息
    public final void bindHints(
            String a1,
            String a2,
            String b1,
            String b2,
            String c1,
            String c2,
            String d1,
            String d2,
            String e1,
            String e2,
            String f1,
            String f2,
            String g1,
            String g2,
            String h1,
            String h2,
            String i1,
            String i2
    ) {
        // 天干区
        ChartData stemData = calculator;
        // Parameters come in nine stem/branch pairs in column order; each x1 is a stem, each x2 a
        // branch, and callers pass null for unused slots. The chart's stars are copied into a new
        // set, so the additions and removeIf below leave calculator.stars itself unchanged, and
        // duplicate hints collapse into one.
        HashSet<String> points = new HashSet<>(stemData.stars);
        // Each call passes the same nine stems with a different AlmanacTables stem relation table
        // and adds its results to points.
        ChartData.addOtherCombinations(
                points,
                AlmanacTables.stemGenerating,
                a1, b1, c1, d1, e1, f1, g1, h1, i1);
        ChartData.addOtherCombinations(
                points,
                AlmanacTables.stemCombining,
                a1, b1, c1, d1, e1, f1, g1, h1, i1);
        ChartData.addOtherCombinations(
                points,
                AlmanacTables.stemSameElementUnion,
                a1, b1, c1, d1, e1, f1, g1, h1, i1);
        ChartData.addOtherCombinations(
                points,
                AlmanacTables.stemControl,
                a1, b1, c1, d1, e1, f1, g1, h1, i1);
        // Entries for which ValidStemFilter returns true are dropped; the list then follows
        // HashSet iteration order, not the order in which the tables were checked.
        points.removeIf(new ValidStemFilter());
        List<String> listFate = new ArrayList<>(points);

        // 地支区
        ChartData branchData = calculator;
        // The branch side works the same way: a copy of calculator.marks is extended with the nine
        // branches checked against each branch relation table.
        HashSet<String> marks = new HashSet<>(branchData.marks);
        ChartData.addCombinations(marks, AlmanacTables.branchHalfUnion,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchArchUnion,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchSecretUnion,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchTriUnion,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchSixUnion,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchPunishment,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchAllianceClash,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchBreak,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        ChartData.addCombinations(marks, AlmanacTables.branchHarm,
                a2, b2, c2, d2, e2, f2, g2, h2, i2);
        marks.removeIf(new ValidStemFilter());

        List<String> listFate2 = new ArrayList<>(marks);

        String prefix = "天干留意：";
        // The span colors only the prefix, characters 0 up to prefix.length() (five characters
        // here), in opaque 0xFFA67B43; the joined hints after it keep the default color.
        String content = prefix + InvalidationLog.z("，", listFate);
        SpannableString styledText = new SpannableString(content);
        styledText.setSpan(new ForegroundColorSpan(0xFFA67B43),
                0,
                prefix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTextA.setText(styledText);

        String prefixB = "地支留意：";
        String contentB = prefixB + InvalidationLog.z("，", listFate2);
        SpannableString styledTextB = new SpannableString(contentB);
        styledTextB.setSpan(new ForegroundColorSpan(0xFFA67B43),
                0,
                prefixB.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTextB.setText(styledTextB);

    }

    /**
     * Fills the month list with the entries under a year; tapping one goes to PillarSelectListener
     * mode 1, which loads that month's days and binds column 7.
     */
    public final void showHiddenStems(PillarItem item) {
        if (getActivity() == null) return;
        List<PillarItem> monthItems = item.extraItems;


        hiddenAdapter = new ItemAdapter(getActivity(), monthItems, -1);
        hiddenStems.setAdapter(hiddenAdapter);

        hiddenAdapter.listener = new PillarSelectListener(this, 1);
    }

    /**
     * 绑定单个数据列（如年柱、月柱等）
     * @param data 封装了该列数据的PillarInfo对象
     * @param id 列的标识
     */
    public final void bindPillarRow(PillarInfo data, int id) {
        // 第4列之后有一条分隔线，占用一个子视图位置
        if (id > 4) id += 1;
        // After the shift, caller ids 1 to 4 map to children 1 to 4, id 5 to child 6, id 7 to
        // child 8, and id 9 to child 10.
        LinearLayout container = (LinearLayout) pillarRow.getChildAt(id);
        // Child 9 (caller id 8) is shown together with detailLabel and extraList, and child 10 is
        // hidden.
        if (id == 9) {
            container.setVisibility(View.VISIBLE);
            pillarRow.getChildAt(10).setVisibility(View.GONE);
            detailLabel.setVisibility(View.VISIBLE);
            extraList.setVisibility(View.VISIBLE);
        } else if (id == 10) {
            pillarRow.getChildAt(0).setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        } else if (id == 8 || id == 7 || id == 6) {
            if (id == 8) {
                container.setVisibility(View.VISIBLE);
                sectionLabel.setVisibility(View.VISIBLE);
                fortuneList.setVisibility(View.VISIBLE);
            } else {
                pillarRow.getChildAt(8).setVisibility(View.GONE);
                sectionLabel.setVisibility(View.GONE);
                fortuneList.setVisibility(View.GONE);
            }

            // In all three cases the header comes back and children 9 and 10, with the detail
            // list, are hidden.
            pillarRow.getChildAt(0).setVisibility(View.VISIBLE);
            pillarRow.getChildAt(9).setVisibility(View.GONE);
            pillarRow.getChildAt(10).setVisibility(View.GONE);
            detailLabel.setVisibility(View.GONE);
            extraList.setVisibility(View.GONE);

        }
        TextView typeView = container.findViewById(R.id.item_type);
        TextView godView = container.findViewById(R.id.item_deity);
        TextView stemView = container.findViewById(R.id.item_stem);
        TextView branchView = container.findViewById(R.id.item_branch);
        TextView branch1 = container.findViewById(R.id.branch_1);
        TextView branch2 = container.findViewById(R.id.branch_2);
        TextView branch3 = container.findViewById(R.id.branch_3);
        TextView branchGodView = container.findViewById(R.id.item_mark);
        TextView apartView = container.findViewById(R.id.item_apart);
        TextView symbolsView = container.findViewById(R.id.item_symbols);
        TextView shenShaView = container.findViewById(R.id.item_shensha);
        TextView trendView = container.findViewById(R.id.item_trend);
        typeView.setText((String) data.a);
        godView.setText((String) data.b);
        stemView.setText((String) data.c);
        branchView.setText((String) data.e);

        // A color is set only for a non-empty element that has a known color; otherwise the reused
        // TextView keeps whatever color it last had.
        if (!TextUtils.isEmpty((String) data.d)) {
            Integer colorResId0 = styleHelper.getElementColor(requireActivity(), (String) data.d);
            if (colorResId0 != null) {
                stemView.setTextColor(colorResId0);
            }
        }
        if (!TextUtils.isEmpty((String) data.f)) {
            Integer colorResId1 = styleHelper.getElementColor(requireActivity(), (String) data.f);
            if (colorResId1 != null) {
                branchView.setTextColor(colorResId1);
            }
        }

        // Slot g must be a List. Its entries fill branch_1 to branch_3 in order and the unused
        // views are blanked; for example, a size of 2 colors branch_1 and branch_2 and clears
        // branch_3.
        int size = ((List) data.g).size();
        for (int i0 = 0; i0 < 3; i0++) {
            if (size == 1) {
                styleHelper.setColoredText(requireActivity(), branch1, (String) ((List) data.g).get(0));
                branch2.setText("");
                branch3.setText("");
            } else if (size == 2) {
                styleHelper.setColoredText(requireActivity(), branch1, (String) ((List) data.g).get(0));
                styleHelper.setColoredText(requireActivity(), branch2, (String) ((List) data.g).get(1));
                branch3.setText("");
            } else if (size == 3) {
                styleHelper.setColoredText(requireActivity(), branch1, (String) ((List) data.g).get(0));
                styleHelper.setColoredText(requireActivity(), branch2, (String) ((List) data.g).get(1));
                styleHelper.setColoredText(requireActivity(), branch3, (String) ((List) data.g).get(2));
            } else {
                branch2.setText("");
                branch3.setText("");
                branch3.setText("");
            }
        }

        // These slots are cast to String, so every holder must store Strings (or null) in h to k.
        branchGodView.setText((String) data.h);
        apartView.setText((String) data.i);
        symbolsView.setText((String) data.j);
        trendView.setText((String) data.k);

        // 名称长度不少于4时只取前两个字
        List<String> shortNames = new ArrayList<>();
        // Slot l must be a non-null List of Strings; for example, a four-character name shows as
        // its first two characters, while a three-character name stays whole.
        for (String item : (List<String>) data.l) {
            if (item.length() >= 4) {
                shortNames.add(item.substring(0, 2));
            } else {
                shortNames.add(item);
            }
        }
        shenShaView.setText(InvalidationLog.z("\n", shortNames));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载主视图
        View view = inflater.inflate(R.layout.act_paipan_result, container, false);
// --- 1. 克隆行布局和分隔符 ---
        pillarRow = view.findViewById(R.id.result_row);
        // Rows are inflated through the activity's inflater and attached to pillarRow in the order
        // that bindPillarRow's child indices assume.
        LayoutInflater inflaterLI = LayoutInflater.from(requireActivity());

        // 第一列
        LinearLayout firstRow = (LinearLayout) inflaterLI.inflate(R.layout.item_row_header, pillarRow, false);
        // A width of 0 with weight 1 gives every column an equal share of the row width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        firstRow.setLayoutParams(params);
        pillarRow.addView(firstRow);

        // 额外的9个列
        for (int i = 0; i < 9; i++) {
            LinearLayout infoRow = (LinearLayout) inflaterLI.inflate(R.layout.item_row, pillarRow, false);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            infoRow.setLayoutParams(params1);
            pillarRow.addView(infoRow);
            // The divider goes after the fourth item row (i == 3), which puts it at child 5
            // between the natal pillars and the later columns; bindPillarRow's index shift depends
            // on this position.
            if (i == 3) {
                View splitLine = new View(requireActivity());
                int widthPx = com.bumptech.glide.d_2.n(requireActivity(), 1); // 1dp
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.MATCH_PARENT);
                splitLine.setLayoutParams(params2);
                splitLine.setBackgroundColor(Color.parseColor("#cccccc")); // 浅灰色
                pillarRow.addView(splitLine);
            }
            // Rows with i from 6 to 8 become children 8 to 10 and start hidden; bindPillarRow
            // reveals them as deeper levels are chosen.
            if (i > 5) {
                infoRow.setVisibility(View.GONE);
            }
        }
        // --- 2. 初始化顶部的基础信息UI ---
        titleText = view.findViewById(R.id.title_text);
        liuNianText = view.findViewById(R.id.liunian_text);
        TextView labelText = view.findViewById(R.id.label_text);
        sectionLabel = view.findViewById(R.id.section_label);
        detailLabel = view.findViewById(R.id.detail_label);
        hintTextA = view.findViewById(R.id.hint_a);
        hintTextB = view.findViewById(R.id.hint_b);
        // --- 3. 初始化所有RecyclerView ---
        yearPillars = view.findViewById(R.id.major_pillar);
        subPillars = view.findViewById(R.id.sub_pillar);
        hiddenStems = view.findViewById(R.id.hide_stems);
        fortuneList = view.findViewById(R.id.liunian_list);
        extraList = view.findViewById(R.id.detail_list);
        // --- 4. 为所有RecyclerView设置布局管理器 ---
        yearPillars.setLayoutManager(new PillarLayoutManager(0, 1)); // 大运/小运
        subPillars.setLayoutManager(new PillarLayoutManager(0, 2)); // 流年
        hiddenStems.setLayoutManager(new PillarLayoutManager(0, 3)); // 流月
        fortuneList.setLayoutManager(new PillarLayoutManager(0, 4));
        extraList.setLayoutManager(new PillarLayoutManager(0, 0));
        // --- 5. 禁用所有RecyclerView的嵌套滚动 ---
        yearPillars.setNestedScrollingEnabled(false);
        subPillars.setNestedScrollingEnabled(false);
        hiddenStems.setNestedScrollingEnabled(false);
        fortuneList.setNestedScrollingEnabled(false);
        extraList.setNestedScrollingEnabled(false);
        return view;
    }

}
