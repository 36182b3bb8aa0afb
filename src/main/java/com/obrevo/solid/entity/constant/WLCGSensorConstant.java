/*
 * Static sensor tables filled once, in static blocks, when the class loads. They hold a default
 * list of supported Android sensor types, an unregister-all marker, and two maps that translate
 * between the server's sensor numbers and Android Sensor.TYPE constants. Entries for types from
 * Android N, O and R are added only when the running SDK reaches that release, so on older devices
 * those keys are absent and get returns null. The two maps hold the same pairs in opposite
 * directions, so a change to one needs the matching change in the other.
 */
package com.obrevo.solid.entity.constant;

import android.hardware.Sensor;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WLCGSensorConstant {

    /**
     * Holds the seven Android types added by the first static block. The list is public and
     * mutable, so an edit by any caller is seen by all readers.
     */
    public static final List<Integer> DEFAULT_SUPPORT_SENSOR = new ArrayList<>();

    //取消注册全部传感器
    public static final int UNREGISTER_ALL_SENSOR = -1024;

    static {
        // Static blocks run in textual order during class initialization, so this list is filled
        // before the maps and before any caller can reach the class.
        DEFAULT_SUPPORT_SENSOR.add(Sensor.TYPE_PRESSURE);
        DEFAULT_SUPPORT_SENSOR.add(Sensor.TYPE_PROXIMITY);
        DEFAULT_SUPPORT_SENSOR.add(Sensor.TYPE_ACCELEROMETER);
        DEFAULT_SUPPORT_SENSOR.add(Sensor.TYPE_GYROSCOPE);
        DEFAULT_SUPPORT_SENSOR.add(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
        DEFAULT_SUPPORT_SENSOR.add(Sensor.TYPE_MAGNETIC_FIELD);
        DEFAULT_SUPPORT_SENSOR.add(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
    }

    //WLCG server sensor type 转 android sensor type
    public static final HashMap<Integer, Integer> wlSensorTypeConvert2SensorTypeMap = new HashMap<>();

    //android sensor type 转 WLCG server sensor type
    public static final HashMap<Integer, Integer> sensorTypeConvert2WLSensorTypeMap = new HashMap<>();

    static {
        // Server numbers 1 to 21 map one to one, e.g. 4 gives Sensor.TYPE_GYROSCOPE and 16 gives
        // TYPE_GYROSCOPE_UNCALIBRATED. Numbers 22 to 27, 32 and 33 have no entry, so get returns
        // null for them.
        wlSensorTypeConvert2SensorTypeMap.put(1, Sensor.TYPE_ACCELEROMETER);
        wlSensorTypeConvert2SensorTypeMap.put(2, Sensor.TYPE_MAGNETIC_FIELD);
        wlSensorTypeConvert2SensorTypeMap.put(3, Sensor.TYPE_ORIENTATION);
        wlSensorTypeConvert2SensorTypeMap.put(4, Sensor.TYPE_GYROSCOPE);
        wlSensorTypeConvert2SensorTypeMap.put(5, Sensor.TYPE_LIGHT);
        wlSensorTypeConvert2SensorTypeMap.put(6, Sensor.TYPE_PRESSURE);
        wlSensorTypeConvert2SensorTypeMap.put(7, Sensor.TYPE_TEMPERATURE);
        wlSensorTypeConvert2SensorTypeMap.put(8, Sensor.TYPE_PROXIMITY);
        wlSensorTypeConvert2SensorTypeMap.put(9, Sensor.TYPE_GRAVITY);
        wlSensorTypeConvert2SensorTypeMap.put(10, Sensor.TYPE_LINEAR_ACCELERATION);
        wlSensorTypeConvert2SensorTypeMap.put(11, Sensor.TYPE_ROTATION_VECTOR);
        wlSensorTypeConvert2SensorTypeMap.put(12, Sensor.TYPE_RELATIVE_HUMIDITY);
        wlSensorTypeConvert2SensorTypeMap.put(13, Sensor.TYPE_AMBIENT_TEMPERATURE);
        wlSensorTypeConvert2SensorTypeMap.put(14, Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
        wlSensorTypeConvert2SensorTypeMap.put(15, Sensor.TYPE_GAME_ROTATION_VECTOR);
        wlSensorTypeConvert2SensorTypeMap.put(16, Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
        wlSensorTypeConvert2SensorTypeMap.put(17, Sensor.TYPE_SIGNIFICANT_MOTION);
        wlSensorTypeConvert2SensorTypeMap.put(18, Sensor.TYPE_STEP_DETECTOR);
        wlSensorTypeConvert2SensorTypeMap.put(19, Sensor.TYPE_STEP_COUNTER);
        wlSensorTypeConvert2SensorTypeMap.put(20, Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
        wlSensorTypeConvert2SensorTypeMap.put(21, Sensor.TYPE_HEART_RATE);
        // These four types belong to API 24 and later, so on earlier devices server numbers 28 to
        // 31 stay unmapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wlSensorTypeConvert2SensorTypeMap.put(28, Sensor.TYPE_POSE_6DOF);
            wlSensorTypeConvert2SensorTypeMap.put(29, Sensor.TYPE_STATIONARY_DETECT);
            wlSensorTypeConvert2SensorTypeMap.put(30, Sensor.TYPE_MOTION_DETECT);
            wlSensorTypeConvert2SensorTypeMap.put(31, Sensor.TYPE_HEART_BEAT);
        }

        // The same rule for API 26 and up: 34 and 35 are mapped only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wlSensorTypeConvert2SensorTypeMap.put(34, Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT);
            wlSensorTypeConvert2SensorTypeMap.put(35, Sensor.TYPE_ACCELEROMETER_UNCALIBRATED);
        }

        // Hinge angle gets number 36 only on API 30 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wlSensorTypeConvert2SensorTypeMap.put(36, Sensor.TYPE_HINGE_ANGLE);
        }

        // The reverse table holds the same pairs. TYPE_ACCELEROMETER gives 1 here and 1 gives
        // TYPE_ACCELEROMETER above, so a round trip returns the starting value for every entry.
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_ACCELEROMETER, 1);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_MAGNETIC_FIELD, 2);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_ORIENTATION, 3);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_GYROSCOPE, 4);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_LIGHT, 5);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_PRESSURE, 6);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_TEMPERATURE, 7);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_PROXIMITY, 8);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_GRAVITY, 9);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_LINEAR_ACCELERATION, 10);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_ROTATION_VECTOR, 11);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_RELATIVE_HUMIDITY, 12);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_AMBIENT_TEMPERATURE, 13);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, 14);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_GAME_ROTATION_VECTOR, 15);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 16);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_SIGNIFICANT_MOTION, 17);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_STEP_DETECTOR, 18);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_STEP_COUNTER, 19);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, 20);
        sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_HEART_RATE, 21);
        // These guards mirror the forward map's, so on any device both tables contain the same set
        // of pairs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_POSE_6DOF, 28);
            sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_STATIONARY_DETECT, 29);
            sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_MOTION_DETECT, 30);
            sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_HEART_BEAT, 31);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT, 34);
            sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_ACCELEROMETER_UNCALIBRATED, 35);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sensorTypeConvert2WLSensorTypeMap.put(Sensor.TYPE_HINGE_ANGLE, 36);
        }

    }


}
