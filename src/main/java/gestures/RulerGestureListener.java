package gestures;

import android.view.GestureDetector;

/**
 * Gesture callbacks for the ruler screen (kind 3, host the LuBanActivity). The ruler is dragged
 * through its own touch listener, so no gesture is handled here.
 */
public final class RulerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object host;

    public RulerGestureListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
