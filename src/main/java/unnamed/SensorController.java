/*
 * Turns JSON open/close sensor messages into Android SensorManager registrations, all of which
 * feed one shared SensorEventDispatcher, and tracks them in registeredSensors keyed by sensor
 * type. init must run first to obtain the SensorManager, and updateGSSdp must supply a
 * disabled-type list, or operateOpenSensor returns without acting. updateTenantConfig decides
 * whether types outside the default support set may still be registered. On pause the game
 * lifecycle callbacks unregister the listener but keep the map, on resume they re-register from
 * the map, and on start and exit they reset state. Parse and registration errors are caught and
 * sent as coded JSON messages such as -1413 or -1216.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.obrevo.entities.OpenSensorEntity;
import com.obrevo.mobile.entity.GsSDPEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.WLCGBaseDot;
import com.obrevo.solid.entity.constant.WLCGSensorConstant;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.WLCGListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*处理openSensor控制消息*/
public final class SensorController implements GameLifeCallback, SensorProtocol, CloudSensorService {
    public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("ZennoRioOpenSensor");

    /*是否允许注册默认支持集合之外的sensor*/
    public boolean openExtraSensor = false;
    /*默认关闭掉的sensor集合*/
    public ArrayList disabledSensors = null;

    /**
     * Null until init runs; operateOpenSensor returns early while it is null.
     */
    public SensorManager sensorManager;
    /**
     * Maps each opened sensor type to its Sensor. Entries survive a pause so onGameResume can
     * re-register them; start, exit and close-all clear it.
     */
    public final ConcurrentHashMap<Integer, Sensor> registeredSensors = new ConcurrentHashMap<>();
    /**
     * True only after onGamePause has unregistered successfully; it makes a repeated pause or an
     * unmatched resume a no-op.
     */
    public boolean paused = false;
    /**
     * One dispatcher serves every registration, so unregisterListener(sensorListener) with no
     * sensor argument drops all sensors at once.
     */
    public final SensorEventDispatcher sensorListener = new SensorEventDispatcher();

    /**
     * Handles one message in a fixed order: parse, require manager, entity and disabled list,
     * validate the type unless it is a close-all, then register or unregister. The type comes from
     * getConvertSensorType, and -1024 stands for every sensor.
     */
    public final void operateOpenSensor(WLCGListener listener, String sensorJson) {
        WLLog.debug_d(logTag, "operateOpenSensor:" + sensorJson);

        OpenSensorEntity sensorEntity = null;
        try {
            // If parsing fails, -1413 is reported and sensorEntity stays null, so the null check
            // below ends the call.
            sensorEntity = GsonUtils.parseObject(sensorJson, OpenSensorEntity.class);
        } catch (Exception ex) {
            WLLog.e(logTag, "parse json fail:", ex);
            final String error = "OpenSensor Json[" + sensorJson + "]parse fail";
            JSONObject errorJson = SdkConfigUtils.buildErrorJson(-1413, error, WLCGCommonUtils.getStackFromException(ex));
            GameMessageSender.sendJsonMessage(errorJson, WLCGStartService.getInstance(), 6999);
        }
        if (sensorManager == null) {
            return;
        }
        if (sensorEntity == null) {
            return;
        }
        // Null means no SDP sensor section has arrived since the last start or exit, so every
        // message is ignored until updateGSSdp supplies one.
        if (disabledSensors == null) {
            WLLog.e(logTag, "gs配置sdp的sensor发生错误！！！！");
            return;
        }

        int sensorType = sensorEntity.getConvertSensorType();
        // -1024 表示全部sensor
        if (sensorEntity.enable || sensorType != -1024) {
            // Any negative type, including an open request for -1024, is reported with -1218 and
            // dropped.
            if (sensorType <= -1) {
                WLLog.e(logTag, "unexcepted sensor[" + sensorEntity.type + "]");
                JSONObject json = new JSONObject();
                try {
                    json.put("code", -1218);
                    json.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_receive_not_support_sensor));
                    json.put("sensor", GsonUtils.toJSONString(sensorEntity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReportFactory.reportMessage(WLCGStartService.appContext, 6164, json.toString());
                return;
            }

            // The int is boxed to Integer, which matches the boxed entries that updateGSSdp adds,
            // so contains compares values.
            if (disabledSensors.contains(sensorType)) {
                WLLog.d(logTag, "sensor[" + sensorType + "] is disable");
                return;
            }

            // A type outside DEFAULT_SUPPORT_SENSOR is always reported with -1217, even when
            // openExtraSensor then lets it through.
            boolean inSupportSensor = WLCGSensorConstant.DEFAULT_SUPPORT_SENSOR.contains(sensorType);
            if (!inSupportSensor) {
                WLLog.d(logTag, "sensor[" + sensorType + "] not int DEFAULT_SUPPORT_SENSOR!!");
                JSONObject json = new JSONObject();
                try {
                    json.put("code", -1217);
                    json.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_receive_senor_not_in_support_sensor));
                    json.put("sensor", GsonUtils.toJSONString(sensorEntity));
                    json.put("defaultSupport", GsonUtils.toJSONString(WLCGSensorConstant.DEFAULT_SUPPORT_SENSOR));
                    json.put("openExtraSensor", openExtraSensor);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReportFactory.reportMessage(WLCGStartService.appContext, 6164, json.toString());
            }

            //游戏配置的sensor不在默认支持的集合中,开关未打开
            if (!inSupportSensor && !openExtraSensor) {
                return;
            }
        } else {
            WLLog.d(logTag, "will unregister all sensor");
        }

        if (sensorEntity.enable) {
            WLLog.d(logTag, "openSensor");
            sensorType = sensorEntity.getConvertSensorType();
            // A duplicate open is reported with -1220 and keeps the existing registration, so each
            // type holds at most one entry.
            if (registeredSensors.containsKey(sensorType)) {
                WLLog.w(logTag, "alreay register sensor:" + sensorType);
                String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_receive_duplicate_sensor_registed, sensorType);
                WLCGBaseDot obj = new WLCGBaseDot();
                obj.setCode(-1220);
                obj.setMsg(errorMsg);
                ReportFactory.reportMessage(WLCGStartService.appContext, 6164, GsonUtils.toJSONString(obj));
                return;
            }

            try {
                // getDefaultSensor returns null when the device has no sensor of this type; that
                // case is reported with -1215 together with the device model.
                Sensor sensor = sensorManager.getDefaultSensor(sensorType);
                if (sensor == null) {
                    String message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_register_sensor_fail, Build.MODEL, sensorType);
                    WLCGBaseDot obj = new WLCGBaseDot();
                    obj.setCode(-1215);
                    obj.setMsg(message);
                    ReportFactory.reportMessage(WLCGStartService.appContext, 6164, GsonUtils.toJSONString(obj));
                    return;
                }
                // Registering happens before the put, so if registerListener throws, the type is
                // not recorded and -1216 is sent instead.
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
                registeredSensors.put(sensorType, sensor);
                WLLog.d(logTag, "register sensor[" + sensorType + "] success");
            } catch (Exception e) {
                WLLog.e(logTag, "register sensor[" + sensorType + "] happen error", e);
                String error = "register sensor[" + sensorType + "] happen error";
                JSONObject errorJson = SdkConfigUtils.buildErrorJson(-1216, error, WLCGCommonUtils.getStackFromException(e));
                GameMessageSender.sendJsonMessage(errorJson, WLCGStartService.getInstance(), 6999);
            }
        } else {
            WLLog.d(logTag, "closeSensor");
            sensorType = sensorEntity.getConvertSensorType();
            // Close-all detaches the dispatcher from every sensor, then empties the map.
            if (sensorType == -1024) {
                WLLog.d(logTag, "unregister all sensor");
                if (sensorManager != null) {
                    try {
                        sensorManager.unregisterListener(sensorListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                registeredSensors.clear();
            } else {
                // remove both looks up and forgets the entry; null means the type was never opened
                // or was already closed, which is only logged.
                Sensor sensor = registeredSensors.remove(sensorType);
                if (sensor == null) {
                    WLLog.e(logTag, "closeSensor:[" + sensorType + "] is unexpected!");
                    return;
                }
                try {
                    // Unregisters only this sensor; other sensors on the same dispatcher keep
                    // delivering.
                    sensorManager.unregisterListener(sensorListener, sensor);
                    WLLog.d(logTag, "unregister sensor[" + sensorType + "] success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onGameStart(GameSchemeEnum scheme) {
        // Resets per-game state. With disabledSensors null again, messages are ignored until the
        // next updateGSSdp.
        paused = false;
        disabledSensors = null;
        registeredSensors.clear();
    }

    @Override
    public final void onGamePause() {
        // paused is set only after unregistering succeeds, so a missing manager or a throw leaves
        // it false and the next resume does nothing.
        if (paused) {
            return;
        }
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(sensorListener);
                paused = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onGameResume() {
        if (!paused) {
            return;
        }
        // Re-registers every stored sensor. A failure on one is printed and the rest continue, and
        // paused is cleared either way.
        Iterator<Map.Entry<Integer, Sensor>> iterator = registeredSensors.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Sensor> entry = iterator.next();
            try {
                sensorManager.registerListener(sensorListener, entry.getValue(), SensorManager.SENSOR_DELAY_GAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        paused = false;
    }

    @Override
    public final void onGameExit(boolean isExit) {
        WLLog.d(logTag, "unregister all sensor by onGameExit");
        // Clears state first, then detaches the dispatcher from all sensors.
        paused = false;
        disabledSensors = null;
        registeredSensors.clear();
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(sensorListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void init(Context context) {
        // Only the first context is used; later calls keep the existing manager.
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    @Override
    public final void updateTenantConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            // A missing key yields false, and a null config leaves the current setting unchanged.
            openExtraSensor = jsonObject.optBoolean("openExtraSensor", false);
        }
    }

    @Override
    public final boolean useSensorOptimize() {
        // True once updateGSSdp has stored a disabled list, even an empty one.
        return disabledSensors != null;
    }

    /**
     * Takes the disabled sensor types from the game server's SDP (its "sensor" section). An SDP
     * without that section keeps the previous list.
     */
    @Override
    public final void updateGSSdp(String gsSdp) {
        WLLog.debug_d(logTag, "gsSdp:" + gsSdp);
        try {
            // A gsSdp that is not a JSON object throws here, so -1414 is reported and the previous
            // list is kept.
            String sensorJson = new JSONObject(gsSdp).optString("sensor");
            if (!TextUtils.isEmpty(sensorJson)) {
                // The old list is replaced before parsing, so a throw from the parse or the loop
                // leaves an empty or partial list and reports -1414.
                disabledSensors = new ArrayList();
                GsSDPEntity.Sensor sensor = GsonUtils.parseObject(sensorJson, GsSDPEntity.Sensor.class);
                for (int disableSensor : sensor.getDisable()) {
                    disabledSensors.add(disableSensor);
                }
            }
        } catch (Exception e) {
            WLLog.e(logTag, "parse GSSdp json fail:", e);
            String error = "GSSdp sensor Json[" + gsSdp + "]parse fail";
            JSONObject errorJson = SdkConfigUtils.buildErrorJson(-1414, error, WLCGCommonUtils.getStackFromException(e));
            GameMessageSender.sendJsonMessage(errorJson, WLCGStartService.getInstance(), 6999);
        }
    }

}
