/*
 * Adapts one target object to many callback interfaces, choosing behaviour by the kind code set at
 * construction and casting target to the type that kind expects. Each method casts target without
 * checking, so a kind paired with the wrong target type throws ClassCastException. Some
 * constructors build the target themselves: kind 0 opens the bundled database, 12 and 13 create
 * loader helpers, 14 a gesture detector, and 15 picks an insets controller by API level. Many
 * methods read and write private view state through Internals by field or method name, so they
 * rely on those names existing in the target class.
 */
package app.map;

import app.callback.ActionCallback;

import app.click.ClickHandler;
import app.click.ClickListener;
import app.click.ClickSource;

import app.fab.CollapsedSize;

import app.fallback.FallbackController;

import app.font.FontCallback;
import app.font.TextFontHelper;

import app.graphics.InsetValues;

import app.image.ByteReader;
import app.image.EndOfFileException;

import app.insets.PaddingState;

import androidx.fragment.app.Fragment;
import app.lifecycle.Observer;
import app.lib.Internals;

import app.loader.AssetFetcherFactory;
import loader.AssetLoader;
import app.loader.Fetcher;
import loader.ModelCache;
import loader.Options;
import app.loader.Source;
import app.loader.StarMap;
import app.loader.stream.StreamLoader;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.util.FotoUtil;
import com.nlf.calendar.util.LunarUtil;
import date.DateUtil;

import app.picker.DelegateHolder;
import timepicker.WheelGroup;

import app.provider.ObjectProvider;

import app.sheet.InsetsSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.insets.PaddingInsetsListener;

import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.LegacyInsetsController;
import app.view.ModernInsetsController;
import app.view.ViewHelper;
import app.view.WindowInsets2;

import wheelevent.OnItemSelectedListener;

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
import strings.StringHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public final class Wrapper implements InsetsListener, FontCallback, OnItemSelectedListener, Source, AssetFetcherFactory,
        ByteReader, ObjectProvider, PaddingInsetsListener, CollapsedSize, Observer, MenuBuilder.Callback {
    public static Wrapper instance;
    /**
     * Switches in build, onApplyWindowInsets, onItemSelected and toString read this code, and it
     * also fixes which type target must hold.
     */
    public final int kind;
    public Object target;

    /**
     * Pairs a kind with a target built elsewhere. The caller must supply the type that kind's
     * methods cast to.
     */
    public Wrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0 creates the database helper and copies the bundled database on first run.
     * Construction therefore does disk I/O and can throw Error if the copy fails.
     */
    public Wrapper(Context context) {
        this.kind = 0;
        this.target = new DatabaseHelper(context);
        ((DatabaseHelper) this.target).createDatabaseIfNeeded();
    }

    /**
     * A target is built here only for kinds 12 and 13. Any other kind leaves target null until it
     * is assigned.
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

    /**
     * Kind 15. API 30 and later wrap the given platform controller, and older versions get a
     * FallbackController instead.
     */
    public Wrapper(WindowInsetsController controller) {
        this.kind = 15;
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new ModernInsetsController(controller);
        } else {
            this.target = new FallbackController();
        }
    }

    /**
     * Below API 30, a LegacyInsetsController is built from the window itself rather than from a
     * platform controller.
     */
    public Wrapper(Window window) {
        this.kind = 15;
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new ModernInsetsController(window.getInsetsController());
        } else {
            this.target = new LegacyInsetsController(window);
        }
    }

    /**
     * Kind 14. A null handler makes the GestureDetector use the looper of the thread that
     * constructs it.
     */
    public Wrapper(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 14;
        this.target = new GestureDetector(context, listener, null);
    }

    @Override
    public final void onItemSelected(int i) {
        // Kind 19 is the date tools screen's tab row: tab i shows panel i.
        if (this.kind == 19) {
            com.prilavik.calendar.calendar.display.activity.ToolsActivity tools = (com.prilavik.calendar.calendar.display.activity.ToolsActivity) this.target;
            tools.tabPosition = i;
            tools.switchPanel(i);
            return;
        }
        // Any kind other than 19 treats target as the lunar date wheels. Selecting month index i
        // replaces the day wheel's adapter with that month's day count.
        WheelGroup wheelGroup = (WheelGroup) this.target;

        // Wheel positions are offsets from startYear, so position 5 with startYear 1900 gives year
        // 1905.
        int year = wheelGroup.yearWheel.getCurrentItem() + wheelGroup.startYear;
        int currentItem = wheelGroup.dayWheel.getCurrentItem();
        int days;
        // With a leap month L, indices from L on read month i instead of i + 1. For example, with
        // L = 4, index 6 uses monthDays(year, 6), while without a leap month it uses month 7. When
        // the month wheel sits at L + 1, the leap month's own day count is used.
        if (DateUtil.leapMonth(year) != 0 && i > DateUtil.leapMonth(year) - 1) {
            if (wheelGroup.monthWheel.getCurrentItem() == DateUtil.leapMonth(year) + 1) {
                wheelGroup.dayWheel.setAdapter(new DelegateHolder(16, DateUtil.getLunarDays(DateUtil.leapDays(year))));
                days = DateUtil.leapDays(year);
            } else {
                wheelGroup.dayWheel.setAdapter(new DelegateHolder(16, DateUtil.getLunarDays(DateUtil.monthDays(year, i))));
                days = DateUtil.monthDays(year, i);
            }
        } else {
            wheelGroup.dayWheel.setAdapter(new DelegateHolder(16, DateUtil.getLunarDays(DateUtil.monthDays(year, i + 1))));
            days = DateUtil.monthDays(year, i + 1);
        }
        // keep the selected day inside the new month's range
        if (currentItem > days - 1) {
            // For example, day index 29 in a month of 29 days moves to index 28.
            wheelGroup.dayWheel.setCurrentItem(days - 1);
        }
    }

    @Override
    public final WindowInsets2 onApplyInsets(View view, WindowInsets2 windowInsets2, PaddingState paddingState) {
        // Mirrors the bottom app bar's own inset handling through its private fields. Each side is
        // stored only when its padding*SystemWindowInsets flag is set.
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        if (Internals.bool(bottomAppBar, "paddingBottomSystemWindowInsets")) {
            Internals.set(bottomAppBar, "bottomInset", windowInsets2.getBottom());
        }
        boolean z = false;
        boolean z2 = Internals.bool(bottomAppBar, "paddingLeftSystemWindowInsets");
        boolean z3 = false;
        if (z2) {
            // Compares with the stored left inset before overwriting it, since the change check
            // needs the old value.
            z = Internals.integer(bottomAppBar, "leftInset") != windowInsets2.getLeft();
            Internals.set(bottomAppBar, "leftInset", windowInsets2.getLeft());
        }
        boolean z4 = Internals.bool(bottomAppBar, "paddingRightSystemWindowInsets");
        if (z4) {
            if (Internals.integer(bottomAppBar, "rightInset") != windowInsets2.getRight()) {
                z3 = true;
            }
            Internals.set(bottomAppBar, "rightInset", windowInsets2.getRight());
        }
        // Only a left or right change cancels the running animators before the cutout and the
        // menu position are redone. A bottom change alone does not.
        if (z || z3) {
            Animator animator = (Animator) Internals.get(bottomAppBar, "modeAnimator");
            if (animator != null) {
                animator.cancel();
            }
            Animator animator1 = (Animator) Internals.get(bottomAppBar, "menuAnimator");
            if (animator1 != null) {
                animator1.cancel();
            }
            Internals.call(bottomAppBar, "setCutoutState");
            Internals.call(bottomAppBar, "setActionMenuViewPosition");
        }
        // Returns the insets as received, without consuming any.
        return windowInsets2;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    @Override
    public final int getWidth() {
        // Width and height both return the collapsed size, so the collapsed button is square.
        return (Integer) Internals.call(this.target, "getCollapsedSize");
    }

    @Override
    public final int getHeight() {
        return (Integer) Internals.call(this.target, "getCollapsedSize");
    }

    @Override
    public final int getPaddingStart() {
        // Start and end padding both return the same collapsed padding.
        return (Integer) Internals.call(this.target, "getCollapsedPadding");
    }

    @Override
    public final short readByte() throws IOException {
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
        // Kind 11 expects an AssetManager target and also passes this wrapper to the loader. Kind
        // 12 expects a ModelCache, and any other kind, such as 13, a DelegateHolder.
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
        return (Integer) Internals.call(this.target, "getCollapsedPadding");
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Builds a square of the collapsed size, matching getWidth and getHeight.
        return new ViewGroup.LayoutParams((Integer) Internals.call(extendedFloatingActionButton, "getCollapsedSize"), (Integer) Internals.call(extendedFloatingActionButton, "getCollapsedSize"));
    }

    @Override
    public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets2) {
        // Kind 1 handles a coordinator layout, 2 an app bar layout and 8 a bottom sheet dialog.
        // Any other kind is a scrim insets frame layout.
        switch (this.kind) {
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Insets equal to the last stored ones skip all work, so repeated identical
                // dispatches cause no relayout.
                if (!Objects.equals(Internals.get(coordinatorLayout, "mLastInsets"), windowInsets2)) {
                    Internals.set(coordinatorLayout, "mLastInsets", windowInsets2);
                    // A positive top inset turns on the status bar background. With no background
                    // either, the view stops drawing.
                    boolean z = windowInsets2.getTop() > 0;
                    Internals.set(coordinatorLayout, "mDrawStatusBarBackground", z);
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    InsetsImpl insetsImpl = windowInsets2.impl;
                    // Each child that fits system windows and has a behavior receives the insets
                    // in turn, and one behavior's result feeds the next. The loop stops once a
                    // behavior consumes them.
                    if (!insetsImpl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i4 = 0; i4 < childCount; i4++) {
                            View childAt = coordinatorLayout.getChildAt(i4);
                            WeakHashMap weakHashMap = ViewHelper.viewMap;
                            if (childAt.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null) {
                                // Converts to the AndroidX insets type the behavior API takes and
                                // back, carrying only the four system window values.
                                androidx.core.view.WindowInsetsCompat applied = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior().onApplyWindowInsets(coordinatorLayout, childAt, new androidx.core.view.WindowInsetsCompat.Builder().setSystemWindowInsets(androidx.core.graphics.Insets.of(windowInsets2.getLeft(), windowInsets2.getTop(), windowInsets2.getRight(), windowInsets2.getBottom())).build());
                                insetsImpl = new InsetsImpl(applied.getSystemWindowInsetLeft(), applied.getSystemWindowInsetTop(), applied.getSystemWindowInsetRight(), applied.getSystemWindowInsetBottom());
                                windowInsets2 = new WindowInsets2(insetsImpl);
                                if (insetsImpl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsets2;
            case 2:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WeakHashMap weakHashMap2 = ViewHelper.viewMap;
                // An app bar that does not fit system windows stores null, so toggling that flag
                // alone also counts as a change.
                WindowInsets2 windowInsets22 = appBarLayout.getFitsSystemWindows() ? windowInsets2 : null;
                if (!Objects.equals(Internals.get(appBarLayout, "lastInsets"), windowInsets22)) {
                    Internals.set(appBarLayout, "lastInsets", windowInsets22);
                    // Draws only when a status bar foreground exists and the top inset is
                    // positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && (Integer) Internals.call(appBarLayout, "getTopInset") > 0));
                    appBarLayout.requestLayout();
                }
                return windowInsets2;
            case 8:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                // Removes the callback from the previous dispatch before registering one built
                // with the current insets. This keeps only one such callback attached.
                BottomSheetBehavior.BottomSheetCallback sheetCallback = (BottomSheetBehavior.BottomSheetCallback) Internals.get(bottomSheetDialog, "edgeToEdgeCallback");
                if (sheetCallback != null) {
                    bottomSheetDialog.getBehavior().removeBottomSheetCallback(sheetCallback);
                }
                InsetsSheetCallback insetsSheetCallback = new InsetsSheetCallback((View) Internals.get(bottomSheetDialog, "container"), windowInsets2);
                Internals.set(bottomSheetDialog, "edgeToEdgeCallback", insetsSheetCallback);
                // Adds the callback only when it is not registered yet.
                bottomSheetDialog.getBehavior().addBottomSheetCallback(insetsSheetCallback);
                return windowInsets2;
            default:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                // Creates the insets rectangle on first use, then overwrites it in place on every
                // dispatch.
                if (Internals.get(scrimInsetsFrameLayout, "insets") == null) {
                    Internals.set(scrimInsetsFrameLayout, "insets", new Rect());
                }
                ((Rect) Internals.get(scrimInsetsFrameLayout, "insets")).set(windowInsets2.getLeft(), windowInsets2.getTop(), windowInsets2.getRight(), windowInsets2.getBottom());
                Internals.call(scrimInsetsFrameLayout, "onInsetsChanged", windowInsets2);
                InsetsImpl windowInsetsCompat = windowInsets2.impl;
                // Draws only when there are non-zero system insets and an inset foreground to
                // paint.
                boolean z2 = !windowInsetsCompat.getSystemInsets().equals(InsetValues.NONE) && Internals.get(scrimInsetsFrameLayout, "insetForeground") != null;
                scrimInsetsFrameLayout.setWillNotDraw(!z2);
                WeakHashMap weakHashMap3 = ViewHelper.viewMap;
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                // Unlike the other kinds, this returns the insets with system insets consumed.
                return windowInsetsCompat.consumeSystemInsets();
        }
    }

    @Override
    public final Object provide() {
        // Builds a new ClickHandler on each call from the listener's source and callback.
        ClickListener clickListener = (ClickListener) this.target;
        return new ClickHandler((ClickSource) clickListener.source, (ActionCallback) clickListener.callback);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextFontHelper textFontHelper = (TextFontHelper) this.target;
        // Recalculates only when setTypeface returns true.
        if (textFontHelper.setTypeface(typeface)) {
            textFontHelper.recalculate(false);
        }
    }

    public final ArrayList getHolidays() {
        ArrayList arrayList = new ArrayList();
        Lunar localDate = (Lunar) this.target;
        // The key is month and day joined by a dash, for example "4-8" for month 4 day 8. A
        // missing entry gives an empty list, and the copy keeps callers from changing the shared
        // table.
        List list = (List) FotoUtil.OTHER_FESTIVAL.get(localDate.getMonth() + "-" + localDate.getDay());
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
        Lunar localDate = (Lunar) this.target;
        // Same lookup as getHolidays, but against FotoUtil.FESTIVAL.
        List list = (List) FotoUtil.FESTIVAL.get(localDate.getMonth() + "-" + localDate.getDay());
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }

    public final boolean isSpecialDate() {
        Lunar lunarDate = (Lunar) this.target;
        String str = lunarDate.getMonth() + "-" + lunarDate.getDay();
        String[] strArr = FotoUtil.DAY_ZHAI_GUAN_YIN;
        // The loop bound is fixed at 22, so only the first 22 entries are checked and the array
        // needs at least that many.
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
                Lunar lunarDate = (Lunar) this.target;
                int i = lunarDate.getSolar().getYear();
                int i2 = lunarDate.getYear();
                // Adds 544 when the solar and lunar years agree and 543 otherwise. Solar 2024 in
                // lunar 2024 gives 2568, and so does solar 2025 still in lunar 2024.
                if (i == i2) {
                    i += 544;
                } else {
                    i += 543;
                }
                String h = StringHelpers.appendAndFinish(sb, i, "");
                StringBuilder sb2 = new StringBuilder();
                int length = h.length();
                for (int i3 = 0; i3 < length; i3++) {
                    // Each decimal digit is replaced by the LunarUtil.NUMBER entry at that digit's
                    // index, spelling the year digit by digit.
                    sb2.append(LunarUtil.NUMBER[h.charAt(i3) - '0']);
                }
                return s.append(sb2.toString()).append("年").append(lunarDate.getMonthInChinese()).append("月").append(lunarDate.getDayInChinese()).toString();
            case 23:
                // Kind 23 appends the wrapped fragment to the default object text.
                return super.toString() + "{fragment=" + ((Fragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public final boolean hasSchedule() {
        Lunar lunarDate = (Lunar) this.target;
        int i = lunarDate.getDay();
        // True on lunar days 8, 14, 15, 23, 29 and 30. Day 28 counts only when its month does not
        // have 30 days, and a month lookup that returns null gives false.
        if (8 == i || 14 == i || 15 == i || 23 == i || 29 == i || 30 == i) {
            return true;
        }
        if (28 != i) {
            return false;
        }
        LunarMonth lunarMonth = LunarYear.fromYear(lunarDate.getYear()).getMonth(lunarDate.getMonth());
        return lunarMonth != null && 30 != lunarMonth.getDayCount();
    }

    public final boolean isRestDay() {
        int i = ((Lunar) this.target).getDay();
        // Only the day of the lunar month is checked, against a fixed set of ten days.
        return 1 == i || 8 == i || 14 == i || 15 == i || 18 == i || 23 == i || 24 == i || 28 == i || 29 == i || 30 == i;
    }

    public final boolean isSpecialType() {
        int i = ((Lunar) this.target).getMonth();

        // True for lunar months 1, 5 and 9, whatever the day.
        return 1 == i || 5 == i || 9 == i;
    }

    public final void onScale(float f, float f2, float f3, float f4, float f5) {
        ZoomAttacher zoomAttacher = (ZoomAttacher) this.target;
        // Zooming in applies only while the scale is below maxScale, and zooming out with f < 1
        // always applies. For example, at maxScale f = 1.2 is ignored but f = 0.8 applies. The
        // scale is around focus point (f2, f3) and is followed by the translation (f4, f5).
        if (zoomAttacher.getScale() < zoomAttacher.maxScale || f < 1.0f) {
            zoomAttacher.getClass();
            zoomAttacher.matrix.postScale(f, f, f2, f3);
            zoomAttacher.matrix.postTranslate(f4, f5);
            zoomAttacher.applyMatrix();
        }
    }

    public int readFully(int length, byte[] buffer) throws IOException {
        int totalBytesRead = 0;
        int lastReadResult = 0;
        // Keeps reading until length bytes are in buffer or the stream ends. A length of 0 reads
        // nothing and returns 0.
        while (totalBytesRead < length && (lastReadResult = ((InputStream) this.target).read(buffer, totalBytesRead, length - totalBytesRead)) != -1) {
            totalBytesRead += lastReadResult;
        }
        // A count short of length means the stream ended early. Only a stream that ends before
        // yielding any byte throws EndOfFileException.
        if (totalBytesRead != 0 || lastReadResult != -1) {
            return totalBytesRead;
        }
        throw new EndOfFileException();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian: the first byte is the high one, so bytes 0x01 then 0x02 give 258.
        return (readByte() << 8) | readByte();
    }

    @Override
    public long skipFully(long n) throws IOException {
        // A negative count skips nothing and returns 0.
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
        return n - remaining;
    }

}
