/*
 * Builds the PillarItem lists for the finest levels of a chart as a Runnable. Mode 0 takes a month
 * entry, finds the start of the solar term named by its title in the year currently selected in
 * the fragment's year list, and makes one item per day up to the next Jie term. Any other mode
 * makes one item per two-hour period of the entry's Lunar day. Both modes fill each item the same
 * way from the fragment's ChartData, keyed on calculator.key, and hand the finished list to
 * InvalidationLog.H inside a DeferredTask tagged 25 for days or 26 for hours.
 */
package app.almanac2;

import almanac.AlmanacTables;
import app.calendar.bazi.BaziTables;
import app.calendar.bazi.ElementTables;
import app.almanac.ChartData;
import app.almanac.ClickListener;
import app.core.DeferredTask;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import strings.StringBuilders;
import app.util.InvalidationLog;
import strings.StringHelpers;

import java.util.ArrayList;
import java.util.List;

public final class PillarLoadTask implements Runnable {
    /**
     * Selects the branch in run(); PillarSelectListener creates the task with 0.
     */
    public final int mode;
    public final BaZiResultFragment fragment;
    /**
     * In mode 0, a month entry whose title names a solar term; in the other mode, a day entry
     * whose lunar field is set, as mode 0 sets it on every day item.
     */
    public final PillarItem item;

    public PillarLoadTask(BaZiResultFragment fragment, PillarItem item, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }

    // mode 0：按节气区间逐日生成条目；其他：生成所选日的各时辰条目
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                BaZiResultFragment fragment = this.fragment;
                ItemAdapter itemAdapter = fragment.subAdapter;
                // The year is the label of the selected year item, which must be an integer string
                // or parseInt throws NumberFormatException.
                int year = Integer.parseInt(((PillarItem) itemAdapter.items
                        .get(itemAdapter.selectedPosition))
                        .label
                );

                ChartData calculator = fragment.calculator;
                Solar birthSolar = fragment.resultData.solarDate;
                String targetFate = item.title;
                
                List<PillarItem> result = new ArrayList<>();

                // Built for day 1 of that lunar year at the birth time; its solar-term table is
                // searched below.
                Lunar tempLunar = Lunar.fromYmdHms(year, 1, 1, birthSolar.getHour(), birthSolar.getMinute(), birthSolar.getSecond());
                // Looked up in the solar-term table by the selected month item's title. A title that is not a key
                // gives null and an empty day list.
                Solar targetLunar = tempLunar.getJieQiTable().get(targetFate);
                
                if (targetLunar != null) {
                    Lunar copiedLunarDate = targetLunar.getLunar();
                    // The next Jie is searched from the day after the term start, and its day
                    // distance from targetLunar sets the loop count. The list therefore runs from
                    // the term start up to, but not including, that next Jie; for example, a
                    // 30-day gap gives offsets 0 to 29.
                    int dayCount = copiedLunarDate.next(1).getNextJie(true).getSolar().subtract(targetLunar);

                    for (int dayOffset = 0; dayOffset < dayCount; dayOffset++) {
                        PillarItem pillarItem = new PillarItem();
                        
                        // Shifting a fresh Lunar leaves targetLunar itself unshifted for the
                        // next iteration.
                        Lunar dayLunar = targetLunar.getLunar().next(dayOffset);
                        pillarItem.lunar = dayLunar;
                        
                        // The day's stem-branch is two characters: charAt(0) is the stem and
                        // charAt(1) the branch.
                        String ganZhi = dayLunar.getDayInGanZhi();
                        pillarItem.title = dayLunar.getDayInChinese();
                        
                        Solar calendar = dayLunar.getSolar();
                        // The label is month.day without padding, for example 3.5.
                        pillarItem.label = calendar.getMonth() + "." + calendar.getDay();
                        
                        String stemStr = String.valueOf(ganZhi.charAt(0));
                        String branchStr = String.valueOf(ganZhi.charAt(1));
                        
                        pillarItem.stem = stemStr;
                        pillarItem.branch = branchStr;
                        
                        pillarItem.stemElement = ElementTables.getElementName(stemStr);
                        pillarItem.branchElement = ElementTables.getElementName(branchStr);
                        
                        // Both gods and the hidden stems are looked up with calculator.key paired
                        // with this day's branch or stem.
                        String dayStem = calculator.key;
                        pillarItem.branchGod = calculator.lookupStar(dayStem, branchStr);
                        
                        pillarItem.stemGod = calculator.lookupFate(dayStem, stemStr);
                        
                        ArrayList<String> hiddenStems = calculator.buildGods(dayStem, branchStr);
                        pillarItem.hiddenStems = hiddenStems;
                        
                        pillarItem.stemBranch = StringBuilders.b(stemStr)
                                .append(ChartData.abbreviate(pillarItem.stemGod))
                                .toString();
                        
                        if (!hiddenStems.isEmpty()) {
                            // substring(1, 3) takes the second and third characters of the first
                            // hidden-stem entry, so that entry must be at least three characters
                            // long.
                            pillarItem.subText = StringBuilders.b(branchStr)
                                    .append(ChartData.abbreviate(hiddenStems.get(0).substring(1, 3)))
                                    .toString();
                        } else {
                            pillarItem.subText = StringBuilders.a(branchStr, "");
                        }

                        // NAYIN is keyed by the stem-branch string; a key not in the map leaves
                        // naYin null.
                        pillarItem.naYin = LunarUtil.NAYIN.get(dayLunar.getDayInGanZhi());
                        pillarItem.twelveStage = (String) AlmanacTables.twelveIndexMap.get(ganZhi);
                        pillarItem.shenSha = ClickListener.getShenSha(
                                ganZhi,
                                calculator.names,
                                calculator.flagged,
                                calculator.label);
                        
                        result.add(pillarItem);
                    }
                } else {
                    result = new ArrayList<>();
                }

                // The day list, empty when the title was not a solar term, is handed over tagged
                // 25.
                InvalidationLog.H(new DeferredTask(this, result, 25));
            }
            default -> {
                BaZiResultFragment fragment = this.fragment;
                ChartData calculator = fragment.calculator;
                List<PillarItem> hourItems = new ArrayList<>();
                Lunar lunar = item.lunar;
                // The day's LunarTime periods are read by the same index as the loop below.
                List<LunarTime> timeItems = lunar.getTimes();
                
                // The array found for calculator.key sets how many periods are built; timeItems
                // must hold at least that many entries, or get throws. A key with no array gives
                // an empty list.
                String[] timeStems = (String[]) BaziTables.stemSequences.get(calculator.key);
                
                if (timeStems != null) {
                    for (int shichenIndex = 0; shichenIndex < timeStems.length; shichenIndex++) {
                        PillarItem pillarItem = new PillarItem();
                        pillarItem.lunar = lunar;
                        
                        String ganzhi = timeItems.get(shichenIndex).getGanZhi();
                        StringBuilder sb = new StringBuilder();
                        LunarTime timeItem = timeItems.get(shichenIndex);
                        // ZHI is one-based, so the branch index is read one up.
                        pillarItem.title = StringHelpers.appendAndFinish(sb, LunarUtil.ZHI[timeItem.getZhiIndex() + 1], "时");
                        // shichenNames is read at the same index, so it must be at least as long
                        // as timeStems.
                        pillarItem.label = BaziTables.shichenNames[shichenIndex];
                        
                        String stemStr = String.valueOf(ganzhi.charAt(0));
                        String branchStr = String.valueOf(ganzhi.charAt(1));
                        pillarItem.stemBranch = ganzhi;
                        pillarItem.stem = stemStr;
                        pillarItem.branch = branchStr;
                        
                        pillarItem.stemElement = ElementTables.getElementName(stemStr);
                        pillarItem.branchElement = ElementTables.getElementName(branchStr);
                        
                        String dayStem = calculator.key;
                        pillarItem.branchGod = calculator.lookupStar(dayStem, branchStr);
                        pillarItem.stemGod = calculator.lookupFate(dayStem, stemStr);
                        
                        ArrayList<String> hiddenStems = calculator.buildGods(dayStem, branchStr);
                        pillarItem.hiddenStems = hiddenStems;
                        
                        // This replaces the stemBranch set above with the stem followed by its
                        // abbreviated god, the same form the day items use.
                        pillarItem.stemBranch = StringBuilders.b(stemStr)
                                .append(ChartData.abbreviate(pillarItem.stemGod))
                                .toString();
                        
                        if (!hiddenStems.isEmpty()) {
                            pillarItem.subText = StringBuilders.b(branchStr)
                                    .append(ChartData.abbreviate(hiddenStems.get(0).substring(1, 3)))
                                    .toString();
                        } else {
                            pillarItem.subText = StringBuilders.a(branchStr, "");
                        }
                        
                        pillarItem.naYin = LunarUtil.NAYIN.get(ganzhi);
                        pillarItem.twelveStage = (String) AlmanacTables.twelveIndexMap.get(ganzhi);
                        pillarItem.shenSha = ClickListener.getShenSha(
                                ganzhi,
                                calculator.names,
                                calculator.flagged,
                                calculator.label);
                        
                        hourItems.add(pillarItem);
                    }
                } else {
                    hourItems = new ArrayList<>();
                }

                // The hour list is handed over tagged 26.
                InvalidationLog.H(new DeferredTask(this, hourItems, 26));
            }
        }
    }
}
