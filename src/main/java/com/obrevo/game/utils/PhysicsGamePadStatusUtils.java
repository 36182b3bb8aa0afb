/*
 * Detects whether a physical gamepad is attached by scanning the system's input devices and
 * testing each one against source, name and axis rules. A lazily created singleton keeps the
 * result of the latest scan in mGamePadConnectFlag. getGamePadState writes that flag and
 * ismGamePadConnectFlag reads it, so the flag reflects only the most recent scan.
 */
package com.obrevo.game.utils;

import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.obrevo.utils.log.WLLog;

import java.util.Locale;

@Keep
public class PhysicsGamePadStatusUtils {
    public static volatile PhysicsGamePadStatusUtils sPhysicsGamePadStatusUtils = null;
    /**
     * 实体手柄连接标志
     */
    public boolean mGamePadConnectFlag = false;

    /**
     * The class lock is taken on every call, and the volatile field makes the published instance
     * visible across threads.
     */
    public static PhysicsGamePadStatusUtils getInstance() {
        synchronized (PhysicsGamePadStatusUtils.class) {
            if (sPhysicsGamePadStatusUtils == null) {
                sPhysicsGamePadStatusUtils = new PhysicsGamePadStatusUtils();
            }
        }
        return sPhysicsGamePadStatusUtils;
    }

    // 是否有实体手柄连接
    public boolean getGamePadState(InputManager inputManager) {
        // Stops at the first device that passes; with no devices, or none passing, the stored flag
        // becomes false.
        int[] ids = inputManager.getInputDeviceIds();
        boolean state = false;
        for (int id : ids) {
            InputDevice dev = InputDevice.getDevice(id);
            state = getGamePadUserIndex(dev);
            if (state == true) {
                break;
            }
        }
        mGamePadConnectFlag = state;
        return state;
    }

    /**
     * ===========================================
     * 判断设备是否为实体手柄.
     * 名字, 类型和范围
     * ===========================================
     *
     * @param dev
     * @return 是否为手柄
     */
    public boolean getGamePadUserIndex(InputDevice dev) {
        if (dev == null) {
            WLLog.i("ZQ", "getGamePadUserIndex  NULL");
            return false;
        }
        String devName = dev.getName();

        // 如果不是joys tick, 直接 return
        if ((dev.getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0) {
            WLLog.i("ZQ", "not joystick. treat as user 0.");
            return false;
        }

        // 如果不是gamepad/joystick, 直接 return
        int src = dev.getSources();
        boolean hasMovementSource = (src & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
        boolean hasGamepadSource = (src & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        boolean isGamepad = hasMovementSource || hasGamepadSource;

        if (!isGamepad) {
            return false;
        }

        // An exact, case-sensitive name match excludes only this one device name.
        if (devName.equals("sim-TP")) {
            return false;
        }

        // 检查是否有方向键轴, 或名字中含有gamepad
        boolean hasValidMotionRange = false;
        // The name test sits inside the loop, so a device named gamepad still fails when it lists
        // no motion ranges. Otherwise any HAT_X or HAT_Y axis, or a name containing gamepad in any
        // case, passes.
        for (InputDevice.MotionRange range : dev.getMotionRanges()) {
            int axis = range.getAxis();
            if (axis == MotionEvent.AXIS_HAT_X || axis == MotionEvent.AXIS_HAT_Y || dev.getName().toLowerCase(Locale.ROOT).contains("gamepad")) {
                hasValidMotionRange = true;
                break;
            }
        }
        if (!hasValidMotionRange) {
            WLLog.i("ZQ", "it has no valid motionrange, so it's not joystick. treat as user 0.");
            return false;
        }

        return true;
    }

    public boolean ismGamePadConnectFlag() {
        return mGamePadConnectFlag;
    }
}
