package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

/**
 * Finds which of the wanted sensor types the device has and (un)registers the host, when it
 * listens for sensor events, for those. A status is a bit set of indexes into the wanted types:
 * bit i set means type i exists; 0 means none does.
 */
public final class RuleTable {
    public final Object host;
    public final SensorManager sensorManager;
    public final ArrayList<Sensor> sensors = new ArrayList<>();

    public RuleTable(Object host, SensorManager sensorManager) {
        this.host = host;
        this.sensorManager = sensorManager;
    }

    /** Keeps the default sensor of each type the device has. */
    public void addSensorTypes(int[] types) {
        registerSensors(types);
    }

    /** Keeps the available sensors of the types and returns their status bits. */
    public int registerSensors(int[] types) {
        int status = 0;
        for (int i = 0; i < types.length; i++) {
            Sensor sensor = sensorManager.getDefaultSensor(types[i]);
            if (sensor != null) {
                sensors.add(sensor);
                status |= 1 << i;
            }
        }
        return status;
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
