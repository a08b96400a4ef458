/*
 * Contract for registering and removing LifecycleListener objects.
 */
package app.lifecycle;

public interface LifecycleManager {
    void removeListener(LifecycleListener lifecycleListener);

    void addListener(LifecycleListener lifecycleListener);
}
