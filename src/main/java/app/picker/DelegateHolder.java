/*
 * A general-purpose delegate: one final class implements many callback and factory interfaces, and
 * each method casts the shared `target` field to the type it needs. The `kind` field selects the
 * behaviour in the few methods that switch on it (the kind-only constructor, dismissView,
 * createLoader, toString). Callers must build the holder around the type that the methods they
 * call expect, or those methods throw ClassCastException. Its uses include list-backed wheel
 * adapters, lunar-calendar queries on a Lunar target, and building a date picker from a
 * CalendarConfig. onItemSelected rebuilds the month and day wheels with new kind-16 holders.
 */
package app.picker;

import accessibility.Callback;

import anim.AnimationStyle;

import material.fab.Behavior;

import compat.Adapter;
import compat.ViewCompat;
import app.view.WindowInsets2;

import app.core.DeferredTask;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;

import date.DateUtil;

import encoder.Encoder;
import app.options.TransformOptions;

import engine.DateFormats;
import engine.JobListener;
import engine.PickerConfig;
import engine.ResourceListener;

import executor.TaskExecutor;

import factory.InstanceFactory;

import com.nlf.calendar.util.TaoUtil;
import com.nlf.calendar.util.LunarUtil;

import app.map.Wrapper;
import app.lib.Internals;

import input.ContentInfoSource;

import androidx.fragment.app.Fragment;
import app.lifecycle.Observer;

import loader.AssetLoader;
import loader.Decoder;
import loader.FetcherFactory;
import loader.Loader;
import loader.ModelCache;
import loader.ModelLoader;
import loader.Options;
import loader.Source;

import com.nlf.calendar.TaoFestival;
import com.nlf.calendar.Lunar;

import memory.ByteArrayPool;

import navigation.Presenter;

import pickerconfig.CalendarConfig;

import pickerkit.PickerCallback;

import pool.ObjectPool;

import pickerlistener.OnDismissListener;
import pickerlistener.OnSelectListener;

import sizing.SizeSpec;

import text.CollapsingTextHelper;
import text.Listener2;

import pickerview.CalendarView2;
import timepicker.DismissHandler;
import timepicker.WheelGroup;

import ui.ClickHandler;

import wheelevent.OnItemSelectedListener;

import app.layout.ItemProvider;
import app.layout.LayoutMode;

import widget.Listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputContentInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.prilavik.calendar.R;
import com.prilavik.calendar.widget.wheelview.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public final class DelegateHolder implements Adapter, Callback, SizeSpec, InstanceFactory, Listener, Source,
        FetcherFactory, Encoder, Loader, ItemProvider, Behavior, PickerCallback,
        Listener2, ContentInfoSource, OnItemSelectedListener, Observer, MenuBuilder.Callback {
    /**
     * Created lazily by sharedInstance with double-checked locking; the field is volatile so a
     * thread that reads a non-null reference also sees the finished holder.
     */
    public static volatile DelegateHolder instance;
    /**
     * Set once per holder; the dedicated constructors fix it at 1, 17, 18, 19 or 25, and other
     * values come in through the two general constructors.
     */
    public final int kind;

    /**
     * The single delegate object; methods cast it without checks, so calling a method on a holder
     * built around a different type fails with ClassCastException.
     */
    public Object target;

    /**
     * Create a new {@code DelegateHolder} of the given kind with the given target.
     */
    public DelegateHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Create a new {@code DelegateHolder} of the given kind.
     */
    public DelegateHolder(int kind) {
        this.kind = kind;

        // Kind 6 leaves target null, which getOrCreateStyle fills in on first use; kind 13 gets a
        // ModelCache built with 500L. Every other kind, including 0 from sharedInstance, starts
        // with an empty LinkedList, which getItem, getCount and peekLastEntry read.
        switch (kind) {
            case 6:
                return;
            case 13:
                target = new ModelCache(500L);
                return;
            default:
                target = new LinkedList<>();
        }
    }

    /**
     * Kind 17 holds a CalendarConfig preset for the picker, and buildPickerDialog later turns that
     * config into a view; setCustomListener may change its layout before then.
     */
    public DelegateHolder(Context context, OnDismissListener onDismissListener) {
        this.kind = 17;

        CalendarConfig builder = new CalendarConfig();
        // One flag per wheel in the order year, month, day, hour, minute, second; only the year,
        // month and day wheels are enabled.
        builder.type = new boolean[]{true, true, true, false, false, false};
        builder.cyclic = false;
        builder.dividerColor = 0xFFd5d5d5;
        builder.lineSpacingMultiplier = 1.6f;
        builder.centerLabel = false;
        builder.centerLabelSpacing = 0f;
        Typeface typeface = Typeface.MONOSPACE;
        builder.dividerType = LayoutMode.FILL;
        builder.itemsVisibleCount = 9;
        builder.outerTextScale = true;
        builder.layoutRes = R.layout.pickerview_custom_time;

        // The context and dismiss listener are stored after the builder becomes the target;
        // nothing reads target in between, so the order has no effect.
        target = builder;

        builder.context = context;
        builder.dismissListener = onDismissListener;
    }

    public DelegateHolder(ViewGroup viewGroup) {
        this.kind = 25;
        // Kind 25 keeps the group's overlay rather than the group itself.
        this.target = viewGroup.getOverlay();
    }

    public DelegateHolder(Handler handler) {
        this.kind = 1;
        // Kind 1 wraps the handler in ExecutorDelivery, so enqueueRequest delivers responses on
        // the thread that owns this handler.
        target = new ExecutorDelivery(handler);
    }

    public DelegateHolder(Object contract) {
        this.kind = 19;
        // The cast runs here, so a wrong argument type fails at construction instead of later in
        // requestPermission2 or getContentInfo.
        target = (InputContentInfo) contract;
    }

    public DelegateHolder(Context context, GestureDetector.OnGestureListener orientationHelper) {
        this.kind = 18;
        // Kind 18 keeps a Wrapper built from the context and the gesture listener.
        target = new Wrapper(context, orientationHelper);
    }

    public static DelegateHolder sharedInstance() {
        // The first null check skips locking once the instance exists; the second, made inside the
        // lock, stops two racing threads from each creating a holder.
        if (instance == null) {
            synchronized (DelegateHolder.class) {
                if (instance == null) {
                    instance = new DelegateHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * 按月支所在的季节判断日干支是否为对应的干支（春戊寅、夏甲午、秋戊申、冬甲子）
     *
     * @return true yes,false No
     */
    public boolean checkPillarPair() {
        Lunar lunarDate = (Lunar) target;
        String br = lunarDate.getMonthZhi();
        String tg = lunarDate.getDayInGanZhi();
        // Each group string lists the three month branches of one season, and contains() tests the
        // single-character branch against it; for example, month branch 午 falls in the second
        // group, so the result is true only when the day is 甲午.
        if ("寅卯辰".contains(br)) {
            return "戊寅".equals(tg);
        } else if ("巳午未".contains(br)) {
            return "甲午".equals(tg);
        } else if ("申酉戌".contains(br)) {
            return "戊申".equals(tg);
        } else if ("亥子丑".contains(br)) {
            return "甲子".equals(tg);
        }
        return false;
    }

    /**
     * Marks the request as delivered and posts the response on the delivery executor (the
     * request-queue library's delivery does both, adding the "post-response" marker).
     */
    public void enqueueRequest(Request request, Response response, DeferredTask deferredTask) {
        ((ExecutorDelivery) target).postResponse(request, response, deferredTask);
    }

    public void requestPermission2() {
        ((InputContentInfo) target).requestPermission();
    }

    public void setCustomListener(OnSelectListener customListener) {
        // buildPickerDialog inflates options.layoutRes only when customListener is non-null, so
        // the layout and the listener are switched together. Call this before buildPickerDialog
        // for it to take effect.
        CalendarConfig builder = (CalendarConfig) target;
        builder.layoutRes = R.layout.pickerview_customize_timepicker;
        builder.customListener = customListener;
    }

    @Override
    public void onItemSelected(int i) {
        // Here the target is the WheelGroup and i is the year wheel's 0-based index, so the year
        // is startYear plus i; for example, index 23 with start 1900 gives 1923.
        WheelGroup timePickerView = (WheelGroup) target;
        int year_num = i + timePickerView.startYear;
        // 按农历年份重设月份数据
        timePickerView.monthWheel.setAdapter(new DelegateHolder(16, DateUtil.getMonths(year_num)));
        // When the new year has leap month L (non-zero) and the month index lies past L-1, the
        // index moves one step forward; for example, L=4 with index 5 becomes 6. Otherwise the
        // same index is set again on the new adapter.
        if (DateUtil.leapMonth(year_num) != 0 && timePickerView.monthWheel.getCurrentItem() > DateUtil.leapMonth(year_num) - 1) {
            WheelView wheelView = timePickerView.monthWheel;
            wheelView.setCurrentItem(wheelView.getCurrentItem() + 1);
        } else {
            WheelView wheelView = timePickerView.monthWheel;
            wheelView.setCurrentItem(wheelView.getCurrentItem());
        }

        int maxItem = 0;
        int oldCurrent = timePickerView.dayWheel.getCurrentItem();
        // The day count follows the adjusted month index: with leap month L and index L+1 it uses
        // leapDays; past L-1 it uses monthDays with the index itself. With no leap month, or an
        // index not past L-1, it uses monthDays with index+1.
        if (DateUtil.leapMonth(year_num) != 0 && timePickerView.monthWheel.getCurrentItem() > DateUtil.leapMonth(year_num) - 1) {
            if (timePickerView.monthWheel.getCurrentItem() == DateUtil.leapMonth(year_num) + 1) {
                timePickerView.dayWheel.setAdapter(
                        new DelegateHolder(16, DateUtil.getLunarDays(DateUtil.leapDays(year_num))));
                maxItem = DateUtil.leapDays(year_num);
            } else {
                timePickerView.dayWheel.setAdapter(new DelegateHolder(16,
                        DateUtil.getLunarDays(DateUtil.monthDays(year_num, timePickerView.monthWheel.getCurrentItem()))));
                maxItem = DateUtil.monthDays(year_num, timePickerView.monthWheel.getCurrentItem());
            }
        } else {
            timePickerView.dayWheel.setAdapter(new DelegateHolder(16,
                    DateUtil.getLunarDays(DateUtil.monthDays(year_num, timePickerView.monthWheel.getCurrentItem() + 1))));
            maxItem = DateUtil.monthDays(year_num, timePickerView.monthWheel.getCurrentItem() + 1);
        }
        // maxItem becomes the last valid 0-based day index; for example, a 29-day month gives 28,
        // so a day wheel left at 29 is clamped to 28, while any lower position is kept.
        maxItem -= 1;
        if (oldCurrent > maxItem) {
            timePickerView.dayWheel.setCurrentItem(maxItem);
        }
    }

    @Override
    public DataFetcher createUriFetcher(Uri uri) {
        // The target must be a ContentResolver; the fetcher is built from it together with the
        // given uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 1);
    }


    @Override
    public boolean dismissView(View child) {
        // Kind 3 dismisses a view by swiping it away; every other kind treats the target as a
        // DrawerLayout and the child as one of its drawers.
        switch (kind) {
            case 3: {
                SwipeDismissBehavior dismissBehavior = (SwipeDismissBehavior) target;
                boolean z = false;
                if (!dismissBehavior.canSwipeDismissView(child)) {
                    return false;
                }
                WeakHashMap animatorMap = ViewCompat.animatorMap;
                boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // The swipe direction is read reflectively, because SwipeDismissBehavior keeps it
                // in a field.
                int direction = Internals.integer(dismissBehavior, "swipeDirection");

                // The view slides toward the start side when the swipe runs start-to-end in RTL or
                // end-to-start in LTR; for example, a 300-px view in LTR with END_TO_START is
                // offset by -300, and in all other cases by +300.
                if ((direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) ||
                        (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) {
                    z = true;
                }
                child.offsetLeftAndRight((z ? -1 : 1) * child.getWidth());

                // After being offset by its full width, the child is also made fully transparent,
                // and the method reports it as dismissed.
                child.setAlpha(0f);
                return true;
            }
            default: {
                DrawerLayout drawerLayout = (DrawerLayout) target;
                View drawerView = child;

                boolean open = drawerLayout.isDrawerOpen(drawerView);
                if (!open)
                    return false;
                // Lock mode 2 is DrawerLayout's LOCK_MODE_LOCKED_OPEN, so a drawer pinned open is
                // left alone and reported as not dismissed.
                if (drawerLayout.getDrawerLockMode(drawerView) == 2)
                    return false;

                drawerLayout.closeDrawer(drawerView);
                return true;
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        Presenter presenter = (Presenter) target;
        // Always reports the item as unhandled, so the menu's normal handling goes on.
        return false;
    }

    @Override
    public int getMeasuredPaddedWidth() {
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton e = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) target;
        // Measured width minus twice the collapsed padding, plus the extended start and end
        // paddings read by reflection; for example, 200 - 2*16 + 20 + 24 = 212.
        return e.getMeasuredWidth() - (Integer) Internals.call(e, "getCollapsedPadding") * 2 + Internals.integer(e, "extendedPaddingStart") + Internals.integer(e, "extendedPaddingEnd");
    }

    @Override
    public int getMeasuredFabHeight() {
        return ((com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    @Override
    public Object getItem(int index) {
        List<Object> list = (List<Object>) target;
        // An out-of-range index returns an empty string instead of throwing; for example, with 12
        // items, index 12 or -1 yields "".
        return (index >= 0 && index < list.size()) ? list.get(index) : "";
    }

    @Override
    public int getOffsetY() {
        // Reads the extendedPaddingEnd field of the target by reflection, so the target must
        // declare an int field with that name.
        return Internals.integer(target, "extendedPaddingEnd");
    }

    @Override
    public int getCount() {
        // The target must be a List; for holders built with the kind-only constructor, this is the
        // list created there.
        return ((List) target).size();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public ModelLoader createLoader(Options options) {
        // Kind 12 builds an AssetLoader on the AssetManager and passes this holder so the loader
        // can call back into createAssetFetcher; all other kinds get a Decoder built on this
        // holder.
        switch (kind) {
            case 12:
                return new AssetLoader((AssetManager) target, this, 0);
            default:
                return new Decoder(this);
        }
    }

    @Override
    public int getOffsetX() {
        // Like getOffsetY, but reads extendedPaddingStart.
        return Internals.integer(target, "extendedPaddingStart");
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public WindowInsets2 onApplyInsets(View v, WindowInsets2 insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
        WeakHashMap animatorMap = ViewCompat.animatorMap;
        // Insets are kept only while the layout fits system windows; otherwise null is stored, so
        // a layout that stops fitting drops its earlier insets.
        WindowInsets2 newWindowInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;

        // A layout pass is requested only when the stored insets actually change, so repeated
        // dispatches of the same insets cause no relayout.
        if (!Objects.equals(Internals.get(collapsingToolbarLayout, "lastInsets"), newWindowInsets)) {
            Internals.set(collapsingToolbarLayout, "lastInsets", newWindowInsets);
            collapsingToolbarLayout.requestLayout();
        }

        // Returns the insets with the system-window part consumed, so views further down do not
        // apply them again.
        return insets.impl.consumeSystemWindowInsets();
    }

    @Override
    public Object buildConfig() {
        DateFormats builder = (DateFormats) target;
        // Each executor, listener and pool field of the DateFormats target is cast to its concrete
        // type; a field of another type throws ClassCastException here rather than inside
        // PickerConfig.
        return new PickerConfig((TaskExecutor) builder.diskCacheExecutor, (TaskExecutor) builder.sourceExecutor,
                (TaskExecutor) builder.sourceUnlimitedExecutor, (TaskExecutor) builder.animationExecutor,
                (JobListener) builder.jobListener, (ResourceListener) builder.resourceListener,
                (ObjectPool) builder.pool);
    }

    @Override
    public void onTypefaceChanged(Typeface tf) {
        CollapsingTextHelper textHelper = (CollapsingTextHelper) target;
        // The text is laid out again only when the helper reports that the collapsed typeface
        // actually changed.
        if (textHelper.setCollapsedTypefaceInternal(tf))
            textHelper.recalculate(false);
    }

    @Override
    public boolean writeStreamToFile(Object data, File file, TransformOptions options) {
        // The data must be an InputStream; this method reads it to its end but does not close it.
        InputStream stream = (InputStream) data;

        ByteArrayPool byteArrayPool = ((ByteArrayPool) target);

        // Borrows a 64 KiB buffer from the pool, and the finally block always returns it, even
        // when the copy fails.
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // Copies one chunk at a time until read returns -1, writing only the `read` bytes
            // filled in on each pass, so a short final chunk is not padded.
            while ((read = stream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush or close count as a failure; the second
            // close in finally handles streams left open by an earlier exception.
            os.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when the tag is loggable at DEBUG, and the method then
            // returns false instead of throwing.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public DataFetcher createAssetFetcher(AssetManager assetManager, String id) {
        // Builds a fetcher from the asset manager and the asset path id given by the caller.
        return new com.bumptech.glide.load.data.j_2(assetManager, id, 1);
    }

    public CalendarView2 buildPickerDialog() {
        // Requires a CalendarConfig target; the picker is hosted either in its own Dialog or on
        // the Activity's decor view, depending on isDialog.
        CalendarConfig config = (CalendarConfig) target;
        Context context = config.context;
        CalendarView2 pickerView = new CalendarView2(context);
        pickerView.options = config;
        Context layoutContext = config.context;
        Dialog currentDialog = pickerView.dialog;
        if (currentDialog != null) {
            currentDialog.setCancelable(true);
        }
        // MATCH_PARENT width, WRAP_CONTENT height and gravity 80 (Gravity.BOTTOM) for the content
        // container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
        Context viewContext = pickerView.context;
        LayoutInflater inflater = LayoutInflater.from(viewContext);
        CalendarConfig pickerOptions = pickerView.options;
        boolean isDialog = pickerOptions.isDialog;
        String title = null;
        if (isDialog) {
            // 对话框模式
            pickerView.dialogView = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, null, false);
            pickerView.dialogView.setBackgroundColor(0);
            ViewGroup container = pickerView.contentContainer = (ViewGroup) pickerView.dialogView.findViewById(R.id.content_container);
            params.leftMargin = 30;
            params.rightMargin = 30;
            container.setLayoutParams(params);
            if (pickerView.dialogView != null) {
                Dialog dialog = pickerView.dialog = new Dialog(viewContext, R.style.custom_dialog2);
                dialog.setCancelable(true);
                pickerView.dialog.setContentView(pickerView.dialogView);
                Window window = pickerView.dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_scale_anim);
                    window.setGravity(17);
                }
                // The dismiss handler is attached to the dialog only, so a picker hosted on the
                // decor view does not get it.
                pickerView.dialog.setOnDismissListener(new DismissHandler(0, pickerView));
            }
            pickerView.dialogView.setOnClickListener(new ClickHandler(2, pickerView));
        } else {
            // 挂在 Activity 的 DecorView 上
            if (pickerOptions.decorView == null) {
                // When no decor view is given, the context must be an Activity, or this cast
                // throws ClassCastException.
                pickerOptions.decorView = (ViewGroup) ((Activity) viewContext).getWindow().getDecorView();
            }
            // The decor view is passed as parent only so that layout parameters get generated;
            // attachToRoot is false, so the view is not added here.
            pickerView.rootView = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, pickerView.options.decorView, false);
            pickerView.rootView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            pickerView.contentContainer = (ViewGroup) pickerView.rootView.findViewById(R.id.content_container);
            pickerView.contentContainer.setLayoutParams(params);
        }
        View keyView;
        if (pickerView.options.isDialog) {
            keyView = pickerView.dialogView;
        } else {
            keyView = pickerView.rootView;
        }
        // The root must be focusable in touch mode so that the picker's key listener receives key
        // events.
        keyView.setFocusable(true);
        keyView.setFocusableInTouchMode(true);
        keyView.setOnKeyListener(pickerView.keyListener);
        int animGravity = pickerView.animGravity;
        // The slide-in and slide-out resources are chosen only when animGravity is 80.
        pickerView.inAnim = AnimationUtils.loadAnimation(viewContext, animGravity != 80 ? -1 : R.anim.pickerview_slide_in_bottom);
        pickerView.outAnim = AnimationUtils.loadAnimation(viewContext, animGravity != 80 ? -1 : R.anim.pickerview_slide_out_bottom);
        OnSelectListener customListener = pickerView.options.customListener;
        if (customListener == null) {
            // 默认布局：标题栏与确定、取消按钮
            LayoutInflater.from(layoutContext).inflate(R.layout.pickerview_custom_time, pickerView.contentContainer);
            TextView titleView = (TextView) pickerView.contentContainer.findViewById(R.id.tvTitle);
            RelativeLayout topBar = (RelativeLayout) pickerView.contentContainer.findViewById(R.id.rv_topbar);
            Button submitButton = (Button) pickerView.contentContainer.findViewById(R.id.btnSubmit);
            Button cancelButton = (Button) pickerView.contentContainer.findViewById(R.id.btnCancel);
            submitButton.setTag("submit");
            cancelButton.setTag("cancel");
            submitButton.setOnClickListener(pickerView);
            cancelButton.setOnClickListener(pickerView);
            String submitText;
            // TextUtils.isEmpty(null) is true, so the button labels always come from the string
            // resources and the title is always "".
            if (TextUtils.isEmpty(null)) {
                submitText = layoutContext.getResources().getString(R.string.pickerview_submit);
            } else {
                submitText = null;
            }
            submitButton.setText(submitText);
            String cancelText;
            if (TextUtils.isEmpty(null)) {
                cancelText = layoutContext.getResources().getString(R.string.pickerview_cancel);
            } else {
                cancelText = null;
            }
            cancelButton.setText(cancelText);
            if (TextUtils.isEmpty(null)) {
                title = "";
            }
            titleView.setText(title);
            submitButton.setTextColor(-16417281);
            cancelButton.setTextColor(-16417281);
            titleView.setTextColor(-16777216);
            topBar.setBackgroundColor(-657931);
            float buttonTextSize = 17;
            submitButton.setTextSize(buttonTextSize);
            cancelButton.setTextSize(buttonTextSize);
            titleView.setTextSize(18);
        } else {
            // A custom listener receives the inflated layoutRes view so it can bind its own
            // controls; that layout must still contain R.id.timepicker for the lookup below.
            customListener.customLayout(LayoutInflater.from(layoutContext).inflate(pickerView.options.layoutRes, pickerView.contentContainer));
        }
        LinearLayout timePickerLayout = (LinearLayout) pickerView.contentContainer.findViewById(R.id.timepicker);
        timePickerLayout.setBackgroundColor(-1);
        CalendarConfig paddingOptions = pickerView.options;
        timePickerLayout.setPadding(paddingOptions.paddingLeft, paddingOptions.paddingTop,
                paddingOptions.paddingRight, paddingOptions.paddingBottom);
        CalendarConfig wheelOptions = pickerView.options;
        boolean[] wheelTypes = wheelOptions.type;
        // The wheel group defaults to the range 1900-01-01 through 2100-12-31 in solar mode, and
        // it reports selection changes to the config's callback.
        WheelGroup wheelGroup = new WheelGroup();
        wheelGroup.startYear = 1900;
        wheelGroup.startMonth = 1;
        wheelGroup.startDay = 1;
        wheelGroup.startHour = 0;
        wheelGroup.startMinute = 0;
        wheelGroup.startSecond = 0;
        wheelGroup.endYear = 2100;
        wheelGroup.endMonth = 12;
        wheelGroup.endDay = 31;
        wheelGroup.endHour = 0;
        wheelGroup.endMinute = 0;
        wheelGroup.endSecond = 0;
        wheelGroup.lunarCalendar = false;
        wheelGroup.view = timePickerLayout;
        wheelGroup.type = wheelTypes;
        wheelGroup.gravity = 17;
        wheelGroup.textSize = 18;
        pickerView.wheelGroup = wheelGroup;
        wheelGroup.lunarMode = false;
        wheelGroup.selectChangeCallback = wheelOptions.selectChangeCallback;
        // 校验起止日期范围
        Calendar startDate = wheelOptions.startDate;
        // With both bounds set, start must not be after end; with only a start, its year must be
        // at least 1900 (1900 itself passes); with only an end, its year must be at most 2100.
        // Each path then applies the range.
        if (startDate != null && wheelOptions.endDate != null) {
            if (startDate.getTimeInMillis() > pickerView.options.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            }
            pickerView.setRangeDate();
        } else if (startDate != null) {
            if (startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            }
            pickerView.setRangeDate();
        } else {
            Calendar endDate = wheelOptions.endDate;
            if (endDate != null) {
                if (endDate.get(Calendar.YEAR) > 2100) {
                    throw new IllegalArgumentException("The endDate should not be later than 2100");
                }
                pickerView.setRangeDate();
            } else {
                pickerView.setRangeDate();
            }
        }
        pickerView.setTime();
        WheelGroup wheels = pickerView.wheelGroup;
        // Once the range and time are set, every one of the six wheels gets the same label,
        // offset, count, gradient, scale, cyclic, divider, spacing and colour settings, whether or
        // not its type flag is on.
        wheels.applyLabels();
        wheels.yearWheel.setTextXOffset(0);
        wheels.monthWheel.setTextXOffset(0);
        wheels.dayWheel.setTextXOffset(0);
        wheels.hourWheel.setTextXOffset(0);
        wheels.minuteWheel.setTextXOffset(0);
        wheels.secondWheel.setTextXOffset(0);
        int itemsVisibleCount = pickerView.options.itemsVisibleCount;
        wheels.dayWheel.setItemsVisibleCount(itemsVisibleCount);
        wheels.monthWheel.setItemsVisibleCount(itemsVisibleCount);
        wheels.yearWheel.setItemsVisibleCount(itemsVisibleCount);
        wheels.hourWheel.setItemsVisibleCount(itemsVisibleCount);
        wheels.minuteWheel.setItemsVisibleCount(itemsVisibleCount);
        wheels.secondWheel.setItemsVisibleCount(itemsVisibleCount);
        wheels.dayWheel.setAlphaGradient(false);
        wheels.monthWheel.setAlphaGradient(false);
        wheels.yearWheel.setAlphaGradient(false);
        wheels.hourWheel.setAlphaGradient(false);
        wheels.minuteWheel.setAlphaGradient(false);
        wheels.secondWheel.setAlphaGradient(false);
        boolean outerTextScale = pickerView.options.outerTextScale;
        wheels.dayWheel.setOuterTextScale(outerTextScale);
        wheels.monthWheel.setOuterTextScale(outerTextScale);
        wheels.yearWheel.setOuterTextScale(outerTextScale);
        wheels.hourWheel.setOuterTextScale(outerTextScale);
        wheels.minuteWheel.setOuterTextScale(outerTextScale);
        wheels.secondWheel.setOuterTextScale(outerTextScale);
        View rootView = pickerView.rootView;
        // rootView is assigned only in the decor-view branch above, so only that mode gets the
        // outside-touch listener.
        if (rootView != null) {
            rootView.findViewById(R.id.outmost_container).setOnTouchListener(pickerView.touchListener);
        }
        boolean cyclic = pickerView.options.cyclic;
        wheels.yearWheel.setCyclic(cyclic);
        wheels.monthWheel.setCyclic(cyclic);
        wheels.dayWheel.setCyclic(cyclic);
        wheels.hourWheel.setCyclic(cyclic);
        wheels.minuteWheel.setCyclic(cyclic);
        wheels.secondWheel.setCyclic(cyclic);
        int dividerColor = pickerView.options.dividerColor;
        wheels.dayWheel.setDividerColor(dividerColor);
        wheels.monthWheel.setDividerColor(dividerColor);
        wheels.yearWheel.setDividerColor(dividerColor);
        wheels.hourWheel.setDividerColor(dividerColor);
        wheels.minuteWheel.setDividerColor(dividerColor);
        wheels.secondWheel.setDividerColor(dividerColor);
        LayoutMode dividerType = pickerView.options.dividerType;
        wheels.dayWheel.setDividerType(dividerType);
        wheels.monthWheel.setDividerType(dividerType);
        wheels.yearWheel.setDividerType(dividerType);
        wheels.hourWheel.setDividerType(dividerType);
        wheels.minuteWheel.setDividerType(dividerType);
        wheels.secondWheel.setDividerType(dividerType);
        float lineSpacingMultiplier = pickerView.options.lineSpacingMultiplier;
        wheels.dayWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheels.monthWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheels.yearWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheels.hourWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheels.minuteWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheels.secondWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheels.dayWheel.setTextColorOut(-5723992);
        wheels.monthWheel.setTextColorOut(-5723992);
        wheels.yearWheel.setTextColorOut(-5723992);
        wheels.hourWheel.setTextColorOut(-5723992);
        wheels.minuteWheel.setTextColorOut(-5723992);
        wheels.secondWheel.setTextColorOut(-5723992);
        wheels.dayWheel.setTextColorCenter(-14013910);
        wheels.monthWheel.setTextColorCenter(-14013910);
        wheels.yearWheel.setTextColorCenter(-14013910);
        wheels.hourWheel.setTextColorCenter(-14013910);
        wheels.minuteWheel.setTextColorCenter(-14013910);
        wheels.secondWheel.setTextColorCenter(-14013910);
        CalendarConfig labelOptions = pickerView.options;
        boolean centerLabel = labelOptions.centerLabel;
        WheelView dayWheel = wheels.dayWheel;
        // centerLabel is a plain field on WheelView, so it is assigned directly, while the spacing
        // goes through a setter.
        dayWheel.centerLabel = centerLabel;
        wheels.monthWheel.centerLabel = centerLabel;
        wheels.yearWheel.centerLabel = centerLabel;
        wheels.hourWheel.centerLabel = centerLabel;
        wheels.minuteWheel.centerLabel = centerLabel;
        wheels.secondWheel.centerLabel = centerLabel;
        float centerLabelSpacing = labelOptions.centerLabelSpacing;
        dayWheel.setCenterLabelSpacing(centerLabelSpacing);
        wheels.monthWheel.setCenterLabelSpacing(centerLabelSpacing);
        wheels.yearWheel.setCenterLabelSpacing(centerLabelSpacing);
        wheels.hourWheel.setCenterLabelSpacing(centerLabelSpacing);
        wheels.minuteWheel.setCenterLabelSpacing(centerLabelSpacing);
        wheels.secondWheel.setCenterLabelSpacing(centerLabelSpacing);
        return pickerView;
    }

    public ArrayList getHolidays() {
        ArrayList holidays = new ArrayList<>();
        // 按月-日获取节日
        List<TaoFestival> solarFestival = (List<TaoFestival>) TaoUtil.FESTIVAL.get((((Lunar) target).getMonth()) + "-" + (((Lunar) target).getDay()));
        if (solarFestival != null) {
            holidays.addAll(solarFestival);
        }
        // 冬至、夏至对应的节日
        String term = ((Lunar) target).getJieQi();
        if ("冬至".equals(term)) {
            holidays.add(new TaoFestival("元始天尊圣诞"));
        } else if ("夏至".equals(term)) {
            holidays.add(new TaoFestival("灵宝天尊圣诞"));
        }
        // 按节气获取节日
        String festival = (String) TaoUtil.BA_JIE.get(term);
        if (festival != null) {
            holidays.add(new TaoFestival(festival));
        }
        // 按日干支获取节日
        festival = (String) TaoUtil.BA_HUI.get(((Lunar) target).getDayInGanZhi());
        if (festival != null) {
            holidays.add(new TaoFestival(festival));
        }
        return holidays;
    }

    @Override
    public String toString() {
        // Kind 10 renders a Lunar date, kind 27 appends the Fragment target to the default text,
        // and every other kind falls back to Object.toString.
        switch (kind) {
            case 10:
                Lunar d = (Lunar) target;
                // The year is shifted by 2697 and each decimal digit indexes LunarUtil.NUMBER; for
                // example, year 2023 gives "4720", and its four digits are looked up in turn
                // before 年, the month and 月, and the day are appended.
                String yearLunarStr = "" + (d.getYear() + 2697);
                StringBuilder builder = new StringBuilder();// 空的要拼接的字符串
                for (int i = 0, length = yearLunarStr.length(); i < length; i++) {
                    char cn = yearLunarStr.charAt(i);
                    // 逐位转换为中文数字
                    builder.append(LunarUtil.NUMBER[(cn - '0')]);
                }
                String YY = builder.toString() + "年";
                String MM = d.getMonthInChinese() + "月";
                String DD = d.getDayInChinese();
                return YY + MM + DD;
            case 27:
                return super.toString() + "{fragment=" + ((Fragment) target) + '}';
            default:
                return super.toString();
        }
    }

    public Object getContentInfo() {
        // Returns the target typed as Object; the cast fails early if the holder was built around
        // something other than InputContentInfo.
        return (InputContentInfo) target;
    }

    public Controller peekLastEntry() {
        LinkedList<Controller> controllers = (LinkedList<Controller>) target;

        // An empty list yields a fresh Controller that is not added to the list, so each call on
        // an empty holder returns a different instance.
        if (controllers.size() > 0) {
            return controllers.getLast();
        } else {
            return new Controller();
        }
    }

    public AnimationStyle getOrCreateStyle() {
        AnimationStyle target1 = (AnimationStyle) this.target;
        // When the target is null, a fade style is created, stored in the target, and returned;
        // later calls return that same object.
        if (target == null) {
            target1 = new AnimationStyle();
            target1.enterAnim = R.anim.lay_alpha_out;
            target1.exitAnim = R.anim.lay_alpha_in;
            target1.popEnterAnim = R.anim.lay_alpha_out;
            target1.popExitAnim = R.anim.lay_alpha_in;
            this.target = target1;
        }
        return (AnimationStyle) target1;
    }

    /**
     * 日支是否等于按月份从表中取出的地支
     *
     * @return bool
     */
    public boolean isFestivalDay() {
        Lunar lunarDate = (Lunar) target;
        //获取当前日支
        String currentDayZhi = lunarDate.getDayZhi();
        //按月份取表中的值进行比较
        return currentDayZhi.equals(TaoUtil.AN_WU[Math.abs(lunarDate.getMonth()) - 1]);
    }

    /**
     * 当前的月-日是否在给定列表中
     *
     * @param config 月-日列表
     * @return true yes,false No
     */
    public boolean containsDateKey(String[] config) {
        boolean result = false;
        // Builds the same unpadded month-day key as getHolidays, for example "1-5", so config
        // entries must use that format; an empty array returns false.
        String data = ((Lunar) target).getMonth() + "-" + ((Lunar) target).getDay();

        for (String i : config) {
            if (data.equals(i)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
