package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

/**
 * Finds the first of the wanted sensor types, in the order given, that the device has and
 * (un)registers the host, when it listens for sensor events, for it: the later types are
 * fallbacks, as a host reading one kind of values can't mix in another (the orientation sensor
 * gives degrees, gravity m/s²). A status is 1 << index of that type; 0 means none exists.
 */
public final class RuleTable {
    public final Object host;
    public final SensorManager sensorManager;
    public final ArrayList<Sensor> sensors = new ArrayList<>();

    public RuleTable(Object host, SensorManager sensorManager) {
        this.host = host;
        this.sensorManager = sensorManager;
    }

    /** Keeps the first of the types the device has. */
    public void addSensorTypes(int[] types) {
        registerSensors(types);
    }

    /** Keeps the first available sensor of the types and returns its status. */
    public int registerSensors(int[] types) {
        for (int i = 0; i < types.length; i++) {
            Sensor sensor = sensorManager.getDefaultSensor(types[i]);
            if (sensor != null) {
                sensors.add(sensor);
                return 1 << i;
            }
        }
        return 0;
    }

    /** Registers the host for every kept sensor; does nothing for status 0. */
    public void startSensor(int status) {
        if (status == 0 || !(host instanceof SensorEventListener)) {
            return;
        }
        for (Sensor sensor : sensors) {
            sensorManager.registerListener((SensorEventListener) host, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stopSensor(int status) {
        if (status == 0 || !(host instanceof SensorEventListener)) {
            return;
        }
        sensorManager.unregisterListener((SensorEventListener) host);
    }
}
