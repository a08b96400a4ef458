/*
 * Holds ad and channel settings as public mutable fields, with a static instance slot for one
 * shared copy. Nothing here fills or checks the fields, so whoever sets them keeps them
 * consistent. isChannelEnabled maps a channel key to one of the ten channel flags, and toString
 * renders a subset of the fields as text.
 */
package ads;

public final class AdConfig
{
	/**
	 * Nothing in this class assigns it, so it stays null until other code stores a config here.
	 */
	public static AdConfig instance;
	/**
	 * These id strings have no defaults and start as null.
	 */
	public String baiduId, baiduBanner, baiduExtra;
	public String gdtId, gdtCp, gdtBanner, gdtKp, gdtNativeId, gdtNativeId2, gdtNativeId3, gdtNativeId4, gdtRewardId, gdtSplashId, gdtInterstitialId;
	public String hwId, hwCp, hwBanner, hwKp, hwNativeId, hwNative, hwSplashId, hwInterstitialId, hwRewardId, hwNativeCp;
	public String honorId;
	/** Native ad positions of the detail screens. */
	public String swAdId, toolsAdId, jgfxAdId, jxqjAdId, mingCiAdId, yiJiAdId;
	/** The home exit dialog's native ad: shown when nativeAdEnabled, at nativePosId or else defaultPosId. */
	public boolean nativeAdEnabled;
	public String nativePosId, defaultPosId;
	/** Interstitials on the tool screens (RatingPromptManager.maybeShowPrompt). */
	public boolean showInterstitial;
	/** The calendar page's two weather links. */
	public String weatherUrl1, weatherUrl2;
	public boolean baiduNative = false;
	/**
	 * Starts false like every other boolean here except where a default is written out.
	 */
	public boolean enabled;

	public String checkTextUrl;
	public String checkKey;
	public String gdtRewardCp;
	public String aliId;
	/**
	 * scale and scaleCompletion are printed by toString but read nowhere else in this class.
	 */
	public int scale;
	public String scaleCompletion;
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000, the number of milliseconds in one day.
	 */
	public int rewardInterval = 1000 * 60 * 60 * 24;
	public int cpInterval = 30;
	public int cpScale = 30;
	public int showWidth = 0;
	/**
	 * Both start at 0.
	 */
	public int intervalTime, intervalCount;
	
	
	/**
	 * All ten flags start false; isChannelEnabled is the only reader shown.
	 */
	public boolean channelAli;
    public boolean channelGdt;//广点通
	public boolean channelBaidu;//百度
	public boolean channel360;//360
	public boolean channelXiaomi;//小米
	public boolean channelAnzhi;//安智
	public boolean channelOppo;//oppo
	public boolean channelHuawei;//华为
	public boolean channelHonor;
	public boolean channelVivo;//vivo

	/**
	 * Keys are matched case-sensitively against ten literals, each tied to exactly one flag. For
	 * example, ("gdt") with channelGdt true gives true, while "GDT" gives false. An unknown or
	 * null key gives false without touching adConfig, so a null adConfig throws only when the key
	 * matches.
	 */
	public static boolean isChannelEnabled(AdConfig adConfig, String channelName) {
		return "360".equals(channelName) && adConfig.channel360
				|| "bd".equals(channelName) && adConfig.channelBaidu
				|| "gdt".equals(channelName) && adConfig.channelGdt
				|| "xiaomi".equals(channelName) && adConfig.channelXiaomi
				|| "ali".equals(channelName) && adConfig.channelAli
				|| "anzhi".equals(channelName) && adConfig.channelAnzhi
				|| "oppo".equals(channelName) && adConfig.channelOppo
				|| "huawei".equals(channelName) && adConfig.channelHuawei
				|| "honor".equals(channelName) && adConfig.channelHonor
				|| "vivo".equals(channelName) && adConfig.channelVivo;
	}

	@Override
	public final String toString()
	{
		// The versionCode and ad_channel_* entries are fixed literals and always print as 0 and
		// null. scale is an int but is wrapped in quotes like the strings.
		return "Config{ " +
				" gdtId='" + gdtId + '\'' +
				", gdtCp='" + gdtCp + '\'' +
				", gdtBanner='" + gdtBanner + '\'' +
				", gdtKp='" + gdtKp + '\'' +
				", gdtNativeId='" + gdtNativeId + '\'' +
				", gdtNativeId2='" + gdtNativeId2 + '\'' +
				", gdtNativeId3='" + gdtNativeId3 + '\'' +
				", gdtNativeId4='" + gdtNativeId4 + '\'' +
				", gdtRewardId='" + gdtRewardId + '\'' +
				", hwId='" + hwId + '\'' +
				", hwBanner='" + hwBanner + '\'' +
				", hwCp='" + hwCp + '\'' +
				", hwKp='" + hwKp + '\'' +
				", hwNative='" + hwNative + '\'' +
				", channel_ali=" + channelAli +
				", channel_gdt=" + channelGdt +
				", channel_baidu=" + channelBaidu +
				", channel_360=" + channel360 +
				", channel_xiaomi=" + channelXiaomi +
				", channel_anzhi=" + channelAnzhi +
				", channel_oppo=" + channelOppo +
				", channel_huawei=" + channelHuawei +
				", channel_honor=" + channelHonor +
				", channel_vivo=" + channelVivo +
				", versionCode=" + 0 +
				", ad_channel_anzhi='" + null + '\'' +
				", ad_channel_gdt='" + null + '\'' +
				", ad_channel_bd='" + null + '\'' +
				", ad_channel_360='" + null + '\'' +
				", ad_channel_xiaomi='" + null + '\'' +
				", ad_channel_ali='" + null + '\'' +
				", ad_channel_oppo='" + null + '\'' +
				", ad_channel_huawei='" + null + '\'' +
				", ad_channel_vivo='" + null + '\'' +
				", ad_channel_honor='" + null + '\'' +
				", scale='" + scale + '\'' +
				", scale_completion='" + scaleCompletion + '\'' +
				", cp_scale=" + cpScale +
				", showW=" + showWidth +
				", reward_interval=" + rewardInterval +
				", cp_interval=" + cpInterval +
				", interval_time=" + intervalTime +
				", interval_count=" + intervalCount +
				", check_key=" + checkKey +
				", check_text_url=" + checkTextUrl +
				'}';
	}

}
