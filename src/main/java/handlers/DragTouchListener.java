package handlers;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a slider be dragged sideways by the finger. kind names the slider (2 to 6) and does not
 * change the behaviour.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int kind;
    public float grabOffset;

    public DragTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                grabOffset = view.getX() - event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + grabOffset);
                return true;
            default:
                return false;
        }
    }
}
