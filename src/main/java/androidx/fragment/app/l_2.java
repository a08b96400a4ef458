package androidx.fragment.app;

import android.view.View;
import android.widget.CompoundButton;

import app.almanac2.BaZiResultFragment;
import app.almanac2.OnItemSelectListener;
import app.almanac2.PillarItem;
import app.almanac2.PillarLoadTask;
import app.calendar.bazi.GanZhiPairs;
import app.calendar.ui.CalendarNavListener;
import app.core.DeferredTask;
import app.data.PillarInfo;
import app.calendar.ui.WeightToggleListener;
import app.task.TaskRunnable;
import com.prilavik.calendar.luban.LuBanActivity;
import almanac.ItemClickListener;
import app.zeri.ZeriItem;
import pickerlistener.OnSelectListener;
import scroll.ScrollCallback;

/**
 * Not an androidx class: an R8-merged holder of the project under this name. kind picks the role
 * and b is the object the role acts on (e.g. the DayDetailFragment whose date picker a
 * CalendarNavListener closes).
 */
public final class l_2 implements OnSelectListener, ScrollCallback, OnItemSelectListener, ItemClickListener {
    public final int kind;
    public final Object b;

    public l_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    /** Kind 12 with nothing to act on: app.util.Defaults' shared factory; no caller uses it further. */
    public l_2(int kind) {
        this(kind, null);
    }

    /**
     * Kind 3: wires the DayDetailFragment date picker's own layout: finish confirms, cancel
     * closes, and the switch flips the wheels between solar and lunar dates.
     */
    @Override
    public void customLayout(View view) {
        view.findViewById(com.prilavik.calendar.R.id.tv_finish).setOnClickListener(new CalendarNavListener(this, 0));
        view.findViewById(com.prilavik.calendar.R.id.tv_cancel).setOnClickListener(new CalendarNavListener(this, 1));
        ((CompoundButton) view.findViewById(com.prilavik.calendar.R.id.switch_lunar)).setOnCheckedChangeListener(new WeightToggleListener(this, view, 0));
    }

    /**
     * Kind 11: the Luban ruler's image (mode 2) has loaded at this width. As ZeriHelper kind 20 does
     * for mode 3, it records the width, shifts the lower images and lets TaskRunnable 3 align the
     * ruler.
     */
    @Override
    public void onScrollChanged(int scrollX) {
        LuBanActivity.rulerWidth = scrollX;
        LuBanActivity activity = (LuBanActivity) b;
        activity.middleImage.scrollBy(-scrollX, 0);
        activity.bottomImage.scrollBy(LuBanActivity.rulerWidth, 0);
        activity.topImage.post(new TaskRunnable(3, this));
    }

    /**
     * Kind 18: an hour of the BaZi chart's 流时 list was chosen (b is the DeferredTask that made the
     * list). The hour fills column 9, and the hints cover every pair down to this hour.
     */
    @Override
    public void onItemSelected(PillarItem hour, int position) {
        BaZiResultFragment fragment = ((PillarLoadTask) ((DeferredTask) b).first).fragment;
        PillarInfo pillar = fragment.spareHolderB;
        pillar.a = "\u6d41\u65f6";
        pillar.b = hour.stemGod;
        pillar.c = hour.stem;
        pillar.d = hour.stemElement;
        pillar.e = hour.branch;
        pillar.f = hour.branchElement;
        pillar.g = hour.hiddenStems;
        pillar.h = hour.branchGod;
        pillar.i = GanZhiPairs.b(hour.stem, hour.branch);
        pillar.j = hour.naYin;
        pillar.k = hour.twelveStage;
        pillar.l = hour.shenSha;
        fragment.bindPillarRow(pillar, 9);
        fragment.bindHints(
                (String) fragment.yearHolder.c, (String) fragment.yearHolder.e,
                (String) fragment.monthHolder.c, (String) fragment.monthHolder.e,
                (String) fragment.dayHolder.c, (String) fragment.dayHolder.e,
                (String) fragment.hourHolder.c, (String) fragment.hourHolder.e,
                (String) fragment.selectedHolder.c, (String) fragment.selectedHolder.e,
                (String) fragment.fortuneHolder.c, (String) fragment.fortuneHolder.e,
                (String) fragment.luckHolder.c, (String) fragment.luckHolder.e,
                (String) fragment.spareHolderA.c, (String) fragment.spareHolderA.e,
                (String) pillar.c, (String) pillar.e);
    }

    /**
     * Kind 2: the favourites list (b is the LikesActivity). Unliking a day deletes it on a worker
     * thread (DeferredTask kind 20), which also notes its dateKey for the screen's result; the
     * list only removes, so a tap or a like does nothing here.
     */
    @Override
    public void onUnlike(ZeriItem item) {
        new Thread(new DeferredTask(this, item, 20)).start();
    }

    @Override
    public void onSelected(ZeriItem item) {
    }

    @Override
    public void onLike(ZeriItem item) {
    }
}
