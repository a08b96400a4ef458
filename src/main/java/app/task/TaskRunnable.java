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
import com.umeng.analytics.pro.A_2;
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
import checks.Preconditions;
import app.core.DeferredTask;
import errors.ErrorHandler;
import formatting.TimeFormatter;
import app.ui.calendar.ZeriHelper;
import holders.PageHolder;
import holders.VideoPlayerHolder;
import invalidation.InvalidationLog;
import listeners.TipsHideListener;
import app.model.ItemInfo;
import preview.PhotoPagerState;
import reset.ResetTask;
import safemap.MapIterator;
import sets.EmptySet;
import sqlite.DbTransaction;
import sqlite.TableRefresher;
import ui.ResultGridLayoutManager;
import app.calendar.bazi.DateUtil;

/**
 * Runnable that performs one of several deferred tasks on {@link #target}, chosen by {@link #kind}.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * kind picks the branch in run and target must be of the type that branch casts to. A mismatch
     * fails with ClassCastException when run is called.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Refresh the invalidation tracker, then notify the observers of the invalidated tables
                InvalidationTracker tracker = (InvalidationTracker) this.target;
                Lock readLock = tracker.database.readWriteLock.readLock();
                Preconditions.checkNotNullValue(readLock, "readWriteLock.readLock()");
                Set newTables;
                // The read lock is held for the whole query so the database cannot be closed under
                // it. Every exit, including the early return below, releases it in the finally.
                readLock.lock();
                try {
                    // All three checks must pass, or nothing is refreshed. compareAndSet consumes
                    // the pending flag, so only one run handles a given request. A refresh is also
                    // skipped while the writable database is already inside a transaction.
                    if (tracker.ensureInitialization() && tracker.pendingRefresh.compareAndSet(true, false) && !tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        DbTransaction database = tracker.database.getOpenHelper().getWritableDatabase();
                        database.beginTransaction();
                        try {
                            newTables = queryInvalidatedTableIds();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } else {
                        return;
                    }
                } catch (IllegalStateException | SQLiteException _ex) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", _ex);
                    newTables = EmptySet.INSTANCE;
                } finally {
                    readLock.unlock();
                }
                // Observers are notified only after the read lock is released, and only when some
                // table was invalidated.
                if (!newTables.isEmpty()) {
                    InvalidationTracker tracker2 = (InvalidationTracker) this.target;
                    // Iterating under the map's monitor keeps observers from being added or
                    // removed mid-loop. Each observer receives the same set of table ids.
                    synchronized (tracker2.observerMap) {
                        Iterator iterator = tracker2.observerMap.iterator();
                        while (true) {
                            MapIterator entries = (MapIterator) iterator;
                            if (!entries.hasNext()) {
                                return;
                            }
                            TableObserver observer = (TableObserver) ((Map.Entry) entries.next()).getValue();
                            observer.notifyInvalidated(newTables);
                        }
                    }
                }
                return;
            }
            case 1: {
                LHLTipsActivity self = (LHLTipsActivity) this.target;
                if (!self.hiding) {
                    // The flag is set before the animation starts, so repeated runs while hiding
                    // start no second animation.
                    self.hiding = true;
                    // Slides the tips view right by its own width while fading it out over 500 ms.
                    self.tipsView.animate()
                            .translationX(self.tipsView.getWidth())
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
                ZeriListAdapter adapter = detail.listAdapter;
                // The adapter is pointed at the activity's own list instead of a copy, and the
                // summary count is read from that same list.
                adapter.data = detail.dayList;
                adapter.notifyDataSetChanged();
                int size = detail.dayList.size();
                String text = String.format("近一年%s的日子共有%d天", detail.eventName, size);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.GRAY);
                // Gray covers the whole sentence first. The count is then recoloured and enlarged
                // on top of it.
                ssb.setSpan(graySpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String sizeText = String.valueOf(size);
                // indexOf takes the first occurrence of the count's digits in the full text, and
                // the event name comes before the count in that text.
                int sizeIndex = text.indexOf(sizeText);
                int sizeEndIndex = sizeIndex + sizeText.length();
                ForegroundColorSpan highlightSpan = new ForegroundColorSpan(detail.highlightColor);
                ssb.setSpan(highlightSpan, sizeIndex, sizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The count is drawn at 1.5 times the surrounding text size.
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                ssb.setSpan(sizeSpan, sizeIndex, sizeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                detail.summaryText.setText(ssb);
                // Content replaces the loading view only after the list and the summary are both
                // set.
                detail.loadingView.setVisibility(View.GONE);
                detail.contentView.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                LuBanActivity self = (LuBanActivity) ((androidx.fragment.app.l_2) this.target).b;
                // The cursor's horizontal centre in pixels. It becomes the starting offset for the
                // alignment below.
                self.cursorX = (int) self.cursorView.getX() + (self.cursorView.getWidth() / 2);
                self.touchMode = 1;
                self.offsetX = self.cursorX;
                if (self.firstInput != null) {
                    float v = 0f;
                    // "cm" is used as is, and "mm" is divided by 10, so v is always in
                    // centimetres. Any other unit leaves v at 0. parseFloat throws
                    // NumberFormatException on text that is not a number.
                    if (self.unit.equals("cm")) {
                        v = Float.parseFloat(self.firstInput);
                    } else if (self.unit.equals("mm")) {
                        v = Float.parseFloat(self.firstInput) / 10;
                    }
                    // Inputs above 100000 cm only show a toast. The ruler and cycleIndex stay
                    // unchanged.
                    if (v > 100000f) {
                        Toast.makeText(self, self.getResources().getString(R.string.lb_dev_max_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        // Worked example with cycle 40 and v 130: rec = 3 and remainder = 10.
                        float cycle = self.cycleLength;
                        int rec = (int) (v / cycle);
                        float remainder = v - rec * cycle;
                        // length is the position under the cursor, in the same unit as cycle. It
                        // is made from the pixel offset as a fraction of one cycle width, plus the
                        // whole cycles already passed.
                        float length = (self.offsetX / (LuBanActivity.cycleWidth * 1f) + self.cycleIndex) * cycle;
                        self.currentLength = length;
                        // d is how far the input's place within a cycle lies from the current
                        // place within a cycle. If length mod cycle is 25 and remainder is 10,
                        // then d = -15.
                        float d = remainder - (length - (int) (length / cycle) * cycle);
                        // Converts that distance to pixels. With a cycle width of 400 px and a
                        // cycle of 40, d = -15 gives space = -150.
                        float space = d * (LuBanActivity.cycleWidth / cycle);
                        Log.d("AAAAA", "" + v);
                        self.cycleIndex = rec;
                        // All three views scroll by the same truncated amount so the ruler and
                        // both scales stay aligned.
                        self.rulerView.scrollBy((int) space, 0);
                        self.upperScaleView.scrollBy((int) space, 0);
                        self.lowerScaleView.scrollBy((int) space, 0);
                        self.offsetX += space;
                        self.updateRuler(self.offsetX, self.firstInput, remainder);
                    }
                } else {
                    // With no input, the ruler is redrawn at the cursor with empty text and -1 as
                    // the remainder.
                    self.updateRuler(self.cursorX, "", -1f);
                }
                return;
            }
            case 4: {
                LuBanActivity self = (LuBanActivity) ((ZeriHelper) this.target).owner;
                // Same alignment as case 3, driven by the second input instead of the first.
                self.cursorX = (int) self.cursorView.getX() + (self.cursorView.getWidth() / 2);
                self.touchMode = 1;
                self.offsetX = self.cursorX;
                if (self.secondInput != null) {
                    float v = 0f;
                    if (self.unit.equals("cm")) {
                        v = Float.parseFloat(self.secondInput);
                    } else if (self.unit.equals("mm")) {
                        v = Float.parseFloat(self.secondInput) / 10;
                    }
                    if (v > 100000f) {
                        Toast.makeText(self, self.getResources().getString(R.string.lb_dev_max_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        float cycle = self.cycleLength;
                        int rec = (int) (v / cycle);
                        float remainder = v - rec * cycle;
                        float length = (self.offsetX / (LuBanActivity.cycleWidth * 1f) + self.cycleIndex) * cycle;
                        self.currentLength = length;
                        float d = remainder - (length - (int) (length / cycle) * cycle);
                        float space = d * (LuBanActivity.cycleWidth / cycle);
                        Log.d("AAAAA", "" + v);
                        self.cycleIndex = rec;
                        self.rulerView.scrollBy((int) space, 0);
                        self.upperScaleView.scrollBy((int) space, 0);
                        self.lowerScaleView.scrollBy((int) space, 0);
                        self.offsetX += space;
                        self.updateRuler(self.offsetX, self.secondInput, remainder);
                    }
                } else {
                    self.updateRuler(self.cursorX, "", -1f);
                }
                return;
            }
            case 5: {
                PhotoPagerState controller = (PhotoPagerState) this.target;
                MultiTypeAdapter adapter = controller.adapter;
                int position = controller.currentPosition;
                PageHolder holder = adapter.getHolder(position);
                // No holder means the page at the current position is not bound, and nothing is
                // changed.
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
                    // Only when both dimensions are zero is the photo fitted. Any known size is
                    // cropped to fill the view.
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
                long currentPosition = holder.player.getCurrentPosition();
                String currentTimeText = TimeFormatter.format(currentPosition);
                // Views are only touched when the formatted time changes, so runs inside the same
                // second leave the text and the bar as they are.
                if (!TextUtils.equals(currentTimeText, holder.timeText.getText())) {
                    holder.timeText.setText(currentTimeText);
                    // With one second or less left, the bar is set to the full duration so it ends
                    // full rather than one tick short.
                    if (holder.player.getDuration() - currentPosition > 1000) {
                        holder.seekBar.setProgress((int) currentPosition);
                    } else {
                        holder.seekBar.setProgress(holder.player.getDuration());
                    }
                }
                // Waits until the next whole second of playback, so the label ticks on second
                // boundaries. For example, at position 2300 ms the delay is 700 ms and the next
                // run lands at 3000 ms. At an exact boundary such as 3000 ms the delay is a full
                // 1000 ms.
                long delayMillis = 1000 - currentPosition % 1000;
                // Reposts this same runnable, so the update loop keeps running until it is removed
                // from the handler.
                holder.handler.postDelayed(this, delayMillis);
                return;
            }
            case 7: {
                QmppResultActV self = (QmppResultActV) this.target;
                // Without a result, only the error is shown and none of the views below are
                // filled.
                if (self.result == null) {
                    ErrorHandler.show(self);
                    return;
                }
                self.titleText.setText(self.result.title);
                self.subtitleText.setText(self.result.subtitle);
                List baziList = self.result.firstRow;
                // Each row fills at most four cells. Extra entries are ignored, and a shorter list
                // leaves the remaining cells with their previous text.
                for (int i = 0; i < baziList.size(); i++) {
                    if (i == 0) {
                        self.gridText11.setText((CharSequence) baziList.get(0));
                    } else if (i == 1) {
                        self.gridText12.setText((CharSequence) baziList.get(1));
                    } else if (i == 2) {
                        self.gridText13.setText((CharSequence) baziList.get(2));
                    } else if (i == 3) {
                        self.gridText14.setText((CharSequence) baziList.get(3));
                    }
                }
                List shengList = self.result.secondRow;
                for (int i = 0; i < shengList.size(); i++) {
                    if (i == 0) {
                        self.gridText21.setText((CharSequence) shengList.get(0));
                    } else if (i == 1) {
                        self.gridText22.setText((CharSequence) shengList.get(1));
                    } else if (i == 2) {
                        self.gridText23.setText((CharSequence) shengList.get(2));
                    } else if (i == 3) {
                        self.gridText24.setText((CharSequence) shengList.get(3));
                    }
                }
                List thirdList = self.result.thirdRow;
                for (int i = 0; i < thirdList.size(); i++) {
                    if (i == 0) {
                        self.gridText31.setText((CharSequence) thirdList.get(0));
                    } else if (i == 1) {
                        self.gridText32.setText((CharSequence) thirdList.get(1));
                    } else if (i == 2) {
                        self.gridText33.setText((CharSequence) thirdList.get(2));
                    } else if (i == 3) {
                        self.gridText34.setText((CharSequence) thirdList.get(3));
                    }
                }
                List qgList = self.result.fourthRow;
                for (int i = 0; i < qgList.size(); i++) {
                    if (i == 0) {
                        self.gridText41.setText((CharSequence) qgList.get(0));
                    } else if (i == 1) {
                        self.gridText42.setText((CharSequence) qgList.get(1));
                    } else if (i == 2) {
                        self.gridText43.setText((CharSequence) qgList.get(2));
                    } else if (i == 3) {
                        self.gridText44.setText((CharSequence) qgList.get(3));
                    }
                }
                String ganzhi = self.chart.ganzhiHead + self.chart.ganzhiTail;
                String wuXingju = A_2.h(new StringBuilder().append(self.chart.juPrefix), self.chart.juNumber, "局");
                String detail1 = self.chart.detail1;
                String detail2 = self.chart.detail2;
                String detail3 = self.chart.detail3;
                String detail4 = self.chart.detail4;
                String detail5 = self.chart.detail5;
                String detail6 = self.chart.detail6;
                String detail7 = self.chart.detail7;
                String detail8 = self.chart.detail8;
                String fuYin = self.chart.fuYin.toString();
                String fanYin = self.chart.fanYin.toString();
                String jiXing = self.chart.jiXing.toString();
                String ruMu = self.chart.ruMu.toString();
                self.ganzhiText.setText(ganzhi);
                self.juText.setText(wuXingju);
                self.detailText1.setText(detail1);
                self.detailText2.setText(detail2);
                self.detailText3.setText(detail3);
                self.detailText4.setText(detail4);
                self.detailText5.setText(detail5);
                self.detailText6.setText(detail6);
                self.detailText7.setText(detail7);
                self.detailText8.setText(detail8);
                // Each of these four labels is prefixed with a fixed caption before its value.
                self.fuYinText.setText("伏吟：" + fuYin);
                self.fanYinText.setText("反吟：" + fanYin);
                self.jiXingText.setText("六仪击邢：" + jiXing);
                self.ruMuText.setText("奇仪入墓：" + ruMu);
                // Nine entries, each of 0 to 8 once, fill the three-column grid below as three
                // rows. Every layer is arranged with this same list, so all layers line up cell by
                // cell.
                List palaceOrder = Arrays.asList(3, 8, 1, 2, 4, 6, 7, 0, 5);
                com.bumptech.glide.i_2 holder1 = self.palaceData;
                holder1.a = palaceOrder;
                holder1.b = DateUtil.arrange(self.firstLayer, palaceOrder);
                holder1.c = DateUtil.arrange(self.secondLayer, palaceOrder);
                holder1.d = DateUtil.arrange(self.chart.thirdLayer, palaceOrder);
                holder1.e = DateUtil.arrange(self.chart.fourthLayer, palaceOrder);
                holder1.f = DateUtil.arrange(self.chart.fifthLayer, palaceOrder);
                DateUtil.arrange(self.chart.sixthLayer, palaceOrder);
                holder1.d = DateUtil.arrange(self.chart.thirdLayer, palaceOrder);
                holder1.i = DateUtil.arrange(self.chart.seventhLayer, palaceOrder);
                holder1.g = DateUtil.arrange(self.chart.eighthLayer, palaceOrder);
                holder1.h = DateUtil.arrange(self.chart.ninthLayer, palaceOrder);
                holder1.j = DateUtil.arrange(self.chart.tenthLayer, palaceOrder);
                self.palaceList.setLayoutManager(new ResultGridLayoutManager(self, 3));
                com.bumptech.glide.i_2 palaceData = self.palaceData;
                MultiTypeAdapter adapter = new MultiTypeAdapter(3);
                adapter.host = self;
                adapter.data = palaceData;
                adapter.callback = self;
                self.palaceList.setAdapter(adapter);
                // The loading view is hidden only after every view and the adapter have been set
                // up.
                self.loadingView.setVisibility(View.GONE);
                self.contentView.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                ViewPager param = (ViewPager) this.target;
                param.setScrollState(0);
                param.r();
                return;
            }
            case 9: {
                Carousel self = (Carousel) this.target;
                self.o.setProgress(0.0f);
                int currentIndex = self.n;
                throw null;
            }
            case 10: {
                ResetTask self = (ResetTask) this.target;
                ResetTask.reset(self);
                // pending is cleared only after the reset has returned.
                self.pending = false;
                return;
            }
            case 11: {
                MotionLayout ml = (MotionLayout) this.target;
                ml.w0.a();
                return;
            }
            case 12: {
                DeferredTask param = (DeferredTask) this.target;
                LyResultAct activity = (LyResultAct) param.first;
                activity.titleText.setText(activity.result.guaTitle);
                activity.subtitleText.setText(activity.result.guaSubtitle);
                // The four numbered text groups are filled by their id prefix before the hexagram
                // sections.
                activity.fillNumberedTexts(null, "tv_4_", activity.result.fourthTexts);
                activity.fillNumberedTexts(null, "tv_5_", activity.result.fifthTexts);
                activity.fillNumberedTexts(null, "tv_6_", activity.result.sixthTexts);
                activity.fillNumberedTexts(null, "tv_7_", activity.result.seventhTexts);
                String s = "本卦・" + activity.result.benGuaName;
                List benYao1 = activity.result.benYao1;
                List benYao2 = activity.result.benYao2;
                List benYaoJie = activity.result.benYaoJie;
                List benGua11 = activity.result.benGua11;
                ArrayList qGuaYaoJi = activity.result.qGuaYaoJi;
                List ying = activity.result.ying;
                List zhi = activity.result.zhi;
                List yongShen = activity.result.yongShen;
                List xiangShen = activity.result.xiangShen;
                // Only the first section gets the extra list. The other four sections pass null in
                // that place.
                activity.fillLyYaoLayout(activity.benGuaLayout, s, benYao1, benYao2, benYaoJie, benGua11, ying, zhi, yongShen, xiangShen, qGuaYaoJi);
                String guaMing1 = "变卦・" + activity.result.bianGuaName;
                List bianYao1 = activity.result.bianYao1;
                List bianYao2 = activity.result.bianYao2;
                List bianYaoJie = activity.result.bianYaoJie;
                List bianGua11 = activity.result.bianGua11;
                List bianGua12 = activity.result.bianGua12;
                List bianGua13 = activity.result.bianGua13;
                List bianGua14 = activity.result.bianGua14;
                List bianGua15 = activity.result.bianGua15;
                activity.fillLyYaoLayout(activity.bianGuaLayout, guaMing1, bianYao1, bianYao2, bianYaoJie, bianGua11, bianGua12, bianGua13, bianGua14, bianGua15, null);
                String guaMing2 = "互卦・" + activity.result.huGuaName;
                List huYao1 = activity.result.huYao1;
                List huYao2 = activity.result.huYao2;
                List huYaoJie = activity.result.huYaoJie;
                List huGua11 = activity.result.huGua11;
                List huGua12 = activity.result.huGua12;
                List huGua13 = activity.result.huGua13;
                List huGua14 = activity.result.huGua14;
                List huGua15 = activity.result.huGua15;
                activity.fillLyYaoLayout(activity.huGuaLayout, guaMing2, huYao1, huYao2, huYaoJie, huGua11, huGua12, huGua13, huGua14, huGua15, null);
                String guaMing3 = "错卦・" + activity.result.cuoGuaName;
                List shuoYao1 = activity.result.cuoYao1;
                List shuoYao2 = activity.result.cuoYao2;
                List shuoYaoJie = activity.result.cuoYaoJie;
                List shuoGua11 = activity.result.cuoGua11;
                List shuoGua12 = activity.result.cuoGua12;
                List shuoGua13 = activity.result.cuoGua13;
                List shuoGua14 = activity.result.cuoGua14;
                List shuoGua15 = activity.result.cuoGua15;
                activity.fillLyYaoLayout(activity.cuoGuaLayout, guaMing3, shuoYao1, shuoYao2, shuoYaoJie, shuoGua11, shuoGua12, shuoGua13, shuoGua14, shuoGua15, null);
                String guaMing4 = "综卦・" + activity.result.zongGuaName;
                List zongYao1 = activity.result.zongYao1;
                List zongYao2 = activity.result.zongYao2;
                List zongYaoJie = activity.result.zongYaoJie;
                List zongGua11 = activity.result.zongGua11;
                List zongGua12 = activity.result.zongGua12;
                List zongGua13 = activity.result.zongGua13;
                List zongGua14 = activity.result.zongGua14;
                List zongGua15 = activity.result.zongGua15;
                activity.fillLyYaoLayout(activity.zongGuaLayout, guaMing4, zongYao1, zongYao2, zongYaoJie, zongGua11, zongGua12, zongGua13, zongGua14, zongGua15, null);
                // 8 is View.GONE and 0 is View.VISIBLE. This swap happens only after all five
                // sections are filled.
                activity.loadingView.setVisibility(8);
                activity.contentView.setVisibility(0);
                return;
            }
            // Any kind not matched above, including negative values, runs this branch, and target
            // must hold an MhResultAct.
            default: {
                DeferredTask param = (DeferredTask) this.target;
                MhResultAct activity = (MhResultAct) param.first;
                activity.titleText.setText(activity.result.guaTitle);
                activity.subtitleText.setText(activity.result.guaSubtitle);
                activity.fillNumberedTexts(null, "tv_4_", activity.result.fourthTexts);
                activity.fillNumberedTexts(null, "tv_5_", activity.result.fifthTexts);
                activity.fillNumberedTexts(null, "tv_6_", activity.result.sixthTexts);
                activity.fillNumberedTexts(null, "tv_7_", activity.result.seventhTexts);
                String guaName0 = "本卦・" + activity.result.benGuaName;
                List yaoName0 = activity.result.benYaoNames;
                List benYao0 = activity.result.benYaos;
                List benGuaValue0 = activity.result.benGuaValues;
                String binbueNumber0 = activity.result.benGuaNumber;
                // Each of the five sections gets its name with a fixed prefix, the line names, the
                // line values, the section values and its number.
                activity.fillYaoLayout(activity.benGuaLayout, guaName0, yaoName0, benYao0, benGuaValue0, binbueNumber0);
                String guaName1 = "变卦・" + activity.result.bianGuaName;
                List varYao0 = activity.result.bianYaoNames;
                List varYao1 = activity.result.bianYaos;
                List varYao2 = activity.result.bianGuaValues;
                String binbueNumber1 = activity.result.bianGuaNumber;
                activity.fillYaoLayout(activity.bianGuaLayout, guaName1, varYao0, varYao1, varYao2, binbueNumber1);
                String guaName2 = "互卦・" + activity.result.huGuaName;
                List huguaYaoName = activity.result.huYaoNames;
                List huguaYao = activity.result.huYaos;
                List huguaValue = activity.result.huGuaValues;
                String binbueNumber2 = activity.result.huGuaNumber;
                activity.fillYaoLayout(activity.huGuaLayout, guaName2, huguaYaoName, huguaYao, huguaValue, binbueNumber2);
                String guaName3 = "错卦・" + activity.result.cuoGuaName;
                List errorYaoName = activity.result.cuoYaoNames;
                List errorYao = activity.result.cuoYaos;
                List errorValue = activity.result.cuoGuaValues;
                String binbueNumber3 = activity.result.cuoGuaNumber;
                activity.fillYaoLayout(activity.cuoGuaLayout, guaName3, errorYaoName, errorYao, errorValue, binbueNumber3);
                String guaName4 = "综卦・" + activity.result.zongGuaName;
                List zongguaYaoName = activity.result.zongYaoNames;
                List zongguaYao = activity.result.zongYaos;
                List zongguaValue = activity.result.zongGuaValues;
                String binbueNumber4 = activity.result.zongGuaNumber;
                activity.fillYaoLayout(activity.zongGuaLayout, guaName4, zongguaYaoName, zongguaYao, zongguaValue, binbueNumber4);
                activity.loadingView.setVisibility(8);
                activity.contentView.setVisibility(0);
            }
        }
    }

    /**
     * Collects the ids in column 0 of every row flagged invalidated = 1. This runs inside the
     * transaction that case 0 opens. It throws IllegalStateException when ids were found but no
     * refresher is set.
     */
    public IntSet queryInvalidatedTableIds() {
        InvalidationTracker tracker = (InvalidationTracker) this.target;
        IntSet tableIds = new IntSet();
        androidx.fragment.app.l_2 query = new androidx.fragment.app.l_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
        Cursor cursor = tracker.database.query(query, null);
        try {
            while (cursor.moveToNext()) {
                int tableId = cursor.getInt(0);
                tableIds.add(tableId);
            }
        } catch (Throwable _ex) {
            try {
                throw _ex;
            } finally {
                // The cursor is closed even when reading fails, and the original throwable is then
                // rethrown.
                com.bumptech.glide.d_2.i(cursor, _ex);
            }
        }
        com.bumptech.glide.d_2.i(cursor, null);
        InvalidationLog.build(tableIds);
        // The refresher runs only when at least one table was invalidated. An empty result never
        // needs a refresher.
        if (!tableIds.backing.isEmpty()) {
            if (((InvalidationTracker) this.target).refresher == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            TableRefresher temp = ((InvalidationTracker) this.target).refresher;
            if (temp == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            temp.execute();
        }
        return tableIds;
    }
}
