package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.obrevo.solid.entity.constant.WLCGSensorConstant;

/**
 * Forwards the readings of every sensor the game opened to the engine.
 */
public final class SensorEventDispatcher implements SensorEventListener {

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null || event.values == null) {
            return;
        }
        // Sensor types with no entry in the map are dropped.
        Integer wlSensorType = WLCGSensorConstant.sensorTypeConvert2WLSensorTypeMap.get(event.sensor.getType());
        if (wlSensorType == null) {
            return;
        }
        float[] values = event.values;
        // Missing axes are sent as -1, which is -100000 after scaling.
        float x = values.length > 0 ? values[0] : -1;
        float y = values.length > 1 ? values[1] : -1;
        float z = values.length > 2 ? values[2] : -1;
        InputSender.sendSensorData(wlSensorType, (int) (x * 100000), (int) (y * 100000), (int) (z * 100000));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
