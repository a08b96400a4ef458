package config;

import android.content.Context;

import ads.AdConfig;

/**
 * App-wide access to the ad settings for screens that are not tied to the rating manager.
 */
public final class AppContext2 {
    public static AppContext2 instance;

    /**
     * The first call creates the shared instance; the context is not kept.
     */
    public static synchronized AppContext2 getInstance(Context context) {
        if (instance == null) {
            instance = new AppContext2();
        }
        return instance;
    }

    /**
     * Same rule as RatingPromptManager.getDefaultConfig: the shared AdConfig, or a fresh default
     * one (ads off) while none is set.
     */
    public AdConfig getDefaultConfig() {
        return AdConfig.instance == null ? new AdConfig() : AdConfig.instance;
    }
}
