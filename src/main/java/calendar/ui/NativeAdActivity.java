/*
 * Base activity that loads native express ads into a container the caller supplies, and tears them
 * down when an ad is closed or the activity ends. loadAd checks the app's default config, stores
 * the container and requests ads. The SDK then calls onADLoaded, which shows the first ad and
 * records it in adViewIndex. onADClosed and onDestroy both destroy every loaded view and empty the
 * list. The container is shared state between these callbacks, so nothing is shown unless loadAd
 * ran before the ads arrive.
 */
package calendar.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.MediaListener;
import base.BaseActivity;
import config.AppContext2;

public abstract class NativeAdActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {
    public List<NativeExpressADView> adViews = new ArrayList<>();
    public HashMap<NativeExpressADView, Integer> adViewIndex = new HashMap<>();

    public final MediaListener mediaListener = new MediaListener();

    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the current day/night mode through the activity's delegate once creation is
        // done.
        getDelegate().applyDayNight();
    }

    public final void loadAd(String posId, FrameLayout adContainer) {
        // When ads are disabled in the default config, no request is made and the container field
        // is left unchanged.
        if (!AppContext2.getInstance(this).getDefaultConfig().enabled) {
            return;
        }

        this.adContainer = adContainer;

        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, adSize, posId, this);

        // Asks for up to two ads; onADLoaded displays only the first of them.
        nativeExpressAD.loadAD(2);
    }

    @Override
    public final void onNoAD(AdError adError) {}

    @Override
    public final void onADLoaded(List<NativeExpressADView> adList) {
        if (adViews == null) {
            return;
        }

        // The SDK's list replaces the old one, so a later destroyAdViews also destroys the second
        // ad, which is never displayed.
        adViews = adList;
        adViewIndex = new HashMap<>();

        if (adViews.size() > 0 && adContainer != null) {
            NativeExpressADView adView = adViews.get(0);

            // Only ads whose pattern type is 2 get the media listener; all others render without
            // it.
            if (adView.getBoundData().getAdPatternType() == 2) {
                adView.setMediaListener(mediaListener);
            }

            adContainer.addView(adView);
            adView.render();

            adViewIndex.put(adView, 0);
        }
    }

    @Override
    public final void onRenderFail(NativeExpressADView adView) {}

    @Override
    public final void onRenderSuccess(NativeExpressADView adView) {}

    @Override
    public final void onADExposure(NativeExpressADView adView) {}

    @Override
    public final void onADClicked(NativeExpressADView nativeExpressADView) {}

    @Override
    public final void onADClosed(NativeExpressADView view) {
        int index = adViewIndex.remove(view);

        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        // Destroys every loaded ad, not only the one that was closed.
        destroyAdViews();
    }

    @Override
    protected void onDestroy() {
        destroyAdViews();
        super.onDestroy();
    }

    /**
     * Calls destroy on each view, then swaps in a fresh empty list, so a later call (for example
     * onDestroy after onADClosed) has nothing left to destroy.
     */
    private void destroyAdViews() {
        for (NativeExpressADView adView : adViews) {
            adView.destroy();
        }
        adViews = new ArrayList<>();
    }

    @Override
    public final void onADLeftApplication(NativeExpressADView adView) {}
}
