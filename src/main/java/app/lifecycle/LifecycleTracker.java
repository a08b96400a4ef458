/*
 * Keeps lifecycle listeners in a weakly keyed set and, when one registers, immediately sends it
 * the current state: destroyed takes priority over started, and otherwise the listener receives
 * onStop.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTracker implements LifecycleManager {
    /**
     * With weak keys, a listener that is no longer referenced elsewhere drops out without
     * removeListener; adding a listener again keeps one entry but replays the state again.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean isDestroyed;
    public boolean isStarted;

    @Override
    public final void removeListener(LifecycleListener lifecycleListener) {
        listeners.remove(lifecycleListener);
    }

    // Registers the listener and immediately replays the current lifecycle state to it.
    @Override
    public final void addListener(LifecycleListener lifecycleListener) {
        listeners.add(lifecycleListener);
        if (isDestroyed) {
            lifecycleListener.onDestroy();
        } else if (isStarted) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }
}
