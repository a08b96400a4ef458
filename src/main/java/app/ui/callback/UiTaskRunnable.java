/*
 * Runs one deferred UI step, picked by kind, against a target whose type depends on that kind.
 * Each case casts target straight to the type it needs, so a mismatched pair throws
 * ClassCastException when run. Most cases finish a pending view action: resizing the preview
 * photo, refreshing lists, stepping quiz pages, settling sheets, drawers, pagers and pickers, or
 * moving a calendar to today. Kind 7 blocks on a reference queue until interrupted. Kind 11
 * reposts itself every animation frame. Kind 17 parses holiday JSON before handing the result to
 * the main thread. Any kind outside 0 to 28 runs the splash-screen exit.
 */
package app.ui.callback;

import app.core.DeferredTask;
import app.ui.calendar.HolidayInfo;
import app.ui.calendar.LhlFragment;
import app.ui.calendar.ZeriHelper;
import app.psych.quiz.OptionFeedbackRunnable;
import app.psych.quiz.QuestionBackAction;
import app.psych.quiz.QuestionRenderer;
import app.psych.quiz.ScrollLoadListener;
import app.almanac.RatingPromptManager;
import app.calendar.ui.ClickListener;

import shared.CalendarSelectListener;

import sort.ModeComparator;

import app.view.ViewSupport;

import adapter.ExpandableViewHolder;

import rule.RuleTable;

import app.util.InvalidationLog;

import calendarcore.CalendarMath;
import calendarcore.QuizPage;

import preview.PhotoPagerState;
import preview.PreviewCallbackHolder;

import pager.PageHolder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.l_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.photoview.PhotoView;
import strings.StringHelpers;
import com.warkiz.tickseekbar.TickSeekBar;
import com.prilavik.calendar.MainlaunchActivity;
import com.prilavik.calendar.R;
import com.prilavik.calendar.SplashActivity;
import com.prilavik.calendar.calendar.display.activity.JieQiViewActivity;
import com.prilavik.calendar.calendar.widget.DirectionalViewPager;
import com.prilavik.calendar.calendar.widget.verticalviewpager.VerticalViewPager;
import pickerview.CalendarView2;
import com.prilavik.calendar.widget.wheelview.WheelView;

import java.lang.ref.ReferenceQueue;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several deferred UI actions, selected by {@code kind}, on {@code target}.
 */
public final class UiTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        View view;
        int i = 0;
        Object obj = this.target;
        switch (kind) {
            // Resizes the current preview photo to its registry item's size and resets the view's
            // position and frame fields under a 250 ms transition.
            case 0:
                MagicalView magicalView = (MagicalView) obj;
                // The transition must begin before the size, margin and translation changes below,
                // so the next layout pass animates them instead of jumping.
                TransitionManager.beginDelayedTransition((ViewGroup) magicalView.p.getParent(), new TransitionSet().setDuration(250).addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform()));
                PreviewCallback previewCallback = magicalView.w;
                // w is cast without a null check, so this kind needs a PreviewCallbackHolder
                // attached to the view.
                PhotoPagerState photoPagerState = ((PreviewCallbackHolder) previewCallback).pagerState;
                // With shiftIndex set, the registry index is one past position: position 2 reads
                // item 3. If the registry holds only 3 items, the lookup gives null and the photo
                // keeps its size.
                ImageItem item = ItemRegistry.getItem(photoPagerState.shiftIndex ? photoPagerState.position + 1 : photoPagerState.position);
                if (item != null) {
                    // The holder is looked up by the pager's current item, which is a separate
                    // value from the registry index used above.
                    PageHolder r = photoPagerState.pageAdapter.holderAt(photoPagerState.viewPager.getCurrentItem());
                    if (r != null) {
                        PhotoView photoView = r.photoView;
                        photoView.getLayoutParams().width = item.width;
                        photoView.getLayoutParams().height = item.height;
                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                View view2 = magicalView.p;
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                float f = magicalView.e;
                CalendarSelectListener calendarSelectListener = magicalView.r;
                calendarSelectListener.setWidth(f);
                calendarSelectListener.setHeight(magicalView.d);
                // Here the pair's first is margin layout params and second is the view they belong
                // to; the params are reapplied after each margin so both take effect.
                int i2 = magicalView.c_3;
                ((ViewGroup.MarginLayoutParams) calendarSelectListener.first).topMargin = i2;
                ((View) calendarSelectListener.second).setLayoutParams((ViewGroup.LayoutParams) calendarSelectListener.first);
                int i3 = magicalView.b;
                ((ViewGroup.MarginLayoutParams) calendarSelectListener.first).leftMargin = i3;
                ((View) calendarSelectListener.second).setLayoutParams((ViewGroup.LayoutParams) calendarSelectListener.first);
                magicalView.b(true);
                return;
            case 1:
                // Here the pair holds the refresh layout in first and the list adapter in second;
                // the spinner stops only after the list is refreshed.
                CalendarSelectListener calendarSelectListener2 = (CalendarSelectListener) obj;
                ((ArrayAdapter) calendarSelectListener2.second).notifyDataSetChanged();
                ((SwipeRefreshLayout) calendarSelectListener2.first).setRefreshing(false);
                return;
            case 2:
                // scrollFlags[0] is cleared only after the adapter has been notified.
                ScrollLoadListener scrollLoadListener = (ScrollLoadListener) obj;
                scrollLoadListener.adapter.notifyDataSetChanged();
                scrollLoadListener.scrollFlags[0] = false;
                return;
            case 3:
                // Moves to the next question, index + 1, and fades its layout in from transparent
                // over 160 ms.
                OptionFeedbackRunnable optionFeedbackRunnable = (OptionFeedbackRunnable) obj;
                optionFeedbackRunnable.renderer.renderQuestion(optionFeedbackRunnable.index + 1);
                optionFeedbackRunnable.questionLayout.setAlpha(0.0f);
                optionFeedbackRunnable.questionLayout.animate().alpha(1.0f).setDuration(160).start();
                return;
            case 4:
                // Moves back one question, position - 1, and fades the previous button in over 160
                // ms.
                QuestionBackAction backAction = (QuestionBackAction) obj;
                ((QuestionRenderer) backAction.target).renderQuestion(backAction.position - 1);
                ((QuestionRenderer) backAction.target).page.prevButton.setAlpha(0.0f);
                ((QuestionRenderer) backAction.target).page.prevButton.animate().alpha(1.0f).setDuration(160).start();
                return;
            case 5:
                task.CancellableTask cancellableTask = (task.CancellableTask) obj;
                cancellableTask.getClass();
                // The log names the running thread before the task's own onCancel runs.
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                cancellableTask.onCancel();
                return;
            case 6:
                // 10 is Process.THREAD_PRIORITY_BACKGROUND. It lowers the priority of whichever
                // thread runs this, and the change stays after the wrapped runnable returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) obj).run();
                return;
            case 7:
                RuleTable ruleTable = (RuleTable) obj;
                ruleTable.getClass();
                // Drains the reference queue until the thread is stopped
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued; each one is cast to
                        // TrackedReference, so the queue must hold only that type.
                        ruleTable.release((ref.TrackedReference) ((ReferenceQueue) ruleTable.referenceQueue).remove());
                    } catch (InterruptedException unused) {
                        // Restoring the interrupt flag keeps the interruption visible to the
                        // thread's owner after the loop exits.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 8:
                sheet.SheetSettleRunner settleRunner = (sheet.SheetSettleRunner) obj;
                // pending is cleared first, on every path, including the one that changes nothing.
                settleRunner.pending = false;
                BottomSheetBehavior bottomSheetBehavior = settleRunner.behavior;
                drag.DragHelper dragHelper = settleRunner.dragHelper;
                // While the drag helper is still settling, settling continues toward targetState.
                // Otherwise the sheet is set to targetState only when its state is 2 (settling), and
                // nothing happens in any other state.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleRunner.settleTo(settleRunner.targetState);
                    return;
                } else if (bottomSheetBehavior.getState() == 2) {
                    bottomSheetBehavior.setState(settleRunner.targetState);
                    return;
                } else {
                    return;
                }
            case 9:
                ((TickSeekBar) obj).requestLayout();
                return;
            case 10:
                JieQiViewActivity jieQiViewActivity = (JieQiViewActivity) obj;
                // Captures the scroll view scrollView, saves it to a file and keeps the resulting
                // path in shareImagePath.
                jieQiViewActivity.shareImagePath = InvalidationLog.saveToFile(InvalidationLog.captureScroll((ScrollView) jieQiViewActivity.findViewById(R.id.scrollView)));
                Log.e("DebugUtils", " SharePic[Path] " + jieQiViewActivity.shareImagePath, null);
                return;
            case 11:
                // One step of list auto-scrolling; reposts itself while still running
                autoscroll.ListAutoScroller autoScroller = (autoscroll.ListAutoScroller) obj;
                if (autoScroller.running) {
                    boolean needsReset = autoScroller.needsReset;
                    autoscroll.ScrollRamp scrollRamp = autoScroller.scroller;
                    // After a reset the ramp restarts from now. stopTime -1 marks it as not
                    // stopping, lastTime matches startTime so the first delta is near zero, and
                    // stopValue goes back to 0.5.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        scrollRamp.getClass();
                        long startTime = scrollRamp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollRamp.stopTime = -1L;
                        scrollRamp.lastTime = startTime;
                        scrollRamp.stopValue = 0.5f;
                    }
                    // Stops once the ramp-down has fully elapsed after a stop time, or when
                    // shouldAnimate refuses. With stopTime 1000 and rampDownDuration 500, the
                    // first step after 1500 ends the loop. Clearing running means no repost.
                    if ((scrollRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollRamp.stopTime + ((long) scrollRamp.rampDownDuration)) || !autoScroller.shouldAnimate()) {
                        autoScroller.running = false;
                        return;
                    }
                    View view3 = autoScroller.targetView;
                    // A pending cancel sends one ACTION_CANCEL (action 3) to the target view, so
                    // its own touch handling stops before the list moves.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view3.onTouchEvent(motionEvent);
                        motionEvent.recycle();
                    }
                    long f2 = scrollRamp.lastTime;
                    // A lastTime of 0 means the ramp was never started, which is reported as an
                    // error rather than scrolling.
                    if (f2 != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float a = scrollRamp.valueAt(currentAnimationTimeMillis);
                        long j = currentAnimationTimeMillis - scrollRamp.lastTime;
                        scrollRamp.lastTime = currentAnimationTimeMillis;
                        // The scale is 4a - 4a², which is zero at a = 0 and a = 1 and 1 at a =
                        // 0.5. The scroll is elapsed ms × scale × velocity, truncated to int, so
                        // 16 ms at a = 0.5 with velocity 2 scrolls 32 pixels.
                        float f3 = ((-4.0f * a) * a) + (4.0f * a);
                        float f4 = scrollRamp.velocity;
                        int i4 = (int) ((((float) j) * f3) * f4);
                        autoScroller.listView.scrollListBy(i4);
                        WeakHashMap weakHashMap = ViewSupport.propertyAnimators;
                        // Reposting this same runnable on the next frame keeps the loop alive
                        // until running is cleared.
                        view3.postOnAnimation(this);
                        return;
                    }
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                return;
            case 12:
                CalendarView2 basePickerView = (CalendarView2) obj;
                // Detaches the picker's root from the decor view and clears both of its state
                // flags.
                basePickerView.options.decorView.removeView(basePickerView.rootView);
                basePickerView.dismissing = false;
                basePickerView.showing = false;
                basePickerView.getClass();
                return;
            case 13:
                DirectionalViewPager.finishScroll((DirectionalViewPager) obj);
                return;
            case 14:
                ((drag.DragHelper) obj).setState(0);
                return;
            case 15:
                WheelView wheelView = (WheelView) obj;
                // itemSelectedListener is dereferenced without a check, so it must be set before
                // this is posted.
                wheelView.itemSelectedListener.onItemSelected(wheelView.getCurrentItem());
                return;
            case 16:
                // Let the drawer on the callback's edge peek out
                drawer.DrawerPeekCallback peekCallback = (drawer.DrawerPeekCallback) obj;
                // The variable named currY holds the drag helper's peekOffset; the peek target
                // leaves that many pixels of the drawer inside the layout.
                int currY = peekCallback.dragHelper.peekOffset;
                int i5 = peekCallback.gravity;
                // Gravity 3 is LEFT and 5 is RIGHT. A 300 px left drawer with offset 20 targets
                // left -280; on a 1080 px layout a right drawer targets 1060.
                boolean z = i5 == 3;
                DrawerLayout drawerLayout = peekCallback.drawerLayout;
                int left;
                if (z) {
                    View d = drawer.DrawerPeekCallback.findDrawer(drawerLayout, 3);
                    left = (d != null ? -d.getWidth() : 0) + currY;
                    view = d;
                } else {
                    View d2 = drawer.DrawerPeekCallback.findDrawer(drawerLayout, 5);
                    left = drawerLayout.getWidth() - currY;
                    view = d2;
                }
                // The drawer slides only when it is further hidden than the peek position and
                // its lock mode is 0 (unlocked).
                if (view != null && (((z && view.getLeft() < left) || (!z && view.getLeft() > left)) && drawerLayout.getDrawerLockMode(view) == 0)) {
                    drawer.DrawerItemParams layoutParams = (drawer.DrawerItemParams) view.getLayoutParams();
                    // The drag helper moves the drawer to the peek position at its current top,
                    // and the peeking flag marks it in its layout params.
                    peekCallback.dragHelper.slideViewTo(view, left, view.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    View d3 = drawer.DrawerPeekCallback.findDrawer(drawerLayout, i5 == 3 ? 5 : 3);
                    if (d3 != null) {
                        // The drawer on the opposite edge is closed before any touches are
                        // cancelled.
                        drawerLayout.closeDrawer(d3);
                    }
                    // childrenCanceledTouch makes the cancel dispatch happen once. Every child gets ACTION_CANCEL (3)
                    // so touches already in progress end.
                    if (!peekCallback.childrenCanceledTouch) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        while (i < childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(obtain);
                            i++;
                        }
                        obtain.recycle();
                        peekCallback.childrenCanceledTouch = true;
                    }
                }
                return;
            case 17:
                LhlFragment lhlFragment = (LhlFragment) obj;
                // The holiday list is built once; a non-empty cached list is posted as is.
                ArrayList arrayList = lhlFragment.holidays;
                if (arrayList == null || arrayList.isEmpty()) {
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    new HashMap();
                    HashMap hashMap = new HashMap();
                    String sb = StringHelpers.appendAndFinish(new StringBuilder(), lhlFragment.fileBaseName, ".json");
                    try {
                        // The file named fileBaseName plus .json must hold a days array whose
                        // entries each have name, date and isOffDay; a missing key throws
                        // JSONException and skips building the list.
                        JSONArray jSONArray = new JSONObject(LhlFragment.loadJson(lhlFragment, lhlFragment.requireContext(), sb)).getJSONArray("days");
                        for (int i6 = 0; i6 < jSONArray.length(); i6++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i6);
                            String string = jSONObject.getString("name");
                            String string2 = jSONObject.getString("date");
                            boolean z2 = jSONObject.getBoolean("isOffDay");
                            string2.split("-");
                            // Entries are grouped by name, and only the first entry of a name sets
                            // date and weekday. Three entries for one name, two off and one
                            // working, yield one HolidayInfo with offDays 2 and workDays 1.
                            HolidayInfo holidayInfo = (HolidayInfo) hashMap.get(string);
                            if (holidayInfo == null) {
                                holidayInfo = new HolidayInfo();
                                holidayInfo.name = string;
                                holidayInfo.date = string2;
                                // LocalDate.parse needs an ISO yyyy-MM-dd date, and its parse
                                // exception is not a JSONException, so it is not caught below. The
                                // weekday is stored as the full Chinese day name.
                                holidayInfo.weekday = LocalDate.parse(string2).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINESE);
                                hashMap.put(string, holidayInfo);
                            }
                            if (z2) {
                                holidayInfo.offDays.add(string2);
                            } else {
                                holidayInfo.workDays.add(string2);
                            }
                            if (z2) {
                                arrayList2.add(string2);
                            } else {
                                arrayList3.add(string2);
                            }
                        }
                        lhlFragment.holidays = new ArrayList();
                        // HashMap.values() has no defined order, so the list is sorted after it is
                        // filled.
                        for (HolidayInfo holidayInfo2 : (Collection<HolidayInfo>) hashMap.values()) {
                            String offDatesText = LhlFragment.joinDates(holidayInfo2.offDays);
                            String workDatesText = LhlFragment.joinDates(holidayInfo2.workDays);
                            holidayInfo2.offDaysText = offDatesText;
                            holidayInfo2.workDaysText = workDatesText;
                            int size = holidayInfo2.offDays.size();
                            holidayInfo2.offDayCount = size;
                            lhlFragment.holidays.add(holidayInfo2);
                        }
                        Collections.sort(lhlFragment.holidays, new ModeComparator(5));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // After a JSON error the field still holds its earlier null or empty value,
                    // and that is what gets posted.
                    arrayList = lhlFragment.holidays;
                }
                // The result reaches the main thread through a DeferredTask of kind 12 built with
                // this fragment.
                InvalidationLog.runOnMain(new DeferredTask(lhlFragment, arrayList, 12));
                return;
            case 18:
                VerticalViewPager.finishScroll((VerticalViewPager) obj);
                return;
            case 19:
                // Only the IllegalStateException raised after onSaveInstanceState, matched by its
                // exact message, is ignored; every other one is rethrown.
                try {
                    ((android.app.Activity) obj).finishAfterTransition();
                    return;
                } catch (IllegalStateException e2) {
                    if (TextUtils.equals(e2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e2;
                }
            case 20:
                androidx.fragment.app.d_2 fragmentTransition = (androidx.fragment.app.d_2) obj;
                fragmentTransition.a.endViewTransition(fragmentTransition.b);
                fragmentTransition.c.d();
                return;
            case 21:
                DialogFragment dismissTarget = (DialogFragment) obj;
                // Passes the fragment's current dialog to its own onDismiss.
                dismissTarget.onDismiss(dismissTarget.getDialog());
                return;
            // Runs queued fragment transactions at once; FragmentManager requires this on the main
            // thread.
            case 22:
                ((FragmentManager) obj).executePendingTransactions();
                return;
            case 23:
                androidx.viewpager2.adapter.d_2 adapterState = (androidx.viewpager2.adapter.d_2) obj;
                adapterState.j = false;
                adapterState.s();
                return;
            case 24:
                l_2 glideRequest = (l_2) obj;
                glideRequest.c.c(glideRequest);
                return;
            case 25:
                ExpandableViewHolder expandableViewHolder = (ExpandableViewHolder) obj;
                RatingPromptManager ratingPromptManager = (RatingPromptManager) expandableViewHolder.manager;
                // mode works as a countdown. Each run takes one off, and while it stays at 0 or
                // above the version info is requested again. Starting at 2, two requests are made
                // and the third run goes to the splash jump.
                int i7 = ratingPromptManager.mode - 1;
                ratingPromptManager.mode = i7;
                if (i7 < 0) {
                    ZeriHelper zeriHelper = (ZeriHelper) expandableViewHolder.callback;
                    // When the countdown is spent, the splash screen jumps after 100 ms, or
                    // nothing happens if no callback was stored.
                    if (zeriHelper != null) {
                        ((SplashActivity) zeriHelper.target).jumpAfterDelay(100);
                        return;
                    }
                    return;
                }
                ratingPromptManager.requestVersionInfo((Context) expandableViewHolder.context, (String) expandableViewHolder.firstText, (String) expandableViewHolder.secondText, (ZeriHelper) expandableViewHolder.callback);
                return;
            case 26:
                // Jump the calendar back to the current day
                CalendarView calendarView = ((ClickListener) obj).host.calendarView;
                QuizPage quizPage = calendarView.a;
                // Nothing moves unless a(currentDay) returns true.
                if (calendarView.a(quizPage.currentDay)) {
                    QuizPage quizPage2 = calendarView.a;
                    quizPage2.createToday();
                    // createToday runs twice, and the second result becomes both selectedDay and
                    // indexDay.
                    quizPage2.indexDay = quizPage2.selectedDay = quizPage2.createToday();
                    quizPage2.updateSelection();
                    calendarView.f.getClass();
                    // Visibility 0 is VISIBLE. A shown month pager takes the month path; otherwise
                    // the week pager is moved.
                    if (calendarView.b.getVisibility() == 0) {
                        MonthViewPager monthViewPager = calendarView.b;
                        monthViewPager.n0 = true;
                        QuizPage quizPage3 = monthViewPager.g0;
                        int i8 = quizPage3.currentDay.year;
                        int i9 = quizPage3.minYear;
                        int i10 = quizPage3.minMonth;
                        // The month page is whole years times 12 plus the month offset. With
                        // minYear Y and minMonth 1, today in year Y + 1, month 3 gives 12 + 2 =
                        // 14.
                        int i11 = ((i8 - i9) * 12) + (quizPage3.currentDay.month - i10);
                        if (monthViewPager.getCurrentItem() == i11) {
                            monthViewPager.n0 = false;
                        }
                        monthViewPager.w(i11, true);
                        BaseMonthView baseMonthView = (BaseMonthView) monthViewPager.findViewWithTag(i11);
                        if (baseMonthView != null) {
                            baseMonthView.setSelectedCalendar(monthViewPager.g0.currentDay);
                            baseMonthView.invalidate();
                            CalendarLayout calendarLayout = monthViewPager.k0;
                            if (calendarLayout != null) {
                                calendarLayout.g(baseMonthView.o.indexOf(monthViewPager.g0.currentDay));
                            }
                        }
                        // The select listener fires only when one is set and the month pager is
                        // visible.
                        if (monthViewPager.g0.selectListener != null && monthViewPager.getVisibility() == 0) {
                            QuizPage quizPage4 = monthViewPager.g0;
                            ((CalendarView.OnCalendarSelectListener) quizPage4.selectListener).onCalendarSelected(quizPage4.selectedDay);
                        }
                        calendarView.c.y(quizPage2.indexDay);
                    } else {
                        WeekViewPager weekViewPager = calendarView.c;
                        weekViewPager.i0 = true;
                        // The result of weekPosition minus one is the week pager index.
                        int s = CalendarMath.weekPosition(weekViewPager.g0.currentDay, weekViewPager.g0.minYear, weekViewPager.g0.minMonth, weekViewPager.g0.minDay, weekViewPager.g0.weekStart) - 1;
                        if (weekViewPager.getCurrentItem() == s) {
                            weekViewPager.i0 = false;
                        }
                        weekViewPager.w(s, true);
                        BaseWeekView baseWeekView = (BaseWeekView) weekViewPager.findViewWithTag(s);
                        if (baseWeekView != null) {
                            baseWeekView.g(weekViewPager.g0.currentDay, false);
                            baseWeekView.setSelectedCalendar(weekViewPager.g0.currentDay);
                            baseWeekView.invalidate();
                        }
                        if (weekViewPager.g0.selectListener != null && weekViewPager.getVisibility() == 0) {
                            QuizPage quizPage5 = weekViewPager.g0;
                            ((CalendarView.OnCalendarSelectListener) quizPage5.selectListener).onCalendarSelected(quizPage5.selectedDay);
                        }
                        // The week-day listener has no null check, so a visible week pager needs
                        // one set.
                        if (weekViewPager.getVisibility() == 0) {
                            QuizPage quizPage6 = weekViewPager.g0;
                            quizPage6.weekDayListener.onDaySelected(quizPage6.currentDay, false);
                        }
                        QuizPage quizPage7 = weekViewPager.g0;
                        int t = CalendarMath.dayOfWeekIndex(quizPage7.currentDay, quizPage7.weekStart);
                        weekViewPager.h0.h(t);
                    }
                    // The year pager moves to today's year offset from minYear, which is page 1
                    // for year Y + 1.
                    calendarView.e.w(quizPage.currentDay.year - calendarView.e.f0.minYear, true);
                    return;
                }
                return;
            case 27:
                fastscroll.FastScrollHandle fastScrollHandle = (fastscroll.FastScrollHandle) obj;
                // Only a handle in state 1 or 2 starts hiding; state 1 first cancels its running
                // animation.
                int i12 = fastScrollHandle.animationState;
                ValueAnimator valueAnimator = fastScrollHandle.showHideAnimator;
                if (i12 == 1) {
                    valueAnimator.cancel();
                } else if (i12 != 2) {
                    return;
                }
                // State 3 is set before restarting. The animator runs from its current value down
                // to 0 over 500 ms, so a half-shown handle fades from that point.
                fastScrollHandle.animationState = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 28:
                ((StaggeredGridLayoutManager) obj).invalidateSpanAssignments();
                return;
            default:
                // Unless showWhere is 1, the layout is set up and the main activity started; the
                // splash finishes either way and showWhere becomes -1.
                SplashActivity splashActivity = (SplashActivity) obj;
                if (splashActivity.showWhere != 1) {
                    splashActivity.initLayout();
                    splashActivity.startActivity(new Intent(splashActivity, MainlaunchActivity.class));
                }
                splashActivity.finish();
                splashActivity.showWhere = -1;
                return;
        }
    }
}
