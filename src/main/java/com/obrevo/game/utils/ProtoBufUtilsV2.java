/*
 * Turns phone input events (touch, keyboard, mouse, sensor, controller state and controller
 * connect changes) into byte arrays of the Inputv2 OneInputOPData protobuf message. Each
 * serializing method takes the shared top-level builder from getOneInputOPData and clears it. It
 * then fills one cached sub-builder, attaches that to the top-level builder and returns
 * build().toByteArray(), logging the text form first when WLinkConfig.openPbLog is on. A single
 * instance from getInstance owns all the builders, so each call overwrites what the previous call
 * left behind, and the clear() calls at the start are what keep fields of an earlier message out
 * of the next one. On an exception most methods print it, report a ProtobufSerializeEnum category
 * to the optional listener and return null. Touch input takes two steps: setOnTouchValues builds
 * single points, and getOnToucValue packs a list of them into one message.
 */
package com.obrevo.game.utils;

import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.WLinkConfig;
import com.obrevo.mobile.entity.Inputv2;
import com.obrevo.mobile.entity.ProtobufSerializeEnum;
import com.obrevo.mobile.protocol.ProtobufSerializeFailListener;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.List;

/**
 * Holds one reusable builder per message part, created lazily by its getter and cleared by each
 * serializing method before it is filled.
 */
public class ProtoBufUtilsV2 {
    /**
     * Log tag used for every debug line written when WLinkConfig.openPbLog is enabled.
     */
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("PbV2");
    /**
     * Set once by getInstance; the constructor is private, so this is the only instance the class
     * creates.
     */
    private static ProtoBufUtilsV2 instance;
    /**
     * Shared top-level builder; every serializing method clears it and sets exactly one payload on
     * it per call.
     */
    private Inputv2.OneInputOPData.Builder oneInputOPData;
    private Inputv2.OneInputOPData.GamePad.Builder gamePadBuilder;
    private Inputv2.OneInputOPData.DualShock4.Builder ds4DataBuilder;
    private Inputv2.OneInputOPData.DualSense5.Builder ds5DataBuilder;

    private Inputv2.OneInputOPData.Mouse.Builder mouseBuilder;
    private Inputv2.OneInputOPData.KeyBoad.Builder keyBuilder;
    private Inputv2.OneInputOPData.TouchPoints.Builder touchPointsBuilder;
    private Inputv2.OneInputOPData.SensorData.Builder sensorData;
    private Inputv2.OneInputOPData.Connect.Builder connectBuilder;
    /**
     * mousePos and mouseCurPos are filled separately. The two-argument mouse methods give both the
     * same coordinates, while the wider overloads give them different inputs.
     */
    private Inputv2.CoordinatePos.Builder mousePos;
    private Inputv2.CoordinatePos.Builder mouseCurPos;
    /**
     * Optional listener; while it is null, a serialization failure is only printed and the method
     * still returns null.
     */
    private ProtobufSerializeFailListener mProtobufSerializeFailListener;

    private ProtoBufUtilsV2() {
    }

    /**
     * Central failure report: passes the category chosen by the caller and the caught exception on
     * to the listener, if one is set.
     */
    private void callBackSerializeFailedMsg(ProtobufSerializeEnum pbe, Exception e) {
        if (mProtobufSerializeFailListener != null) {
            mProtobufSerializeFailListener.happenFailed(pbe, e);
        }
    }

    /**
     * Lazy singleton. The first null check avoids locking once the instance exists, and the second
     * check inside the class lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static ProtoBufUtilsV2 getInstance() {
        if (instance == null) {
            synchronized (ProtoBufUtilsV2.class) {
                if (instance == null) {
                    instance = new ProtoBufUtilsV2();
                }
            }
        }
        return instance;
    }


    /**
     * Every builder getter below follows one pattern: create the builder on first use, then keep
     * returning that same object, so callers must clear it before refilling.
     */
    public Inputv2.OneInputOPData.Connect.Builder getConnectBuilder() {
        if (connectBuilder == null) {
            connectBuilder = Inputv2.OneInputOPData.Connect.newBuilder();
        }
        return connectBuilder;
    }

    public Inputv2.OneInputOPData.DualShock4.Builder getDs4DataBuilder() {
        if (ds4DataBuilder == null) {
            ds4DataBuilder = Inputv2.OneInputOPData.DualShock4.newBuilder();
        }
        return ds4DataBuilder;
    }

    public Inputv2.OneInputOPData.DualSense5.Builder getDs5DataBuilder() {
        if (ds5DataBuilder == null) {
            ds5DataBuilder = Inputv2.OneInputOPData.DualSense5.newBuilder();
        }
        return ds5DataBuilder;
    }

    public Inputv2.OneInputOPData.GamePad.Builder getGamePadBuilder() {
        if (gamePadBuilder == null) {
            gamePadBuilder = Inputv2.OneInputOPData.GamePad.newBuilder();
        }
        return gamePadBuilder;
    }

    public Inputv2.OneInputOPData.KeyBoad.Builder getKeyBuilder() {
        if (keyBuilder == null) {
            keyBuilder = Inputv2.OneInputOPData.KeyBoad.newBuilder();
        }
        return keyBuilder;
    }

    public Inputv2.OneInputOPData.Mouse.Builder getMouseBuilder() {
        if (mouseBuilder == null) {
            mouseBuilder = Inputv2.OneInputOPData.Mouse.newBuilder();
        }
        return mouseBuilder;
    }

    public Inputv2.CoordinatePos.Builder getMouseCurPos() {
        if (mouseCurPos == null) {
            mouseCurPos = Inputv2.CoordinatePos.newBuilder();
        }
        return mouseCurPos;
    }

    /**
     * The returned builder is shared by all mouse methods; a caller that keeps it beyond one call
     * will see it cleared and refilled by the next mouse message.
     */
    public Inputv2.CoordinatePos.Builder getMousePos() {
        if (mousePos == null) {
            mousePos = Inputv2.CoordinatePos.newBuilder();
        }
        return mousePos;
    }

    /**
     * Packs a list of touch points into one touch message. A null or empty list returns null
     * without telling the listener, and only an exception during building is reported, under
     * TOUCH.
     */
    public byte[] getOnToucValue(List<Inputv2.OneInputOPData.TouchPoint> Points) {
        if (Points != null) {
            try {
                if (Points.size() > 0) {
                    Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
                    // Clearing first drops any payload or device kind left on the shared builder
                    // by whatever message was built before this one.
                    dataBuilder.clear();
                    dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_TOUCH);
                    Inputv2.OneInputOPData.TouchPoints.Builder pointsBuilder = getTouchPointsBuilder();
                    // The points builder is shared as well; without this clear, points from the
                    // previous touch message would be sent again in front of the new ones.
                    pointsBuilder.clear();
                    // Points are added in list order, so the order of fingers in the message
                    // matches the caller's list.
                    for (Inputv2.OneInputOPData.TouchPoint touchPoint : Points) {
                        pointsBuilder.addTouchPoints(touchPoint);
                    }
                    dataBuilder.setTouchPoints(pointsBuilder);
                    if (WLinkConfig.openPbLog) {
                        WLLog.d(TAG, "getOnToucValue:" + dataBuilder.toString());
                    }
                    return dataBuilder.build().toByteArray();
                }
            } catch (Exception e) {
                e.printStackTrace();
                callBackSerializeFailedMsg(ProtobufSerializeEnum.TOUCH, e);
            }

        }
        return null;
    }

    /**
     * Unlike the other getters this one clears right after creating the builder; the serializing
     * methods still call clear() themselves on every use.
     */
    public Inputv2.OneInputOPData.Builder getOneInputOPData() {
        if (oneInputOPData == null) {
            oneInputOPData = Inputv2.OneInputOPData.newBuilder().clear();
        }
        return oneInputOPData;
    }

    public Inputv2.OneInputOPData.SensorData.Builder getSensorData() {
        if (sensorData == null) {
            sensorData = Inputv2.OneInputOPData.SensorData.newBuilder();
        }
        return sensorData;
    }

    public Inputv2.OneInputOPData.TouchPoints.Builder getTouchPointsBuilder() {
        if (touchPointsBuilder == null) {
            touchPointsBuilder = Inputv2.OneInputOPData.TouchPoints.newBuilder();
        }
        return touchPointsBuilder;
    }

    /**
     * Builds a controller connect or disconnect message carrying a pad type, the user index and
     * the connect flag. No device kind is set here, so after clear() the message holds only the
     * connect state. A failure is reported under XINPUT_KEY.
     */
    public byte[] setGamePadConnectStatus(boolean isConnect, int userIndex, int device) {
        try {
            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            Inputv2.OneInputOPData.Connect.Builder connectBuilder = getConnectBuilder();
            connectBuilder.clear();
            // isPsFlag picks pad type 1 over 2. It is true for device 60 when the PS4 flag is set,
            // or for device 70 when the PS4 flag is set and the PS5 flag is not.
            boolean isPsFlag = ((device == 60 && GameSuperClass.sGsSDPEntity.getF().isPs4()) ||
                    (device == 70 && (GameSuperClass.sGsSDPEntity.getF().isPs5() == false) && GameSuperClass.sGsSDPEntity.getF().isPs4()));
            // Only devices 60 and 70, with at least one PS flag set, get a PS pad type. Traced
            // cases: device 60 with PS4 on gives 1; device 60 with only PS5 on gives 2; device 70
            // with both flags on gives 2; device 70 with only PS4 on gives 1; any other device
            // gives 0.
            if ((GameSuperClass.sGsSDPEntity.getF().isPs4() || GameSuperClass.sGsSDPEntity.getF().isPs5()) && (device == 60 || device == 70)) {
                if (isPsFlag) {
                    //用ps4
                    connectBuilder.setPadType(1);
                } else {
                    //ps5
                    connectBuilder.setPadType(2);
                }
            } else {
                //xinput手柄
                connectBuilder.setPadType(0);

            }
            // User index and connect state are set whichever pad type was chosen.
            connectBuilder.setUserIndex(userIndex);
            connectBuilder.setConnectState(isConnect);
            dataBuilder.setState(connectBuilder);


            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setGamePadConnectStatus:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.XINPUT_KEY, e);
        }

        return null;
    }


    /**
     * Builds a keyboard message. The key is looked up in WLCGGamePadUtility.m_GameKeyMap by
     * keyCode, and the action argument does not affect the result. Any exception during the lookup
     * or the build is reported under KEYBOARD.
     */
    public byte[] setKeyBoardValue(int action, int keyCode, int stat) {
        try {
            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_KEYBOARD);
            Inputv2.OneInputOPData.KeyBoad.Builder keyBoard = getKeyBuilder();
            keyBoard.clear();
            keyBoard.setKey(WLCGGamePadUtility.m_GameKeyMap.get(keyCode));
            // 8210 and 0 mean the key is pressed
            if (stat == 8210 || stat == 0) {
                // Any stat other than the two pressed values counts as released; for example, stat
                // 1 gives setStat(false).
                keyBoard.setStat(true);
            } else {
                keyBoard.setStat(false);
            }
            dataBuilder.setKey(keyBoard);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setKeyBoardValue:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.KEYBOARD, e);
        }

        return null;
    }

    /**
     * Builds a mouse button or wheel message, with the position stored as both the mouse position
     * and the cursor position. Failures are reported under MOUSE_KEY.
     */
    public byte[] setMouseKeyValue(int keyCode, int stat, int posX, int posY) {
        try {

            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_MOUSE);
            Inputv2.OneInputOPData.Mouse.Builder mouse = getMouseBuilder();
            mouse.clear();
            Inputv2.OneInputOPData.MouseAction mouseAction;
            // Each case accepts two alternative key codes that map to the same button. The button
            // cases use stat to choose down or up, with 8210 and 0 meaning down. For example,
            // keyCode 8195 with stat 0 gives MOUSE_BUTTON_RIGHT_DOWN, and with stat 1 it gives
            // MOUSE_BUTTON_RIGHT_UP.
            switch (keyCode) {
                case 1:
                case 8194:
                    if (stat == 8210 || stat == 0) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_LEFT_DOWN;
                    } else {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_LEFT_UP;
                    }
                    break;
                case 0:
                case 8195:
                    if (stat == 8210 || stat == 0) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_RIGHT_DOWN;
                    } else {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_RIGHT_UP;
                    }
                    break;
                case -1:
                case 8196:
                    if (stat == 8210 || stat == 0) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_MIDDLE_DOWN;
                    } else {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_MIDDLE_UP;
                    }
                    break;
                // The wheel cases ignore stat and always send a fixed step: +120 here and -120 for
                // the next case.
                case 120:
                case 8197:
                    mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_WHEEL;
                    mouse.setWheel(120);
                    break;
                case -120:
                case 8198:
                    mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_WHEEL;
                    mouse.setWheel(-120);
                    break;
                default:
                    // Unmatched key codes send MOUSE_BEGIN with no wheel value but still carry the
                    // position.
                    mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BEGIN;
                    break;
            }
            mouse.setAction(mouseAction);
            // The same (posX, posY) goes into both the mouse position and the cursor position.
            Inputv2.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            mousePos.setX(posX);
            mousePos.setY(posY);
            mouse.setMousePos(mousePos);
            Inputv2.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            mouseCurPos.setX(posX);
            mouseCurPos.setY(posY);
            mouse.setCursorPos(mouseCurPos);
            dataBuilder.setMouse(mouse);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setMouseKeyValue:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.MOUSE_KEY, e);
        }

        return null;
    }

    /**
     * Builds a MOUSE_MOV message from one point. Both coordinates are truncated toward zero by the
     * int cast, so 12.9 becomes 12 and -0.5 becomes 0. Failures are reported under MOUSE_MOVE.
     */
    public byte[] setMouseMoveValue(float posX, float posY) {
        try {
            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_MOUSE);
            Inputv2.OneInputOPData.Mouse.Builder mouse = getMouseBuilder();
            mouse.clear();
            mouse.setAction(Inputv2.OneInputOPData.MouseAction.MOUSE_MOV);
            Inputv2.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            mousePos.setX((int) posX);
            mousePos.setY((int) posY);
            mouse.setMousePos(mousePos);
            Inputv2.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            mouseCurPos.setX((int) posX);
            mouseCurPos.setY((int) posY);
            mouse.setCursorPos(mouseCurPos);

            dataBuilder.setMouse(mouse);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setMouseMoveValue:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.MOUSE_MOVE, e);
        }

        return null;
    }

    /**
     * Builds a sensor message. sensorType 61 switches the device kind to KEEP_ALIVE, but the
     * sensor payload is still filled the same way. Failures are reported under ON_GYROSCOPE.
     */
    public byte[] setOnGyroscope(int mobileDirection, int sensorType, int sensorX, int sensorY, int sensorZ) {
        try {

            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            if (sensorType == 61) {
                dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_KEEP_ALIVE);

            } else {
                dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_SENSOR);
            }
            Inputv2.OneInputOPData.SensorData.Builder sensorData = getSensorData();
            sensorData.clear();
            // The raw sensorType is sent as the sensor value and mobileDirection as the rotation,
            // both unchanged.
            sensorData.setSensorValue(sensorType);
            sensorData.setRotation(mobileDirection);
            // getVector3Builder returns the nested vector builder held by sensorData, so these
            // three calls fill x, y and z of one vector.
            sensorData.getVector3Builder().setX(sensorX);
            sensorData.getVector3Builder().setY(sensorY);
            sensorData.getVector3Builder().setZ(sensorZ);
            dataBuilder.setSensorData(sensorData);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setOnGyroscope:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.ON_GYROSCOPE, e);
        }

        return null;
    }

    /**
     * Builds a single touch point without touching any shared builder. Its result is meant to be
     * collected into the list that getOnToucValue serializes.
     */
    public Inputv2.OneInputOPData.TouchPoint setOnTouchValues(int actionIndex, int actionId, float actionx, float actiony, boolean isTouchDown) {

        Inputv2.OneInputOPData.ToucAction toucAction;
        switch (actionIndex) {
            // default falls through into case 1, so any unlisted actionIndex, for example 7 or -1,
            // is sent as ACTION_UP.
            default:
            case 1:
                toucAction = Inputv2.OneInputOPData.ToucAction.ACTION_UP;
                break;
            case 0:
                toucAction = Inputv2.OneInputOPData.ToucAction.ACTION_DOWN;
                break;
            case 2:
                toucAction = Inputv2.OneInputOPData.ToucAction.ACTION_MOVE;
                break;
            case 3:
                toucAction = Inputv2.OneInputOPData.ToucAction.ACTION_CANCEL;
                break;
            case 4:
                toucAction = Inputv2.OneInputOPData.ToucAction.ACTION_OUTSIDE;
                break;
            case 5:
                toucAction = Inputv2.OneInputOPData.ToucAction.ACTION_POINTER_DOWN;
                break;
            case 6:
                toucAction = Inputv2.OneInputOPData.ToucAction.ACTION_POINTER_UP;
                break;
        }
        // Coordinates are truncated to int, so 99.7 becomes 99. Status is 2 when isTouchDown is
        // true and 1 otherwise.
        return Inputv2.OneInputOPData.TouchPoint.newBuilder().setId(actionId).setFlags(toucAction).setX((int) actionx).setY((int) actiony).setStatus(isTouchDown ? 2 : 1).build();

    }

    /**
     * Builds a PlayStation controller message: a DualShock4 payload when isPs4 is true, otherwise
     * a DualSense5 payload. Both branches copy the same bean fields. Failures in either branch are
     * reported under XINPUT_KEY.
     */
    public byte[] setPSKeyValue(WLCGGamePadBean data, boolean isPs4) {
        try {
            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            if (isPs4) {
                Inputv2.OneInputOPData.DualShock4.Builder dualShock4 = getDs4DataBuilder();
                dualShock4.clear();
                // DS4 stores the two PS button words from the bean as padButtons and cusButtons;
                // the DS5 branch stores the same two words as wButtons1 and wButtons2.
                dualShock4.setUserIndex(data.getUserIndex());
                dualShock4.setPadButtons(data.getPsWButtons1());
                dualShock4.setCusButtons(data.getPsWButtons2());
                dualShock4.setSerialIndex(data.getSerialIndex());
                dualShock4.setBLeftTrigger(data.getbLeftTrigger());
                dualShock4.setBRightTrigger(data.getbRightTrigger());
                // When the bean does not report a stick axis, that axis is sent as 128 instead of
                // the field's default, and each axis is checked separately. For example, a bean
                // with only sThumbLX sends that value plus 128 for LY, RX and RY.
                if (data.hasSThumbLX()) {
                    dualShock4.setSThumbLX(data.getsThumbLX());
                } else {
                    dualShock4.setSThumbLX(128);
                }
                if (data.hasSThumbLY()) {
                    dualShock4.setSThumbLY(data.getsThumbLY());
                } else {
                    dualShock4.setSThumbLY(128);
                }
                if (data.hasSThumbRX())
                    dualShock4.setSThumbRX(data.getsThumbRX());
                else {
                    dualShock4.setSThumbRX(128);
                }
                if (data.hasSThumbRY())
                    dualShock4.setSThumbRY(data.getsThumbRY());
                else {
                    dualShock4.setSThumbRY(128);
                }
                // The device kind is set after the payload is filled but before build, so it is
                // part of the serialized message.
                dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_PS4);
                dataBuilder.setDS4Data(dualShock4);
                if (WLinkConfig.openPbLog) {
                    WLLog.d(TAG, "ps4:" + dataBuilder.toString());
                }
                return dataBuilder.build().toByteArray();
            } else {
                Inputv2.OneInputOPData.DualSense5.Builder dualSense5 = getDs5DataBuilder();
                dualSense5.clear();
                dualSense5.setUserIndex(data.getUserIndex());
                dualSense5.setWButtons1(data.getPsWButtons1());
                dualSense5.setWButtons2(data.getPsWButtons2());
                dualSense5.setSerialIndex(data.getSerialIndex());
                dualSense5.setBLeftTrigger(data.getbLeftTrigger());
                dualSense5.setBRightTrigger(data.getbRightTrigger());
                // Same 128 fallback for missing stick axes as in the DualShock4 branch above.
                if (data.hasSThumbLX()) {
                    dualSense5.setSThumbLX(data.getsThumbLX());
                } else {
                    dualSense5.setSThumbLX(128);
                }
                if (data.hasSThumbLY()) {
                    dualSense5.setSThumbLY(data.getsThumbLY());
                } else {
                    dualSense5.setSThumbLY(128);
                }
                if (data.hasSThumbRX())
                    dualSense5.setSThumbRX(data.getsThumbRX());
                else {
                    dualSense5.setSThumbRX(128);
                }

                if (data.hasSThumbRY())
                    dualSense5.setSThumbRY(data.getsThumbRY());
                else {
                    dualSense5.setSThumbRY(128);
                }
                dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_PS5);
                dataBuilder.setDS5Data(dualSense5);
                if (WLinkConfig.openPbLog) {
                    WLLog.d(TAG, "ps5:" + dataBuilder.toString());
                }
                return dataBuilder.build().toByteArray();
            }

        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.XINPUT_KEY, e);
        }

        return null;
    }

    /**
     * Replaces any earlier listener; passing null turns failure callbacks off.
     */
    public void setProtobufSerializeFailListener(ProtobufSerializeFailListener mProtobufSerializeFailListener) {
        this.mProtobufSerializeFailListener = mProtobufSerializeFailListener;
    }

    /**
     * Builds an XInput gamepad message from the bean, including its own user index. Stick axes are
     * copied as they are, with no 128 fallback. Failures are reported under XINPUT_KEY.
     */
    public byte[] setXinPutKeyValue(int userIndex, WLCGGamePadBean data) {
        try {
            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            Inputv2.OneInputOPData.GamePad.Builder xinPut = getGamePadBuilder();
            xinPut.clear();
            xinPut.setUserIndex(data.getUserIndex());
            xinPut.setWButtons(data.getXboxWButtons());
            xinPut.setBLeftTrigger(data.getbLeftTrigger());
            xinPut.setBRightTrigger(data.getbRightTrigger());
            xinPut.setSThumbLX(data.getsThumbLX());
            xinPut.setSThumbLY(data.getsThumbLY());
            xinPut.setSThumbRX(data.getsThumbRX());
            xinPut.setSThumbRY(data.getsThumbRY());
            dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_XINPUT);
            dataBuilder.setGamePad(xinPut);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setXinPutKeyValue:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.XINPUT_KEY, e);
        }

        return null;
    }

    /**
     * Builds the same XInput payload as setXinPutKeyValue. The two differ only in the log label
     * and in reporting failures under XINPUT_JOYSTICK.
     */
    public byte[] setXinPutValue(int userIndex, WLCGGamePadBean data) {
        try {
            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            Inputv2.OneInputOPData.GamePad.Builder xinPut = getGamePadBuilder();
            xinPut.clear();
            xinPut.setUserIndex(data.getUserIndex());
            xinPut.setWButtons(data.getXboxWButtons());
            xinPut.setBLeftTrigger(data.getbLeftTrigger());
            xinPut.setBRightTrigger(data.getbRightTrigger());
            xinPut.setSThumbLX(data.getsThumbLX());
            xinPut.setSThumbLY(data.getsThumbLY());
            xinPut.setSThumbRX(data.getsThumbRX());
            xinPut.setSThumbRY(data.getsThumbRY());
            dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_XINPUT);
            dataBuilder.setGamePad(xinPut);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setXinPutValue:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.XINPUT_JOYSTICK, e);
        }

        return null;
    }

    /**
     * MOUSE_MOV overload that keeps two points apart: (mousePosX, mousePosY) becomes the mouse
     * position and (offx, offY) the cursor position, both truncated to int. A failure here is only
     * printed; the listener is not called, and null is returned.
     */
    public byte[] setMouseMoveValue(float offx, float offY, float mousePosX, float mousePosY) {
        try {
            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_MOUSE);
            Inputv2.OneInputOPData.Mouse.Builder mouse = getMouseBuilder();
            mouse.clear();
            mouse.setAction(Inputv2.OneInputOPData.MouseAction.MOUSE_MOV);

            Inputv2.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            mousePos.setX((int) mousePosX);
            mousePos.setY((int) mousePosY);
            mouse.setMousePos(mousePos);

            Inputv2.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            // The cursor position comes from the offset arguments, not from the mouse position, so
            // the two fields can differ; for example, offsets (3, -2) with position (400, 300).
            mouseCurPos.setX((int) offx);
            mouseCurPos.setY((int) offY);
            mouse.setCursorPos(mouseCurPos);

            dataBuilder.setMouse(mouse);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setMouseMoveValue:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Mouse button and wheel overload with separate position and offset. Compared with the
     * four-argument version, stat 8213 or 2 turns a button key into MOUSE_MOV, and the action
     * argument does not affect the result. As in the other wider mouse overload, a failure is only
     * printed and null is returned.
     */
    public byte[] setMouseKeyValue(int action, int keyCode, int stat, int offX, int offY, int mousePosX, int mousePosY) {
        try {

            Inputv2.OneInputOPData.Builder dataBuilder = getOneInputOPData();
            dataBuilder.clear();
            dataBuilder.setOpDevice(Inputv2.OpMappingDevice.OP_MAPPING_DEV_MOUSE);
            Inputv2.OneInputOPData.Mouse.Builder mouse = getMouseBuilder();
            mouse.clear();
            Inputv2.OneInputOPData.MouseAction mouseAction;
            // stat 8210 / 0 is pressed, 8213 / 2 is moving, anything else is released
            switch (keyCode) {
                // Example: keyCode 1 with stat 2 gives MOUSE_MOV, with stat 0 gives
                // MOUSE_BUTTON_LEFT_DOWN, and with stat 5 gives MOUSE_BUTTON_LEFT_UP.
                case 1:
                case 8194:
                    if (stat == 8210 || stat == 0) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_LEFT_DOWN;
                    } else if (stat == 8213 || stat == 2) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_MOV;
                    } else {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_LEFT_UP;
                    }
                    break;
                case 0:
                case 8195:
                    if (stat == 8210 || stat == 0) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_RIGHT_DOWN;
                    } else if (stat == 8213 || stat == 2) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_MOV;
                    } else {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_RIGHT_UP;
                    }
                    break;
                case -1:
                case 8196:
                    if (stat == 8210 || stat == 0) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_MIDDLE_DOWN;
                    } else if (stat == 8213 || stat == 2) {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_MOV;
                    } else {
                        mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BUTTON_MIDDLE_UP;
                    }
                    break;
                // As in the shorter overload, the wheel codes ignore stat and send a fixed +120 or
                // -120 step.
                case 120:
                case 8197:
                    mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_WHEEL;
                    mouse.setWheel(120);
                    break;
                case -120:
                case 8198:
                    mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_WHEEL;
                    mouse.setWheel(-120);
                    break;
                default:
                    mouseAction = Inputv2.OneInputOPData.MouseAction.MOUSE_BEGIN;
                    break;
            }
            mouse.setAction(mouseAction);
            Inputv2.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            // The mouse position takes (mousePosX, mousePosY), while the cursor position below
            // takes (offX, offY).
            mousePos.setX(mousePosX);
            mousePos.setY(mousePosY);
            mouse.setMousePos(mousePos);
            Inputv2.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            mouseCurPos.setX(offX);
            mouseCurPos.setY(offY);
            mouse.setCursorPos(mouseCurPos);
            dataBuilder.setMouse(mouse);
            if (WLinkConfig.openPbLog) {
                WLLog.d(TAG, "setMouseKeyValue:" + dataBuilder.toString());
            }
            return dataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
