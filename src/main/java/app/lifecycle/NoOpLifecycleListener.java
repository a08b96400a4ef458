/*
 * A lifecycle listener for places that require one, where none of the three callbacks should do
 * anything.
 */
package app.lifecycle;

public final class NoOpLifecycleListener implements ExtendedLifecycleListener {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
    }
}
