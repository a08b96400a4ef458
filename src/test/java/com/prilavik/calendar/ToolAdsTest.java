/*
 * Checks how the ad settings from the version check reach the tool screens. Each test serves a
 * chosen JSON body from a local HTTP server, agrees to the splash's privacy dialog and waits until
 * AdConfig.instance is set. It then builds tool activities and counts the placeholder dialogs
 * still showing and the children of the native ad frame. The interval is tested by moving the
 * application's lastPromptTime back instead of waiting, and the after step stops the server and
 * restores version.check.url.
 */
package com.prilavik.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cc.common.SharePrefInstance;
import com.prilavik.calendar.calendar.display.activity.ToolsActivity;
import com.prilavik.calendar.table.bst.BaishuituActivity;
import com.prilavik.calendar.table.lsjz.LsjzActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import ads.AdConfig;
import app.almanac.RatingPromptManager;
import application.MainApplication;

/**
 * Ads as the version check configures them: the splash asks a small local server for the
 * settings; tool screens then show the interstitial placeholder once per cpInterval and the date
 * tools put the native placeholder into their container. With ads off neither shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolAdsTest {
    /**
     * Kept as a field so the after step can stop it even when a test fails.
     */
    private HttpServer server;
    /**
     * Read once per test instance, before any test changes the property, so the after step can put
     * the original value back.
     */
    private final String checkUrl = System.getProperty("version.check.url");

    @Before
    public void freshStart() {
        SharePrefInstance.instance = null;
        RatingPromptManager.instance = null;
        AdConfig.instance = null;
    }

    @After
    public void stopServer() {
        // Cleared again after each test so ad settings served here do not carry over to tests that
        // run later in the same JVM.
        AdConfig.instance = null;
        RatingPromptManager.instance = null;
        if (server != null) {
            server.stop(0);
            System.setProperty("version.check.url", checkUrl);
        }
    }

    /** Starts the app, agrees to the privacy dialog and waits for the version check's answer. */
    private void agreeWithConfig(String config) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request gets this same body with status 200, whatever its path.
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("version.check.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Pressing agree leads to the version check, whose answer fills AdConfig.instance.
        splash.privacyDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // At most 100 rounds of a 50 ms sleep, about 5 s, running only the tasks already due on
        // the looper; the loop stops once the settings exist.
        for (int i = 0; i < 100 && AdConfig.instance == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(AdConfig.instance);
    }

    /**
     * Counts only showing dialogs whose content's first child is a TextView with the placeholder
     * text, so the privacy dialog and any others are left out.
     */
    private static int shownDialogs() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(android.R.id.content) != null
                    && "广告位（占位）".equals(text(dialog))) {
                shown++;
            }
        }
        return shown;
    }

    private static String text(Dialog dialog) {
        android.view.ViewGroup content = dialog.findViewById(android.R.id.content);
        // Returns null when the first child is not a TextView, which the equals check in
        // shownDialogs treats as no match.
        return content.getChildAt(0) instanceof TextView ? ((TextView) content.getChildAt(0)).getText().toString() : null;
    }

    @Test
    public void interstitialOncePerIntervalAndNativeAdInTheContainer() throws Exception {
        // cpInterval is 30 seconds and is measured against the application's lastPromptTime.
        agreeWithConfig("{\"showInterstitial\":true,\"enabled\":true,\"cpInterval\":30,\"gdtCp\":\"cp\",\"toolsAdId\":\"tools\"}");
        Robolectric.buildActivity(LsjzActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownDialogs());

        // A second tool screen at once: the count stays 1, so no new interstitial is added within
        // the interval.
        Robolectric.buildActivity(BaishuituActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownDialogs());

        // Past cpInterval seconds the next tool screen shows it again.
        ((MainApplication) RuntimeEnvironment.getApplication()).lastPromptTime -= 31_000;
        // lastPromptTime was moved back 31 000 ms, one second past the 30 s interval, so this
        // screen shows another interstitial and the count becomes 2.
        Robolectric.buildActivity(BaishuituActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shownDialogs());

        // The date tools screen must put exactly one placeholder view into its ad_view frame.
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        assertEquals(1, ((FrameLayout) tools.findViewById(R.id.ad_view)).getChildCount());
    }

    @Test
    public void adsOffShowNeither() throws Exception {
        // With both switches false, no interstitial shows and the frame stays empty.
        agreeWithConfig("{\"showInterstitial\":false,\"enabled\":false}");
        Robolectric.buildActivity(LsjzActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shownDialogs());
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        assertEquals(0, ((FrameLayout) tools.findViewById(R.id.ad_view)).getChildCount());
    }
}
