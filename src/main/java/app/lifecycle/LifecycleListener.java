/*
 * Start, stop and destroy callbacks, which LifecycleTracker delivers.
 */
package app.lifecycle;

public interface LifecycleListener {
    void onStart();

    void onDestroy();

    void onStop();
}
