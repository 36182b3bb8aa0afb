/*
 * Turns Android key and motion events from gamepads, keyboards, D-pads and mice into calls on
 * target.service: gamepad buttons and axes, key events and touch events. Key events are routed in
 * one of two ways: by GamePadKeyMapper lookup tables when GamePadConstants.sequenceSendKey is set,
 * or else by detected device type. In both routes, pressedKeys turns a stray key-up into a down/up
 * pair. Joystick motion is read axis by axis, given a dead zone, scaled, and remapped per pad type
 * and Android version. Values are then sent only when they differ from the state kept on the
 * GamePadKeyMapper.padBeans entry for that slot. Mouse motion adds up into cursorX/cursorY, and
 * sendMouseMove sends that total with the last raw screen position.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obrevo.gamepad.entity.DeviceType;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.solid.livedata.WellLinkMouseLiveData;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.HashMap;

/**
 * 通用输入事件处理
 */
public final class GamePadHandler {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GamePadUtils");
    /**
     * The one Point returned by every axesToPoint call, so each call overwrites what an earlier
     * caller got back; copy it to keep a result.
     */
    public static final Point sharedPoint = new Point();
    /**
     * Screen position of the latest mouse event, set by updateMousePosition and sent by
     * sendMouseMove next to the accumulated cursor.
     */
    public float lastRawX = 0;
    public float lastRawY = 0;
    /**
     * Running sum of relative mouse movement; updateMousePosition adds to it on move actions, and
     * nothing in this class resets or clamps it.
     */
    public float cursorX = 0;
    public float cursorY = 0;
    /**
     * -1 means no override; any value from 0 up replaces the slot sent for buttons and axes, so
     * every pad reports as that slot.
     */
    public int userIndexOverride = -1;
    public final GamePadEventBridge target;
    /**
     * Keys seen going down and not yet up, keyed by key code only, so keyboard and D-pad paths
     * share entries; only presence is read, never the stored action.
     */
    public final HashMap<Integer, Integer> pressedKeys;

    /**
     * Maps two values on the ±32767 scale to 0..255 each, with Y flipped: x = 0 gives 128, x =
     * −32767 gives 0.
     */
    public static Point axesToPoint(int x, int y) {
        float xData = x / 32767.0f;
        float new_xLAxis = (xData + 1) * 128.0f;
        // Full positive input gives exactly 256, one past the byte range, so it is pulled back to
        // 255 (x = 32767 → 1.0 → 256 → 255).
        if (new_xLAxis >= 256.0f) {
            new_xLAxis -= 1.0f;
        }
        int new_xLAxisInt = (int) new_xLAxis;
        float yData = y / 32767.0f;
        // Y is inverted: y = 32767 gives 0, y = 0 gives 128, and y = −32767 gives 256, which the
        // next check turns into 255.
        float new_yLAxis = 256.0f - (yData + 1) * 128.0f;
        if (new_yLAxis >= 256.0f) {
            new_yLAxis -= 1.0f;
        }
        int new_yLAxisInt = (int) new_yLAxis;
        Point point = sharedPoint;
        point.set(new_xLAxisInt, new_yLAxisInt);
        return point;
    }

    /**
     * Returns the raw axis value only when its magnitude exceeds the device's flat range for that
     * axis and event source; a null device or missing range gives 0. Example: flat 0.1 and value
     * 0.08 give 0, value −0.3 passes as −0.3.
     */
    public static float readAxis(MotionEvent event, InputDevice device, int axis) {
        if (device == null) {
            return 0;
        }
        InputDevice.MotionRange motionRange = device.getMotionRange(axis, event.getSource());
        float axisValue = motionRange != null && Math.abs(event.getAxisValue(axis)) > motionRange.getFlat() ? event.getAxisValue(axis) : 0;
        return axisValue;

    }

    /**
     * The casts of target to GamePadEventBridge elsewhere rely on this parameter type.
     */
    public GamePadHandler(GamePadEventBridge target) {
        this.target = target;
        pressedKeys = new HashMap<>();
    }


    /**
     * Same service call as handleKeyboardKey without the log line; the D-pad routes in
     * handleKeyEvent use it.
     */
    public void sendMouseButton(int keyCode, int action) {
        ((GamePadEventBridge) target).service.sendKeyEvent(keyCode, action);
    }


    /**
     * 处理手柄按键事件
     */
    public void handleGamepadKey(int keyCode, KeyEvent event) {
        // -1 means the device is not a tracked pad; that check comes before the override, so an
        // unknown device drops the key even when an override is set.
        int user_index = GamePadKeyMapper.getGamePadUserIndex(event.getDevice());
        if (user_index == -1) {
            return;
        }
        int action = event.getAction();
        WLLog.d(TAG, "手柄: inputGamepadKey:keyCode:" + keyCode + " action:" + action + " user_index:" + user_index);
        if (userIndexOverride > -1) {
            user_index = userIndexOverride;
        }
        // Slots run 0 to 3; because the override is already applied, an override above 3 is
        // rejected here too.
        if (user_index > 3) {
            WLLog.e(TAG, "user_index 过大!!!user_index:" + user_index + "，m_GamePads.length：" + 4);
            return;
        }
        // A D-pad centre press is sent as BUTTON_A.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            keyCode = KeyEvent.KEYCODE_BUTTON_A;
        }
        if (target != null) {
            ((GamePadEventBridge) target).service.sendGamepadButton(user_index, keyCode, action, 1);
        }
    }

    /**
     * Joystick moves go through axis reading, dead zones, per-pad-type remapping and change-only
     * sending. Mouse move and scroll events update the cursor and go out as touch events. Any
     * other event does nothing.
     */
    public void handleGamepadMotion(MotionEvent event) {
        // A joystick event whose action is not ACTION_MOVE falls to the mouse-source test instead
        // of the axis path.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            int user_index = GamePadKeyMapper.getGamePadUserIndex(event.getDevice());
            if (user_index == -1) {
                WLLog.d(TAG, "onGenericMotionEvent. Fail to get user_index.");
                return;
            }
            WLCGGamePadBean[] m_GamePads = GamePadKeyMapper.padBeans;
            if (user_index > 3) {
                WLLog.e(TAG, "user_index 过大!!!user_index:" + user_index + "，m_GamePads.length：" + 4);
                return;
            }
            WLCGGamePadBean gamepad = null;
            LogUtil2.log("这里不是onKey事件 user_index=", user_index, TAG);
            // The bean for this slot supplies the InputDevice used for flat ranges and holds the
            // hat and trigger values last sent, which the change checks below compare against.
            gamepad = m_GamePads[user_index];
            final float hat_x = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_HAT_X);
            final float hat_y = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_HAT_Y);
            float brake = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_BRAKE);
            float gas = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_GAS);
            float lx = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_X);
            float ly = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_Y);
            float rx = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RX);
            float ry = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RY);
            float Z = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_Z);
            float RZ = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RZ);
            float LT = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_LTRIGGER);
            float RT = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RTRIGGER);
            float throttle = readAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_THROTTLE);

            WLLog.e("ZQ", "手柄问题 gamepad.getPadType = " + gamepad.getPadType() + "brake=" + brake + ", gas=" + gas + ", throttle=" + throttle + ", LX=" + lx + ", LY=" + ly + ", RX=" + rx + ", RY=" + ry + ", Z=" + Z + ", RZ=" + RZ + ", LT=" + LT + ", RT=" + RT + ", hat_x=" + hat_x + ", hat_y=" + hat_y + ",hasRXRYRZ=" + gamepad.hasRXRYRZ() + ",hasLTRT=" + gamepad.hasLTRT() + ",hasDropGasBrake=" + gamepad.hasDropGasBrake() + ",hasBrakeOnLeft=" + gamepad.hasBrakeOnLeft());
            // Stick axes get an extra 0.05 dead zone on top of readAxis's flat range; triggers,
            // throttle, LT/RT and hat values are kept as read.
            if (Math.abs(lx) < 0.05f) {
                lx = 0;
            }
            if (Math.abs(ly) < 0.05f) {
                ly = 0;
            }
            if (Math.abs(rx) < 0.05f) {
                rx = 0;
            }

            if (Math.abs(ry) < 0.05f) {
                ry = 0;
            }

            if (Math.abs(Z) < 0.05f) {
                Z = 0;
            }

            if (Math.abs(RZ) < 0.05f) {
                RZ = 0;
            }
            // Default scaling: sticks go to ±32767, with Y negated so an Android up value of −1
            // becomes +32767. The right stick comes from Z/RZ, and brake/gas go from 0..1 to
            // 0..255. The branches below replace some of these by pad type.
            float new_lx = lx * 32767;
            float new_ly = ly * -32767;
            float new_rx = Z * 32767;
            float new_ry = RZ * -32767;
            float new_brake = brake * 255;
            float new_gas = gas * 255;

            // new_brake 为 L2，new_gas 为 R2
            if (gamepad.getPadType() == 40) {
                // With hasDropGasBrake the default brake/gas mapping stands unchanged.
                if (gamepad.hasDropGasBrake()) {
                    new_brake = brake * 255;
                    new_gas = gas * 255;
                } else {
                    // Otherwise the larger of gas and throttle drives one trigger and brake the
                    // other, and hasBrakeOnLeft picks the side. Example: gas 0.2, throttle 0.6,
                    // brake 0.4 give L2 153 and R2 102 without the flag, or L2 102 and R2 153 with
                    // it.
                    float throttleValue = Math.max(gas, throttle);
                    boolean newGas = gamepad.hasBrakeOnLeft();
                    new_brake = throttleValue * 255;
                    if (!newGas) {
                        new_gas = brake * 255;
                    } else {
                        new_gas = new_brake;
                        new_brake = brake * 255;
                    }
                }
            } else if (gamepad.getPadType() == 30) {
                if (gamepad.hasLTRT()) {
                    new_brake = LT * 255;
                    new_gas = RT * 255;
                }
                // Checked after hasLTRT, so with both flags set this mapping wins. The right stick
                // comes from RX/RY, and Z/RZ go from −1..1 to 0..254: Z = −1 gives 0, Z = 0 gives
                // 127, Z = 1 gives 254.
                if (gamepad.hasRXRYRZ()) {
                    new_rx = rx * 32767;
                    new_ry = ry * -32767;
                    new_brake = (Z + 1) * 127;
                    new_gas = (RZ + 1) * 127;
                }
            } else if (gamepad.getPadType() == 60) {
                // Triggers come from RX/RY on the 0..254 scale when the primary remap flag is set,
                // or when the secondary flag is set on a matching device model at Android P or
                // older; otherwise brake/gas are used.
                if (GamePadKeyMapper.remapFlagPrimary == Boolean.TRUE || (Build.MODEL.contains("MI PLAY") && GamePadKeyMapper.remapFlagSecondary == Boolean.TRUE && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)) {
                    new_brake = (rx + 1) * 127;
                    new_gas = (ry + 1) * 127;
                } else {
                    new_brake = brake * 255;
                    new_gas = gas * 255;
                }
            } else if (gamepad.getPadType() == 70) {
                if (GamePadKeyMapper.remapFlagPrimary == Boolean.TRUE || GamePadKeyMapper.remapFlagSecondary == Boolean.TRUE) {
                    // With either remap flag set, the source axes depend on the exact SDK level: S
                    // and S_V2, TIRAMISU, and all others differ.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S ||
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
                        // Brake and gas (0..1) become the right stick: brake 0 gives −32767, 0.5
                        // gives 0, 1 gives 32767; gas is negated like the other Y axes.
                        new_rx = (brake * 2 - 1.0f) * 32767;
                        new_ry = -(gas * 2 - 1.0f) * 32767;
                        new_brake = (Z + 1) * 127;
                        new_gas = (RZ + 1) * 127;
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        new_brake = brake * 255;
                        new_gas = gas * 255;
                    } else {
                        // Other SDK levels read the triggers from RX/RY on the 0..254 scale and
                        // keep the default right stick from Z/RZ.
                        new_brake = (rx + 1.0f) * 127;
                        new_gas = (ry + 1.0f) * 127;
                    }
                } else if (GamePadKeyMapper.isMiTv && Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                    new_rx = rx * 32767;
                    new_ry = ry * -32767;
                    new_brake = (Z + 1) * 127;
                    new_gas = (RZ + 1) * 127;
                } else {
                    new_brake = brake * 255;
                    new_gas = gas * 255;
                }
            } else {
                // The right stick X uses Z when Z moves more than RX. Y keeps RZ.
                if (Math.abs(Z) > Math.abs(rx)) {
                    new_rx = Z * 32767;
                } else {
                    new_rx = rx * 32767;
                }
            }
            // Negative stick values move down by one so a full push reaches −32768 (lx = −1:
            // −32767 − 1). Halfway, −16383.5 becomes −16384.5, which the later (int) cast
            // truncates toward zero to −16384.
            if (new_lx < 0) {
                new_lx -= 1;
            }
            if (new_ly < 0) {
                new_ly -= 1;
            }
            if (new_rx < 0) {
                new_rx -= 1;
            }
            if (new_ry < 0) {
                new_ry -= 1;
            }
            WLLog.debug_w(TAG, "手柄 适配后: wbuttons1:" + gamepad.getPsWButtons1() +
                    " L2:" + new_brake +
                    " R2:" + new_gas +
                    " LX:" + new_lx +
                    " LY:" + new_ly +
                    " RX:" + new_rx +
                    " RY:" + new_ry +
                    " HAT_X:" + hat_x +
                    " HAT_Y:" + hat_y +
                    "   getPadType：" + gamepad.getPadType());

            // The override is applied after the bounds check and bean lookup, so state stays on
            // the device's own bean while the sent slot may differ.
            int _user_index = user_index;
            if (userIndexOverride > -1) {
                _user_index = userIndexOverride;
            }

            if (target != null) {
                // The hat is sent only when either axis differs from the stored pair; both are
                // stored first, then sent as ints in one call.
                if (gamepad.getHatX() != hat_x || gamepad.getHatY() != hat_y) {
                    gamepad.setHatX(hat_x);
                    gamepad.setHatY(hat_y);
                    ((GamePadEventBridge) target).service.sendGamepadAxis(_user_index, 8209, (int) gamepad.getHatX(), (int) gamepad.getHatY(), 1);
                }
            }
            if (target != null) {
                //如果映射值变了，就发送数据
                if (gamepad.updateThumbLxLy((int) new_lx, (int) new_ly)) {
                    ((GamePadEventBridge) target).service.sendGamepadAxis(_user_index, 8199, (int) new_lx, (int) new_ly, 1);
                }
            }

            if (target != null) {
                //如果映射值变了，就发送数据
                if (gamepad.updateThumbRxRy((int) new_rx, (int) new_ry)) {
                    ((GamePadEventBridge) target).service.sendGamepadAxis(_user_index, 8200, (int) new_rx, (int) new_ry, 1);
                }
            }

            // A trigger is sent when its new int value differs from the stored one, except while
            // the stored value is 0 and the new value is exactly 127. Example: a centred Z mapped
            // through (Z + 1) * 127 gives 127 and is skipped until something else has been stored.
            if (gamepad.getbLeftTrigger() != 0 || (int) new_brake != 127) {
                if (gamepad.getbLeftTrigger() != (int) new_brake && target != null) {
                    gamepad.setbLeftTrigger((int) new_brake);
                    ((GamePadEventBridge) target).service.sendGamepadAxis(_user_index, 8201, gamepad.getbLeftTrigger(), 0, 1);
                }
            }
            // Same rule for the right trigger; its value goes in the second value argument, while
            // the left trigger uses the first.
            if (gamepad.getbRightTrigger() != 0 || (int) new_gas != 127) {
                if (gamepad.getbRightTrigger() != (int) new_gas && target != null) {
                    gamepad.setbRightTrigger((int) new_gas);
                    ((GamePadEventBridge) target).service.sendGamepadAxis(_user_index, 8208, 0, gamepad.getbRightTrigger(), 1);
                }
            }

        } else if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE
                || (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE) {
            int action = event.getAction();
            // Hover moves are sent with ACTION_MOVE as well, so both mouse move kinds reach the
            // service as one action.
            if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_HOVER_MOVE) {
                updateMousePosition(event);
                sendMouseMove(MotionEvent.ACTION_MOVE, 8193);
            } else if (action == MotionEvent.ACTION_SCROLL) {
                // 滚轮上滚 / 下滚
                int mapping = event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0 ? 8197 : 8198;
                // On scroll only the raw position changes, since updateMousePosition adds deltas
                // just for move actions; a vertical scroll of 0 or less picks 8198.
                updateMousePosition(event);
                sendMouseMove(MotionEvent.ACTION_SCROLL, mapping);
            }
        }
    }


    /**
     * When called from the repeat filter, action 0 and 1 match KeyEvent.ACTION_DOWN and ACTION_UP.
     */
    public void handleKeyboardKey(int keyCode, int action) {
        WLLog.d(TAG, "inputKeyboardKey:keyCode:" + keyCode + " action:" + action);
        ((GamePadEventBridge) target).service.sendKeyEvent(keyCode, action);
    }

    /**
     * Sends the last raw position and the accumulated cursor under the given code and action,
     * skipping the send when target is null.
     */
    public void sendMouseMove(int action, int mapping) {
        if (target != null) {
            ((GamePadEventBridge) target).service.sendTouchEvent(mapping, action, lastRawX, lastRawY, cursorX, cursorY);
        }
        // The moving type is posted only when it is not already 1, so a run of moves does not post
        // it again each time.
        if (WellLinkMouseLiveData.mMouseMovingTypeLiveData.getValue() != 1) {
            WellLinkMouseLiveData.mMouseMovingTypeLiveData.postValue(1);
        }
    }

    public void handleKeyEvent(KeyEvent event) {
        WLLog.d(TAG, "手柄: handleKey: " + event.toString());
        // Every lookup below uses the key code after GamePadKeyMapper's correction; only the MOUSE
        // case reads event.getKeyCode() directly.
        int keyCode = GamePadKeyMapper.getCorrectKeyCode(event);
        if (GamePadConstants.sequenceSendKey) {
            WLLog.d(TAG, "sendkeyWithKeyCode------------------");
            // In this mode the tables decide the routing, and a key found in several tables is
            // sent to each matching handler in turn.
            if (GamePadKeyMapper.buttonMaskMap.indexOfKey(keyCode) > -1 || GamePadKeyMapper.padTypeMap.indexOfKey(keyCode) > -1) {
                // A zero scan code returns from the whole method, so the keyboard and D-pad tables
                // are not checked for that key either.
                if (event.getScanCode() == 0) {
                    return;
                }
                handleGamepadKey(keyCode, event);
            }
            if (GamePadKeyMapper.keyCodeToScanCode.indexOfKey(keyCode) > -1) {
                if (filterRepeatKey(keyCode, event)) {
                    handleKeyboardKey(keyCode, 0);
                    handleKeyboardKey(keyCode, 1);
                } else {
                    handleKeyboardKey(keyCode, event.getAction());
                }
            }
            if (GamePadKeyMapper.dpadCodeMap.indexOfKey(keyCode) > -1) {
                if (filterRepeatKey(keyCode, event)) {
                    sendMouseButton(keyCode, 0);
                    sendMouseButton(keyCode, 1);
                } else {
                    sendMouseButton(keyCode, event.getAction());
                }
            }
            // The device-type routing below never runs in this mode.
            return;
        }
        DeviceType deviceType = InputDeviceUtils2.getDeviceType(event.getDevice());

        // A key recognised as a virtual keyboard key is routed as DPAD, whatever device type was
        // detected.
        if (InputDeviceUtils2.isVirtualKeyboardKey(keyCode, event)) {
            WLLog.d(TAG, "isVirtualDpadDeviceKeyEvent");
            deviceType = DeviceType.DPAD;
        }
        WLLog.debug_d(TAG, keyCode + "--" + event.getDevice() + " handleKey, deviceType = " + deviceType);

        switch (deviceType) {
            case GAMEPAD: {
                if (event.getScanCode() == 0) {
                    WLLog.e("ObreVo", "按键ScanCode为0，多数为转换按键，所以这里不去响应");
                    return;
                }
                handleGamepadKey(keyCode, event);
                break;
            }
            case KEYBOARD: {
                boolean isCapsLockOn = event.isCapsLockOn();
                boolean isNumLockOn = event.isNumLockOn();
                boolean isScrollLockOn = event.isScrollLockOn();

                // Lock states are published on every keyboard event, before the key itself is
                // sent.
                WellLinkMouseLiveData.sIsCapsLockOnLiveData.setValue(isCapsLockOn);
                WellLinkMouseLiveData.sIsNumLockOnLiveData.setValue(isNumLockOn);
                WellLinkMouseLiveData.sIsScrollLockOnLiveData.setValue(isScrollLockOn);

                // A key-up with no recorded down becomes a down (0) then up (1) pair; any other
                // event is sent with its own action.
                if (filterRepeatKey(keyCode, event)) {
                    handleKeyboardKey(keyCode, 0);
                    handleKeyboardKey(keyCode, 1);
                } else {
                    handleKeyboardKey(keyCode, event.getAction());
                }

                break;
            }
            case DPAD: {
                if (filterRepeatKey(keyCode, event)) {
                    sendMouseButton(keyCode, 0);
                    sendMouseButton(keyCode, 1);
                } else {
                    sendMouseButton(keyCode, event.getAction());
                }

                break;
            }
            case MOUSE: {
                //处理后退键
                int actionType = -1;
                // Only BACK is handled for mouse devices: it goes out as a touch event with code
                // 8195 and the key's own action, and other mouse keys are ignored.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    actionType = 8195;
                }
                if (actionType != -1){
                    sendMouseMove(event.getAction(),actionType);
                }
            }
            break;
            case UNKNOW: {
                WLLog.e("ObreVo", "未识别设备类型");
                break;
            }
        }

    }


    /**
     * The raw position is replaced on every event, but the cursor moves only on move and
     * hover-move actions.
     */
    public void updateMousePosition(MotionEvent motionEvent) {
        this.lastRawX = motionEvent.getRawX();
        this.lastRawY = motionEvent.getRawY();
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
            // Relative-mode events carry their deltas in getX/getY; other mouse events carry them
            // in AXIS_RELATIVE_X/Y.
            if ((motionEvent.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE) != 0) {
                this.cursorX += motionEvent.getX();
                this.cursorY += motionEvent.getY();
                return;
            }
            this.cursorX += motionEvent.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
            this.cursorY += motionEvent.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);
        }
    }

    // 过滤重复的按键
    public boolean filterRepeatKey(int keyCode, KeyEvent event) {
        // Returns true only for a non-down action on a key with no recorded down, such as an
        // ACTION_UP whose down was never seen. A repeated down for a held key returns false and
        // keeps the entry, and an up for a recorded key removes it and also returns false.
        if (pressedKeys != null) {
            if (pressedKeys.get(keyCode) == null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 第一次接收到按下的键
                    pressedKeys.put(keyCode, event.getAction());
                } else {
                    return true;
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                //第一次接收到松开的键
                pressedKeys.remove(keyCode);
            }
        }
        return false;
    }

}
