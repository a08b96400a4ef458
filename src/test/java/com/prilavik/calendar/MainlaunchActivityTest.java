/*
 * Drives the home activity under Robolectric and checks what the user sees against the app's
 * stored state. The first test reaches the home screen through the splash and then covers the
 * tabs, the calendar marks and the exit dialog. The second builds the home screen directly, clicks
 * the settings and tools tab rows, and checks the intents, dialogs, toasts and clipboard text they
 * produce. It then changes settings in a second activity and expects both the open home screen and
 * a freshly built one to follow.
 */
package com.prilavik.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cc.common.SharePrefInstance;
import com.cc.common.ui.PPActivity;
import com.nlf.calendar.Lunar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import app.almanac.RatingPromptManager;

/**
 * The home screen's jobs, reached from the launcher: the four bottom tabs, the calendar tab's day
 * and holiday marks, the exit dialog on Back; and the settings tab's rows, the settings screen
 * whose week start and festival switches reach the calendar tab also after a restart, and the
 * feedback mail.
 */
@RunWith(RobolectricTestRunner.class)
public class MainlaunchActivityTest {

    /**
     * Clears the static instance fields before each test, because statics can outlive a single
     * test in the same run; otherwise a consent flag or a week-start choice from an earlier test
     * could still be seen.
     */
    @Before
    public void freshPreferences() {
        SharePrefInstance.instance = null;
        RatingPromptManager.instance = null;
    }

    /**
     * Runs the tasks on the main looper that are due now without moving the clock, so delayed
     * posts stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsCalendarMarksAndExitDialog() throws Exception {
        // From the launcher after consent: the version check finds nothing at the tests' address,
        // so the splash goes on to the home screen.
        SharePrefInstance.getInstance(RuntimeEnvironment.getApplication()).prefUtil.putInt(1, "showPrivate");
        // Storing 1 under showPrivate, the value SplashActivityTest expects after agreeing, makes
        // this splash start as it would after consent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 100 rounds of a 50 ms real sleep and 200 ms of looper time, about 5 s and 20 s
        // in all, so the failing version check and its retries can run; the loop stops early once
        // the splash is finishing.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the splash and must name the home activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainlaunchActivity.class.getName(), next.getComponent().getClassName());
        // Building from that recorded intent passes on whatever extras the splash put on it.
        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class, next).setup().get();
        idle();
        assertEquals(0, home.viewPager.getCurrentItem());

        BottomNavigationBar bar = home.bottomBar;
        // Four children, one per tab; the label of the item at index 2 is the second child of its
        // view.
        assertEquals(4, bar.getChildCount());
        assertEquals("工具", ((TextView) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getText().toString());
        // Clicking in the order 1, 2, 3, 0 covers every tab, ends with a return to the first, and
        // each click must move the pager to that index.
        for (int item : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(item).performClick();
            assertEquals(item, home.viewPager.getCurrentItem());
        }
        // The reverse direction: setting the pager directly must select the matching bar item.
        home.viewPager.setCurrentItem(3);
        assertTrue(bar.getChildAt(3).isSelected());

        // The calendar tab shows today's day pillar and marks the public holidays of the data.
        assertTrue(home.calendarTab.lunarMonthText.getText().toString().contains(Lunar.fromDate(new Date()).getDayInGanZhi()));
        // The map is keyed by eight-digit year-month-day strings; one key is expected to carry 休
        // and another 班.
        Map<String, l2.a_2> marks = home.calendarTab.calendarView.a.schemes;
        assertEquals("休", marks.get("20261001").j);
        assertEquals("班", marks.get("20261010").j);

        // Back shows the exit dialog instead of finishing, and its negative button only closes it.
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog button posts its dismissal to the main looper, so the looper is idled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        // A second Back reopens the dialog, and this time the positive button must finish the
        // activity.
        home.onBackPressed();
        home.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsRowsSettingsScreenAndFeedback() {
        // Built without an intent, as a direct start instead of through the splash.
        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        idle();
        View menu = home.settingsTab.getView();

        // The first click, with no location permission, requests it; fine location is expected at
        // index 1, so the request holds at least two permissions.
        menu.findViewById(R.id.ll_location).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[1]);
        // Once the permission is granted, the same row is expected to show the location-permission
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        menu.findViewById(R.id.ll_location).performClick();
        assertEquals(home.getString(R.string.Permission_Location), ShadowToast.getTextOfLatestToast());

        // The rate row and the filing row each start an intent, and only its data string is
        // compared.
        menu.findViewById(R.id.ll_action).performClick();
        assertEquals("market://details?id=com.prilavik.calendar", shadowOf(home).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.ll_icp).performClick();
        assertEquals("https://beian.miit.gov.cn/", shadowOf(home).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.ll_price).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getString(R.string.price_notice), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // The privacy rows open the policy page on their addresses.
        menu.findViewById(R.id.ll_privacy).performClick();
        // The policy address travels in the pp_url extra; building PPActivity from that intent
        // checks that its WebView loads the same address.
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(home.getGrxxUrl(), policy.getStringExtra("pp_url"));
        PPActivity page = Robolectric.buildActivity(PPActivity.class, policy).setup().get();
        // The WebView is expected as the first child of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(home.getGrxxUrl(), shadowOf(webView).getLastLoadedUrl());
        menu.findViewById(R.id.ll_partner_privacy).performClick();
        assertEquals(home.getDsfxUrl(), shadowOf(home).getNextStartedActivity().getStringExtra("pp_url"));

        // Feedback with no mail app offers to copy the address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws, which is
        // how a device without a mail app is simulated.
        home.toolsTab.getView().findViewById(R.id.footer_my_email).performClick();
        assertTrue(home.emailDialog.isShowing());
        // The positive button must copy the feedback address to the clipboard and close the
        // dialog.
        home.emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        assertEquals(home.getString(R.string.feedback_email), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(home.emailDialog.isShowing());
        // Switched off again so the intents from the remaining rows are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The settings screen: Sunday first and no Buddhist festivals, on the open calendar tab
        // and after a restart; then back to Monday.
        menu.findViewById(R.id.ll_settings).performClick();
        // The settings screen is built from the intent the settings row recorded, and its radio
        // clicks must reach the home screen that is still open.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((RadioButton) settings.findViewById(R.id.sunday_first)).performClick();
        ((RadioButton) settings.findViewById(R.id.group_header)).performClick();
        idle();
        // After Sunday first, the first header cell reads 日 and the week start is Sunday; after
        // the second radio the Buddhist festival view is hidden.
        assertEquals("日", ((TextView) home.calendarTab.calendarView.f.getChildAt(0)).getText().toString());
        assertEquals(Calendar.SUNDAY, home.calendarTab.calendarView.a.weekStart);
        assertEquals(View.GONE, home.calendarTab.foFestivalsView.getVisibility());

        // A home activity built after the change must show the same choices, and so must a new
        // settings screen, so they are held beyond the first instances.
        MainlaunchActivity restarted = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        idle();
        assertEquals("日", ((TextView) restarted.calendarTab.calendarView.f.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, restarted.calendarTab.foFestivalsView.getVisibility());
        assertTrue(((RadioButton) Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.sunday_first)).isChecked());

        ((RadioButton) settings.findViewById(R.id.monday_first)).performClick();
        ((RadioButton) settings.findViewById(R.id.fo_show)).performClick();
        // Switching back in the first settings screen must also reach the home screen that was
        // built after it was opened.
        idle();
        assertEquals("一", ((TextView) restarted.calendarTab.calendarView.f.getChildAt(0)).getText().toString());
        assertEquals(Calendar.MONDAY, restarted.calendarTab.calendarView.a.weekStart);
        assertEquals(View.VISIBLE, restarted.calendarTab.foFestivalsView.getVisibility());
    }
}
