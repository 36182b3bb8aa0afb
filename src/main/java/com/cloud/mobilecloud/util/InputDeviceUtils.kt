/*
 * Classifies Android input devices as gamepad, keyboard, D-pad, mouse or unknown by probing their
 * source bits, the keys they report through hasKeys, and their motion ranges. getDeviceType runs
 * these predicates in a fixed priority order and caches the result per device id in a concurrent
 * map, so later calls for the same id skip probing. judgeRealMouseEvent builds on that
 * classification to decide whether a motion event comes from a physical, non-virtual mouse, and on
 * Android 10 and later it also requires an external device. Helpers that take an InputDevice
 * answer false, null or UNKNOW when it is null.
 */
package com.cloud.mobilecloud.util

import android.os.Build
import android.text.TextUtils
import android.view.InputDevice
import android.view.MotionEvent
import java.util.concurrent.ConcurrentHashMap
import unnamed.CloudEnvironment
import unnamed.Logger

/**
 * Holds no instance state; every member is reached through the companion object.
 */
class InputDeviceUtils {
    /**
     * UNKNOW is returned both for a null device and for a device that matches none of the
     * predicates.
     */
    enum class DeviceType {
        KEYBOARD, GAMEPAD, DPAD, MOUSE, UNKNOW
    }

    companion object {
        /**
         * hasGamePadButtons requires the device to report every one of these four face buttons.
         */
        private val gamePadButtonCodes = intArrayOf( /* KEYCODE_BUTTON_A */96, /* KEYCODE_BUTTON_B */97, /* KEYCODE_BUTTON_X */99, /* KEYCODE_BUTTON_Y */
            100
        )
        /**
         * A positive signal in isKeyboardDevice but a disqualifier in isDpadDevice, so a full
         * keyboard never counts as a D-pad.
         */
        private val gameKeyCodes = intArrayOf( /* KEYCODE_A */29, /* KEYCODE_S */47, /* KEYCODE_D */32, /* KEYCODE_W */
            51, /* KEYCODE_ESCAPE */111
        )
        /**
         * An alternative keyboard signal: a device that lacks the letter keys but has both numpad
         * keys still counts as a keyboard.
         */
        private val numKeyCodes = intArrayOf( /* KEYCODE_NUMPAD_0 */144, /* KEYCODE_NUMPAD_1 */
            145
        )
        /**
         * isDpadDevice needs all seven of these, so a remote without a menu or back key is
         * rejected.
         */
        private val dpadKeyCodes = intArrayOf( /* KEYCODE_DPAD_CENTER */23, /* KEYCODE_DPAD_LEFT */
            21, /* KEYCODE_DPAD_RIGHT */22, /* KEYCODE_DPAD_DOWN */20, /* KEYCODE_DPAD_UP */19, /* KEYCODE_MENU */
            82, /* KEYCODE_BACK */4
        )

        /**
         * Returns true for an empty array; hasKeys yields one flag per requested code, in the same
         * order.
         */
        fun isAllTrue(data: BooleanArray): Boolean {
            for (b in data) {
                if (!b) return false
            }
            return true
        }

        fun isKeyboardDevice(inputDevice: InputDevice?): Boolean {
            if (inputDevice == null) return false
            // The masked comparison needs every bit of SOURCE_KEYBOARD, not just any overlapping
            // bit.
            val supportKeyboardSource = (inputDevice.sources and InputDevice.SOURCE_KEYBOARD == InputDevice.SOURCE_KEYBOARD)
            val deviceHasGameKeyCodes = hasAllKeys(inputDevice, gameKeyCodes)
            val deviceHasNumKeyCodes = hasAllKeys(inputDevice, numKeyCodes)
            Logger.log(
                "isKeyboardDevice:" + inputDevice +
                        "--supportKeyboardSource:" + supportKeyboardSource +
                        "--deviceHasGameKeyCodes:" + deviceHasGameKeyCodes +
                        "--deviceHasNumKeyCodes:" + deviceHasNumKeyCodes
            )
            // For example, a keyboard-source device with numpad 0 and 1 but no Escape key still
            // returns true through the numpad branch.
            return if (supportKeyboardSource) {
                deviceHasGameKeyCodes || deviceHasNumKeyCodes
            } else {
                false
            }
        }


        /**
         * The keys array must not be null, because the spread with !! throws NullPointerException
         * before any lookup.
         */
        fun hasAllKeys(inputDevice: InputDevice?, keys: IntArray?): Boolean {
            if (inputDevice == null) return false
            val deviceHasKeys = inputDevice.hasKeys(*keys!!)
            return isAllTrue(deviceHasKeys)
        }

        /**
         * Entries are never removed, so the first classification for an id is returned for the
         * rest of the process.
         */
        private val deviceTypeCache = ConcurrentHashMap<Int, DeviceType>()


        /**
         * Classifies the device; the result is cached per device id.
         */
        fun getDeviceType(inputDevice: InputDevice?): DeviceType {
            if (inputDevice == null) {
                return DeviceType.UNKNOW
            }


            Logger.log("getDeviceType----${inputDevice}")

            var deviceType: DeviceType? = deviceTypeCache[inputDevice.id]
            if (deviceType == null) {
                // Order sets priority: a controller that also reports a keyboard source and the
                // game letter keys is still classified as GAMEPAD because that test runs first.
                deviceType = if (isGamePadDevice(inputDevice)) {
                    DeviceType.GAMEPAD
                } else if (isKeyboardDevice(inputDevice)) {
                    DeviceType.KEYBOARD
                } else if (isDpadDevice(inputDevice)) {
                    DeviceType.DPAD
                } else if (isMouseDevice(inputDevice)) {
                    DeviceType.MOUSE
                } else {
                    DeviceType.UNKNOW
                }
                deviceTypeCache[inputDevice.id] = deviceType
            }

            Logger.log("getDeviceType---  deviceType --${deviceType}")


            return deviceType
        }


        fun getMotionRange(dev: InputDevice?, axis: Int): InputDevice.MotionRange? {
            if (dev == null) return null
            // The joystick range is preferred; the gamepad source is queried only when the device
            // has no range for this axis under the joystick source.
            val sources = InputDevice.SOURCE_JOYSTICK
            var range = dev.getMotionRange(axis, sources)
            if (range == null) {
                range = dev.getMotionRange(axis, InputDevice.SOURCE_GAMEPAD)
            }
            return range
        }

        fun hasGamePadButtons(inputDevice: InputDevice?): Boolean {
            if (inputDevice == null) return false
            // 0x401 is the value of SOURCE_GAMEPAD, so this requires every gamepad source bit to
            // be set.
            if (inputDevice.sources and InputDevice.SOURCE_GAMEPAD == 0x401) {
                val deviceHasKeys = inputDevice.hasKeys(*gamePadButtonCodes)
                return isAllTrue(deviceHasKeys)
            }
            return false
        }

        fun hasJoystickAxis(inputDevice: InputDevice?): Boolean {
            if (inputDevice == null) return false
            // A device counts only if it has the joystick source and ranges for both the X and Y
            // axes.
            val sources = inputDevice.sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK
            val xHasRange = getMotionRange(inputDevice, MotionEvent.AXIS_X) != null
            val yHasRange = getMotionRange(inputDevice, MotionEvent.AXIS_Y) != null
            return sources && xHasRange && yHasRange
        }

        fun isGamePadDevice(inputDevice: InputDevice?): Boolean {
            if (inputDevice == null) return false

            Logger.log("InputDeviceUtils isGamePadDevice hasJoystickAxis ${hasJoystickAxis(inputDevice)}  hasGamepadButtons ${hasGamePadButtons(inputDevice)}  ")
            // On API 30 a device with id -1 is matched by descriptor against the registered devices
            if (hasJoystickAxis(inputDevice) && hasGamePadButtons(inputDevice)) {
                return true
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R && inputDevice.id == -1) {
                val deviceIds = InputDevice.getDeviceIds()
                deviceIds.forEach {
                    val tempInputDevice = InputDevice.getDevice(it)

                    if (tempInputDevice != null && TextUtils.equals(
                            inputDevice.descriptor,
                            tempInputDevice.descriptor
                        )
                        && (hasJoystickAxis(tempInputDevice) || hasGamePadButtons(tempInputDevice))
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        fun isDpadDevice(device: InputDevice?): Boolean {
            if (device == null) return false
            var hasMotionRange = false
            val motionRanges = device.motionRanges
            // Any trigger, hat or right-stick axis marks the device as a controller, and the scan
            // stops at the first one.
            for (motionRange in motionRanges) {
                if (motionRange.axis == MotionEvent.AXIS_GAS
                    || motionRange.axis == MotionEvent.AXIS_BRAKE
                    || motionRange.axis == MotionEvent.AXIS_Z
                    || motionRange.axis == MotionEvent.AXIS_HAT_X
                    || motionRange.axis == MotionEvent.AXIS_HAT_Y
                    || motionRange.axis == MotionEvent.AXIS_RZ
                ) {
                    hasMotionRange = true
                    break
                }
            }
            val supportDpadSource = device.sources and InputDevice.SOURCE_DPAD == InputDevice.SOURCE_DPAD
            val deviceHasDPADKeys = hasAllKeys(device, dpadKeyCodes)
            val deviceHasKeyboardGameKeyCodes = hasAllKeys(device, gameKeyCodes)
            Logger.log("isDPADDevice:" + device +
                    "--supportDpadSource:" + supportDpadSource +
                    "--hasMotionRange:" + hasMotionRange +
                    "--deviceHasDPADKeys:" + deviceHasDPADKeys +
                    "--deviceHasKeyboardGameKeyCodes:" + deviceHasKeyboardGameKeyCodes)
            // For example, a TV remote with the D-pad source and all seven keys, no such axes and
            // no W key returns true.
            return !hasMotionRange && supportDpadSource && deviceHasDPADKeys && !deviceHasKeyboardGameKeyCodes
        }

        fun isMouseDevice(inputDevice: InputDevice?): Boolean {
            if (inputDevice == null) return false

            // Either the absolute or the relative mouse source qualifies the device.
            val sourceMouse = (inputDevice.sources and InputDevice.SOURCE_MOUSE == InputDevice.SOURCE_MOUSE) ||
                    (inputDevice.sources and InputDevice.SOURCE_MOUSE_RELATIVE == InputDevice.SOURCE_MOUSE_RELATIVE)
            return sourceMouse
        }


        /**
         * Returns true only when the event's device is classified as MOUSE, is not virtual, and,
         * on Android 10 and later, is external.
         */
        fun judgeRealMouseEvent(event: MotionEvent): Boolean {
            val device: InputDevice? = InputDevice.getDevice(event.deviceId)

            val deviceType: DeviceType = InputDeviceUtils.getDeviceType(device)


            // The extra logging runs only in the test environment and does not affect the result.
            if (CloudEnvironment.instance.isTestEnvironment()) {
                Logger.log("judgeRealMouseEvent deviceType:" + deviceType + "  isVirtual:" + device?.isVirtual + " ")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Logger.log(" judgeRealMouseEvent  isExternal: ${device?.isExternal} ")
                }
            }

            // A null device has already been turned into UNKNOW by getDeviceType, so it is
            // rejected here.
            if (deviceType != DeviceType.MOUSE) {
                return false
            } else {
                if (device != null && device.isVirtual) {
                    //虚拟输入 虚拟光驱 虚拟鼠标
                    return false
                } else {

                    // isExternal exists only from Android 10, so internal mice are rejected only
                    // on those versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (device == null || device.isExternal) {
                            return true
                        }
                    } else {
                        //Android 10 之前，没有 device.isExternal 的功能。只有区分是不是虚拟设备
                        return true
                    }

                    return false
                }
            }
        }

    }
}
