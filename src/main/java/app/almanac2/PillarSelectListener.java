/*
 * Reacts to a tap in one of the fragment's selectable lists, with mode choosing which list. Mode 0
 * serves the luck-period list: it refreshes the year level under the tapped entry and rebinds the
 * luck column. Any other mode serves the month list: it starts a PillarLoadTask for that month's
 * days, then binds the month into column 7 and recomputes the hints.
 */
package app.almanac2;

import app.calendar.bazi.GanZhiPairs;
import app.data.PillarInfo;
import app.util.InvalidationLog;

public final class PillarSelectListener implements OnItemSelectListener {
    public final int mode;
    public final BaZiResultFragment fragment;

    public PillarSelectListener(BaZiResultFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // mode 0：大运/小运列表；其他：流月列表
    @Override
    public final void onItemSelected(PillarItem item, int position) {
        switch (mode) {
            case 0 -> {
                BaZiResultFragment fragment = this.fragment;
                String fortuneType;
                // Position 0 is labelled 小运 and every other position 大运; the year heading reads 流年
                // in both cases.
                if (position == 0) {
                    fragment.liuNianText.setText("流年");
                    fortuneType = "小运";
                } else {
                    fragment.liuNianText.setText("流年");
                    fortuneType = "大运";
                }
                // The year and month levels are rebuilt before the luck column itself is rebound.
                fragment.showSubPillars(item);
                fragment.bindSelectedPillar(item, fortuneType);
            }
            default -> {
                BaZiResultFragment fragment = this.fragment;

                // The task reads the fragment's selected year item, so the year list must already
                // hold a selection.
                InvalidationLog.h(new PillarLoadTask(fragment, item, 0));

                {
                    // The local name refers to luckHolder, the month column;
                    // fragment.fortuneHolder below is the year column.
                    PillarInfo fortuneHolder = fragment.luckHolder;
                    fortuneHolder.a = ("流月");
                    fortuneHolder.b = (item.stemGod);
                    fortuneHolder.c = (item.stem);
                    fortuneHolder.e = (item.branch);
                    fortuneHolder.d = (item.stemElement);
                    fortuneHolder.f = (item.branchElement);
                    fortuneHolder.g = (item.hiddenStems);
                    fortuneHolder.h = (item.branchGod);
                    fortuneHolder.i = GanZhiPairs.b(item.stem, item.branch);
                    fortuneHolder.j = (item.naYin);
                    fortuneHolder.k = (item.twelveStage);
                    fortuneHolder.l = (item.shenSha);
                    fragment.bindPillarRow(fortuneHolder, 7);
                    // The month's stem and branch fill the seventh pair, and the last two pairs
                    // stay null.
                    fragment.bindHints(
                            (String) fragment.yearHolder.c,
                            (String) fragment.yearHolder.e,
                            (String) fragment.monthHolder.c,
                            (String) fragment.monthHolder.e,
                            (String) fragment.dayHolder.c,
                            (String) fragment.dayHolder.e,
                            (String) fragment.hourHolder.c,
                            (String) fragment.hourHolder.e,
                            (String) fragment.selectedHolder.c,
                            (String) fragment.selectedHolder.e,
                            (String) fragment.fortuneHolder.c,
                            (String) fragment.fortuneHolder.e,
                            (String) fortuneHolder.c,
                            (String) fortuneHolder.e,
                            null,
                            null,
                            null,
                            null);
                }
            }
        }
    }
}
