/*
 * Builds chart data for a BzResultActV as a Runnable, with taskType choosing the job. Task 0 wraps
 * the activity's birth date and sex in a BirthInfo and builds a BaziChart. Any other task turns
 * the birth date into a Lunar, derives twelve SpanGroups from DateParts and flattens their
 * CycleName entries. It then fills one PillarItem per group with gods, hidden stems, twelveStage,
 * na yin, shen sha and sub-items mapped through ChartBuilder. TabSetupTask later copies shen sha
 * data from the first result into the second.
 */
package calendar.pp.ui;

import strings.StringHelpers;
import com.prilavik.calendar.pp.BzResultActV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import almanac.AlmanacTables;
import almanac.BaziChart;
import almanac.BirthInfo;
import app.almanac.ChartBuilder;
import app.almanac.ChartData;
import app.almanac.CycleName;
import app.almanac.DateParts;
import app.almanac.LunarInfo;
import app.almanac.ClickListener;
import app.almanac.SolarTermDay;
import app.almanac.SpanGroup;
import app.almanac2.PillarItem;
import app.calendar.bazi.ElementTables;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;
import strings.StringBuilders;

/**
 * taskType 0 fills activity.paipanInfo; any other value fills activity.paipanResult. Each result is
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
                // A missing birth date falls back to the current moment, and a sex outside 0 and 1
                // falls back to 1.
                if (date == null) {
                    date = new Date();
                }
                baziChart.birthDate = date;
                var sex = pan.sex;
                if (sex != 0 && sex != 1) {
                    sex = 1;
                }
                baziChart.gender = sex;

                pan.paipanInfo = new BaziChart(baziChart);
                break;
            default:
                var bzResultActV = this.activity;
                date = bzResultActV.birthDate;
                var lunarDate = Lunar.fromDate(date);
                sex = bzResultActV.sex;
                var chartData = new ChartData();
                chartData.key = "";
                chartData.text = "";
                chartData.entries = new ArrayList<>();
                new ArrayList<>();
                chartData.godListMap = AlmanacTables.nineIndexMap;
                chartData.fateMap = AlmanacTables.fifteenIndexMap;
                chartData.godMap = AlmanacTables.fourteenIndexMap;
                chartData.auxMap = AlmanacTables.tenIndexMap;
                LunarInfo lunarInfo = new LunarInfo();
                lunarInfo.date = lunarDate;
                chartData.source = lunarInfo;
                // count holds the sex value, and flagged below is true only when it is 1.
                chartData.count = sex;
                var dateParts = new DateParts(lunarInfo, sex);
                // The start-of-luck text is built from the DateParts year, month and day indexes.
                chartData.text = StringHelpers.appendAndFinish(new StringBuilder("起运（出生").append(dateParts.yearIndex).append("年")
                        .append(dateParts.monthIndex).append("个月"), dateParts.dayIndex, "天后起运）");
                // There are twelve groups, each built from the same DateParts with its position 0
                // to 11.
                SpanGroup[] result = new SpanGroup[12];
                for (int i = 0; i < 12; i++) {
                    result[i] = new SpanGroup(dateParts, i);
                }
                chartData.pillars = result;
                ArrayList<CycleName> arrayList = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    SpanGroup periodGroup = result[i];
                    // A group whose index is 1 or more contributes ten entries, while a lower
                    // index contributes its inclusive span; for example, startIndex 1 and endIndex
                    // 3 give 3.
                    int count = periodGroup.index >= 1 ? 10 : periodGroup.endIndex - periodGroup.startIndex + 1;
                    CycleName[] fortuneGanZhis = new CycleName[count];
                    for (int j = 0; j < count; j++) {
                        // The direction flag comes from the group's DateParts, so all entries of a
                        // group share it.
                        final boolean reversed = ((DateParts) periodGroup.items).reversed;
                        fortuneGanZhis[j] = new CycleName(periodGroup, j, reversed);
                    }
                    for (CycleName fortuneGanZhi : fortuneGanZhis) {
                        arrayList.add(fortuneGanZhi);
                    }
                }
                // Entries are appended group by group, so items starts with group 0's first entry,
                // which the first pillar below reads.
                chartData.items = arrayList;
                Lunar lunar = chartData.source.date;
                int ganIndex = lunar.getDayGanIndex();
                // key is the day stem, passed to every star, fate and god lookup as the reference
                // stem.
                chartData.key = LunarUtil.GAN[ganIndex + 1];
                // Year and month use the Exact ganzhi variants, while day and time use the plain
                // ones.
                chartData.names = new String[]{chartData.source.date.getYearInGanZhiExact(), chartData.source.date.getMonthInGanZhiExact(),
                        chartData.source.date.getDayInGanZhi(), chartData.source.date.getTimeInGanZhi()};
                lunar = chartData.source.date;
                // label is the na yin of the exact year ganzhi and goes to getShenSha for every
                // pillar.
                chartData.label = LunarUtil.NAYIN.get(lunar.getYearInGanZhiExact());
                chartData.flagged = chartData.count == 1;
                chartData.entries = new ArrayList<>();
                new ArrayList<>();
                SpanGroup[] groups = chartData.pillars;
                // With twelve groups this loop runs twelve times, adding one PillarItem per group.
                int length = Math.min(groups.length, 12);
                for (int i = 0; i < length; i++) {
                    PillarItem item;
                    item = new PillarItem();
                    SpanGroup group = groups[i];
                    String yearInfo = chartData.label;
                    boolean male = chartData.flagged;
                    var gans = chartData.names;
                    var input = chartData.key;

                    // The first pillar takes its age and label from the first CycleName and
                    // carries the fixed 小 and 运 texts instead of god abbreviations.
                    if (i == 0) {
                        CycleName first = (CycleName) chartData.items.get(0);
                        item.title = StringHelpers.appendAndFinish(new StringBuilder(), first.branchIndex, "岁");
                        item.label = StringHelpers.appendAndFinish(new StringBuilder(), first.stemIndex, "");
                        String tc = first.cycleName();
                        // charAt(0) and charAt(1) expect a cycle name of at least two characters,
                        // with the stem first and the branch second.
                        String qigan = String.valueOf(tc.charAt(0));
                        String qizhi = String.valueOf(tc.charAt(1));
                        var cn = chartData.lookupStar(input, qizhi);
                        String ks = chartData.lookupFate(input, qigan);
                        var si = chartData.buildGods(input, qizhi);
                        String dh = (String) AlmanacTables.twelveIndexMap.get(first.cycleName());
                        String nayin = LunarUtil.NAYIN.get(tc);
                        item.branchGod = cn;
                        item.stemGod = ks;
                        item.hiddenStems = si;
                        item.twelveStage = dh;
                        item.naYin = nayin;
                        item.stemBranch = "小";
                        item.subText = "运";
                        item.stem = qigan;
                        item.branch = qizhi;
                        item.stemElement = ElementTables.getElementName(qigan);
                        item.branchElement = ElementTables.getElementName(qizhi);
                        SolarTermDay[] solarTermDays = group.createDayItems();
                        // If group 0 yields no day items, group 1's items are used so the first
                        // pillar still has sub-items.
                        if (solarTermDays.length == 0) {
                            solarTermDays = groups[1].createDayItems();
                        }
                        // Collecting an ordered stream keeps the source order even in parallel, so
                        // sub-items stay in day-item order.
                        var yearItems = Arrays.stream(solarTermDays).parallel().map(new ChartBuilder(chartData)).collect(Collectors.toList());
                        var shenSha = ClickListener.getShenSha(tc, gans, male, yearInfo);
                        item.subItems = (List) yearItems;
                        item.shenSha = shenSha;
                    } else {
                        item.title = StringHelpers.appendAndFinish(new StringBuilder(), group.count, "岁");
                        item.label = StringHelpers.appendAndFinish(new StringBuilder(), group.startIndex, "");
                        String tc = group.getLabel();
                        String qigan = String.valueOf(tc.charAt(0));
                        String qizhi = String.valueOf(tc.charAt(1));
                        var cn = chartData.lookupStar(input, qizhi);
                        String ks = chartData.lookupFate(input, qigan);
                        ArrayList si = chartData.buildGods(input, qizhi);
                        String dh = (String) AlmanacTables.twelveIndexMap.get(group.getLabel());
                        String nayin = LunarUtil.NAYIN.get(tc);
                        item.branchGod = cn;
                        item.stemGod = ks;
                        item.hiddenStems = si;
                        item.twelveStage = dh;
                        item.naYin = nayin;
                        // Later pillars label the stem with its god's abbreviation, and the branch
                        // with an abbreviation of characters 1 to 2 of the first hidden-stem
                        // entry, or with the bare branch when that list is empty.
                        item.stemBranch = StringBuilders.builderOf(qigan).append(ChartData.abbreviate(item.stemGod)).toString();
                        if (!si.isEmpty()) {
                            // substring(1, 3) needs that entry to be at least three characters
                            // long.
                            item.subText = StringBuilders.builderOf(qizhi).append(ChartData.abbreviate(((String) si.get(0)).substring(1, 3))).toString();
                        } else {
                            item.subText = StringBuilders.concat(qizhi, "");
                        }
                        item.stem = qigan;
                        item.branch = qizhi;
                        item.stemElement = ElementTables.getElementName(qigan);
                        item.branchElement = ElementTables.getElementName(qizhi);
                        var yearItems = Arrays.stream(group.createDayItems()).parallel().map(new ChartBuilder(chartData)).collect(Collectors.toList());
                        var shenSha = ClickListener.getShenSha(tc, gans, male, yearInfo);
                        item.subItems = (List) yearItems;
                        item.shenSha = shenSha;
                    }
                    chartData.entries.add(item);
                }

                bzResultActV.paipanResult = chartData;
                break;
        }
    }

}
