/*
 * Runs one of thirteen deferred jobs, chosen by an integer kind, against an object whose type
 * depends on that kind. Kind 0 refreshes a Room InvalidationTracker: it reads flagged table ids
 * through queryInvalidatedTableIds inside a transaction, then hands the set to every registered
 * observer. The other kinds update screens: a hide animation, a day list with a styled count, a
 * measuring ruler scrolled to a typed value, a photo scale mode, a self-repeating video clock, and
 * several result pages that fill labels and then swap a loading view for the content. Each kind
 * reads only its own target and returns on its own, so the kinds share no state.
 */
package app.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import strings.StringHelpers;
import com.prilavik.calendar.R;
import com.prilavik.calendar.lhl.LHLTipsActivity;
import com.prilavik.calendar.lhl.zeri.ZeriDetailActivity;
import com.prilavik.calendar.lhl.zeri.ZeriListAdapter;
import com.prilavik.calendar.luban.LuBanActivity;
import com.prilavik.calendar.pp.QmppResultActV;
import com.prilavik.calendar.pp.liuyao.LyResultAct;
import com.prilavik.calendar.pp.mh.MhResultAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import app.almanac.adapter.MultiTypeAdapter;
import builders.IntSet;
import kotlin.jvm.internal.Intrinsics;
import app.core.DeferredTask;
import errors.ErrorHandler;
import formatting.TimeFormatter;
import app.ui.calendar.ZeriHelper;
import pager.PageAdapter;
import pager.PageHolder;
import holders.VideoPlayerHolder;
import app.util.InvalidationLog;
import listeners.TipsHideListener;
import app.model.ItemInfo;
import preview.PhotoPagerState;
import reset.ResetTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewpager.widget.ViewPagerAccess;
import java.util.Collections;
import app.calendar.bazi.DateUtil;

/**
 * Runnable that performs one of several deferred tasks on {@link #target}, chosen by {@link #kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run; values 0 to 12 have their own case, and any other value falls
     * through to the default case.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; each case casts it to the type it needs, so a kind
     * paired with the wrong target fails with ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair unchanged; the target is not checked here, so a mismatch only surfaces when
     * run executes.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Cases 2, 12 and the default receive a DeferredTask and use its first field; case 3 and
        // case 4 reach the activity through a field of their target; the rest cast the target
        // directly.
        switch (kind) {
            case 0: {
                // Refresh the invalidation tracker, then notify the observers of the invalidated tables
                InvalidationTracker tracker = (InvalidationTracker) this.target;
                // The lock taken from the database's getCloseLock is held from the check through
                // the query, so the refresh runs as one guarded step.
                Lock readLock = tracker.getDatabase$room_runtime_release().getCloseLock$room_runtime_release();
                // Kotlin's non-null check; it throws a NullPointerException carrying this message
                // when the lock is null.
                Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                Set newTables;
                readLock.lock();
                try {
                    // The conditions short-circuit in order: initialization must succeed, then
                    // compareAndSet(true, false) consumes the pending-refresh flag so two runs
                    // started for one request cannot both query, and finally no refresh starts
                    // while the writable database is already inside a transaction.
                    if (tracker.ensureInitialization$room_runtime_release() && tracker.getPendingRefresh().compareAndSet(true, false) && !tracker.getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase().inTransaction()) {
                        SupportSQLiteDatabase database = tracker.getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase();
                        database.beginTransaction();
                        try {
                            // The read and the flag reset inside queryInvalidatedTableIds share
                            // this transaction, so both are committed together by the successful
                            // end below.
                            newTables = queryInvalidatedTableIds();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } else {
                        // Returning from inside the try still runs the finally block, so the lock
                        // is released and no observer is notified.
                        return;
                    }
                } catch (IllegalStateException | SQLiteException _ex) {
                    // A closed or failing database is logged instead of thrown, and the refresh
                    // goes on with an empty set, so no observer is called.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", _ex);
                    newTables = Collections.emptySet();
                } finally {
                    // Released before observers run, so observer code never executes while this
                    // lock is held.
                    readLock.unlock();
                }
                // Example: when ids 2 and 5 were flagged, the set {2, 5} goes to each observer; an
                // empty set skips this block entirely.
                if (!newTables.isEmpty()) {
                    InvalidationTracker tracker2 = (InvalidationTracker) this.target;
                    // The whole iteration runs while holding the observer map's monitor.
                    synchronized (tracker2.getObserverMap$room_runtime_release()) {
                        Iterator iterator = tracker2.getObserverMap$room_runtime_release().iterator();
                        while (true) {
                            Iterator entries = iterator;
                            if (!entries.hasNext()) {
                                // The loop ends only when the iterator is exhausted, and this
                                // return leaves run directly.
                                return;
                            }
                            InvalidationTracker.ObserverWrapper observer = (InvalidationTracker.ObserverWrapper) ((Map.Entry) entries.next()).getValue();
                            // Every wrapper receives the same id set, unfiltered; any matching
                            // against the tables it watches happens inside the wrapper.
                            observer.notifyByTableInvalidStatus$room_runtime_release(newTables);
                        }
                    }
                }
                return;
            }
            case 1: {
                LHLTipsActivity self = (LHLTipsActivity) this.target;
                // The scrollPending flag lets the slide-out start only once; later runs return at
                // once because nothing here clears the flag.
                if (!self.scrollPending) {
                    self.scrollPending = true;
                    // Over 500 ms the list moves right by its own width and fades to fully
                    // transparent; TipsHideListener, built with the activity and 1, gets the
                    // animator callbacks.
                    self.recyclerView.animate()
                            .translationX(self.recyclerView.getWidth())
                            .alpha(0.0f)
                            .setDuration(500L)
                            .setListener(new TipsHideListener(self, 1))
                            .start();
                }
                return;
            }
            case 2: {
                DeferredTask param = (DeferredTask) this.target;
                ZeriDetailActivity detail = (ZeriDetailActivity) param.first;
                ZeriListAdapter adapter = detail.adapter;
                // The adapter is pointed at the activity's list itself, not a copy, before the
                // refresh call.
                adapter.items = detail.items;
                adapter.notifyDataSetChanged();
                int size = detail.items.size();
                // The template takes the item name and the day count; with 12 items the count is
                // written as "12" into the sentence.
                String text = String.format("近一年%s的日子共有%d天", detail.itemName, size);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.GRAY);
                // Gray covers the whole sentence first; the accent color and size spans added next
                // cover only the count, so that part shows in the accent color.
                ssb.setSpan(graySpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String sizeText = String.valueOf(size);
                // The count is found by its first occurrence in the finished sentence. Example:
                // for size 12, sizeIndex is where "12" starts and sizeEndIndex is two characters
                // later.
                int sizeIndex = text.indexOf(sizeText);
                int sizeEndIndex = sizeIndex + sizeText.length();
                ForegroundColorSpan highlightSpan = new ForegroundColorSpan(detail.accentColor);
                ssb.setSpan(highlightSpan, sizeIndex, sizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Draws the count 1.5 times as large as the surrounding text.
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                ssb.setSpan(sizeSpan, sizeIndex, sizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                detail.weekdayText.setText(ssb);
                // The loading view is hidden and the content shown only after the text and list
                // are ready.
                detail.loadingView.setVisibility(View.GONE);
                detail.contentView.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                // The LuBanActivity is taken from the target's b field; case 4 runs the same steps
                // but reads inputMm and takes the activity from the ZeriHelper's target.
                LuBanActivity self = (LuBanActivity) ((androidx.fragment.app.l_2) this.target).b;
                // The ruler's reference point is the horizontal center of flagImage, in pixels;
                // pixelOffset starts from there before any scrolling.
                self.paddingRight = (int) self.flagImage.getX() + (self.flagImage.getWidth() / 2);
                self.paddingLeft = 1;
                self.pixelOffset = self.paddingRight;
                if (self.inputCm != null) {
                    float v = 0f;
                    // The input is parsed as centimetres; in "mm" mode it is divided by 10 first.
                    // Any other mode leaves v at 0, and non-numeric text makes parseFloat throw
                    // NumberFormatException.
                    if (self.unitMode.equals("cm")) {
                        v = Float.parseFloat(self.inputCm);
                    } else if (self.unitMode.equals("mm")) {
                        v = Float.parseFloat(self.inputCm) / 10;
                    }
                    // Values above 100000 only show the lb_dev_max_tips toast and leave the ruler
                    // where it is.
                    if (v > 100000f) {
                        Toast.makeText(self, self.getResources().getString(R.string.lb_dev_max_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        // The ruler repeats every cycle units: rec counts whole cycles in v and
                        // remainder is what is left. Example: cycle 40 and v 100 give rec 2 and
                        // remainder 20.
                        float cycle = self.pixelsPerUnit;
                        int rec = (int) (v / cycle);
                        float remainder = v - rec * cycle;
                        // Value now under the flag, using the old offset; offset is overwritten
                        // only below, so this order matters. Example: pixelOffset 200, rulerWidth
                        // 800, offset 0, cycle 40 give length (0.25 + 0) * 40 = 10.
                        float length = (self.pixelOffset / (LuBanActivity.rulerWidth * 1f) + self.offset) * cycle;
                        self.currentValue = length;
                        // The gap between the wanted position within a cycle and the current one,
                        // turned into pixels. Continuing the example: d = 20 - 10 = 10 and space =
                        // 10 * (800 / 40) = 200 px.
                        float d = remainder - (length - (int) (length / cycle) * cycle);
                        float space = d * (LuBanActivity.rulerWidth / cycle);
                        Log.d("AAAAA", "" + v);
                        self.offset = rec;
                        // All three strips scroll by the same whole-pixel amount so they stay
                        // aligned; pixelOffset then becomes 400 in the example.
                        self.topImage.scrollBy((int) space, 0);
                        self.middleImage.scrollBy((int) space, 0);
                        self.bottomImage.scrollBy((int) space, 0);
                        self.pixelOffset += space;
                        self.updateRuler(self.pixelOffset, self.inputCm, remainder);
                    }
                } else {
                    // With no input, the ruler is drawn at the flag position with an empty value
                    // and -1 as the remainder.
                    self.updateRuler(self.paddingRight, "", -1f);
                }
                return;
            }
            case 4: {
                LuBanActivity self = (LuBanActivity) ((ZeriHelper) this.target).target;
                // Same reference point as case 3: the flag's center x, which also seeds
                // pixelOffset.
                self.paddingRight = (int) self.flagImage.getX() + (self.flagImage.getWidth() / 2);
                self.paddingLeft = 1;
                self.pixelOffset = self.paddingRight;
                // Same conversion as case 3, but the text comes from inputMm; "mm" mode still
                // divides by 10, any other mode keeps v at 0.
                if (self.inputMm != null) {
                    float v = 0f;
                    if (self.unitMode.equals("cm")) {
                        v = Float.parseFloat(self.inputMm);
                    } else if (self.unitMode.equals("mm")) {
                        v = Float.parseFloat(self.inputMm) / 10;
                    }
                    if (v > 100000f) {
                        Toast.makeText(self, self.getResources().getString(R.string.lb_dev_max_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        // Same cycle arithmetic as case 3: v 100 with cycle 40 gives rec 2 and
                        // remainder 20.
                        float cycle = self.pixelsPerUnit;
                        int rec = (int) (v / cycle);
                        float remainder = v - rec * cycle;
                        // Uses the offset left from the previous run; it is replaced by rec only
                        // after the scroll distance is worked out.
                        float length = (self.pixelOffset / (LuBanActivity.rulerWidth * 1f) + self.offset) * cycle;
                        self.currentValue = length;
                        float d = remainder - (length - (int) (length / cycle) * cycle);
                        float space = d * (LuBanActivity.rulerWidth / cycle);
                        Log.d("AAAAA", "" + v);
                        self.offset = rec;
                        self.topImage.scrollBy((int) space, 0);
                        self.middleImage.scrollBy((int) space, 0);
                        self.bottomImage.scrollBy((int) space, 0);
                        self.pixelOffset += space;
                        self.updateRuler(self.pixelOffset, self.inputMm, remainder);
                    }
                } else {
                    self.updateRuler(self.paddingRight, "", -1f);
                }
                return;
            }
            case 5: {
                PhotoPagerState controller = (PhotoPagerState) this.target;
                PageAdapter adapter = controller.pageAdapter;
                int position = controller.position;
                // holderAt can give null when no page holder exists for this position; then the
                // scale type is left unchanged.
                PageHolder holder = adapter.holderAt(position);
                if (holder != null) {
                    ItemInfo item;
                    if (position > ((List) adapter.data).size()) {
                        item = null;
                    } else {
                        item = (ItemInfo) ((List) adapter.data).get(position);
                    }
                    int w = item.width;
                    int h = item.height;
                    PhotoView photoView = holder.photoView;
                    // Only an item whose width and height are both 0 is fitted whole; any nonzero
                    // dimension fills the view with CENTER_CROP.
                    if (w == 0 && h == 0) {
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                return;
            }
            case 6: {
                VideoPlayerHolder holder = (VideoPlayerHolder) this.target;
                // Example: at 2350 ms the label is set to the formatted time and the seek bar to
                // 2350.
                long currentPosition = holder.player.getCurrentPosition();
                String currentTimeText = TimeFormatter.format(currentPosition);
                // The label and bar change only when the formatted text differs from what is
                // shown, which skips redundant redraws between ticks.
                if (!TextUtils.equals(currentTimeText, holder.timeText.getText())) {
                    holder.timeText.setText(currentTimeText);
                    // Once 1000 ms or less remain, the bar jumps to the full duration so it ends
                    // exactly at the end.
                    if (holder.player.getDuration() - currentPosition > 1000) {
                        holder.seekBar.setProgress((int) currentPosition);
                    } else {
                        holder.seekBar.setProgress(holder.player.getDuration());
                    }
                }
                // The next tick is lined up with the next whole second: at 2350 ms the delay is
                // 650 ms, so it fires near 3000 ms.
                long delayMillis = 1000 - currentPosition % 1000;
                // The runnable posts itself again after every tick, so the clock keeps updating
                // until it is removed from holder.handler.
                holder.handler.postDelayed(this, delayMillis);
                return;
            }
            case 7: {
                QmppResultActV self = (QmppResultActV) this.target;
                // Without loaded data, only the error display runs and no label is touched.
                if (self.calendarData == null) {
                    ErrorHandler.show(self);
                    return;
                }
                self.titleText.setText(self.calendarData.title);
                self.labelTextA.setText(self.calendarData.subtitle);
                List baziList = self.calendarData.firstRow;
                // Each of the four rows fills at most four labels; entries past index 3 are
                // ignored, and a shorter list leaves the remaining labels as they were.
                for (int i = 0; i < baziList.size(); i++) {
                    if (i == 0) {
                        self.labelTextB.setText((CharSequence) baziList.get(0));
                    } else if (i == 1) {
                        self.labelTextC.setText((CharSequence) baziList.get(1));
                    } else if (i == 2) {
                        self.labelTextD.setText((CharSequence) baziList.get(2));
                    } else if (i == 3) {
                        self.labelTextE.setText((CharSequence) baziList.get(3));
                    }
                }
                List shengList = self.calendarData.secondRow;
                for (int i = 0; i < shengList.size(); i++) {
                    if (i == 0) {
                        self.labelTextF.setText((CharSequence) shengList.get(0));
                    } else if (i == 1) {
                        self.labelTextG.setText((CharSequence) shengList.get(1));
                    } else if (i == 2) {
                        self.labelTextH.setText((CharSequence) shengList.get(2));
                    } else if (i == 3) {
                        self.labelTextI.setText((CharSequence) shengList.get(3));
                    }
                }
                List thirdList = self.calendarData.thirdRow;
                for (int i = 0; i < thirdList.size(); i++) {
                    if (i == 0) {
                        self.labelTextJ.setText((CharSequence) thirdList.get(0));
                    } else if (i == 1) {
                        self.labelTextK.setText((CharSequence) thirdList.get(1));
                    } else if (i == 2) {
                        self.labelTextL.setText((CharSequence) thirdList.get(2));
                    } else if (i == 3) {
                        self.labelTextM.setText((CharSequence) thirdList.get(3));
                    }
                }
                List qgList = self.calendarData.fourthRow;
                for (int i = 0; i < qgList.size(); i++) {
                    if (i == 0) {
                        self.labelTextN.setText((CharSequence) qgList.get(0));
                    } else if (i == 1) {
                        self.labelTextP.setText((CharSequence) qgList.get(1));
                    } else if (i == 2) {
                        self.labelTextQ.setText((CharSequence) qgList.get(2));
                    } else if (i == 3) {
                        self.labelTextR.setText((CharSequence) qgList.get(3));
                    }
                }
                String ganzhi = self.calendarData.ganzhiHead + self.calendarData.ganzhiTail;
                // The prefix, juNumber and the 局 suffix are joined in that order through
                // StringHelpers.appendAndFinish.
                String wuXingju = StringHelpers.appendAndFinish(new StringBuilder().append(self.calendarData.juPrefix), self.calendarData.juNumber, "局");
                String detail1 = self.calendarData.detail1;
                String detail2 = self.calendarData.detail2;
                String detail3 = self.calendarData.detail3;
                String detail4 = self.calendarData.detail4;
                String detail5 = self.calendarData.detail5;
                String detail6 = self.calendarData.detail6;
                String detail7 = self.calendarData.detail7;
                String detail8 = self.calendarData.detail8;
                String fuYin = self.calendarData.fuYin.toString();
                String fanYin = self.calendarData.fanYin.toString();
                String jiXing = self.calendarData.jiXing.toString();
                String ruMu = self.calendarData.ruMu.toString();
                self.labelTextS.setText(ganzhi);
                self.labelTextT.setText(wuXingju);
                self.labelTextU.setText(detail1);
                self.labelTextV.setText(detail2);
                self.labelTextW.setText(detail3);
                self.labelTextX.setText(detail4);
                self.labelTextY.setText(detail5);
                self.labelTextZ.setText(detail6);
                self.labelTextA0.setText(detail7);
                self.labelTextB0.setText(detail8);
                // Each of the four labels gets a fixed Chinese caption in front of the value's
                // toString text.
                self.timeTextE0.setText("伏吟：" + fuYin);
                self.timeTextF0.setText("反吟：" + fanYin);
                self.timeTextG0.setText("六仪击邢：" + jiXing);
                self.timeTextH0.setText("奇仪入墓：" + ruMu);
                // One fixed order of the nine indices 0 to 8 is passed with each list below, so
                // every field of listHolder is built with the same order.
                List palaceOrder = Arrays.asList(3, 8, 1, 2, 4, 6, 7, 0, 5);
                com.bumptech.glide.i_2 holder1 = self.listHolder;
                holder1.a = palaceOrder;
                holder1.b = DateUtil.arrange(self.trigramNames, palaceOrder);
                holder1.c = DateUtil.arrange(self.trigramIconIds, palaceOrder);
                holder1.d = DateUtil.arrange(self.calendarData.thirdLayer, palaceOrder);
                holder1.e = DateUtil.arrange(self.calendarData.fourthLayer, palaceOrder);
                holder1.f = DateUtil.arrange(self.calendarData.fifthLayer, palaceOrder);
                DateUtil.arrange(self.calendarData.sixthLayer, palaceOrder);
                holder1.d = DateUtil.arrange(self.calendarData.thirdLayer, palaceOrder);
                holder1.i = DateUtil.arrange(self.calendarData.seventhLayer, palaceOrder);
                holder1.g = DateUtil.arrange(self.calendarData.eighthLayer, palaceOrder);
                holder1.h = DateUtil.arrange(self.calendarData.ninthLayer, palaceOrder);
                holder1.j = DateUtil.arrange(self.calendarData.tenthLayer, palaceOrder);
                // A three-column grid lays the nine cells out as three rows of three.
                self.trigramRecycler.setLayoutManager(new GridLayoutManager(self, 3));
                com.bumptech.glide.i_2 palaceData = self.listHolder;
                // The adapter gets the activity as host and as holder source, and listHolder as
                // its data, before it is attached.
                MultiTypeAdapter adapter = new MultiTypeAdapter(3);
                adapter.host = self;
                adapter.data = palaceData;
                adapter.holders = self;
                self.trigramRecycler.setAdapter(adapter);
                // The loading view is swapped for the content only after the grid has its adapter.
                self.loadingView.setVisibility(View.GONE);
                self.contentScroll.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                ViewPager param = (ViewPager) this.target;
                // Forces the pager's scroll state to 0, ViewPager's idle state, before populate
                // rebuilds its pages around the current item.
                ViewPagerAccess.setScrollState(param, 0);
                ViewPagerAccess.populate(param);
                return;
            }
            case 9: {
                // The carousel's parent must be a MotionLayout, or the cast fails; its progress is
                // reset to 0.
                Carousel self = (Carousel) this.target;
                ((MotionLayout) self.getParent()).setProgress(0.0f);
                int currentIndex = self.getCurrentIndex();
                throw null;
            }
            case 10: {
                ResetTask self = (ResetTask) this.target;
                // The pending flag is cleared only after reset returns, so it stays set while the
                // reset runs.
                ResetTask.reset(self);
                self.pending = false;
                return;
            }
            case 11: {
                MotionLayout ml = (MotionLayout) this.target;
                // Passes the MotionLayout target to MotionStateCache.apply and does nothing else.
                MotionStateCache.apply(ml);
                return;
            }
            case 12: {
                DeferredTask param = (DeferredTask) this.target;
                LyResultAct activity = (LyResultAct) param.first;
                // The header and subheader come first, then the four label groups whose view names
                // begin with tv_4_ to tv_7_.
                activity.headerText.setText(activity.resultData.guaTitle);
                activity.subHeaderText.setText(activity.resultData.guaSubtitle);
                activity.fillLabels(null, "tv_4_", activity.resultData.fourthTexts);
                activity.fillLabels(null, "tv_5_", activity.resultData.fifthTexts);
                activity.fillLabels(null, "tv_6_", activity.resultData.sixthTexts);
                activity.fillLabels(null, "tv_7_", activity.resultData.seventhTexts);
                String s = "本卦・" + activity.resultData.benGuaName;
                List benYao1 = activity.resultData.benYao1;
                List benYao2 = activity.resultData.benYao2;
                List benYaoJie = activity.resultData.benYaoJie;
                List benGua11 = activity.resultData.benGua11;
                ArrayList qGuaYaoJi = activity.resultData.qGuaYaoJi;
                List ying = activity.resultData.ying;
                List zhi = activity.resultData.zhi;
                List yongShen = activity.resultData.yongShen;
                List xiangShen = activity.resultData.xiangShen;
                // Only this first layout, for the primary hexagram, gets the ying, zhi, yongShen
                // and xiangShen lists plus qGuaYaoJi; the other four layouts pass null in that
                // last place.
                activity.fillLayout(activity.layout1, s, benYao1, benYao2, benYaoJie, benGua11, ying, zhi, yongShen, xiangShen, qGuaYaoJi);
                String guaMing1 = "变卦・" + activity.resultData.bianGuaName;
                List bianYao1 = activity.resultData.bianYao1;
                List bianYao2 = activity.resultData.bianYao2;
                List bianYaoJie = activity.resultData.bianYaoJie;
                List bianGua11 = activity.resultData.bianGua11;
                List bianGua12 = activity.resultData.bianGua12;
                List bianGua13 = activity.resultData.bianGua13;
                List bianGua14 = activity.resultData.bianGua14;
                List bianGua15 = activity.resultData.bianGua15;
                // The second to fifth layouts take the same argument shape: a title joined from a
                // fixed caption and a name, three yao lists, then five more lists.
                activity.fillLayout(activity.layout2, guaMing1, bianYao1, bianYao2, bianYaoJie, bianGua11, bianGua12, bianGua13, bianGua14, bianGua15, null);
                String guaMing2 = "互卦・" + activity.resultData.huGuaName;
                List huYao1 = activity.resultData.huYao1;
                List huYao2 = activity.resultData.huYao2;
                List huYaoJie = activity.resultData.huYaoJie;
                List huGua11 = activity.resultData.huGua11;
                List huGua12 = activity.resultData.huGua12;
                List huGua13 = activity.resultData.huGua13;
                List huGua14 = activity.resultData.huGua14;
                List huGua15 = activity.resultData.huGua15;
                activity.fillLayout(activity.layout3, guaMing2, huYao1, huYao2, huYaoJie, huGua11, huGua12, huGua13, huGua14, huGua15, null);
                String guaMing3 = "错卦・" + activity.resultData.cuoGuaName;
                List shuoYao1 = activity.resultData.cuoYao1;
                List shuoYao2 = activity.resultData.cuoYao2;
                List shuoYaoJie = activity.resultData.cuoYaoJie;
                List shuoGua11 = activity.resultData.cuoGua11;
                List shuoGua12 = activity.resultData.cuoGua12;
                List shuoGua13 = activity.resultData.cuoGua13;
                List shuoGua14 = activity.resultData.cuoGua14;
                List shuoGua15 = activity.resultData.cuoGua15;
                activity.fillLayout(activity.layout4, guaMing3, shuoYao1, shuoYao2, shuoYaoJie, shuoGua11, shuoGua12, shuoGua13, shuoGua14, shuoGua15, null);
                String guaMing4 = "综卦・" + activity.resultData.zongGuaName;
                List zongYao1 = activity.resultData.zongYao1;
                List zongYao2 = activity.resultData.zongYao2;
                List zongYaoJie = activity.resultData.zongYaoJie;
                List zongGua11 = activity.resultData.zongGua11;
                List zongGua12 = activity.resultData.zongGua12;
                List zongGua13 = activity.resultData.zongGua13;
                List zongGua14 = activity.resultData.zongGua14;
                List zongGua15 = activity.resultData.zongGua15;
                activity.fillLayout(activity.layout5, guaMing4, zongYao1, zongYao2, zongYaoJie, zongGua11, zongGua12, zongGua13, zongGua14, zongGua15, null);
                // 8 and 0 are View.GONE and View.VISIBLE, so the loading view hides and the
                // results appear once all five layouts are filled.
                activity.loadingView.setVisibility(8);
                activity.contentScroll.setVisibility(0);
                return;
            }
            default: {
                // Reached for every kind not handled above, so any such kind must come with a
                // DeferredTask whose first field is an MhResultAct.
                DeferredTask param = (DeferredTask) this.target;
                MhResultAct activity = (MhResultAct) param.first;
                activity.titleView.setText(activity.result.guaTitle);
                activity.subtitleView.setText(activity.result.guaSubtitle);
                // Fills the label groups whose view names begin with tv_4_ to tv_7_, in the same
                // way as case 12.
                activity.fillNumberedTexts(null, "tv_4_", activity.result.fourthTexts);
                activity.fillNumberedTexts(null, "tv_5_", activity.result.fifthTexts);
                activity.fillNumberedTexts(null, "tv_6_", activity.result.sixthTexts);
                activity.fillNumberedTexts(null, "tv_7_", activity.result.seventhTexts);
                String guaName0 = "本卦・" + activity.result.benGuaName;
                List yaoName0 = activity.result.benYaoNames;
                List benYao0 = activity.result.benYaos;
                List benGuaValue0 = activity.result.benGuaValues;
                String binbueNumber0 = activity.result.benGuaNumber;
                // Each of the five layouts gets a title, the yao names, the yaos, the values and a
                // number string, in that argument order.
                activity.fillYaoLayout(activity.layoutFirst, guaName0, yaoName0, benYao0, benGuaValue0, binbueNumber0);
                String guaName1 = "变卦・" + activity.result.bianGuaName;
                List varYao0 = activity.result.bianYaoNames;
                List varYao1 = activity.result.bianYaos;
                List varYao2 = activity.result.bianGuaValues;
                String binbueNumber1 = activity.result.bianGuaNumber;
                activity.fillYaoLayout(activity.layoutSecond, guaName1, varYao0, varYao1, varYao2, binbueNumber1);
                String guaName2 = "互卦・" + activity.result.huGuaName;
                List huguaYaoName = activity.result.huYaoNames;
                List huguaYao = activity.result.huYaos;
                List huguaValue = activity.result.huGuaValues;
                String binbueNumber2 = activity.result.huGuaNumber;
                activity.fillYaoLayout(activity.layoutThird, guaName2, huguaYaoName, huguaYao, huguaValue, binbueNumber2);
                String guaName3 = "错卦・" + activity.result.cuoGuaName;
                List errorYaoName = activity.result.cuoYaoNames;
                List errorYao = activity.result.cuoYaos;
                List errorValue = activity.result.cuoGuaValues;
                String binbueNumber3 = activity.result.cuoGuaNumber;
                activity.fillYaoLayout(activity.layoutFourth, guaName3, errorYaoName, errorYao, errorValue, binbueNumber3);
                String guaName4 = "综卦・" + activity.result.zongGuaName;
                List zongguaYaoName = activity.result.zongYaoNames;
                List zongguaYao = activity.result.zongYaos;
                List zongguaValue = activity.result.zongGuaValues;
                String binbueNumber4 = activity.result.zongGuaNumber;
                activity.fillYaoLayout(activity.layoutFifth, guaName4, zongguaYaoName, zongguaYao, zongguaValue, binbueNumber4);
                // 8 and 0 are View.GONE and View.VISIBLE; the content is shown only after all five
                // layouts are filled.
                activity.loadingView.setVisibility(8);
                activity.contentView.setVisibility(0);
            }
        }
    }

    /**
     * Collects the ids in column 0 of every row flagged invalidated = 1. This runs inside the
     * transaction that case 0 opens. When ids were found, the tracker's cleanup statement resets
     * the flags; it throws IllegalStateException when there is no such statement.
     */
    public IntSet queryInvalidatedTableIds() {
        InvalidationTracker tracker = (InvalidationTracker) this.target;
        IntSet tableIds = new IntSet();
        // Reads every flagged row of Room's modification log table; only column 0, the table id,
        // is used.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        Cursor cursor = tracker.getDatabase$room_runtime_release().query(query, null);
        try {
            // Example: flagged rows with ids 2 and 5 give the set {2, 5}.
            while (cursor.moveToNext()) {
                int tableId = cursor.getInt(0);
                tableIds.add(tableId);
            }
        } catch (Throwable _ex) {
            // On any failure while reading, the cursor is closed with the error attached and the
            // same error is then rethrown.
            try {
                throw _ex;
            } finally {
                kotlin.io.CloseableKt.closeFinally(cursor, _ex);
            }
        }
        // On normal completion the cursor is closed with no pending error.
        kotlin.io.CloseableKt.closeFinally(cursor, null);
        InvalidationLog.build(tableIds);
        // The cleanup runs only when at least one table was invalidated. An empty result never
        // needs it.
        if (!tableIds.backing.isEmpty()) {
            if (((InvalidationTracker) this.target).getCleanupStatement$room_runtime_release() == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            SupportSQLiteStatement temp = ((InvalidationTracker) this.target).getCleanupStatement$room_runtime_release();
            if (temp == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // Runs inside the transaction that case 0 opened, so the reset of the flags commits
            // together with the read.
            temp.executeUpdateDelete();
        }
        return tableIds;
    }
}
