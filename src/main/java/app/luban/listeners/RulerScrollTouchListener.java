/*
 * Drags the three ruler images horizontally with the finger, keeping pixelOffset between 0 and
 * rulerWidth. Whole-width overflows are carried into the activity's segment offset, so the view
 * wraps into the next or previous segment. Each move then redraws the ruler.
 */
package app.luban.listeners;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.prilavik.calendar.luban.LuBanActivity;

public final class RulerScrollTouchListener implements View.OnTouchListener {
    public final LuBanActivity activity;
    public int delta;
    public float lastX;

    public RulerScrollTouchListener(LuBanActivity luBanActivity) {
        this.activity = luBanActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Touches are ignored until padding and ruler width are known, since the wrap arithmetic
        // depends on rulerWidth.
        if (activity.paddingLeft == 0 || LuBanActivity.rulerWidth == 0) return false;
        switch (event.getAction()) {
            case 0:
                lastX = event.getX();
                event.getY();
                break;
            case 2:
                float x = event.getX();
                event.getY();
                // A positive delta means the finger moved left, which increases pixelOffset.
                delta = (int) (lastX - x);
                if (activity.pixelOffset + (float) delta <= 0.0F) {
                    // Below zero, with an earlier segment available, the view jumps to the far end
                    // of that segment: with rulerWidth 300 and pixelOffset 10, the images scroll
                    // by 290 and pixelOffset becomes 300. At segment 0 it is clamped to 0 instead.
                    if (activity.offset > 0) {
                        --activity.offset;
                        activity.topImage.scrollBy(LuBanActivity.rulerWidth - (int) activity.pixelOffset, 0);
                        activity.middleImage.scrollBy(LuBanActivity.rulerWidth - (int) activity.pixelOffset, 0);
                        activity.bottomImage.scrollBy(LuBanActivity.rulerWidth - (int) activity.pixelOffset, 0);
                        activity.pixelOffset = (float)LuBanActivity.rulerWidth;
                    } else {
                        activity.topImage.scrollBy((int) -activity.pixelOffset, 0);
                        activity.middleImage.scrollBy((int) -activity.pixelOffset, 0);
                        activity.bottomImage.scrollBy((int) -activity.pixelOffset, 0);
                        activity.pixelOffset = 0.0F;
                    }
                } else if (activity.pixelOffset + (float) delta >= (float)LuBanActivity.rulerWidth) {
                    // Reaching the width moves to the next segment and scrolls the images back to
                    // zero, and the delta of that move itself is dropped.
                    ++activity.offset;
                    activity.topImage.scrollBy((int) -activity.pixelOffset, 0);
                    activity.middleImage.scrollBy((int) -activity.pixelOffset, 0);
                    activity.bottomImage.scrollBy((int) -activity.pixelOffset, 0);
                    activity.pixelOffset = 0.0F;
                } else {
                    activity.topImage.scrollBy(delta, 0);
                    activity.middleImage.scrollBy(delta, 0);
                    activity.bottomImage.scrollBy(delta, 0);
                    activity.pixelOffset += (float) delta;
                }
                if (LuBanActivity.rulerWidth > 0) {
                    activity.updateRuler(activity.pixelOffset, "", (float) -1);
                }
                Log.d("AAA", "" + activity.pixelOffset);
                lastX = x;
                break;
        }
        // Returning true for every action keeps move events coming after the initial down.
        return true;
    }
}
