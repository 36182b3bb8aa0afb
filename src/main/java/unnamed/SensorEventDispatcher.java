package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.obrevo.solid.entity.constant.WLCGSensorConstant;

/**
 * Forwards the values of the sensors SensorController registers to the game, as fixed point with
 * five decimals; sensor types without a mapping are dropped.
 */
public final class SensorEventDispatcher implements SensorEventListener {

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null || event.values == null) {
            return;
        }
        Integer convertType = WLCGSensorConstant.sensorTypeConvert2WLSensorTypeMap.get(event.sensor.getType());
        if (convertType == null) {
            return;
        }
        // A missing axis is sent as -1.
        float valueX = event.values.length > 0 ? event.values[0] : -1f;
        float valueY = event.values.length > 1 ? event.values[1] : -1f;
        float valueZ = event.values.length > 2 ? event.values[2] : -1f;
        GameBridge.sendInputEvent(convertType, (int) (valueX * 100000), (int) (valueY * 100000), (int) (valueZ * 100000));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
