/*
 * Forwards readings from mapped sensor types through InputSender as three scaled integer axes,
 * dropping events that lack a sensor or values.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.obrevo.solid.entity.constant.WLCGSensorConstant;

public final class SensorDataListener implements SensorEventListener {
    public final SensorController2 holder;

    public SensorDataListener(SensorController2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        if (event.sensor == null) {
            return;
        }
        if (event.values == null) {
            return;
        }
        Sensor sensor = event.sensor;
        int type = sensor.getType();
        // Sensor types missing from the conversion map are dropped.
        Integer wlSensorType = WLCGSensorConstant.sensorTypeConvert2WLSensorTypeMap.get(type);
        if (wlSensorType == null) {
            return;
        }
        float[] values = event.values;
        // Missing axes are sent as -1, which the scaling turns into -100000.
        float x = values.length > 0 ? values[0] : -1;
        float y = values.length > 1 ? values[1] : -1;
        float z = values.length > 2 ? values[2] : -1;
        if (holder.sensorCallback != null) {
            // Each axis is multiplied by 100000 and truncated, so 9.80665 becomes 980665. Sending
            // also requires holder.sensorCallback to be set, though that callback is not called
            // here.
            InputSender.sendSensorData(wlSensorType, (int) (x * 100000), (int) (y * 100000), (int) (z * 100000));
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 理论上不需要处理
    }
}
