package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * Not an androidx class: the end of a fragment view's exit transition as UiTaskRunnable (kind 20)
 * finishes it: container a stops keeping view b, then c is told the effect is complete.
 */
public final class d_2 {
    /** Told when the transition's effect is complete. */
    public interface Effect {
        void d();
    }

    public final ViewGroup a;
    public final View b;
    public final Effect c;

    public d_2(ViewGroup a, View b, Effect c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
