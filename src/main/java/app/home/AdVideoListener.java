/*
 * Logs the playback lifecycle of a video native express ad. For each playback callback it takes
 * the ad bound to the view, looks up its video player property and formats state, duration and
 * position through NativeAdListener's static videoInfo, logging under one shared tag. The error
 * and page callbacks log only the event name, and the cached callback does nothing.
 * NativeAdListener creates one instance and attaches it to an ad view only when that ad's pattern
 * type is native video.
 */
package app.home;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.AdData.VideoPlayer;
import com.qq.e.comm.util.AdError;

public final class AdVideoListener implements NativeExpressMediaListener {
    private static final String TAG = "ssssss";
    /**
     * Back reference to the owning listener; it is only used here to reach videoInfo, which is
     * static, so no state of that listener is read.
     */
    public final NativeAdListener adListener;

    public AdVideoListener(NativeAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        AdData ad = nativeExpressADView.getBoundData();
        // If no video player property is found, videoInfo gets null and returns null, so the log
        // line reads for example "onVideoInit: null" rather than failing.
        VideoPlayer videoPlayer = ad.getProperty(AdData.VideoPlayer.class);
        Log.i(TAG, "onVideoInit: " + adListener.videoInfo(videoPlayer));
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        AdData ad = nativeExpressADView.getBoundData();
        VideoPlayer videoPlayer = ad.getProperty(AdData.VideoPlayer.class);
        Log.i(TAG, "onVideoLoading: " + adListener.videoInfo(videoPlayer));
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
        AdData ad = nativeExpressADView.getBoundData();
        VideoPlayer videoPlayer = ad.getProperty(AdData.VideoPlayer.class);
        Log.i(TAG, "onVideoReady: " + adListener.videoInfo(videoPlayer));
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        AdData ad = nativeExpressADView.getBoundData();
        VideoPlayer videoPlayer = ad.getProperty(AdData.VideoPlayer.class);
        Log.i(TAG, "onVideoStart: " + adListener.videoInfo(videoPlayer));
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        AdData ad = nativeExpressADView.getBoundData();
        VideoPlayer videoPlayer = ad.getProperty(AdData.VideoPlayer.class);
        Log.i(TAG, "onVideoPause: " + adListener.videoInfo(videoPlayer));
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdData ad = nativeExpressADView.getBoundData();
        VideoPlayer videoPlayer = ad.getProperty(AdData.VideoPlayer.class);
        Log.i(TAG, "onVideoComplete: " + adListener.videoInfo(videoPlayer));
    }

    /**
     * Only the event name is logged; the code and message in adError are not included.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        Log.i(TAG, "onVideoError");
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

        Log.i(TAG, "onVideoPageClose");
    }

    /**
     * Intentionally empty, so caching produces no log line.
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }
}
