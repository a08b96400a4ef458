package common;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that screens post their delayed view steps to. */
public final class UiHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }
}
