package app.almanac2;

import almanac.AlmanacTables;
import app.calendar.bazi.BaziTables;
import app.calendar.bazi.ElementTables;
import app.almanac.ChartData;
import app.almanac.ShenShaCalculator;
import app.core.DeferredTask;
import app.lunar.LunarCalendar;
import app.lunar.LunarDate;
import app.lunar.SixtyCycleItem;
import app.lunar.constants.LunarConstants;
import app.text.StringBuilders;
import app.util.InvalidationLog;
import com.umeng.analytics.pro.A_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the items of one list level. Mode 0 makes one item per day of the selected month, and any
 * other mode makes one item per hour of the selected day. Each mode passes its list on with its
 * own DeferredTask code.
 */
public final class PillarLoadTask implements Runnable {
    public final int mode;
    public final BaZiResultFragment fragment;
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
                // The year is parsed from the label of the selected 流年 entry. That label must be a
                // plain integer, or parseInt throws NumberFormatException. selectedPosition must
                // also be a valid index into items.
                int year = Integer.parseInt(((PillarItem) itemAdapter.items
                        .get(itemAdapter.selectedPosition))
                        .label
                );

                ChartData calculator = fragment.calculator;
                LunarCalendar birthSolar = fragment.resultData.solarDate;
                String targetFate = item.title;
                
                List<PillarItem> result = new ArrayList<>();

                LunarDate tempLunar = new LunarDate(year, 1, 1, birthSolar.d, birthSolar.e, birthSolar.f);
                // Looked up in A by the selected month item's title. A title that is not a key
                // gives null and an empty day list.
                LunarCalendar targetLunar = (LunarCalendar) tempLunar.A.get(targetFate);
                
                if (targetLunar != null) {
                    LunarDate copiedLunarDate = new LunarDate(targetLunar);
                    // dayCount alone bounds the loop. Zero or a negative count yields an empty
                    // list.
                    int dayCount = ((LunarCalendar) copiedLunarDate.J(true).c).l(targetLunar);

                    for (int dayOffset = 0; dayOffset < dayCount; dayOffset++) {
                        PillarItem pillarItem = new PillarItem();
                        
                        pillarItem.lunar = new LunarDate(targetLunar);
                        // Shifting a fresh LunarDate leaves targetLunar itself unshifted for the
                        // next iteration.
                        LunarDate dayLunar = new LunarDate(targetLunar).e0(dayOffset);
                        
                        String ganZhi = dayLunar.g();
                        pillarItem.title = dayLunar.f();
                        
                        LunarCalendar calendar = dayLunar.d;
                        pillarItem.label = calendar.b + "." + calendar.c;
                        
                        // The gan-zhi text must be at least two characters, stem then branch. A
                        // shorter string throws StringIndexOutOfBoundsException.
                        String stemStr = String.valueOf(ganZhi.charAt(0));
                        String branchStr = String.valueOf(ganZhi.charAt(1));
                        
                        pillarItem.stem = stemStr;
                        pillarItem.branch = branchStr;
                        
                        pillarItem.stemElement = ElementTables.getElementName(stemStr);
                        pillarItem.branchElement = ElementTables.getElementName(branchStr);
                        
                        // Gods for the stem and branch are looked up relative to calculator.key,
                        // not this day's own stem.
                        String dayStem = calculator.key;
                        pillarItem.branchGod = calculator.lookupStar(dayStem, branchStr);
                        
                        pillarItem.stemGod = calculator.lookupFate(dayStem, stemStr);
                        
                        ArrayList<String> hiddenStems = calculator.buildGods(dayStem, branchStr);
                        pillarItem.hiddenStems = hiddenStems;
                        
                        pillarItem.stemBranch = StringBuilders.b(stemStr)
                                .append(ChartData.abbreviate(pillarItem.stemGod))
                                .toString();
                        
                        // substring(1, 3) requires the first hidden-stem entry to be at least
                        // three characters long. With no hidden stems, the sub text is the branch
                        // alone.
                        if (!hiddenStems.isEmpty()) {
                            pillarItem.subText = StringBuilders.b(branchStr)
                                    .append(ChartData.abbreviate(hiddenStems.get(0).substring(1, 3)))
                                    .toString();
                        } else {
                            pillarItem.subText = StringBuilders.a(branchStr, "");
                        }

                        pillarItem.naYin = LunarConstants.e(dayLunar.g());
                        pillarItem.twelveStage = (String) AlmanacTables.twelveIndexMap.get(ganZhi);
                        pillarItem.shenSha = ShenShaCalculator.getShenSha(
                                ganZhi,
                                calculator.names,
                                calculator.flagged,
                                calculator.label);
                        
                        result.add(pillarItem);
                    }
                } else {
                    result = new ArrayList<>();
                }

                // The list is always non-null, and it may be empty.
                InvalidationLog.H(new DeferredTask(this, result, 25));
            }
            default -> {
                BaZiResultFragment fragment = this.fragment;
                ChartData calculator = fragment.calculator;
                List<PillarItem> hourItems = new ArrayList<>();
                LunarDate lunar = item.lunar;
                ArrayList<SixtyCycleItem> timeItems = lunar.Q();
                
                // Keyed by calculator.key. A missing key gives an empty hour list. The array
                // length sets the item count, so timeItems and shichenNames need at least that
                // many entries.
                String[] timeStems = (String[]) BaziTables.stemSequences.get(calculator.key);
                
                if (timeStems != null) {
                    for (int shichenIndex = 0; shichenIndex < timeStems.length; shichenIndex++) {
                        PillarItem pillarItem = new PillarItem();
                        pillarItem.lunar = lunar;
                        
                        String ganzhi = timeItems.get(shichenIndex).b();
                        StringBuilder sb = new StringBuilder();
                        SixtyCycleItem timeItem = timeItems.get(shichenIndex);
                        // Index b + 1 means LunarConstants.l must hold one entry more than the
                        // largest b used.
                        pillarItem.title = A_2.i(sb, LunarConstants.l[timeItem.b + 1], "时");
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
                        
                        ArrayList<String> hiddenStems = calculator.buildGods(stemStr, branchStr);
                        pillarItem.hiddenStems = hiddenStems;
                        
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
                        
                        pillarItem.naYin = LunarConstants.e(ganzhi);
                        pillarItem.twelveStage = (String) AlmanacTables.twelveIndexMap.get(ganzhi);
                        pillarItem.shenSha = ShenShaCalculator.getShenSha(
                                ganzhi,
                                calculator.names,
                                calculator.flagged,
                                calculator.label);
                        
                        hourItems.add(pillarItem);
                    }
                } else {
                    hourItems = new ArrayList<>();
                }

                // The list may be empty. It is passed on under a different code than the day list.
                InvalidationLog.H(new DeferredTask(this, hourItems, 26));
            }
        }
    }
}
