package calendar.pp.ui;

import com.umeng.analytics.pro.A_2;
import com.prilavik.calendar.pp.BzResultActV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import almanac.AlmanacTables;
import almanac.BaziChart;
import almanac.BirthInfo;
import app.almanac.ChartBuilder;
import app.almanac.ChartData;
import app.almanac.CycleName;
import app.almanac.DateParts;
import app.almanac.LunarInfo;
import app.almanac.ShenShaCalculator;
import app.almanac.SolarTermDay;
import app.almanac.SpanGroup;
import app.almanac2.LuckCycleItem;
import app.calendar.bazi.ElementTables;
import constants.LunarConstants;
import lunar.LunarDate;
import strings.StringBuilders;

/**
 * taskType 0 fills activity.baziChart; any other value fills activity.chartData. Each result is
 * assigned only once it is built.
 */
public final class ResultLoader implements Runnable {

    public final int taskType;
    public final BzResultActV activity;

    public ResultLoader(BzResultActV bzResultActV, int i) {
        this.taskType = i;
        this.activity = bzResultActV;
    }

    @Override
    public final void run() {
        // 0 builds the chart from the birth data, any other value builds the luck cycle data
        switch (this.taskType) {
            case 0:
                var baziChart = new BirthInfo();
                var pan = this.activity;
                var date = pan.birthDate;
                // A null birth date falls back to the current moment.
                if (date == null) {
                    date = new Date();
                }
                baziChart.date = date;
                var sex = pan.gender;
                // Any gender other than 0 or 1 is treated as 1.
                if (sex != 0 && sex != 1) {
                    sex = 1;
                }
                baziChart.gender = sex;

                pan.baziChart = new BaziChart(baziChart);
                break;
            default:
                var bzResultActV = this.activity;
                date = bzResultActV.birthDate;
                var lunarDate = new LunarDate(date);
                sex = bzResultActV.gender;
                var chartData = new ChartData();
                chartData.dayMaster = "";
                chartData.startLuckText = "";
                chartData.luckItems = new ArrayList<>();
                new ArrayList<>();
                chartData.stemCombos = AlmanacTables.STEM_COMBOS;
                chartData.branchClashes = AlmanacTables.BRANCH_CLASHES;
                chartData.branchPunishments = AlmanacTables.BRANCH_PUNISHMENTS;
                chartData.branchCombos = AlmanacTables.BRANCH_COMBOS;
                LunarInfo lunarInfo = new LunarInfo();
                lunarInfo.lunar = lunarDate;
                chartData.lunarInfo = lunarInfo;
                chartData.gender = sex;
                var dateParts = new DateParts(lunarInfo, sex);
                chartData.startLuckText = A_2.h(new StringBuilder("起运（出生").append(dateParts.years).append("年")
                        .append(dateParts.months).append("个月"), dateParts.days, "天后起运）");
                // Twelve groups, indexed 0 to 11.
                SpanGroup[] result = new SpanGroup[12];
                for (int i = 0; i < 12; i++) {
                    result[i] = new SpanGroup(dateParts, i);
                }
                chartData.spanGroups = result;
                ArrayList<CycleName> arrayList = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    SpanGroup periodGroup = result[i];
                    // Groups 1 and up always hold 10 names. Group 0 holds endIndex - startIndex +
                    // 1, e.g. start 3 and end 7 give 5.
                    int count = periodGroup.index >= 1 ? 10 : periodGroup.endIndex - periodGroup.startIndex + 1;
                    CycleName[] fortuneGanZhis = new CycleName[count];
                    for (int j = 0; j < count; j++) {
                        final boolean reversed = ((DateParts) periodGroup.items).reversed;
                        fortuneGanZhis[j] = new CycleName(periodGroup, j, reversed);
                    }
                    for (CycleName fortuneGanZhi : fortuneGanZhis) {
                        arrayList.add(fortuneGanZhi);
                    }
                }
                // A flat list in group order, so position 0 is the first name of group 0, which
                // the first luck item reads below.
                chartData.cycleNames = arrayList;
                LunarDate lunar = chartData.lunarInfo.lunar;
                int ganIndex = lunar.dayGanIndex;
                // Same one-based offset into GAN as the ZHI lookup.
                chartData.dayMaster = LunarConstants.GAN[ganIndex + 1];
                // Pillar order is year, month, day, time.
                chartData.pillars = new String[]{chartData.lunarInfo.lunar.getYearGanZhi(), chartData.lunarInfo.lunar.getMonthGanZhi(),
                        chartData.lunarInfo.lunar.getDayGanZhi(), chartData.lunarInfo.lunar.getTimeGanZhi()};
                lunar = chartData.lunarInfo.lunar;
                chartData.yearInfo = (String) LunarConstants.YEAR_TABLE.get(lunar.getYearGanZhi());
                // Gender 1 is male; anything else counts as not male.
                chartData.isMale = chartData.gender == 1;
                chartData.luckItems = new ArrayList<>();
                new ArrayList<>();
                SpanGroup[] groups = chartData.spanGroups;
                // The min keeps the loop within both the array length and 12.
                int length = Math.min(groups.length, 12);
                for (int i = 0; i < length; i++) {
                    LuckCycleItem item;
                    item = new LuckCycleItem();
                    SpanGroup group = groups[i];
                    String yearInfo = chartData.yearInfo;
                    boolean male = chartData.isMale;
                    var gans = chartData.pillars;
                    var input = chartData.dayMaster;

                    // Group 0 takes its age, year and stem-branch from the first cycle name rather
                    // than from the group, and gets the fixed labels 小 and 运 instead of ten-god
                    // labels.
                    if (i == 0) {
                        CycleName first = (CycleName) chartData.cycleNames.get(0);
                        item.ageText = A_2.h(new StringBuilder(), first.age, "岁");
                        item.yearText = A_2.h(new StringBuilder(), first.year, "");
                        String tc = first.getGanZhi();
                        // The stem-branch must have at least two characters: the stem is at
                        // position 0 and the branch at position 1.
                        String qigan = String.valueOf(tc.charAt(0));
                        String qizhi = String.valueOf(tc.charAt(1));
                        var cn = chartData.getHiddenStems(input, qizhi);
                        String ks = chartData.getStemTenGod(input, qigan);
                        var si = chartData.getShensha(input, qizhi);
                        String dh = LunarConstants.lookupGanZhi(first.getGanZhi());
                        String nayin = (String) AlmanacTables.NAYIN.get(tc);
                        item.hiddenStems = cn;
                        item.stemTenGod = ks;
                        item.branchTenGods = si;
                        item.ganZhiInfo = dh;
                        item.naYin = nayin;
                        item.stemLabel = "小";
                        item.branchLabel = "运";
                        item.stem = qigan;
                        item.branch = qizhi;
                        item.stemElement = ElementTables.elementOf(qigan);
                        item.branchElement = ElementTables.elementOf(qizhi);
                        SolarTermDay[] solarTermDays = group.getYearItems();
                        // If group 0 has no year items, group 1's items are used. Group 1 always
                        // exists because twelve groups are built.
                        if (solarTermDays.length == 0) {
                            solarTermDays = groups[1].getYearItems();
                        }
                        // The stream is parallel, but collect(toList) keeps encounter order, so
                        // the years stay in source order.
                        var yearItems = Arrays.stream(solarTermDays).parallel().map(new ChartBuilder(chartData)).collect(Collectors.toList());
                        var shenSha = ShenShaCalculator.calculate(tc, gans, male, yearInfo);
                        item.years = yearItems;
                        item.shenSha = shenSha;
                    } else {
                        item.ageText = A_2.h(new StringBuilder(), group.startAge, "岁");
                        item.yearText = A_2.h(new StringBuilder(), group.startIndex, "");
                        String tc = group.getGanZhi();
                        String qigan = String.valueOf(tc.charAt(0));
                        String qizhi = String.valueOf(tc.charAt(1));
                        var cn = chartData.getHiddenStems(input, qizhi);
                        String ks = chartData.getStemTenGod(input, qigan);
                        ArrayList si = chartData.getShensha(input, qizhi);
                        String dh = LunarConstants.lookupGanZhi(group.getGanZhi());
                        String nayin = (String) AlmanacTables.NAYIN.get(tc);
                        item.hiddenStems = cn;
                        item.stemTenGod = ks;
                        item.branchTenGods = si;
                        item.ganZhiInfo = dh;
                        item.naYin = nayin;
                        // The stem label is the stem followed by its abbreviated ten god.
                        item.stemLabel = StringBuilders.builderOf(qigan).append(ChartData.abbreviate(item.stemTenGod)).toString();
                        if (!si.isEmpty()) {
                            // Only the first entry is used, and its characters 1 to 2 are
                            // abbreviated, so that entry needs at least 3 characters.
                            item.branchLabel = StringBuilders.builderOf(qizhi).append(ChartData.abbreviate(((String) si.get(0)).substring(1, 3))).toString();
                        } else {
                            // With no entries the label is just the branch.
                            item.branchLabel = StringBuilders.concat(qizhi, "");
                        }
                        item.stem = qigan;
                        item.branch = qizhi;
                        item.stemElement = ElementTables.elementOf(qigan);
                        item.branchElement = ElementTables.elementOf(qizhi);
                        var yearItems = Arrays.stream(group.getYearItems()).parallel().map(new ChartBuilder(chartData)).collect(Collectors.toList());
                        var shenSha = ShenShaCalculator.calculate(tc, gans, male, yearInfo);
                        item.years = yearItems;
                        item.shenSha = shenSha;
                    }
                    chartData.luckItems.add(item);
                }

                // Assigned only after every field is filled.
                bzResultActV.chartData = chartData;
                break;
        }
    }

}
