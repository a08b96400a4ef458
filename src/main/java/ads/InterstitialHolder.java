/*
 * Groups an interstitial ad with its callback, activity and position id in public mutable fields.
 */
package ads;

import app.ui.calendar.ZeriHelper;

import android.app.Activity;

import com.bumptech.glide.e_2;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

//插屏广告
public final class InterstitialHolder extends e_2
{
	public UnifiedInterstitialAD interstitialAd;
	public ZeriHelper callback;
	public Activity activity;
	public String posId;
}
