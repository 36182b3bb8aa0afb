/*
 * Turns cloud OpenSensor commands into Android sensor registrations and forwards each reading to
 * WLinkConfig as scaled integers. init() must first obtain a SensorManager, and updateGSSdp() must
 * deliver a "sensor" section after onGameStart(). onGameStart() and onGameExit() reset the disable
 * list to null, and checkSensor() refuses every request while it is null. operateOpenSensor()
 * parses a command and validates it in checkSensor() against the disable list and the default
 * support set. openSensor() or closeSensor() then keep registerSensorMap in step with the
 * SensorManager. Pause unregisters the listener but keeps the map, so resume can register each
 * entry again.
 */
package com.obrevo.protocol.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.obrevo.entities.OpenSensorEntity;
import com.obrevo.game.utils.GameErrorJsonUtils;
import com.obrevo.mobile.WLinkConfig;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloudSensorService;
import unnamed.ReportFactory;

/**
 * OpenSensor CMD处理
 * 根据SDP规定还有两种状态：
 * 1.sensor的开启 openSensor处理
 * 2.sensor被禁用掉（有一个字段disable） updateGSSdp处理
 */
public class ZennoRioOpenSensorImpl implements CloudSensorService {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ZennoRioOpenSensor");
    /**
     * Tenant switch read in updateTenantConfig; when true, checkSensor also passes types outside
     * the default support set after reporting them.
     */
    private boolean openExtraSensor = false;

    /**
     * While null, checkSensor refuses every request, and pause, exit and close skip unregistering.
     */
    private SensorManager mSensorManager;

    //安卓游戏中禁止的sensor列表
    private List<Integer> sensorDisableList = null;
    //已注册的sensor，但不是已打开的sensor，因为onpause后会忽略要把它统一撤销的
    private ConcurrentHashMap<Integer, Sensor> registerSensorMap = new ConcurrentHashMap<>();
    /**
     * Set when onGamePause has unregistered the listener; it keeps pause from unregistering twice
     * and tells onGameResume to re-register every sensor in registerSensorMap.
     */
    private boolean unregisterAllSensor = false;

    @Override
    public void init(Context context) {
        // The manager comes from WLCGStartService.appContext and is fetched only when none is held
        // yet.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) WLCGStartService.appContext.getSystemService(Context.SENSOR_SERVICE);
        }

        if (mSensorManager == null) {
            WLLog.e(TAG, "SensorManager is null---------");
            reportSensorDot(-1210, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_sensormanager_is_null, Build.MODEL));
        }
    }

    @Override
    public void updateTenantConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            // A config without the key sets the flag to false; a null config keeps the previous
            // value.
            openExtraSensor = jsonObject.optBoolean("openExtraSensor", false);
        }
    }

    public ZennoRioOpenSensorImpl() {
        super();
    }

    @Override
    public void onGameStart(GameSchemeEnum scheme) {
        resetData();
    }

    @Override
    public void onGameResume() {
        // Runs only after a pause that unregistered the listener. Each sensor is re-registered at
        // SENSOR_DELAY_GAME, and a failure on one does not stop the rest.
        if (unregisterAllSensor) {
            for (Map.Entry<Integer, Sensor> entry : registerSensorMap.entrySet()) {
                try {
                    mSensorManager.registerListener(sensorEventListener, entry.getValue(), SensorManager.SENSOR_DELAY_GAME);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            unregisterAllSensor = false;
        }
    }

    @Override
    public void onGamePause() {
        // The flag is set only if unregistering returned normally, so after an exception the next
        // pause tries again.
        if (!unregisterAllSensor && mSensorManager != null) {
            try {
                mSensorManager.unregisterListener(sensorEventListener);
                unregisterAllSensor = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGameExit(boolean isZennoRioExit) {
        WLLog.d(TAG, "unregister all sensor by onGameExit");
        // The map is cleared before unregistering, so a resume after exit has nothing to
        // re-register.
        resetData();
        if (mSensorManager != null) {
            try {
                mSensorManager.unregisterListener(sensorEventListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event != null && event.sensor != null && event.values != null) {
                int sensorType = event.sensor.getType();
                // Only Android sensor types found in the conversion map are forwarded; events of
                // other types are dropped.
                Integer convertType = WLCGSensorConstant.sensorTypeConvert2WLSensorTypeMap.get(sensorType);
                if (convertType == null) {
                    return;
                }
                // Missing axes default to -1. Each value is multiplied by 100000 and truncated to
                // int, so 1.5 becomes 150000, -0.25 becomes -25000 and a missing axis becomes
                // -100000.
                float valueX = event.values.length > 0 ? event.values[0] : -1f;
                float valueY = event.values.length > 1 ? event.values[1] : -1f;
                float valueZ = event.values.length > 2 ? event.values[2] : -1f;

                WLinkConfig.sendSensorData(convertType, (int) (valueX * 100000), (int) (valueY * 100000), (int) (valueZ * 100000));
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public void operateOpenSensor(WLCGListener listener, String sensorJson) {
        WLLog.debug_d(TAG, "operateOpenSensor:" + sensorJson);
        // On a parse failure sensor stays null and the failure is reported with -1413; checkSensor
        // then returns false, so nothing is opened or closed.
        OpenSensorEntity sensor = null;
        try {
            sensor = GsonUtils.parseObject(sensorJson, OpenSensorEntity.class);
        } catch (Exception e) {
            WLLog.e(TAG, "parse json fail:", e);
            sensorHappenErrorDot(-1413, "OpenSensor Json[" + sensorJson + "]parse fail", e);
        }

        if (checkSensor(sensor)) {
            // enable picks open or close; a disable request of type -1024 passes checkSensor early
            // and makes closeSensor drop every sensor.
            if (sensor.enable) {
                openSensor(sensor);
            } else {
                closeSensor(sensor);
            }
        }
    }

    @Override
    public boolean useSensorOptimize() {
        // True once updateGSSdp has stored a disable list, even an empty one; resetData makes it
        // false again.
        return sensorDisableList != null;
    }

    /**
     * 校验传过来的sensor
     *
     * @return true 可以注册sensor
     */
    private boolean checkSensor(OpenSensorEntity sensor) {
        if (mSensorManager == null || sensor == null) {
            return false;
        }

        if (!useSensorOptimize()) {
            WLLog.e(TAG, "gs\u914d\u7f6esdp\u7684sensor\u53d1\u751f\u9519\u8bef\uff01\uff01\uff01\uff01");
            return false;
        }

        int convertSensorType = sensor.getConvertSensorType();

        // -1024 表示撤销所有sensor
        if (!sensor.enable && convertSensorType == -1024) {
            WLLog.d(TAG, "will unregister all sensor");
            return true;
        }

        // Any other negative converted type is reported with code -1218 and refused.
        if (convertSensorType <= -1) {
            WLLog.e(TAG, "unexcepted sensor[" + sensor.type + "]");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", -1218);
                jsonObject.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_receive_not_support_sensor));
                jsonObject.put("sensor", GsonUtils.toJSONString(sensor));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReportFactory.reportMessage(WLCGStartService.appContext, 6164, jsonObject.toString());
            return false;
        } else {
            //判断是否禁用掉
            if (sensorDisableList.contains(convertSensorType)) {
                WLLog.d(TAG, "sensor[" + convertSensorType + "] is disable");
                return false;
            } else {
                // Types outside DEFAULT_SUPPORT_SENSOR are always reported with -1217, yet pass
                // when openExtraSensor is true: with the switch off such a type is reported and
                // refused, with it on it is reported and passes.
                boolean contains = WLCGSensorConstant.DEFAULT_SUPPORT_SENSOR.contains(convertSensorType);

                if (!contains) {
                    WLLog.d(TAG, "sensor[" + convertSensorType + "] not int DEFAULT_SUPPORT_SENSOR!!");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code", -1217);
                        jsonObject.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_receive_senor_not_in_support_sensor));
                        jsonObject.put("sensor", GsonUtils.toJSONString(sensor));
                        jsonObject.put("defaultSupport", GsonUtils.toJSONString(WLCGSensorConstant.DEFAULT_SUPPORT_SENSOR));
                        jsonObject.put("openExtraSensor", openExtraSensor);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ReportFactory.reportMessage(WLCGStartService.appContext, 6164, jsonObject.toString());
                }

                return contains || openExtraSensor;
            }
        }
    }

    @Override
    public void updateGSSdp(String gsSdp) {
        WLLog.debug_d(TAG, "gsSdp:" + gsSdp);
        try {
            JSONObject tempJson = new JSONObject(gsSdp);
            String sensorJson = tempJson.optString("sensor");
            //存在sensor配置信息
            if (!TextUtils.isEmpty(sensorJson)) {
                // The list is created before parsing, so a sensor section that fails to parse
                // leaves an empty, non-null list; a gsSdp without a sensor section keeps the
                // previous list.
                sensorDisableList = new ArrayList<>();
                GsSDPEntity.Sensor sensor = GsonUtils.parseObject(sensorJson, GsSDPEntity.Sensor.class);
                for (int disableSensor : sensor.getDisable()) {
                    sensorDisableList.add(disableSensor);
                }
            }
        } catch (Exception e) {
            WLLog.e(TAG, "parse GSSdp json fail:", e);
            sensorHappenErrorDot(-1414, "GSSdp sensor Json[" + gsSdp + "]parse fail", e);
        }
    }

    private void closeSensor(OpenSensorEntity sensor) {
        WLLog.d(TAG, "closeSensor");
        int convertSensorType = sensor.getConvertSensorType();

        // Close-all unregisters the listener from every sensor and empties the map, so a later
        // resume registers nothing.
        if (convertSensorType == -1024) {
            WLLog.d(TAG, "unregister all sensor");
            if (mSensorManager != null) {
                try {
                    mSensorManager.unregisterListener(sensorEventListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            registerSensorMap.clear();
            return;
        }

        //已注册的sensor
        Sensor sensorObj = registerSensorMap.remove(convertSensorType);

        // Only types opened through openSensor are in the map; the entry is removed before
        // unregistering, so the type leaves the map even if unregistering then throws.
        if (sensorObj == null) {
            WLLog.e(TAG, "closeSensor:[" + convertSensorType + "] is unexpected!");
            return;
        }

        try {
            mSensorManager.unregisterListener(sensorEventListener, sensorObj);
            WLLog.d(TAG, "unregister sensor[" + convertSensorType + "] success");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSensor(OpenSensorEntity sensor) {
        WLLog.d(TAG, "openSensor");
        int convertSensorType = sensor.getConvertSensorType();
        // A type already in the map is reported with -1220 and not registered again, so each type
        // holds at most one registration.
        if (registerSensorMap.containsKey(convertSensorType)) {
            WLLog.w(TAG, "alreay register sensor:" + convertSensorType);
            reportSensorDot(-1220, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_receive_duplicate_sensor_registed, convertSensorType));
            return;
        }

        try {
            // The converted type is passed to getDefaultSensor as an Android sensor type; a device
            // lacking that sensor is reported with -1215.
            Sensor sensorObj = mSensorManager.getDefaultSensor(convertSensorType);
            if (sensorObj == null) {
                reportSensorDot(-1215, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_register_sensor_fail, Build.MODEL, convertSensorType));
                return;
            }
            // The map entry is added only after registerListener returns, so a failed registration
            // leaves the type free to be requested again.
            mSensorManager.registerListener(sensorEventListener, sensorObj, SensorManager.SENSOR_DELAY_GAME);
            registerSensorMap.put(convertSensorType, sensorObj);
            WLLog.d(TAG, "register sensor[" + convertSensorType + "] success");
        } catch (Exception e) {
            WLLog.e(TAG, "register sensor[" + convertSensorType + "] happen error", e);
            sensorHappenErrorDot(-1216, "register sensor[" + convertSensorType + "] happen error", e);
        }
    }

    /**
     * Wraps a code and message in a dot and sends it through ReportFactory with 6164, the same
     * route checkSensor uses for its JSON reports.
     */
    private void reportSensorDot(int code, String msg) {
        WLCGBaseDot baseDot = new WLCGBaseDot();
        baseDot.setCode(code);
        baseDot.setMsg(msg);
        ReportFactory.reportMessage(WLCGStartService.appContext, 6164, GsonUtils.toJSONString(baseDot));
    }

    private void resetData() {
        // Clears only per-game state and leaves the SensorManager and openExtraSensor as they are;
        // nulling the disable list blocks requests until the next updateGSSdp.
        unregisterAllSensor = false;
        sensorDisableList = null;
        registerSensorMap.clear();
    }

    private void sensorHappenErrorDot(int code, String msg, Exception e) {
        // Failures carrying a stack trace go through reportGameInfo with 6999, not the ReportFactory
        // 6164 path.
        JSONObject jsonObject = GameErrorJsonUtils.buildErrorJson(code, msg, WLCGCommonUtils.getStackFromException(e));
        WLCGStartService.getInstance().reportGameInfo(6999, jsonObject.toString());
    }
}
