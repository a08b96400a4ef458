/*
 * Rotates a view so it follows a finger moving around the view's centre. A touch down records the
 * layout bounds, the raw touch point and the current rotation. Each move turns the view by the
 * angle between the centre-to-old and centre-to-new touch vectors, then stores the new point. The
 * same state serves as a touch listener for another view and for this view's own onTouchEvent.
 */
package com.prilavik.calendar.compass.views;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class DragScaleView extends AppCompatImageView implements View.OnTouchListener {

    public int touchX;

    public int touchY;

    public int left;

    public int right;

    public int top;

    public int bottom;

    /**
     * This holds the rotation reached so far in the current gesture, in degrees.
     */
    public float initialRotation = 0.0f;

    public DragScaleView(Context context) {
        super(context);
    }

    /**
     * Only ACTION_MOVE changes anything; other actions fall through.
     */
    public final void rotateView(View view, MotionEvent motionEvent, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // A left of 0 is read as "bounds not yet captured". The onTouchEvent path does not
                // capture them on down, so it relies on this.
                if (left == 0) {
                    left = view.getLeft();
                    right = view.getRight();
                    top = view.getTop();
                    bottom = view.getBottom();
                }
                motionEvent.getRawX();
                motionEvent.getRawY();
                // The parent's screen position is added to the layout bounds so the centre is in
                // the same screen coordinates as getRawX and getRawY. It stays (0, 0) if the
                // parent is not a View.
                int[] parentOnScreen = new int[2];
                if (view.getParent() instanceof View) {
                    ((View) view.getParent()).getLocationOnScreen(parentOnScreen);
                }
                // For example, a parent at (0, 100) with bounds left 100, right 300, top 50 and
                // bottom 250 gives a centre of (200, 250).
                int centerX = parentOnScreen[0] + left + (right - left) / 2;
                int centerY = parentOnScreen[1] + top + (bottom - top) / 2;
                Point centerPoint = new Point(centerX, centerY);
                Point oldPoint = new Point(touchX, touchY);
                Point newPoint = new Point((int) motionEvent.getRawX(),
                        (int) motionEvent.getRawY());

                float startRotation = initialRotation;

                float centerToOldPointX = (float) (oldPoint.x - centerPoint.x);
                float centerToOldPointY = (float) (oldPoint.y - centerPoint.y);
                float centerToNewPointX = (float) (newPoint.x - centerPoint.x);
                float centerToNewPointY = (float) (newPoint.y - centerPoint.y);
                int oldToNewPointX = (newPoint.x - oldPoint.x);
                int oldToNewPointY = (newPoint.y - oldPoint.y);
                float lengthA = (centerToOldPointX * centerToOldPointX) + (centerToOldPointY
                        * centerToOldPointY);
                float lengthB = ((centerToNewPointX * centerToNewPointX)
                        + (centerToNewPointY * centerToNewPointY));
                // the sign of the cross product gives the rotation direction
                float result =
                        (centerToOldPointX * centerToNewPointY) - (centerToOldPointY
                                * centerToNewPointX);
                // With y growing downward on screen, a positive cross product means a clockwise
                // turn.
                boolean isClockWiseRotation = result > 0 ? true : false;
                // law of cosines for the angle between the two touch points around the center
                result = lengthA + lengthB - (oldToNewPointX * oldToNewPointX)
                        - (oldToNewPointY * oldToNewPointY);
                // The value k is twice the product of the two vector lengths, the denominator in
                // the law of cosines.
                double k = Math.sqrt(lengthA) * 2 * Math.sqrt(lengthB);
                // If either touch point lies exactly on the centre, k is 0 and the cosine defaults
                // to 1, which gives no rotation.
                double doubleAngle = k == 0 ? 1 : result / k;
                // Rounding can push the cosine just outside -1 to 1, where acos would return NaN.
                if (doubleAngle > 1) {
                    doubleAngle = 1;
                } else if (doubleAngle < -1) {
                    doubleAngle = -1;
                }
                // For example, with centre (0, 0), old (100, 0) and new (0, 100): the cross
                // product is 10000, so the turn is clockwise. Both squared lengths are 10000 and
                // the chord squared is 20000, so the cosine is 0 and the angle is 90.
                double angle = Math.toDegrees(Math.acos(doubleAngle));
                if (!isClockWiseRotation) {
                    angle = -angle;
                }
                view.setRotation((float) angle + startRotation);
                // The angle is added to the stored rotation and the touch point moves forward, so
                // each move is measured from the last one.
                initialRotation += (float) angle;
                touchX = (int) motionEvent.getRawX();
                touchY = (int) motionEvent.getRawY();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        // Masking removes the pointer index bits, leaving the bare action.
        int actionCode = action & MotionEvent.ACTION_MASK;
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                left = view.getLeft();
                right = view.getRight();
                top = view.getTop();
                bottom = view.getBottom();
                touchY = (int) motionEvent.getRawY();
                touchX = (int) motionEvent.getRawX();
                // Starting from the view's current rotation makes a new gesture continue from
                // where the last one ended.
                initialRotation = view.getRotation();
                Log.d("sxlwof", "ACTION_DOWN: " + initialRotation);
                break;
        }
        rotateView(view, motionEvent, actionCode);
        invalidate();
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        switch (actionCode) {
            // This path records the touch and rotation but not the bounds, which rotateView then
            // captures on the first move.
            case MotionEvent.ACTION_DOWN:
                touchY = (int) event.getRawY();
                touchX = (int) event.getRawX();
                initialRotation = getRotation();
                Log.d("sxlwof", "ACTION_DOWN: " + initialRotation);
                break;
        }
        rotateView(this, event, actionCode);
        invalidate();
        return super.onTouchEvent(event);
    }
}
