package app.recreate;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The system's methods that stop an activity, found by reflection on ActivityThread: stop takes
 * (token, finishing), stopWithReason (token, finishing, reason). Either is null where the system
 * lacks it.
 */
public final class Recreator {
    public static final Method stop = find(IBinder.class, boolean.class);
    public static final Method stopWithReason = find(IBinder.class, boolean.class, String.class);

    private static Method find(Class<?>... parameters) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
