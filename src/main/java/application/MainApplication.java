package application;

import android.app.Application;

/**
 * The application. lastPromptTime is the time of the last interstitial prompt, read and written by
 * RatingPromptManager.maybeShowPrompt; 0 means none has been shown since the start.
 */
public final class MainApplication extends Application {
    public long lastPromptTime;
}
