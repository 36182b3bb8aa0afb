/*
 * Serializes single input operations (keyboard keys, mouse buttons, wheel and moves, touch,
 * gyroscope-style axes, TV control, XInput buttons and sticks) into InputDev.OneInputOPData
 * protobuf bytes. A double-checked singleton owns one reusable OneInputOPData builder and four
 * CoordinatePos builders. Each encoder clears the shared builder, sets device, user index,
 * operation, state, value and positions, logs it when WLinkConfig.openPbLog is set, and returns
 * build().toByteArray(). On an exception an encoder prints the trace and returns null; all except
 * setTVControlValue also report a ProtobufSerializeEnum category to the failure listener when one
 * is set. Because the builders are shared fields without locking, one encoding must finish before
 * the next starts.
 */
package com.obrevo.game.utils;

import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.mobile.WLinkConfig;
import com.obrevo.mobile.entity.InputDev;
import com.obrevo.mobile.entity.ProtobufSerializeEnum;
import com.obrevo.mobile.protocol.ProtobufSerializeFailListener;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public class ProtoBufUtils {

    /**
     * Log tag built once by WLCGTAGUtils from the "PbV1" suffix and used by every encoder's debug
     * log.
     */
    public static final String TAG = WLCGTAGUtils.INSTANCE
            .buildLogTAG("PbV1");
    private static ProtoBufUtils instance;

    /**
     * Reusable position builders shared by all mouse encoders, which clear and refill them on each
     * call, so a position from one call never leaks into the next.
     */
    private InputDev.CoordinatePos.Builder mouseCurPos;
    private InputDev.CoordinatePos.Builder mousePos;
    private InputDev.OneInputOPData.Builder oneInputOPData;
    /**
     * Position builders for the touch and gyroscope encoders, each created on first use by its
     * getter.
     */
    private InputDev.CoordinatePos.Builder touchPos;
    private InputDev.CoordinatePos.Builder gyroscopePos;

    /**
     * Optional receiver of serialization failures; when it is null, failures are only printed.
     */
    private ProtobufSerializeFailListener mProtobufSerializeFailListener;


    private ProtoBufUtils() {
    }

    /**
     * Forwards a failure category and its exception to the listener, and does nothing when none is
     * registered.
     */
    private void callBackSerializeFailedMsg(ProtobufSerializeEnum errMsgType, Exception exception) {
        if (mProtobufSerializeFailListener != null)
            mProtobufSerializeFailListener.happenFailed(errMsgType, exception);
    }

    /**
     * The unlocked test skips the lock after the first creation, and the second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static ProtoBufUtils getInstance() {
        if (instance == null) {
            synchronized (ProtoBufUtils.class) {
                if (instance == null) {
                    instance = new ProtoBufUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Each getter lazily creates its builder and then returns that same object, so a caller who
     * keeps and edits it shares state with the encoders, which clear it before use.
     */
    public InputDev.CoordinatePos.Builder getGyroscopePos() {
        if (gyroscopePos == null)
            gyroscopePos = InputDev.CoordinatePos.newBuilder();
        return gyroscopePos;
    }

    public InputDev.CoordinatePos.Builder getMouseCurPos() {
        if (mouseCurPos == null)
            mouseCurPos = InputDev.CoordinatePos.newBuilder();
        return mouseCurPos;
    }

    public InputDev.CoordinatePos.Builder getMousePos() {
        if (mousePos == null)
            mousePos = InputDev.CoordinatePos.newBuilder();
        return mousePos;
    }

    public InputDev.OneInputOPData.Builder getOneInputOPData() {
        if (oneInputOPData == null)
            oneInputOPData = InputDev.OneInputOPData.newBuilder();
        return oneInputOPData;
    }

    public InputDev.CoordinatePos.Builder getTouchPos() {
        if (touchPos == null)
            touchPos = InputDev.CoordinatePos.newBuilder();
        return touchPos;
    }

    /**
     * Encodes a key press or release as device 1, mapping keyCode to the operation through
     * WLCGGamePadUtility.m_GameKeyMap; any exception while building, that lookup included, is
     * reported under KEYBOARD and yields null.
     */
    public byte[] setKeyBoardValue(int xInputIndex, int keyCode, int keyAction) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            // Clearing first drops fields such as value and positions that the previous encoding
            // left on this shared builder.
            oneInputOPData.clear();
            oneInputOPData.setOpDevice(1);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            oneInputOPData.setInputOp(WLCGGamePadUtility.m_GameKeyMap.get(keyCode));
            // keyAction 8210 or 0 is a press and anything else is a release; key codes 115, 143
            // and 116 use toggled/untoggled instead of down/up, so keyCode 115 with action 0 gives
            // OP_VK_TOGGLED, while keyCode 30 with action 8211 gives OP_STATE_UP.
            if (keyAction == 8210 || keyAction == 0) {
                if (keyCode == 115 || keyCode == 143 ||keyCode == 116) {
                    oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_VK_TOGGLED);
                } else {
                    oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DOWN);
                }
            } else {
                if (keyCode == 115 || keyCode == 143 || keyCode == 116) {
                    oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_VK_UNTOGGLED);
                } else {
                    oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_UP);
                }

            }
            // The builder is printed only when WLinkConfig.openPbLog is set, which keeps per-event
            // string building off the normal path.
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setKeyBoardValue:" + oneInputOPData.toString());
            // build() produces an immutable message, so later reuse of the builder does not change
            // the returned bytes.
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.KEYBOARD, e);
            return null;
        }
    }

    /**
     * Encodes a mouse button or wheel event as device 2, with the same point sent as both cursor
     * and mouse position.
     */
    public byte[] setMouseKeyValue(int xInputIndex, int keyAction, int keyState, int mousePosX, int mousePosY) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();
            oneInputOPData.setOpDevice(2);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            // Each action is accepted in two encodings: 1 or 8194 maps to operation 512, 0 or 8195
            // to 514, -1 or 8196 to 513, and 120/8197 or -120/8198 map to 515 with value +120 or
            // -120. An unlisted action leaves the operation and value at their cleared defaults.
            switch (keyAction) {
                case 1:
                case 8194:
                    oneInputOPData.setInputOp(512);
                    break;
                case 0:
                case 8195:
                    oneInputOPData.setInputOp(514);
                    break;
                case -1:
                case 8196:
                    oneInputOPData.setInputOp(513);
                    break;
                case 120:
                case 8197:
                    oneInputOPData.setInputOp(515);
                    oneInputOPData.setValue(120);
                    break;
                case -120:
                case 8198:
                    oneInputOPData.setInputOp(515);
                    oneInputOPData.setValue(-120);
                    break;
                default:
                    break;
            }
            // Only 8210 or 0 mean down; every other state is sent as up.
            if (keyState == 8210 || keyState == 0)
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DOWN);
            else
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_UP);
            // The position setters take builders and protobuf stores their built value, so
            // clearing these builders on the next call does not alter this message.
            InputDev.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            mouseCurPos.setX(mousePosX);
            mouseCurPos.setY(mousePosY);
            oneInputOPData.setCursorPos(mouseCurPos);

            InputDev.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            mousePos.setX(mousePosX);
            mousePos.setY(mousePosY);
            oneInputOPData.setMousePos(mousePos);

            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setMouseKeyValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.MOUSE_KEY, e);
            return null;
        }
    }

    /**
     * Encodes a mouse move as device 2 with operation 516 and the default state, taking cursor and
     * mouse positions separately.
     */
    public byte[] setMouseMoveValue(int xInputIndex, float cursorPosX, float cursorPosY, float mousePosX, float mousePosY) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();

            oneInputOPData.setOpDevice(2);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            oneInputOPData.setInputOp(516);
            oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DEFAULT);
            InputDev.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            // Float coordinates are cast to int, which truncates toward zero: 99.9 becomes 99 and
            // -0.7 becomes 0.
            mouseCurPos.setX((int) cursorPosX);
            mouseCurPos.setY((int) cursorPosY);
            oneInputOPData.setCursorPos(mouseCurPos);


            InputDev.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            mousePos.setX((int) mousePosX);
            mousePos.setY((int) mousePosY);
            oneInputOPData.setMousePos(mousePos);

            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setMouseMoveValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.MOUSE_MOVE, e);
            return null;
        }
    }

    /**
     * Encodes an axis sample with the default input state: axX and axY go into the cursor position
     * and axZ into value.
     */
    public byte[] setOnGyroscope(int xInputIndex, int axType, int axX, int axY, int axZ) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();
            oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DEFAULT);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            // axType 61 is sent as device 999 with no operation set; any other type uses device 80
            // and the table below, where unlisted types pass through unchanged, so axType 4 gives
            // operation 1160 while axType 5 gives 5.
            if (axType == 61)
                oneInputOPData.setOpDevice(999);
            else {
                oneInputOPData.setOpDevice(80);
                switch (axType) {
                    case 1:
                        oneInputOPData.setInputOp(1164);
                        break;
                    case 2:
                        oneInputOPData.setInputOp(1165);
                        break;
                    case 4:
                        oneInputOPData.setInputOp(1160);
                        break;
                    case 6:
                        oneInputOPData.setInputOp(1168);
                        break;
                    case 8:
                        oneInputOPData.setInputOp(1169);
                        break;
                    case 11:
                        oneInputOPData.setInputOp(1161);
                        break;
                    case 14:
                        oneInputOPData.setInputOp(1166);
                        break;
                    case 16:
                        oneInputOPData.setInputOp(1167);
                        break;
                    case 64:
                        oneInputOPData.setInputOp(1163);
                        break;
                    default:
                        oneInputOPData.setInputOp(axType);
                        break;
                }
            }
            InputDev.CoordinatePos.Builder gyroscopePos = getGyroscopePos();
            gyroscopePos.clear();
            gyroscopePos.setX(axX);
            gyroscopePos.setY(axY);
            oneInputOPData.setCursorPos(gyroscopePos);

            oneInputOPData.setValue(axZ);
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setOnGyroscope:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.ON_GYROSCOPE, e);
            return null;
        }
    }

    /**
     * Encodes a touch step as device 16, passing the caller's operation and value through
     * unchanged and truncating positions to int.
     */
    public byte[] setOnTouchValue(int operation, int value, int xInputIndex, float posX, float posY, boolean touchDown) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();
            oneInputOPData.setOpDevice(16);
            // touchDown true gives OP_STATE_DOWN and false gives OP_STATE_DEFAULT, so this encoder
            // never emits OP_STATE_UP.
            if (touchDown)
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DOWN);
            else
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DEFAULT);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            oneInputOPData.setInputOp(operation);
            oneInputOPData.setValue(value);
            InputDev.CoordinatePos.Builder touchPos = getTouchPos();
            touchPos.clear();
            touchPos.setX((int) posX);
            touchPos.setY((int) posY);
            oneInputOPData.setCursorPos(touchPos);
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setOnTouchValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.TOUCH, e);
            return null;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns failure reporting off.
     */
    public void setProtobufSerializeFailListener(ProtobufSerializeFailListener failListener) {
        mProtobufSerializeFailListener = failListener;
    }

    /**
     * Encodes a TV control event as device 5 with operation 1024 and the type as value; isUp picks
     * the up state, otherwise down.
     */
    public byte[] setTVControlValue(int index, boolean isUp, int type) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();
            oneInputOPData.setOpDevice(5);
            oneInputOPData.setXinputUserIndex(index);
            oneInputOPData.setInputOp(1024);
            oneInputOPData.setValue(type);
            if (isUp)
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_UP);
            else
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DOWN);
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setTVControlValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            // This encoder only prints the failure and returns null, without calling the failure
            // listener.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encodes an XInput button as device 3, with state placed in value and the input state left at
     * its cleared default.
     */
    public byte[] setXinPutKeyValue(int xInputIndex, int id, int state) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();

            oneInputOPData.setOpDevice(3);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            // id 1048576 maps to operation 1025, 1048577 to 1026, and every other id to 1024.
            switch (id) {
                case 1048576:
                    oneInputOPData.setInputOp(1025);
                    break;
                case 1048577:
                    oneInputOPData.setInputOp(1026);
                    break;
                default:
                    oneInputOPData.setInputOp(1024);
                    break;
            }
            oneInputOPData.setValue(state);
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setXinPutKeyValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.XINPUT_KEY, e);
            return null;
        }
    }

    /**
     * Encodes one stick axis as device 3, with the raw axis value in value and the input state
     * left at its cleared default.
     */
    public byte[] setXinPutValue(int xInputIndex, int stickFlag, int xyFlag, int value) {

        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();

            oneInputOPData.setOpDevice(3);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            // stickFlag 1 with xyFlag 1 or 2 gives 1027 or 1028, and stickFlag 2 gives 1029 or
            // 1030; any other combination leaves the operation unset, so stickFlag 2 with xyFlag 1
            // sends 1029, while stickFlag 3 sends no operation.
            switch (stickFlag) {
                case 1:
                    if (xyFlag == 1) {
                        oneInputOPData.setInputOp(1027);
                    } else if (xyFlag == 2) {
                        oneInputOPData.setInputOp(1028);
                    }
                    break;
                case 2:
                    if (xyFlag == 1) {
                        oneInputOPData.setInputOp(1029);
                    } else if (xyFlag == 2) {
                        oneInputOPData.setInputOp(1030);
                    }
                    break;
            }

            oneInputOPData.setValue(value);
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setXinPutValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.XINPUT_JOYSTICK, e);
            return null;
        }

    }

    /**
     * The single point is used for both cursor and mouse position, so (12.6, 40.2) becomes (12,
     * 40) in both; failures share the MOUSE_MOVE category with the five-argument overload.
     */
    public byte[] setMouseMoveValue(int xInputIndex, float posX, float posY) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();

            oneInputOPData.setOpDevice(2);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            oneInputOPData.setInputOp(516);
            oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DEFAULT);
            InputDev.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            mouseCurPos.setX((int) posX);
            mouseCurPos.setY((int) posY);
            oneInputOPData.setCursorPos(mouseCurPos);

            InputDev.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            mousePos.setX((int) posX);
            mousePos.setY((int) posY);
            oneInputOPData.setMousePos(mousePos);
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setMouseMoveValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.MOUSE_MOVE, e);
            return null;
        }
    }

    /**
     * Takes separate cursor and mouse positions and uses the same action table as the
     * five-argument form, with one extra state.
     */
    public byte[] setMouseKeyValue(int xInputIndex, int keyAction, int keyState,float curPosX, float curPosY, float posX, float posY) {
        try {
            InputDev.OneInputOPData.Builder oneInputOPData = getOneInputOPData();
            oneInputOPData.clear();

            oneInputOPData.setOpDevice(2);
            oneInputOPData.setXinputUserIndex(xInputIndex);
            switch (keyAction) {
                case 1:
                case 8194:
                    oneInputOPData.setInputOp(512);
                    break;
                case 0:
                case 8195:
                    oneInputOPData.setInputOp(514);
                    break;
                case -1:
                case 8196:
                    oneInputOPData.setInputOp(513);
                    break;
                case 120:
                case 8197:
                    oneInputOPData.setInputOp(515);
                    oneInputOPData.setValue(120);
                    break;
                case -120:
                case 8198:
                    oneInputOPData.setInputOp(515);
                    oneInputOPData.setValue(-120);
                    break;
                default:
                    break;
            }
            // 8213 or 2 maps to OP_STATE_DEFAULT, so keyState 8213 yields DEFAULT here but UP in
            // the five-argument overload; 8210 or 0 is still down, and anything else is up.
            if (keyState == 8210 || keyState == 0)
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DOWN);
            else if(keyState == 8213 || keyState == 2)
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_DEFAULT);
            else
                oneInputOPData.setInputState(InputDev.OneInputOPData.InputState.OP_STATE_UP);

            InputDev.CoordinatePos.Builder mouseCurPos = getMouseCurPos();
            mouseCurPos.clear();
            mouseCurPos.setX((int)curPosX);
            mouseCurPos.setY((int)curPosY);
            oneInputOPData.setCursorPos(mouseCurPos);

            InputDev.CoordinatePos.Builder mousePos = getMousePos();
            mousePos.clear();
            mousePos.setX((int)posX);
            mousePos.setY((int)posY);
            oneInputOPData.setMousePos(mousePos);
            if (WLinkConfig.openPbLog)
                WLLog.d(TAG, "setMouseKeyValue:" + oneInputOPData.toString());
            return oneInputOPData.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            callBackSerializeFailedMsg(ProtobufSerializeEnum.MOUSE_KEY, e);
            return null;
        }
    }
}
