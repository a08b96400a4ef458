/*
 * Checks that a NativeAdActivity subclass places an ad in its container when the ad config is
 * enabled. Clicking the ad must then remove it and leave the activity's adViewIndex empty.
 * AdScreen builds only a FrameLayout and asks for an ad in onCreate. resetConfig clears the config
 * singleton after each test, so the enabled setting does not carry over.
 */
package calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeExpressADView;

import ads.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdActivityTest {

    /** A detail screen reduced to its ad container. */
    public static class AdScreen extends NativeAdActivity {
        FrameLayout container;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so the base class starts with it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            container = new FrameLayout(this);
            setContentView(container);
            loadAd("posId", container);
        }
    }

    @After
    public void resetConfig() {
        AdConfig.instance = null;
    }

    @Test
    public void enabledAdIsPlacedAndItsCloseEmptiesTheContainer() {
        // A fresh config with enabled set is installed before the activity is built, because
        // loadAd already runs in onCreate.
        AdConfig.instance = new AdConfig();
        AdConfig.instance.enabled = true;
        AdScreen screen = Robolectric.buildActivity(AdScreen.class).setup().get();
        assertEquals(1, screen.container.getChildCount());
        NativeExpressADView ad = (NativeExpressADView) screen.container.getChildAt(0);
        assertEquals("广告位（占位）", ((TextView) ad.getChildAt(0)).getText().toString());

        ad.performClick();
        assertEquals(0, screen.container.getChildCount());
        assertTrue(screen.adViewIndex.isEmpty());
    }
}
