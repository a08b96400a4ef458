/*
 * Receives the results of the native express ad request made in HomeActivity and puts the first
 * returned ad into the exit dialog's container on the host activity. On load it destroys any ad
 * view held before, stores the new one in the activity's nativeExpressAdView field, attaches the
 * video listener for video ads, renders it and swaps it into adContainer. Every other callback
 * only logs under a shared tag. The static videoInfo formats a video player's state for both this
 * class and AdVideoListener.
 */
package app.home;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.AdData.VideoPlayer;
import com.qq.e.comm.util.AdError;
import com.prilavik.calendar.MainlaunchActivity;

import java.util.List;

public final class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = "ssssss";
    public final MainlaunchActivity activity;
    /**
     * Created once per listener and reused for every loaded video ad.
     */
    public final AdVideoListener videoListener;

    public NativeAdListener(MainlaunchActivity mABaseActivity){
        this.activity =mABaseActivity;
        videoListener = new AdVideoListener(this);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        // Destroying the previous view first means the activity holds one ad view at a time; the
        // same field is what HomeActivity.onDestroy destroys.
        if (activity.nativeExpressAdView != null) {
            activity.nativeExpressAdView.destroy();
        }
        // Only the first view is used; HomeActivity asks for one. An empty list throws
        // IndexOutOfBoundsException here, after the size has been logged.
        activity.nativeExpressAdView = list.get(0);
        // Only native video ads get the media listener, so other pattern types produce no playback
        // logs.
        if (activity.nativeExpressAdView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            activity.nativeExpressAdView.setMediaListener(videoListener);
        }
        // Rendering is requested before the view is attached; its outcome arrives in
        // onRenderSuccess or onRenderFail.
        activity.nativeExpressAdView.render();
        // Old views are removed from the exit dialog's container so that earlier ads do not
        // remain; the new ad takes their place.
        if (activity.adContainer.getChildCount() > 0) {
            activity.adContainer.removeAllViews();
        }
        activity.adContainer.addView(activity.nativeExpressAdView);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        String prefix = "onRenderSuccess: " + nativeExpressADView.toString() + ", adInfo: ";
        AdData ad = nativeExpressADView.getBoundData();
        // Stays null when the view has no bound data, so the log then ends with "adInfo: null".
        String adInfo = null;
        if (ad != null) {
            adInfo = "title:" + ad.getTitle() + ",desc:" + ad.getDesc() + ",patternType:" + ad.getAdPatternType();
            if (ad.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                adInfo += ", video info: " + videoInfo(ad.getProperty(AdData.VideoPlayer.class));
            }
        }
        Log.i(TAG, prefix + adInfo);
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onRenderFail: " + nativeExpressADView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADExposure: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClicked: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADClosed: " + nativeExpressADView.toString());
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.i(TAG, "onADLeftApplication: " + nativeExpressADView.toString());
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
    }

    /**
     * Returns null for a null player, which callers concatenate as the text "null". A player
     * reporting duration 15000 and position 3000 gives
     * "state:<state>,duration:15000,position:3000".
     */
    public static String videoInfo(VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:" + videoPlayer.getCurrentPosition();
        }
        return null;
    }
}
