package com.prilavik.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cc.common.SharePrefInstance;
import com.cc.common.ui.PPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshPreferences() {
        SharePrefInstance.instance = null;
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void agreeingStoresConsentShowsTheSplashAdAndMovesOn() {
        SplashActivity splash = start();
        AlertDialog dialog = splash.privacyDialog;
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        assertEquals(PPActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharePrefInstance prefs = SharePrefInstance.getInstance(splash);
        assertEquals(1, prefs.prefUtil.getInt(0, "showPrivate"));
        assertNotEquals(0L, prefs.prefUtil.preferences.getLong("firstInitTime", 0L));
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertEquals(MainlaunchActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingFinishesAndAStartAfterConsentSkipsTheDialog() {
        SplashActivity refused = start();
        refused.privacyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());
        assertEquals(0, SharePrefInstance.getInstance(refused).prefUtil.getInt(0, "showPrivate"));

        SharePrefInstance.getInstance(refused).prefUtil.putInt(1, "showPrivate");
        SplashActivity again = start();
        assertNull(again.privacyDialog);
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.splash_container)).getChildCount());
    }
}
