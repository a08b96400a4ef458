/*
 * Opens the compass from the calendar tab's fortune row and drives it with simulated sensor events
 * and touches. The sw_list extra supplies entries whose title and direction the heading text
 * shows: first for entry 0, then for each of the five preset views in turn. Accelerometer and
 * magnetometer readings set the degree and south labels and, once the ring button is clicked, the
 * rotation of the left dial image. A two-finger spread on the scale layout must enlarge it.
 */
package com.prilavik.calendar.calendar.display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prilavik.calendar.MainlaunchActivity;
import com.prilavik.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;

import app.ui.adapter.FortuneItem;

/** The compass opened from the calendar tab, turned by the sensors, its presets and dial. */
@RunWith(RobolectricTestRunner.class)
public class SwActivityTest {

    @Test
    public void sensorsTurnTheDialPresetsPointRingTogglesPinchScales() {
        // Both sensors are added before the activity is built, so the sensor manager already
        // offers them when it starts.
        ShadowSensorManager sensors = shadowOf((SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);

        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        home.calendarTab.getView().findViewById(R.id.fortune_status_text).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The list the activity receives; its entries give the expected texts.
        ArrayList<FortuneItem> gods = intent.getParcelableArrayListExtra("sw_list");
        SwActivity compass = Robolectric.buildActivity(SwActivity.class, intent).setup().get();
        assertEquals(gods.get(0).title + "[" + gods.get(0).direction + "]", compass.mDegreeText.getText().toString());

        // Flat, with the field along the device's x axis: its top points west.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        // Gravity along z means the device is flat, and with the field's horizontal part along +x,
        // north lies along +x and east along −y, so the top (+y) faces west: azimuth −90°, shown
        // as 270°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{20f, 0f, -40f}).build());
        // At 270° the south label is expected to read 酉山, and before the ring button is clicked
        // the left dial image does not turn.
        assertEquals("270°", compass.degreeLabel.getText().toString());
        assertEquals("酉山", compass.directionTextSouth.getText().toString());
        assertEquals(0f, compass.mScaleLayout.leftRotateImage.getRotation(), 0.01f);
        // Clicking the ring button makes the dial follow the heading, and its label must change.
        compass.mRingButton.performClick();
        assertEquals("转盘随动", compass.mRingButton.getText().toString());
        // With the field along +y, north is the device's top, so the heading is 0°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{0f, 20f, -40f}).build());
        assertEquals("0°", compass.degreeLabel.getText().toString());
        // With the field along −x the heading is 90°, and the following dial turns the opposite
        // way, to −90° within 0.5°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20f, 0f, -40f}).build());
        assertEquals(-90f, compass.mScaleLayout.leftRotateImage.getRotation(), 0.5f);

        // Each preset must show the entry at its own index, so the list has to hold at least five
        // entries.
        View[] presets = {compass.mSwItemFirst, compass.mSwItemSecond, compass.mSwItemThird, compass.mSwItemFourth, compass.mSwItemFifth};
        for (int i = 0; i < 5; i++) {
            presets[i].performClick();
            assertEquals(gods.get(i).title + "[" + gods.get(i).direction + "]", compass.mDegreeText.getText().toString());
        }

        // Two fingers moving apart scale the dial.
        long t = SystemClock.uptimeMillis();
        // Down with one pointer, then pointer index 1 down, then five moves 20 ms apart that widen
        // the half-span from 100 to 250 px; the finger distance grows from 200 to 500 px, and the
        // scale must pass 1.5.
        compass.mScaleLayout.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_DOWN, 100));
        compass.mScaleLayout.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        for (int step = 1; step <= 5; step++) {
            compass.mScaleLayout.dispatchTouchEvent(pinch(t + step * 20, MotionEvent.ACTION_MOVE, 100 + step * 30));
        }
        assertTrue(compass.mScaleLayout.getScaleX() > 1.5f);
        // Runs whatever the gesture posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two pointers, centred at x 400, spread apart by span on either side. */
    private static MotionEvent pinch(long time, int action, int span) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Only the second pointer needs an id set; the first keeps the default 0.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Both pointers sit at y 300, on either side of x 400, so they are twice span apart.
        coords[0].x = 400 - span;
        coords[1].x = 400 + span;
        coords[0].y = coords[1].y = 300;
        // ACTION_DOWN carries one pointer and every other action carries both; the pointer-down
        // action carries index 1 in its bits, which matches the second pointer.
        return MotionEvent.obtain(time, time, action, action == MotionEvent.ACTION_DOWN ? 1 : 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
