package compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.prilavik.calendar.calendar.display.activity.SwActivity;

import java.util.ArrayList;
import java.util.Locale;

import calendar.ui.ActivityHolder;

/**
 * The compass heading. It reads the rotation-vector sensor (primarySensor) when the device has
 * one, else the accelerometer with the magnetometer (fallback sensors), turns the reading into a
 * heading in degrees from north (corrected for the screen's rotation), and shows it on each
 * registered compass screen: the degree and its mountain (of the 24) as text, and the dial turned
 * against the heading. Screens register by adding their holder to listeners.
 */
public final class CompassListener implements SensorEventListener {
    public final WindowManager windowManager;
    public final SensorManager sensorManager;
    public final Sensor primarySensor;
    public final Sensor fallbackSensorFirst;
    public final Sensor fallbackSensorSecond;
    public final ArrayList<ActivityHolder> listeners = new ArrayList<>();

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    public CompassListener(WindowManager windowManager, SensorManager sensorManager) {
        this.windowManager = windowManager;
        this.sensorManager = sensorManager;
        this.primarySensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        this.fallbackSensorFirst = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.fallbackSensorSecond = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
        } else {
            if (type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, gravity, 0, 3);
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            }
            if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                return;
            }
        }
        SensorManager.getOrientation(rotation, orientation);
        float heading = (float) Math.toDegrees(orientation[0]) + 90f * screenRotation();
        heading = (heading % 360f + 360f) % 360f;
        for (ActivityHolder holder : new ArrayList<>(listeners)) {
            show(holder.activity, heading);
        }
    }

    /** Quarter turns of the screen from its natural orientation. */
    private int screenRotation() {
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 1;
            case Surface.ROTATION_180:
                return 2;
            case Surface.ROTATION_270:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * The 24 mountains are 15 degrees each, the first (子... listed from 子) centred on north; the
     * screen's table repeats them so that the index never needs wrapping.
     */
    private static void show(SwActivity activity, float heading) {
        activity.orientationValues[0] = heading;
        int mountain = (int) ((heading + 7.5f) / 15f) % 24;
        activity.degreeLabel.setText(String.format(Locale.CHINA, "%d°", Math.round(heading) % 360));
        activity.directionTextSouth.setText(activity.earthlyBranches[mountain] + "山");
        activity.mScaleLayout.setHeading(heading);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
