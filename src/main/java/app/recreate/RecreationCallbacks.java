package app.recreate;

import android.app.Application;

/**
 * Watches the activity being recreated; currentActivity is set once its new instance exists.
 */
public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;
}
