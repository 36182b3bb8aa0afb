/*
 * Translates Android key and motion events from gamepads, keyboards, remote controls and mice into
 * calls on an IKeyCodeCallback. Key events enter through defaultOnKeyDown/defaultOnKeyUp into
 * handleKey, which picks a sender by WLCGGamePadUtility key-map membership when
 * GamePadConstants.sequenceSendKey is set, and by detected device type otherwise. Motion events
 * enter through defaultOnGenericMotionEvent: joystick moves go to processJoystickInput, which
 * filters, remaps and scales axes per pad type and reports only changed values against the
 * per-user WLCGGamePadBean, while mouse moves and scrolls update saved pointer state before
 * sending. The static tenant-config methods set the shared sequenceSendKey flag that handleKey
 * reads.
 */
package com.obrevo.gamepad;

import android.graphics.Point;
import android.os.Build;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obrevo.gamepad.entity.DeviceType;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.solid.livedata.WellLinkMouseLiveData;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.GamePadConstants;
import unnamed.InputDeviceUtils2;
import unnamed.PathJoiner;

public class GamePadUtils {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GamePadUtils");
    /**
     * Receives every translated event; the key, remote-control and mouse senders all go through
     * it.
     */
    private IKeyCodeCallback mKeyCodeCallback;
    /**
     * Absolute pointer position taken from getRawX/getRawY on each SaveMouseData call, regardless
     * of the event's action.
     */
    private float mMouseAbsX = 0f;
    private float mMouseAbsY = 0f;
    /**
     * SaveMouseData adds each move's deltas to these, so they carry a running sum rather than the
     * last delta; nothing in this class resets them.
     */
    private float mMouseRelativeX = 0f;
    private float mMouseRelativeY = 0f;
    private boolean m_GameSchemeForArm = true;

    /**
     * Key codes whose ACTION_DOWN has been seen but whose ACTION_UP has not yet arrived; used to
     * detect an up that arrives without its down.
     */
    private Map<Integer, Integer> correctKeyOnlyUpMap;

    /**
     * When 0 or greater, replaces the device-derived user index in processJoystickInput and
     * inputGamepadKey; -1 means no override.
     */
    private int userIndex = -1;


    public GamePadUtils(IKeyCodeCallback callback) {
        this.mKeyCodeCallback = callback;
        correctKeyOnlyUpMap = new HashMap<>();

    }

    /**
     * Shared by every call to convert2PsValue, which returns this same instance, so a caller must
     * copy the result before the next call overwrites it.
     */
    private static final Point convertPsPoint = new Point();

    /**
     * 转换PS手柄坐标
     */
    public static final Point convert2PsValue(int x, int y) {
        // Maps a stick value from about ±32767 into 0..255, with 256 clamped to 255. Example:
        // x=32767 gives (1+1)*128=256, then 255; x=0 gives 128; x=-32767 gives 0. Y is inverted:
        // y=32767 gives 0 and y=-32767 gives 256, clamped to 255.
        float Dx = (((float) x) / 32767 + 1) * 128;
        if (Dx >= 256)
            Dx = Dx - 1;
        float Dy = 256 - (((float) y) / 32767 + 1) * 128;
        if (Dy >= 256)
            Dy = Dy - 1;
        convertPsPoint.set((int) Dx, (int) Dy);
        return convertPsPoint;
    }


    /**
     * Returns true only for a non-down event on a key with no recorded down, and the caller then
     * sends a synthetic DOWN followed by UP. A first DOWN records the key and returns false;
     * repeated DOWNs leave the entry in place; an UP for a recorded key removes it and returns
     * false, so the real up is sent as is.
     */
    private boolean correctKeyOnlyUp(KeyEvent event, int keycode) {
        if (correctKeyOnlyUpMap != null) {
            Integer index = correctKeyOnlyUpMap.get(keycode);
            if (index == null) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                correctKeyOnlyUpMap.put(keycode, event.getAction());
            } else {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    correctKeyOnlyUpMap.remove(keycode);
                }
            }
        }
        return false;
    }

    /**
     * Returns 0 when the device is null, when it has no range for this axis on the event's source,
     * or when the value's magnitude is within the range's flat zone. A negative historyPos reads
     * the current sample instead of a historical one.
     */
    private static float getCenteredAxis(MotionEvent event, InputDevice device, int axis, int historyPos) {
        if (null == device) {
            return 0;
        }
        final InputDevice.MotionRange range = device.getMotionRange(axis, event.getSource());
        if (null != range) {
            final float flat = range.getFlat();
            final float value = historyPos < 0 ? event.getAxisValue(axis) : event.getHistoricalAxisValue(axis, historyPos);
            if (Math.abs(value) > flat) {
                return value;
            }
        }
        return 0;
    }

    /**
     * 是否为现场物理键盘设备
     */
    public boolean isFullKeyboard(InputDevice device) {
        // Requires a non-null device; all three tests must pass, so virtual keyboards and
        // non-alphabetic keypads are rejected.
        return ((device.getSources() & InputDevice.SOURCE_KEYBOARD)
                == InputDevice.SOURCE_KEYBOARD) && !device.isVirtual() &&
                device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC;
    }

    /**
     * The maps are checked independently, so a key code present in several maps is sent on each
     * matching channel. A gamepad key with scan code 0 returns false before the keyboard and
     * remote checks run. Otherwise the result is true, even when no map matched.
     */
    private boolean sendkeyWithKeyCode(KeyEvent event, int keyCode) {
        String logTag = TAG;
        WLLog.d(logTag, "sendkeyWithKeyCode------------------");
        if (WLCGGamePadUtility.m_GamePadMap.indexOfKey(keyCode) > -1 || WLCGGamePadUtility.m_PS5GamePadMap.indexOfKey(keyCode) > -1) {
            int keyId = event.getScanCode();
            if (0 == keyId) {
                return false;
            }
            inputGamepadKey(keyCode, event);
        }
        if (WLCGGamePadUtility.m_GameKeyMap.indexOfKey(keyCode) > -1) {
            if (correctKeyOnlyUp(event, keyCode)) {
                inputKeyboardKey(keyCode, KeyEvent.ACTION_DOWN);
                inputKeyboardKey(keyCode, KeyEvent.ACTION_UP);
            } else {
                inputKeyboardKey(keyCode, event.getAction());
            }
        }
        if (WLCGGamePadUtility.m_RemoteComtrolKeyMap.indexOfKey(keyCode) > -1) {
            if (correctKeyOnlyUp(event, keyCode)) {
                inputRemoteControlKey(keyCode, KeyEvent.ACTION_DOWN);
                inputRemoteControlKey(keyCode, KeyEvent.ACTION_UP);
            } else {
                inputRemoteControlKey(keyCode, event.getAction());
            }
        }
        return true;
    }

    private boolean handleKey(KeyEvent event) {
        WLLog.d(TAG, "手柄: handleKey: " + event.toString());
        // Every branch below uses this corrected code, not event.getKeyCode().
        int keyCode = WLCGGamePadUtility.getCorrectKeyCode(event);

        // When the flag is set, routing is decided by key-map membership and device-type detection
        // is skipped.
        if (GamePadConstants.sequenceSendKey) {
            return sendkeyWithKeyCode(event, keyCode);
        }
        DeviceType deviceType = InputDeviceUtils2.getDeviceType(event.getDevice());
        // A virtual-keyboard key is routed as a remote-control key whatever device type was
        // reported.
        if (InputDeviceUtils2.isVirtualKeyboardKey(keyCode, event)) {
            WLLog.d(TAG, "isVirtualDpadDeviceKeyEvent");
            deviceType = DeviceType.DPAD;
        }
        WLLog.debug_d(TAG, keyCode + "--" + event.getDevice() + " handleKey, deviceType = " + deviceType);
        switch (deviceType) {
            case DPAD:
                if (correctKeyOnlyUp(event, keyCode)) {
                    inputRemoteControlKey(keyCode, KeyEvent.ACTION_DOWN);
                    inputRemoteControlKey(keyCode, KeyEvent.ACTION_UP);
                } else {
                    inputRemoteControlKey(keyCode, event.getAction());
                }
                return true;
            case GAMEPAD:
                // Gamepad keys with scan code 0 are dropped and reported as unhandled, so the host
                // can process them.
                if (0 == event.getScanCode()) {
                    WLLog.e("ObreVo", "按键ScanCode为0，多数为转换按键，所以这里不去响应");
                    return false;
                } else {
                    inputGamepadKey(keyCode, event);
                    return true;
                }
            case KEYBOARD:
                // Lock states are published on every keyboard key event; LiveData.setValue must be
                // called on the main thread.
                boolean capsLockOn = event.isCapsLockOn();
                boolean numLockOn = event.isNumLockOn();
                boolean scrollLockOn = event.isScrollLockOn();
                WellLinkMouseLiveData.sIsCapsLockOnLiveData.setValue(capsLockOn);
                WellLinkMouseLiveData.sIsNumLockOnLiveData.setValue(numLockOn);
                WellLinkMouseLiveData.sIsScrollLockOnLiveData.setValue(scrollLockOn);
                if (correctKeyOnlyUp(event, keyCode)) {
                    inputKeyboardKey(keyCode, KeyEvent.ACTION_DOWN);
                    inputKeyboardKey(keyCode, KeyEvent.ACTION_UP);
                } else {
                    inputKeyboardKey(keyCode, event.getAction());
                }
                return true;
            // Mouse keys are forwarded but the method still returns false, as it does for unknown
            // devices.
            case MOUSE:
                inputMouseKey(event);
                break;
            case UNKNOW:
                WLLog.e("ObreVo", "未识别设备类型");
                break;
        }
        return false;
    }

    private void inputGamepadKey(int scanCode, KeyEvent event) {
        // Receives the corrected key code and resolves the user index from the event's device; an
        // index of -1 drops the event.
        int user_index = WLCGGamePadUtility.getGamePadUserIndex(event.getDevice());
        if (user_index == -1) {//无法获取用户索引、或者索引无效
            return;
        }
        inputGamepadKey(scanCode, event.getAction(), user_index);
    }

    private void inputMouseKey(KeyEvent event) {
        // Only KEYCODE_BACK is mapped, to mouse ID 8195; every other key leaves mouse at -1 and
        // nothing is sent.
        int keycode = event.getKeyCode();
        int mouse = -1;
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // 鼠标返回键
                mouse = 8195;
                break;
        }
        if (mouse != -1) {
            SendMouseEvent(event.getAction(), mouse);
        }
    }

    /**
     * 保存鼠标数据
     *
     * @param logTag 日志Tag
     * @param event  事件数据
     */
    public void SaveMouseData(String logTag, MotionEvent event) {
        mMouseAbsX = event.getRawX();
        mMouseAbsY = event.getRawY();
        // Only moves add to the relative totals; other actions still refresh the absolute position
        // above.
        if (MotionEvent.ACTION_MOVE == event.getAction() || MotionEvent.ACTION_HOVER_MOVE == event.getAction()) {
            // Events from a relative mouse source carry their deltas in X/Y, so those are read
            // directly; other sources read the AXIS_RELATIVE axes.
            if ((event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE) != 0) {
                mMouseRelativeX += event.getX();
                mMouseRelativeY += event.getY();
            } else {
                mMouseRelativeX += event.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
                mMouseRelativeY += event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);
            }
        }
    }


    /**
     * 发送鼠标事件
     *
     * @param action  动作
     * @param mouseId 按键，滑动，移动等
     */
    public void SendMouseEvent(int action, int mouseId) {
        // Sends the last saved absolute and accumulated relative values; does nothing when no
        // callback is set.
        if (mKeyCodeCallback != null) {
            mKeyCodeCallback.onMouseEvent(mouseId, action, mMouseAbsX, mMouseAbsY, mMouseRelativeX, mMouseRelativeY);
        }
    }


    public void defaultOnGenericMotionEvent(MotionEvent event) {
        // Only joystick ACTION_MOVE events reach processJoystickInput, and only the current sample
        // is read (historyPos -1); historical samples in a batched event are not processed.
        if (((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0)
                && (event.getAction() == MotionEvent.ACTION_MOVE)) {
            int user_index = WLCGGamePadUtility.getGamePadUserIndex(event.getDevice());
            if (user_index == -1) {
                WLLog.d(TAG, "onGenericMotionEvent. Fail to get user_index.");
                return;
            }
            // Guards the m_GamePads array access below; an index past the end is logged and
            // ignored.
            if (user_index > (WLCGGamePadUtility.m_GamePads.length - 1)) {
                WLLog.e(TAG, "user_index 过大!!!user_index:" + user_index + "，m_GamePads.length：" + WLCGGamePadUtility.m_GamePads.length);
                return;
            }
            WLLog.d(TAG, "这里不是onKey事件 user_index=" + user_index);
            processJoystickInput(user_index, WLCGGamePadUtility.m_GamePads[user_index], event, -1);
        } else if ((InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE))
                || ((InputDevice.SOURCE_MOUSE_RELATIVE == (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)))) {
            // Position is saved before sending, so the callback sees the new coordinates.
            int action = event.getAction();
            // Moves save data and send mouse ID 8193 with action value 2; other mouse actions such
            // as button presses fall through and send nothing.
            if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_HOVER_MOVE) {
                SaveMouseData("GamePadUtils", event);
                // 鼠标移动
                SendMouseEvent(2, 8193);
            } else if (MotionEvent.ACTION_SCROLL == action) {
                // 滚轮向上 / 向下
                int wheelDelta = event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0 ?
                        8197 : 8198;
                // A positive vertical scroll sends 8197 and any value of 0 or less sends 8198,
                // both with action value 8.
                SaveMouseData("GamePadUtils", event);
                SendMouseEvent(8, wheelDelta);
            }
        }
    }

    /**
     * 根据租户配置判断当前机型是否需要顺序发送按键
     *
     * @param data 租户配置
     */
    public static final void parseTenantConfig(JSONObject data) {

        // Builds two lookup keys from the trimmed brand and model: the brand joined with a
        // wildcard suffix, and "brand/model", e.g. brand "Foo" and model "Bar1" give "Foo/Bar1".
        // Either key matching sets the flag.
        String deviceBrand = Build.BRAND.trim();
        String deviceModel = Build.MODEL.trim();
        final String brandWildcard = PathJoiner.join(deviceBrand, "/**");
        final String brandModel = deviceBrand + "/" + deviceModel;
        try {
            List<String> brandModels = (List<String>) GsonUtils.parseArray(data.optString("sequenceSendKeyModel"), String.class);
            // The flag is OR-ed, so once set it stays true until resetConfigsToDefault. A missing
            // key, a parse failure or a null list throws inside the try, and the flag is left
            // unchanged.
            GamePadConstants.sequenceSendKey |= brandModels.contains(brandWildcard) || brandModels.contains(brandModel);
            WLLog.d(TAG, "GamePadConstants.sequenceSendKey:" + GamePadConstants.sequenceSendKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetConfigsToDefault() {
        // Restores the flag from the built-in list using only the exact "brand/model" key; the
        // brand wildcard is not checked here.
        GamePadConstants.sequenceSendKey = GamePadConstants.sequenceSendKeyModels.contains(Build.BRAND.trim() + "/" + Build.MODEL.trim());
    }

    /**
     * 处理 JOYSTICK 类型的事件
     *
     * @param gamepad 该UserIndex对应的封装手柄信息
     */
    private void processJoystickInput(int user_index, WLCGGamePadBean gamepad,
                                      MotionEvent event,
                                      int historyPos) {
        // Each axis is already zeroed inside its device's flat zone by getCenteredAxis; the 0.05
        // threshold below applies only to the six stick axes, not to hats, triggers, brake, gas or
        // throttle.
        final float hatX = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_HAT_X, historyPos);
        final float hatY = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_HAT_Y, historyPos);
        final float axisBrake = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_BRAKE, historyPos);
        final float axisGas = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_GAS, historyPos);

        float axisX = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_X, historyPos);
        float axisY = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_Y, historyPos);
        float axisRX = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RX, historyPos);
        float axisRY = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RY, historyPos);
        float axisZ = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_Z, historyPos);
        float axisRZ = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RZ, historyPos);
        final float axisLT = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_LTRIGGER, historyPos);
        final float axisRT = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_RTRIGGER, historyPos);
        final float axisThrottle = getCenteredAxis(event, gamepad.getInputDevice(), MotionEvent.AXIS_THROTTLE, historyPos);

        WLLog.e("ZQ", "手柄问题 gamepad.getPadType = " + gamepad.getPadType()
                + "brake=" + axisBrake + ", gas=" + axisGas + ", throttle=" + axisThrottle + ", LX=" + axisX + ", LY=" + axisY + ", RX="
                + axisRX + ", RY=" + axisRY + ", Z=" + axisZ + ", RZ=" + axisRZ + ", LT=" + axisLT + ", RT=" + axisRT + ", hat_x="
                + hatX + ", hat_y=" + hatY + ",hasRXRYRZ=" + gamepad.hasRXRYRZ() + ",hasLTRT=" + gamepad.hasLTRT()
                + ",hasDropGasBrake=" + gamepad.hasDropGasBrake() + ",hasBrakeOnLeft=" + gamepad.hasBrakeOnLeft());
        // 摇杆死区
        if (Math.abs(axisX) < 0.05f) {
            axisX = 0;
        }
        if (Math.abs(axisY) < 0.05f) {
            axisY = 0;
        }
        if (Math.abs(axisRX) < 0.05f) {
            axisRX = 0;
        }
        if (Math.abs(axisRY) < 0.05f) {
            axisRY = 0;
        }
        if (Math.abs(axisZ) < 0.05f) {
            axisZ = 0;
        }
        if (Math.abs(axisRZ) < 0.05f) {
            axisRZ = 0;
        }
        float x, y, rx, ry, left_trigger, right_trigger;

        // Default mapping: sticks scaled to ±32767 with Y negated so that pushing up is positive,
        // the right stick taken from Z/RZ, and triggers from brake/gas scaled to 0..255. Example:
        // axisY=-1 gives y=32767. The pad-type branches below override parts of this.
        x = axisX * 32767.0f;
        y = -axisY * 32767.0f;
        rx = axisZ * 32767.0f;
        ry = -axisRZ * 32767.0f;
        left_trigger = axisBrake * 255.0f;
        right_trigger = axisGas * 255.0f;
        int padType = gamepad.getPadType();
        // Unless the pad drops gas/brake, the larger of gas and throttle is the real right-trigger
        // source. With brake on the left it replaces the right trigger only; otherwise the two are
        // swapped, so left gets gas/throttle and right gets brake.
        if (padType == 40) {
            if (!gamepad.hasDropGasBrake()) {
                float real_rt = Math.max(axisGas, axisThrottle) * 255.0f;
                if (gamepad.hasBrakeOnLeft()) {
                    right_trigger = real_rt;
                } else {
                    left_trigger = real_rt;
                    right_trigger = axisBrake * 255.0f;
                }
            }
        } else if (padType == 30) {
            // When both flags hold, the RX/RY/RZ block runs second and its Z/RZ triggers overwrite
            // the LT/RT values. The (v+1)*127 form maps -1..1 to 0..254: -1 gives 0, 0 gives 127,
            // 1 gives 254.
            if (gamepad.hasLTRT()) {
                left_trigger = axisLT * 255.0f;
                right_trigger = axisRT * 255.0f;
            }
            if (gamepad.hasRXRYRZ()) {
                rx = axisRX * 32767.0f;
                ry = -axisRY * 32767.0f;
                right_trigger = (axisRZ + 1.0f) * 127.0f;
                left_trigger = (axisZ + 1.0f) * 127.0f;
            }
        } else if (padType == 60) {
            // On these kernels and models the triggers come from RX/RY; otherwise the default
            // mapping stands.
            if (Boolean.TRUE.equals(WLCGGamePadUtility.IS_KERNEL_3)
                    || (Build.MODEL.contains("MI PLAY") && Boolean.TRUE.equals(WLCGGamePadUtility.IS_KERNEL_4)
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)) {
                left_trigger = (axisRX + 1.0f) * 127.0f;
                right_trigger = (axisRY + 1.0f) * 127.0f;
            }
        } else if (padType == 70) {
            // On kernels other than 3 and 4, only MITV OS on API 30 remaps, and only sticks and
            // triggers from RX/RY/Z/RZ.
            if (!Boolean.TRUE.equals(WLCGGamePadUtility.IS_KERNEL_3) && !Boolean.TRUE.equals(WLCGGamePadUtility.IS_KERNEL_4)) {
                if (WLCGGamePadUtility.IS_MITV_OS && Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                    rx = axisRX * 32767.0f;
                    ry = -axisRY * 32767.0f;
                    right_trigger = (axisRZ + 1.0f) * 127.0f;
                    left_trigger = (axisZ + 1.0f) * 127.0f;
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
                // Brake and gas in 0..1 become a right stick in ±32767: brake 0 gives -32767, 0.5
                // gives 0 and 1 gives 32767; gas is also negated.
                rx = ((axisBrake * 2.0f) - 1.0f) * 32767.0f;
                ry = -((2.0f * axisGas) - 1.0f) * 32767.0f;
                right_trigger = (axisRZ + 1.0f) * 127.0f;
                left_trigger = (axisZ + 1.0f) * 127.0f;
            } else if (Build.VERSION.SDK_INT != 33) {
                left_trigger = (axisRX + 1.0f) * 127.0f;
                right_trigger = (axisRY + 1.0f) * 127.0f;
            }
        } else {
            // For other pad types the right-stick X uses whichever of Z and RX has the larger
            // magnitude, with Z winning ties only when strictly larger; ry stays on RZ.
            if (Math.abs(axisZ) > Math.abs(axisRX)) {
                rx = axisZ * 32767.0f;
            } else {
                rx = axisRX * 32767.0f;
            }
        }

        // Subtracting 1 from negative values lets full deflection reach -32768: -32767 becomes
        // -32768. Small values shift too, e.g. -1966.02 becomes -1967.02 and casts to -1967; zero
        // is left alone.
        if (x < 0.0f) {
            x -= 1.0f;
        }
        if (y < 0.0f) {
            y -= 1.0f;
        }
        if (rx < 0.0f) {
            rx -= 1.0f;
        }
        if (ry < 0.0f) {
            ry -= 1.0f;
        }

        WLLog.debug_w(TAG, "手柄 适配后: wbuttons1:" + gamepad.getPsWButtons1() + " L2:" + left_trigger + " R2:" + right_trigger
                + " LX:" + x + " LY:" + y + " RX:" + rx + " RY:" + ry + " HAT_X:" + hatX + " HAT_Y:" + hatY
                + "   getPadType：" + gamepad.getPadType());

        // The override is applied after the axis mapping, so it changes only the index reported to
        // the callback.
        if (-1 < this.userIndex) {
            user_index = this.userIndex;
        }

        // Hat values are stored in the bean and sent only when they differ from the stored ones;
        // they are cast to int when sent. With no callback the bean is not updated.
        if (null != mKeyCodeCallback && (gamepad.getHatX() != hatX || gamepad.getHatY() != hatY)) {
            gamepad.setHatX(hatX);
            gamepad.setHatY(hatY);
            mKeyCodeCallback.onGamePadAxis(user_index, 8209, (int) gamepad.getHatX(), (int) gamepad.getHatY());
        }
        // The null check comes first, so with no callback updateThumbLxLy is never called and the
        // bean keeps its old stick values.
        if (mKeyCodeCallback != null && gamepad.updateThumbLxLy((int) x, (int) y)) {
            mKeyCodeCallback.onGamePadAxis(user_index, 8199, (int) x, (int) y);
        }

        if (mKeyCodeCallback != null && gamepad.updateThumbRxRy((int) rx, (int) ry)) {
            mKeyCodeCallback.onGamePadAxis(user_index, 8200, (int) rx, (int) ry);
        }


        // A new value of 127 while the stored value is 0 is neither stored nor sent; any other
        // change is. Example: stored 0 and new 127 is skipped, stored 0 and new 128 is sent. The
        // left trigger goes in the first value slot with 0 in the second.
        if (0 != gamepad.getbLeftTrigger() || ((int) left_trigger) != 127) {
            if (gamepad.getbLeftTrigger() != (int) left_trigger) {
                if (mKeyCodeCallback != null) {
                    gamepad.setbLeftTrigger((int) left_trigger);
                    mKeyCodeCallback.onGamePadAxis(user_index, 8201, gamepad.getbLeftTrigger(), 0);
                }
            }
        }

        // Same rule as the left trigger, but the right trigger value goes in the second slot.
        if (0 != gamepad.getbRightTrigger() || ((int) right_trigger) != 127) {
            if (gamepad.getbRightTrigger() != (int) right_trigger) {
                if (mKeyCodeCallback != null) {
                    gamepad.setbRightTrigger((int) right_trigger);
                    mKeyCodeCallback.onGamePadAxis(user_index, 8208, 0, gamepad.getbRightTrigger());
                }
            }
        }
    }

    /**
     * handleKey reads the action from the event itself, so down and up share one path; its boolean
     * result is dropped here.
     */
    public void defaultOnKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        this.handleKey(paramKeyEvent);
    }

    public void defaultOnKeyUp(int paramInt, KeyEvent paramKeyEvent) {
        this.handleKey(paramKeyEvent);
    }


    public void inputKeyboardKey(int keyCode, int action) {
        WLLog.d(TAG, "inputKeyboardKey:keyCode:" + keyCode + " action:" + action);
        // Calls the callback directly, so a non-null callback is a precondition.
        mKeyCodeCallback.onKeyBoardEvent(keyCode, action);
    }

    public void inputRemoteControlKey(int keyCode, int action) {
        mKeyCodeCallback.onRemoteControllButton(keyCode, action);
    }

    /**
     * Mirrors the joystick condition in defaultOnGenericMotionEvent; a null event returns false.
     */
    public boolean isJoystickDevice(MotionEvent ev) {
        if (ev == null) {
            return false;
        } else if (((ev.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) && (ev.getAction() == MotionEvent.ACTION_MOVE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pass -1 or below to clear the override and fall back to the device-derived index.
     */
    public void setGamePadUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public void setGameSchemeForArm(boolean isArmScheme) {
        this.m_GameSchemeForArm = isArmScheme;
        WLLog.e(TAG, "是否是ARM游戏 ->" + (isArmScheme ? " 是" : " 不是"));
    }

    public void inputGamepadKey(int keyCode, int action, int user_index) {
        WLLog.d(TAG, "手柄: inputGamepadKey:keyCode:" + keyCode + " action:" + action + " user_index:" + user_index);
        // An override replaces the given index before the range check, so it is still checked
        // against m_GamePads.
        if (this.userIndex > -1) {
            user_index = this.userIndex;
        }
        if (user_index > (WLCGGamePadUtility.m_GamePads.length - 1)) {
            WLLog.e(TAG, "user_index 过大!!!user_index:" + user_index + "，m_GamePads.length：" + WLCGGamePadUtility.m_GamePads.length);
            return;
        }

        // 确认键映射为手柄 A 键
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            keyCode = KeyEvent.KEYCODE_BUTTON_A;
        }

        if (null != mKeyCodeCallback) {
            mKeyCodeCallback.onGamePadButton(user_index, keyCode, action);
        }
    }
}
