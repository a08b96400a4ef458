package androidx.fragment.app;

/**
 * Not an androidx class: work that stops when its cancellation signal fires (ZeriHelper.onCancel
 * calls a()); a runs the stop action it was given.
 */
public final class V_2 {
    public final Runnable stop;

    public V_2(Runnable stop) {
        this.stop = stop;
    }

    public void a() {
        stop.run();
    }
}
