package app.map;

import app.callback.ActionCallback;

import app.click.ClickHandler;
import app.click.ClickListener;
import app.click.ClickSource;

import app.coordinator.BaziInput;

import app.fab.CollapsedSize;

import app.fallback.FallbackController;

import app.font.FontCallback;
import app.font.TextFontHelper;

import app.graphics.InsetValues;

import app.image.ByteReader;
import app.image.EndOfFileException;

import app.insets.PaddingState;

import app.lifecycle.HostFragment;
import app.lifecycle.Observer;

import app.loader.AssetFetcherFactory;
import app.loader.AssetLoader;
import app.loader.Fetcher;
import app.loader.ModelCache;
import app.loader.Options;
import app.loader.Source;
import app.loader.StarMap;
import app.loader.stream.StreamLoader;

import app.lunar.data.HolidayData;
import app.lunar.data.LunarConstants;
import app.lunar.date.LunarDate;
import app.lunar.date.LunarMonth;
import app.lunar.date.TableObserver;
import app.lunar.util.LunarUtil;

import app.menu.MenuCallback;

import app.picker.DelegateHolder;
import app.picker.lunar.WheelGroup;

import app.provider.ObjectProvider;

import app.sheet.InsetsSheetCallback;
import app.sheet.SheetCallback;

import app.ui.insets.PaddingInsetsListener;

import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.LegacyInsetsController;
import app.view.ModernInsetsController;
import app.view.ViewHelper;
import app.view.WindowInsets2;

import app.wheel.OnItemSelectedListener;

import app.zoom.ZoomAttacher;

import android.animation.Animator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.load.data.e_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.umeng.analytics.pro.A_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * One class that fills many callback roles. The kind field and each method's cast decide what
 * target must be. A wrong target type throws ClassCastException.
 */
public final class Wrapper implements InsetsListener, FontCallback, OnItemSelectedListener, Source, AssetFetcherFactory,
        ByteReader, ObjectProvider, PaddingInsetsListener, CollapsedSize, Observer, MenuCallback {
    public static Wrapper instance;
    public final int kind;
    public Object target;

    public Wrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Construction does disk I/O: on first run the asset database is copied before this returns.
     */
    public Wrapper(Context context) {
        this.kind = 0;
        this.target = new DatabaseHelper(context);
        ((DatabaseHelper) this.target).createDatabaseIfNeeded();
    }

    /**
     * Only kinds 12 and 13 get a target here. Any other kind leaves target null.
     */
    public Wrapper(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.target = new ModelCache(7);
                return;
            case 13:
                this.target = new DelegateHolder(13);
                return;
            default:
                return;
        }
    }

    public Wrapper(WindowInsetsController controller) {
        this.kind = 15;
        // API 30 and later use the platform WindowInsetsController; older versions fall back.
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new ModernInsetsController(controller);
        } else {
            this.target = new FallbackController();
        }
    }

    public Wrapper(Window window) {
        this.kind = 15;
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new ModernInsetsController(window.getInsetsController());
        } else {
            this.target = new LegacyInsetsController(window);
        }
    }

    public Wrapper(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 14;
        this.target = new GestureDetector(context, listener, null);
    }

    @Override
    public final void onItemSelected(int i) {
        WheelGroup wheelGroup = (WheelGroup) this.target;
        // The wheel index is an offset from startYear, so index 0 is startYear itself.
        int year = wheelGroup.yearWheel.getCurrentItem() + wheelGroup.startYear;
        int currentItem = wheelGroup.dayWheel.getCurrentItem();
        int days;
        // Before the leap month, index i is month i+1. From index getLeapMonth on, month i is
        // used, and leap lengths apply when the month wheel stands at leap+1. With no leap month
        // (0), every index maps to i+1.
        if (LunarUtil.getLeapMonth(year) != 0 && i > LunarUtil.getLeapMonth(year) - 1) {
            if (wheelGroup.monthWheel.getCurrentItem() == LunarUtil.getLeapMonth(year) + 1) {
                wheelGroup.dayWheel.setAdapter(new DelegateHolder(16, LunarUtil.getDayNames(LunarUtil.getLeapMonthDays(year))));
                days = LunarUtil.getLeapMonthDays(year);
            } else {
                wheelGroup.dayWheel.setAdapter(new DelegateHolder(16, LunarUtil.getDayNames(LunarUtil.getMonthDays(year, i))));
                days = LunarUtil.getMonthDays(year, i);
            }
        } else {
            wheelGroup.dayWheel.setAdapter(new DelegateHolder(16, LunarUtil.getDayNames(LunarUtil.getMonthDays(year, i + 1))));
            days = LunarUtil.getMonthDays(year, i + 1);
        }
        // keep the selected day inside the new month's range
        if (currentItem > days - 1) {
            // On a 29-day month, day index 29 moves to 28.
            wheelGroup.dayWheel.setCurrentItem(days - 1);
        }
    }

    @Override
    public final WindowInsets2 onApplyInsets(View view, WindowInsets2 windowInsets2, PaddingState paddingState) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        // Bottom, left and right are recorded only when their flags are set.
        if (bottomAppBar.V) {
            bottomAppBar.f0 = windowInsets2.getBottom();
        }
        boolean z = false;
        boolean z2 = bottomAppBar.W;
        boolean z3 = false;
        if (z2) {
            z = bottomAppBar.h0 != windowInsets2.getLeft();
            bottomAppBar.h0 = windowInsets2.getLeft();
        }
        boolean z4 = bottomAppBar.a0;
        if (z4) {
            if (bottomAppBar.g0 != windowInsets2.getRight()) {
                z3 = true;
            }
            bottomAppBar.g0 = windowInsets2.getRight();
        }
        // Only a left or right change cancels the running animators before F() and E(). A bottom
        // change alone does not.
        if (z || z3) {
            Animator animator = bottomAppBar.R;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator1 = bottomAppBar.Q;
            if (animator1 != null) {
                animator1.cancel();
            }
            bottomAppBar.F();
            bottomAppBar.E();
        }
        return windowInsets2;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        // Always false, so the selection is never reported as handled here.
        return false;
    }

    @Override
    public final int getWidth() {
        // Width and height both use the collapsed size, so the collapsed button is square.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public final short readByte() throws IOException {
        // read() gives 0 to 255, or -1 at end. End of stream throws instead of returning a
        // sentinel.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfFileException();
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public final Fetcher build(Options options) {
        // Kind 11 expects an AssetManager and 12 a ModelCache. Every other kind expects a
        // DelegateHolder.
        switch (this.kind) {
            case 11:
                return new AssetLoader((AssetManager) this.target, this, 0);
            case 12:
                return new StarMap(1, (ModelCache) this.target);
            default:
                return new StreamLoader((DelegateHolder) this.target);
        }
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    @Override
    public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets2) {
        switch (this.kind) {
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Equal insets skip all work, including requestLayout.
                if (!Objects.equals(coordinatorLayout.n, windowInsets2)) {
                    coordinatorLayout.n = windowInsets2;
                    boolean z = windowInsets2.getTop() > 0;
                    coordinatorLayout.o = z;
                    // Drawing is needed only when there is a top inset or a background.
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    InsetsImpl insetsImpl = windowInsets2.impl;
                    if (!insetsImpl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i4 = 0; i4 < childCount; i4++) {
                            View childAt = coordinatorLayout.getChildAt(i4);
                            WeakHashMap weakHashMap = ViewHelper.viewMap;
                            if (childAt.getFitsSystemWindows() && ((BaziInput) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsets2;
            case 2:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WeakHashMap weakHashMap2 = ViewHelper.viewMap;
                // Insets are kept only when the bar fits system windows. Otherwise null is stored,
                // so the equality check compares against null.
                WindowInsets2 windowInsets22 = appBarLayout.getFitsSystemWindows() ? windowInsets2 : null;
                if (!Objects.equals(appBarLayout.g_3, windowInsets22)) {
                    appBarLayout.g_3 = windowInsets22;
                    appBarLayout.setWillNotDraw(!(appBarLayout.r != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return windowInsets2;
            case 8:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                SheetCallback sheetCallback = bottomSheetDialog.j;
                if (sheetCallback != null) {
                    // The old callback is removed before the new one is added, so at most one
                    // insets callback stays registered per dialog.
                    bottomSheetDialog.c.T.remove(sheetCallback);
                }
                InsetsSheetCallback insetsSheetCallback = new InsetsSheetCallback(bottomSheetDialog.f, windowInsets2);
                bottomSheetDialog.j = insetsSheetCallback;
                ArrayList arrayList2 = bottomSheetDialog.c.T;
                if (!arrayList2.contains(insetsSheetCallback)) {
                    arrayList2.add(insetsSheetCallback);
                }
                return windowInsets2;
            default:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                if (scrimInsetsFrameLayout.b == null) {
                    // The Rect is allocated once and reused on later inset passes.
                    scrimInsetsFrameLayout.b = new Rect();
                }
                scrimInsetsFrameLayout.b.set(windowInsets2.getLeft(), windowInsets2.getTop(), windowInsets2.getRight(), windowInsets2.getBottom());
                scrimInsetsFrameLayout.a(windowInsets2);
                InsetsImpl windowInsetsCompat = windowInsets2.impl;
                boolean z2 = !windowInsetsCompat.getSystemInsets().equals(InsetValues.NONE) && scrimInsetsFrameLayout.a != null;
                scrimInsetsFrameLayout.setWillNotDraw(!z2);
                WeakHashMap weakHashMap3 = ViewHelper.viewMap;
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                // System insets are consumed here, so later views never see them.
                return windowInsetsCompat.consumeSystemInsets();
        }
    }

    @Override
    public final Object provide() {
        ClickListener clickListener = (ClickListener) this.target;
        return new ClickHandler((ClickSource) clickListener.source, (ActionCallback) clickListener.callback);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextFontHelper textFontHelper = (TextFontHelper) this.target;
        if (textFontHelper.setTypeface(typeface)) {
            textFontHelper.recalculate(false);
        }
    }

    public final ArrayList getHolidays() {
        ArrayList arrayList = new ArrayList();
        LunarDate localDate = (LunarDate) this.target;
        // The key is month and day unpadded, e.g. month 1 day 5 gives "1-5". The result is always
        // a new list, empty when there is no entry, never null.
        List list = (List) HolidayData.holidays.get(localDate.month + "-" + localDate.day);
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    @Override
    public final e_2 buildFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 0);
    }

    public final ArrayList getFestivals() {
        ArrayList arrayList = new ArrayList();
        LunarDate localDate = (LunarDate) this.target;
        List list = (List) HolidayData.festivals.get(localDate.month + "-" + localDate.day);
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    public final boolean isSpecialDate() {
        LunarDate lunarDate = (LunarDate) this.target;
        String str = lunarDate.month + "-" + lunarDate.day;
        String[] strArr = HolidayData.specialDates;
        // Only the first 22 entries are checked; a shorter specialDates array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 22; i++) {
            if (str.equals(strArr[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                StringBuilder s = new StringBuilder();
                StringBuilder sb = new StringBuilder();
                LunarDate lunarDate = (LunarDate) this.target;
                int i = lunarDate.solarDate.year;
                int i2 = lunarDate.year;
                // Shown year is the solar year plus 544 when it equals the lunar year, plus 543
                // otherwise. For solar year Y with lunar year Y-1, that gives Y+543.
                if (i == i2) {
                    i += 544;
                } else {
                    i += 543;
                }
                String h = A_2.h(sb, i, "");
                StringBuilder sb2 = new StringBuilder();
                int length = h.length();
                for (int i3 = 0; i3 < length; i3++) {
                    // Each digit indexes digitNames via char minus '0'. A minus sign would give a
                    // negative index, so the year must be non-negative.
                    sb2.append(LunarConstants.digitNames[h.charAt(i3) - '0']);
                }
                return s.append(sb2.toString()).append("年").append(lunarDate.getMonthText()).append("月").append(lunarDate.getDayText()).toString();
            case 23:
                return super.toString() + "{fragment=" + ((HostFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public final boolean hasSchedule() {
        LunarDate lunarDate = (LunarDate) this.target;
        int i = lunarDate.day;
        // These days always count. Day 28 counts only in a month whose length is known and not 30,
        // such as a 29-day month.
        if (8 == i || 14 == i || 15 == i || 23 == i || 29 == i || 30 == i) {
            return true;
        }
        if (28 != i) {
            return false;
        }
        LunarMonth lunarMonth = TableObserver.forYear(lunarDate.year).getMonth(lunarDate.month);
        return lunarMonth != null && 30 != lunarMonth.dayCount;
    }

    public final boolean isRestDay() {
        int i = ((LunarDate) this.target).day;
        // Decided by day number alone; the month is not considered.
        return 1 == i || 8 == i || 14 == i || 15 == i || 18 == i || 23 == i || 24 == i || 28 == i || 29 == i || 30 == i;
    }

    public final boolean isSpecialType() {
        int i = ((LunarDate) this.target).month;
        return 1 == i || 5 == i || 9 == i;
    }

    public final void onScale(float f, float f2, float f3, float f4, float f5) {
        ZoomAttacher zoomAttacher = (ZoomAttacher) this.target;
        // Zooming out (f below 1) is always allowed. Zooming in stops once the scale reaches
        // maxScale.
        if (zoomAttacher.getScale() < zoomAttacher.maxScale || f < 1.0f) {
            zoomAttacher.getClass();
            // Scales about (f2, f3), then shifts by (f4, f5).
            zoomAttacher.matrix.postScale(f, f, f2, f3);
            zoomAttacher.matrix.postTranslate(f4, f5);
            zoomAttacher.applyMatrix();
        }
    }

    public int readFully(int length, byte[] buffer) throws IOException {
        int totalBytesRead = 0;
        int lastReadResult = 0;
        // read may return fewer bytes than asked, so it loops until length bytes arrive or the
        // stream ends.
        while (totalBytesRead < length && (lastReadResult = ((InputStream) this.target).read(buffer, totalBytesRead, length - totalBytesRead)) != -1) {
            totalBytesRead += lastReadResult;
        }
        // A short count means end of stream after some data. Only an empty read at end throws.
        // length 0 returns 0 without reading.
        if (totalBytesRead != 0 || lastReadResult != -1) {
            return totalBytesRead;
        }
        throw new EndOfFileException();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates left to right, so the first byte is the high one: 0x12 then 0x34 gives
        // 0x1234.
        return (readByte() << 8) | readByte();
    }

    @Override
    public long skipFully(long n) throws IOException {
        // Negative n skips nothing and returns 0.
        if (n < 0) {
            return 0L;
        }
        long remaining = n;
        while (remaining > 0) {
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped > 0) {
                remaining -= skipped;
            } else if (((InputStream) this.target).read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        // The count actually skipped; it is less than n only when the stream ended first.
        return n - remaining;
    }

}
