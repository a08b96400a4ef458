package com.prilavik.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cc.common.SharePrefInstance;
import com.nlf.calendar.Lunar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Map;

/**
 * The home screen's jobs: the four bottom tabs, the calendar tab's day and holiday marks, the
 * exit dialog on Back; and the settings screen that stores the week start and tells the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainlaunchActivityTest {

    @Before
    public void freshPreferences() {
        SharePrefInstance.instance = null;
    }

    @Test
    public void tabsCalendarMarksAndExitDialog() {
        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BottomNavigationBar bar = home.bottomBar;
        assertEquals(4, bar.getChildCount());
        assertEquals("工具", ((TextView) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getText().toString());
        bar.getChildAt(2).performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
        home.viewPager.setCurrentItem(3);
        assertTrue(bar.getChildAt(3).isSelected());

        // The calendar tab shows today's day pillar and marks the public holidays of the data.
        assertTrue(home.calendarTab.lunarMonthText.getText().toString().contains(Lunar.fromDate(new Date()).getDayInGanZhi()));
        Map<String, l2.a_2> marks = home.calendarTab.calendarView.a.schemes;
        assertEquals("休", marks.get("20261001").j);
        assertEquals("班", marks.get("20261010").j);

        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        home.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void weekStartIsStoredAndBroadcast() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] received = {0};
        LocalBroadcastManager.getInstance(settings).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getIntExtra("broadcast_from_setting_changed_value", 0);
            }
        }, new IntentFilter("com.prilavik.calendar.setting_week_start"));

        ((RadioButton) settings.findViewById(R.id.sunday_first)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, SharePrefInstance.getInstance(settings).prefUtil.getInt(1, "pre_setting_week_start"));
        assertEquals(2, received[0]);
    }
}
