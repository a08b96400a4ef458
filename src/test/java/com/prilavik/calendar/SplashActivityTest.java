/*
 * Exercises the splash screen's first-start consent flow and its hand-off to the home screen. A
 * test can point the version check at a local HTTP server through the version.check.url system
 * property. The splash then takes its ad settings from that reply, shows the splash ad in its
 * container and later starts the home activity. Preference, rating-prompt and ad-config singletons
 * are cleared before each test, so consent and ad settings start empty.
 */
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
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.AdConfig;
import app.almanac.RatingPromptManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshPreferences() {
        SharePrefInstance.instance = null;
        RatingPromptManager.instance = null;
        AdConfig.instance = null;
    }

    /** Lets the main looper run while the version check's reply arrives in real time. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, about 5 s of real time and 20 s of looper time; the real sleep lets
        // the reply arrive on its own thread, and the looper time lets delayed posts and retries
        // come due.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Idling after setup runs the tasks posted while the activity was created before the test
     * looks at it.
     */
    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void agreeingStoresConsentChecksTheVersionShowsTheSplashAdAndMovesOn() throws Exception {
        // A local server answers the version check with the ad settings.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port, which is read back for the URL; the one-element
        // array lets the handler, running on the server's thread, record the request path.
        String[] asked = {null};
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().getPath();
            // Every path under / gets this body with status 200, and it sets only the splash ad
            // id.
            byte[] body = "{\"gdtKp\":\"kp-local\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The old value is kept so the finally block can restore it, and the server is stopped
        // there even if an assertion fails.
        String setting = System.getProperty("version.check.url");
        System.setProperty("version.check.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            agreeAndWatchTheSplash();
        } finally {
            System.setProperty("version.check.url", setting);
            server.stop(0);
        }
        // The request path is expected to begin with the app's package name.
        assertTrue(asked[0].startsWith("/com.prilavik.calendar"));
    }

    private void agreeAndWatchTheSplash() throws Exception {
        SplashActivity splash = start();
        AlertDialog dialog = splash.privacyDialog;
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The dialog text carries exactly two clickable links, and the second must open the policy
        // page activity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        assertEquals(PPActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing must store 1 under showPrivate and a non-zero first-start time.
        SharePrefInstance prefs = SharePrefInstance.getInstance(splash);
        assertEquals(1, prefs.prefUtil.getInt(0, "showPrivate"));
        assertNotEquals(0L, prefs.prefUtil.preferences.getLong("firstInitTime", 0L));
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // The ad appears only once the reply has arrived, so the test waits for the container's
        // first child and then expects exactly one.
        waitFor(() -> container.getChildCount() > 0);
        assertEquals(1, container.getChildCount());
        assertEquals("kp-local", AdConfig.instance.gdtKp);
        assertFalse(splash.isFinishing());

        // The splash stays up while the ad shows; after five seconds of looper time it must have
        // finished and started the home activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertEquals(MainlaunchActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingFinishesAndAStartAfterConsentSkipsTheDialog() throws Exception {
        SplashActivity refused = start();
        refused.privacyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());
        // Refusing leaves showPrivate reading 0, so no consent is stored.
        assertEquals(0, SharePrefInstance.getInstance(refused).prefUtil.getInt(0, "showPrivate"));

        // Storing the flag by hand stands in for an earlier agreement, so the next start creates
        // no dialog and the field stays null.
        SharePrefInstance.getInstance(refused).prefUtil.putInt(1, "showPrivate");
        SplashActivity again = start();
        assertNull(again.privacyDialog);
        // The version check finds nothing at the tests' address: after its retries the splash
        // goes on to the home screen without the ad.
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
        // With no reply there is no ad, and the container stays empty.
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(MainlaunchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
