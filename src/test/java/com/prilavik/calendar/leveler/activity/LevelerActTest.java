/*
 * Drives LevelerAct under Robolectric. A shadow SensorManager holds gravity and orientation
 * sensors built here, events go to whatever listeners the activity registered, and the assertions
 * read LevelView fields directly. Settings travel through the default SharedPreferences. So a
 * check of what survives a restart ends one activity with pause, stop and destroy, then builds a
 * fresh one and reads what it loaded on start.
 */
package com.prilavik.calendar.leveler.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.prilavik.calendar.R;
import com.prilavik.calendar.leveler.views.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The level as a user works it: gravity events tilt the bubble by the mean of the last five
 * readings, a stored calibration zeroes the tilt it was taken at, and the mode, theme and colour
 * buttons change the view and come back after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelerActTest {
    /**
     * JUnit makes a new test object for each test method, so every test gets its own shadow
     * manager and sensors. The tests register the sensors before building the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors =
            shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    private final Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
    private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    @Test
    public void tiltMovesTheBubbleAndACalibrationZeroesIt() {
        sensors.addSensor(gravity);
        sensors.addSensor(orientation);
        ActivityController<LevelerAct> controller = Robolectric.buildActivity(LevelerAct.class).setup();
        LevelerAct act = controller.get();

        // Pitch 10°, roll 15° (tan 10° = 0.1763, tan 15° = 0.2679 against z = 1).
        tilt(1);
        // One reading gives a fifth of the full tilt: -10° and -15° spread over a five-reading
        // mean come to -2° and -3°. So the window's four unfilled slots count as zero, and both
        // angles come out negative for this vector.
        assertEquals(-2f, act.levelView.pitch, 0.01f);
        assertEquals(-3f, act.levelView.roll, 0.01f);
        // Four more identical readings fill the window, so the mean reaches the full -10° and
        // -15°.
        tilt(4);
        assertEquals(-10f, act.levelView.pitch, 0.01f);
        assertEquals(-15f, act.levelView.roll, 0.01f);
        // The gravity sensor is the one listened to: the orientation sensor's degrees stay out.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{90f, 40f, 40f}).build(), orientation);
        assertEquals(-10f, act.levelView.pitch, 0.01f);

        // commit() writes synchronously, so the next activity sees the values. They are whatever
        // act.pitch and act.roll hold after the five readings.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat("pref_leveler_cali_pitch", act.pitch).putFloat("pref_leveler_cali_roll", act.roll).commit();
        // Tearing the first activity down fully before building the second means the stored
        // calibration is read on a fresh create, not picked up by the running instance.
        controller.pause().stop().destroy();
        act = Robolectric.buildActivity(LevelerAct.class).setup().get();
        // Five readings of the same tilt fill the new window. With that tilt stored as the zero,
        // both angles read 0.
        tilt(5);
        assertEquals(0f, act.levelView.pitch, 0.01f);
        assertEquals(0f, act.levelView.roll, 0.01f);
    }

    @Test
    public void modeThemeAndColourChangeTheViewAndAreKept() {
        sensors.addSensor(gravity);
        ActivityController<LevelerAct> controller = Robolectric.buildActivity(LevelerAct.class).setup();
        LevelerAct act = controller.get();
        // Mode and theme take one click each. The colour button instead opens a list dialog, which
        // is answered below.
        act.modeButton.performClick();
        act.themeButton.performClick();
        act.colorButton.performClick();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 1, which the last assertion expects to map to BUBBLE_COLORS[1]. Idling
        // the main looper runs anything the click posted before the activity is torn down.
        colours.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        act = Robolectric.buildActivity(LevelerAct.class).setup().get();
        // The rebuilt activity reads back mode 1 after one click, the dark background colour and
        // the second bubble colour.
        assertEquals(1, act.levelView.mode);
        assertEquals(context.getColor(R.color.dark), ((ColorDrawable) act.rootLayout.getBackground()).getColor());
        assertEquals(LevelView.BUBBLE_COLORS[1], act.levelView.bubblePaint.getColor());
    }

    /**
     * Sends the same gravity vector the given number of times. x is tan 15° and y is tan 10°
     * against z = 1, which the first test reads back as roll and pitch.
     */
    private void tilt(int times) {
        for (int i = 0; i < times; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0.2679f, 0.1763f, 1f}).build(), gravity);
        }
    }
}
