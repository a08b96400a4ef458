/*
 * Click handler for one of two toggles on an SwActivity. Mode 0 flips sensorActive and restyles
 * mRingButton and the scale layout. Any other mode flips firstSensorRead, restyles mRingButtonAlt
 * and shows or hides the two ring panels. Each click reads and writes the activity's fields
 * directly, so the flags persist between clicks.
 */
package calendar.ui;

import com.prilavik.calendar.R;

import android.view.View;

import com.prilavik.calendar.calendar.display.activity.SwActivity;

public final class SwModeToggleListener implements View.OnClickListener {
    public final int mode;
    public final SwActivity activity;

    public SwModeToggleListener(SwActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SwActivity activity = this.activity;

        switch (mode) {
            case 0:
                activity.sensorActive = !activity.sensorActive;

                activity.mRingButton.setText(activity.sensorActive ? R.string.sw_ring_following : R.string.sw_ring_fixed);

                if (activity.sensorActive) {
                    // The scale layout is set to mode 0 while the sensor flag is on and to mode 1
                    // while it is off.
                    activity.mScaleLayout.setMode(0);
                } else {
                    activity.mScaleLayout.setMode(1);
                }

                activity.mRingButton.setTextColor(activity.sensorActive ? activity.mColorNormal : activity.mColorHighlight);
                activity.mRingButton.setBackgroundResource(activity.sensorActive ? R.drawable.bg_sw_ring_on : R.drawable.bg_sw_ring_off);
                return;
            default:
                activity.firstSensorRead = !activity.firstSensorRead;

                // The colours here are the reverse of mode 0: a true firstSensorRead gives the
                // highlight colour and the off background, while a true sensorActive gives the
                // normal colour and the on background.
                activity.mRingButtonAlt.setTextColor(activity.firstSensorRead ? activity.mColorHighlight : activity.mColorNormal);
                activity.mRingButtonAlt.setBackgroundResource(activity.firstSensorRead ? R.drawable.bg_sw_ring_off : R.drawable.bg_sw_ring_on);

                // Both panels read the same flag, so they always show or hide together.
                activity.mRingPanelLeft.setVisibility(activity.firstSensorRead ? View.VISIBLE : View.GONE);
                activity.mRingPanelRight.setVisibility(activity.firstSensorRead ? View.VISIBLE : View.GONE);
        }
    }
}
