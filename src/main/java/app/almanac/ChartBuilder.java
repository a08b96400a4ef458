/*
 * Turns one SolarTermDay into a display item for a year pillar plus twelve month pillars, all read
 * against the day master held in the shared ChartData. The year's stem-branch string is split into
 * stem and branch. Each part then gets an element, a god name from the chart's lookup tables,
 * hidden stems, a nayin and a twelve-stage entry. Month pillars come from the solar term dates of
 * the lunar calendar. They are first wrapped in RatingPromptManager objects, then converted in a
 * second loop and attached as the year item's extra items.
 */
package app.almanac;

import app.almanac2.PillarItem;
import almanac.AlmanacTables;
import app.calendar.bazi.ElementTables;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import strings.StringBuilders;
import strings.StringHelpers;

import java.util.ArrayList;
import java.util.function.Function;

public final class ChartBuilder implements Function {
    public final ChartData chart;

    /**
     * The chart is kept by reference, so every call to apply reads its current key, maps and
     * flags.
     */
    public ChartBuilder(ChartData chart) { this.chart = chart; }

    @Override
    public final Object apply(Object arg) {
        // Any argument that is not a SolarTermDay fails here with a ClassCastException.
        SolarTermDay solarTermDay = (SolarTermDay) arg;

        ChartData chart = this.chart;
        PillarItem chartGroup = new PillarItem();
        chartGroup.title = StringHelpers.appendAndFinish(new StringBuilder(), solarTermDay.endDay, "岁");
        chartGroup.label = StringHelpers.appendAndFinish(new StringBuilder(), solarTermDay.startDay, "");

        String yearGanZhi = solarTermDay.getGanZhi();
        // The stem-branch string must hold at least two characters; the first is read as the stem
        // and the second as the branch.
        String tianGan = String.valueOf(yearGanZhi.charAt(0));
        String diZhi = String.valueOf(yearGanZhi.charAt(1));
        chartGroup.stem = tianGan;
        chartGroup.branch = diZhi;
        chartGroup.stemElement = ElementTables.getElementName(tianGan);
        chartGroup.branchElement = ElementTables.getElementName(diZhi);

        // Each god lookup joins the day master with the target character, so day master 甲 and stem
        // 乙 query the key 甲乙.
        String dayMaster = chart.key;
        chartGroup.branchGod = chart.lookupStar(dayMaster, diZhi);
        chartGroup.stemGod = chart.lookupFate(dayMaster, tianGan);

        ArrayList hiddenStems = chart.buildGods(dayMaster, diZhi);

        chartGroup.hiddenStems = hiddenStems;

        // The stem is followed by the one-character abbreviation of its god name, so 乙 with 劫财
        // gives 乙劫.
        chartGroup.stemBranch = StringBuilders.builderOf(tianGan).append(ChartData.abbreviate(chartGroup.stemGod)).toString();
        if (!hiddenStems.isEmpty()) {
            // Each hidden-stem entry is one stem character followed by a two-character god name,
            // so substring(1, 3) extracts the name; entry 癸正印 yields 正印 and the subtext becomes
            // the branch plus 印.
            String firstHidden = (String) hiddenStems.get(0);
            chartGroup.subText = StringBuilders.builderOf(diZhi).append(ChartData.abbreviate(firstHidden.substring(1, 3))).toString();
        } else {
            // A branch with no hidden stems shows only its own character.
            chartGroup.subText = diZhi;
        }

        chartGroup.naYin = LunarUtil.NAYIN.get(solarTermDay.getGanZhi());
        chartGroup.twelveStage = (String) AlmanacTables.twelveIndexMap.get(yearGanZhi);

        // One entry for each of the twelve solar terms
        RatingPromptManager[] monthPillars = new RatingPromptManager[12];
        // Each term date is read from the lunar date's jie-qi table by name, so every name must be
        // present there. The date is written as month.day without padding, so 4 February becomes
        // "2.4".
        for (int i = 0; i < 12; i++) {
            String solarTermName = SolarTermDay.solarTerms[i];
            Solar termDate = new Lunar(solarTermDay.lunarDate).getJieQiTable().get(solarTermName);
            String chineseDate = new StringBuilder().append(termDate.getMonth()).append(".").append(termDate.getDay()).toString();
            monthPillars[i] = new RatingPromptManager(solarTermDay, i, solarTermName, chineseDate);
        }

        // The second pass repeats the year-pillar steps for each month wrapper, taking its
        // stem-branch from getYearGanZhi, and also attaches that month's shenSha.
        ArrayList monthGroups = new ArrayList();
        for (int i = 0; i < 12; i++) {
            RatingPromptManager monthPillar = monthPillars[i];
            PillarItem monthGroup = new PillarItem();
            monthGroup.title = (String) monthPillar.holder;
            monthGroup.label = (String) monthPillar.target;

            String monthGanZhi = monthPillar.getYearGanZhi();
            String monthTianGan = String.valueOf(monthGanZhi.charAt(0));
            String monthDiZhi = String.valueOf(monthGanZhi.charAt(1));
            monthGroup.stem = monthTianGan;
            monthGroup.branch = monthDiZhi;
            monthGroup.stemElement = ElementTables.getElementName(monthTianGan);
            monthGroup.branchElement = ElementTables.getElementName(monthDiZhi);
            monthGroup.branchGod = chart.lookupStar(dayMaster, monthDiZhi);
            monthGroup.stemGod = chart.lookupFate(dayMaster, monthTianGan);

            ArrayList monthHiddenStems = chart.buildGods(dayMaster, monthDiZhi);
            monthGroup.hiddenStems = monthHiddenStems;

            monthGroup.stemBranch = StringBuilders.builderOf(monthTianGan).append(ChartData.abbreviate(monthGroup.stemGod)).toString();
            if (!monthHiddenStems.isEmpty()) {
                String monthFirstHidden = (String) monthHiddenStems.get(0);
                monthGroup.subText = StringBuilders.builderOf(monthDiZhi).append(ChartData.abbreviate(monthFirstHidden.substring(1, 3))).toString();
            } else {
                // With no hidden stems the subtext is the branch alone, as for the year pillar.
                monthGroup.subText = StringBuilders.concat(monthDiZhi, "");
            }

            monthGroup.naYin = LunarUtil.NAYIN.get(monthPillar.getYearGanZhi());
            monthGroup.twelveStage = (String) AlmanacTables.twelveIndexMap.get(monthGanZhi);
            monthGroup.shenSha = ClickListener.getShenSha(monthGanZhi, chart.names, chart.flagged, chart.label);
            monthGroups.add(monthGroup);
        }
        chartGroup.extraItems = monthGroups;
        // The year pillar's shenSha is computed last, from the same chart names, flag and label
        // used for the months.
        chartGroup.shenSha = ClickListener.getShenSha(yearGanZhi, chart.names, chart.flagged, chart.label);
        return chartGroup;
    }
}
