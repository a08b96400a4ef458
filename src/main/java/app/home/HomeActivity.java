/*
 * Builds the app's main screen: a portrait layout with no action bar, where four tab fragments
 * (calendar, almanac, tools, settings) are paged by a ViewPager alongside a bottom navigation bar.
 * Back press shows an exit confirmation dialog built once in onCreate. That dialog's content view
 * is also the slot where NativeAdListener places a loaded native express ad, so the dialog must
 * exist before the ad request is made. When the remote config enables native ads, one ad is
 * requested with a config-derived position id, and onDestroy destroys whatever ad view the
 * activity holds. A rating task is posted to run ten seconds after creation. The class is abstract
 * and casts itself to MainlaunchActivity, so it only works as that subclass.
 */
package app.home;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cc.common.util.RateUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.prilavik.calendar.MainlaunchActivity;
import com.prilavik.calendar.R;

import app.almanac.RatingPromptManager;
import app.almanac.adapter.ActionClickListener;
import app.calendar.ui.CalendarFragment;
import app.calendar.ui.DayDetailFragment;
import app.calendar.ui.LookupCache;
import app.calendar.ui.MenuFragment;
import app.privacy.PrivacyBaseActivity;
import app.util.InvalidationLog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class HomeActivity extends PrivacyBaseActivity implements com.ashokvarma.bottomnavigation.c {

    public BottomNavigationBar bottomBar;
    public ViewPager viewPager;
    /**
     * Holds the four tab fragments in page order; it is filled in onCreate before the pager
     * adapter is set.
     */
    public ArrayList tabFragments = new ArrayList();

    public CalendarFragment calendarTab;
    public DayDetailFragment almanacTab;
    public LookupCache toolsTab;
    public MenuFragment settingsTab;

    /**
     * Content view of the exit dialog. NativeAdListener clears it and adds each loaded ad view, so
     * it must be assigned before an ad load can complete, which onCreate ensures by building the
     * dialog first.
     */
    public ViewGroup adContainer;

    /**
     * Built once in onCreate and not null afterwards, which onBackPressed relies on.
     */
    public AlertDialog exitDialog;

    /**
     * super is not called, so back press never finishes the activity by itself; it only shows the
     * exit confirmation.
     */
    @Override
    public final void onBackPressed() {
        exitDialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        new DecimalFormat("#,##0");

        new DecimalFormat("#,##0.0");
        new DecimalFormat("#,##0.00");
        new DecimalFormat("#,##0.0000000");

        getResources();
        new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Compute the screen size.
            final var display = getWindowManager().getCurrentWindowMetrics();
            final var windowInsets =
                    display.getWindowInsets().getInsetsIgnoringVisibility(
                            WindowInsets.Type.systemBars());
            final var width = display.getBounds().width();
            final var insetsWidth = windowInsets.left;
            final var height = display.getBounds().height();
        } else {
            // Take care of 0-29.
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }

        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Bottom Navigation Bar
        BottomNavigationBar bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        this.bottomBar = bottomNavigationBar;
        bottomNavigationBar.a = 1;
        bottomNavigationBar.d.add(new com.ashokvarma.bottomnavigation.e_2(R.mipmap.icon006, "万年历"));
        bottomNavigationBar.d.add(new com.ashokvarma.bottomnavigation.e_2(R.mipmap.icon003, "黄历"));
        bottomNavigationBar.d.add(new com.ashokvarma.bottomnavigation.e_2(R.mipmap.icon010, "工具"));
        bottomNavigationBar.d.add(new com.ashokvarma.bottomnavigation.e_2(R.mipmap.icon008, "设置"));
        int color = bottomNavigationBar.getContext().getColor(R.color.b_color);
        bottomNavigationBar.i = color;
        int color2 = bottomNavigationBar.getContext().getColor(R.color.black);
        bottomNavigationBar.j = color2;
        bottomNavigationBar.g = 0;
        bottomNavigationBar.a();
        this.bottomBar.h = this;

        this.calendarTab = new CalendarFragment();
        this.almanacTab = new DayDetailFragment();
        this.toolsTab = new LookupCache();
        this.settingsTab = new MenuFragment();

        // The fragments are added in the same order as the four bottom bar labels above, so the
        // nth fragment lines up with the nth label.
        this.tabFragments.add(this.calendarTab);
        this.tabFragments.add(this.almanacTab);
        this.tabFragments.add(this.toolsTab);
        this.tabFragments.add(this.settingsTab);

        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        // With four pages, a limit of 4 covers all three pages other than the current one, so
        // every tab fragment stays alive when switching tabs.
        this.viewPager.setOffscreenPageLimit(4);
        this.viewPager.setCurrentItem(0);
        this.viewPager.addOnPageChangeListener(new TabPageListener(this, 0));

        // The guard keeps a second onCreate pass on the same instance from building a second
        // dialog and replacing adContainer.
        if (exitDialog == null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_confirm_action_container, null);
            adContainer = dialogLayout.findViewById(R.id.common_dg_content);
            // The positive button is labelled exit and the negative one cancel; what each does is
            // up to StarMap and ActionClickListener.
            dialogBuilder.setPositiveButton("退出", new StarMap(this, 0));
            dialogBuilder.setNegativeButton("取消", new ActionClickListener(1));

            dialogBuilder.setView(dialogLayout);
            exitDialog = dialogBuilder.create();
        }
        // Ads are requested only when the config flag is set; otherwise nativeExpressAdView stays
        // as it was and onDestroy skips it.
        if (RatingPromptManager.getInstance(this).getConfig().nativeAdEnabled) {
            MainlaunchActivity activity = (MainlaunchActivity) this;
            // Full width, automatic height
            ADSize adSize = new ADSize(-1, -2);
            // TextUtils.isEmpty treats null and "" alike, so for example a nativePosId of "" or
            // null falls back to defaultPosId.
            String posId = TextUtils.isEmpty(RatingPromptManager.getInstance(activity).getConfig().nativePosId)
                    ? RatingPromptManager.getInstance(activity).getConfig().defaultPosId
                    : RatingPromptManager.getInstance(activity).getConfig().nativePosId;
            // loadAD(1) asks for one ad. The listener is given this activity, so the result lands
            // in its nativeExpressAdView field and adContainer.
            new NativeExpressAD(activity, adSize, posId, new NativeAdListener(activity)).loadAD(1);
        }

        RateUtils utils = new RateUtils(this);
        DelayedTask task = new DelayedTask(utils, 0);
        // Run the rating task after ten seconds.
        InvalidationLog.init();
        InvalidationLog.handler.postDelayed(task, 10000);
    }

    public void eventTouch(View view) {
        view.getId();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu shown.
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers runs where ads were disabled or no ad was ever loaded.
        MainlaunchActivity activity = (MainlaunchActivity) this;
        if (activity.nativeExpressAdView != null) {
            activity.nativeExpressAdView.destroy();
        }
    }
}
