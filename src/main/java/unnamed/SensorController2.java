/*
 * Sets up and toggles listening on the gyroscope, rotation vector, accelerometer and magnetic
 * field sensors, all feeding one shared listener. initSensor must run first: it looks up the
 * sensor manager and each default sensor, reports each missing one, then registers. registerSensor
 * and unregisterSensor flip a registered flag, so repeated calls are ignored. Each of the three
 * returns early when a sensor-disabling protocol service is present.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.WLCGBaseDot;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

public final class SensorController2 {
    public final static String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("SensorUtils");
    public SensorManager sensorManager;
    /**
     * Guards against a double register or unregister. It is set before the manager check, so a
     * register with no manager still counts as registered.
     */
    public boolean registered = false;
    public Sensor gyroscopeSensor;//陀螺仪
    public Sensor rotationVectorSensor;//旋转矢量
    public Sensor accelerometerSensor;//加速度
    public Sensor magneticFieldSensor;//地磁

    /**
     * One listener serves all four sensors, so a single unregister call removes it from each of
     * them.
     */
    public final SensorDataListener sensorListener = new SensorDataListener(this);

    public final ConnectStateListener sensorCallback;

    public SensorController2(ConnectStateListener sensorCallback) {
        this.sensorCallback = sensorCallback;
    }

    /**
     * Wraps the code and message in a dot object, serializes it to JSON and sends it with the app
     * context under report code 6164.
     */
    public static void reportError(int errorCode, String errorMessage) {
        WLCGBaseDot baseDot = new WLCGBaseDot();
        baseDot.setCode(errorCode);
        baseDot.setMsg(errorMessage);
        ReportFactory reportFactory = ServiceHolder.serviceInstance;
        reportFactory.reportMessage(WLCGStartService.appContext, 6164, GsonUtils.toJSONString(baseDot));
    }

    /**
     * True when a service for the protocol is registered and its disabledSensors is non-null;
     * matchWord only labels the log line.
     */
    public static boolean isSensorOptimizeEnabled(String matchWord) {
        boolean hits = false;
        GameLifeCallback protocol = WLCGProtocolService.getService(GameLifeCallback.class);
        if (protocol != null) {
            // Assumes the registered service is a SensorController; otherwise the cast throws.
            SensorController disableSensorsProtocol = (SensorController) protocol;
            hits = disableSensorsProtocol.disabledSensors != null;
        }
        if (hits) {
            //提供了相关的协议，就不做传感器操作了
            WLLog.d(logTag, "when call [" + matchWord + "] found useSensorOptimize!!!");
        }
        return hits;
    }

    /**
     * 注册传感器监听
     */
    public final void registerSensor() {
        if (isSensorOptimizeEnabled("registerSensor")) {
            return;
        }
        WLLog.d(logTag, "registerSensor");
        if (registered) {
            WLLog.w(logTag, "already call registerSensor");
            return;
        }

        // Only non-null sensors are registered, each at game delay. An exception from the manager
        // is logged and leaves the flag set.
        registered = true;
        if (sensorManager != null) {
            try {
                if (gyroscopeSensor != null) {
                    sensorManager.registerListener(sensorListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
                }

                if (rotationVectorSensor != null) {
                    sensorManager.registerListener(sensorListener, rotationVectorSensor, SensorManager.SENSOR_DELAY_GAME);
                }

                if (accelerometerSensor != null) {
                    sensorManager.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
                }

                if (magneticFieldSensor != null) {
                    sensorManager.registerListener(sensorListener, magneticFieldSensor, SensorManager.SENSOR_DELAY_GAME);
                }
            } catch (Exception e) {
                WLLog.e(logTag, "registerSensor has error: ", e);
            }
        }
    }

    /**
     * 注销传感器监听
     */
    public final void unregisterSensor() {
        if (isSensorOptimizeEnabled("registerSensor")) {
            return;
        }
        WLLog.d(logTag, "unRegisterSensor");
        if (!registered) {
            WLLog.w(logTag, "already call unRegisterSersor");
            return;
        }
        registered = false;
        if (sensorManager != null && sensorListener != null) {
            try {
                // Unregistering the listener without a sensor argument detaches it from every
                // sensor it was registered on.
                sensorManager.unregisterListener(sensorListener);
            } catch (Exception e) {
                WLLog.e(logTag, "unRegisterSersor has error: ", e);
            }
        }
    }

    /**
     * 初始化传感器
     */
    public final void initSensor() {
        if (isSensorOptimizeEnabled("initSensor")) {
            return;
        }
        WLLog.d(logTag, "initSensor");
        // With no app context the method does nothing, leaving all sensors null.
        Context context = WLCGStartService.appContext;
        if (context != null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                // Each missing sensor is reported with its own code, -1211 to -1214, with the
                // device model in the message. Registration still goes ahead for the sensors that
                // exist.
                if (gyroscopeSensor == null) {
                    reportError(-1211, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_not_support_gyroscope, Build.MODEL));
                }
                if (rotationVectorSensor == null) {
                    reportError(-1212, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_not_support_rotation_vector, Build.MODEL));
                }
                if (accelerometerSensor == null) {
                    reportError(-1213, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_not_support_accelerometer, Build.MODEL));
                }
                if (magneticFieldSensor == null) {
                    reportError(-1214, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_not_support_magnetic_filed, Build.MODEL));
                }
                registerSensor();
            } else {
                // A missing sensor manager is reported as -1210, and nothing is registered.
                reportError(-1210, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_sensormanager_is_null, Build.MODEL));
                WLLog.e(logTag, "SensorManager is null---------");
            }
        }
    }
}
