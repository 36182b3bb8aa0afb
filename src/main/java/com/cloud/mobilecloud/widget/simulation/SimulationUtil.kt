/*
 * Holds the lookup tables that turn key-mapping names into integer key codes and display labels,
 * and routes gamepad key events to SimulationInputManager. Parallel name and code lists are joined
 * by index into maps when the companion object is first used. fillKeyCodesAndCoordinates uses
 * those maps to resolve each SimulationIconBean's codes and converts between percentage and pixel
 * coordinates. It relies on the screen size held in the companion, which setScreenSize or the
 * multi-display branch must set first. onKeyEvent also sets a shared flag that callers read and
 * reset through the two flag accessors.
 */
package com.cloud.mobilecloud.widget.simulation

import android.view.KeyEvent
import com.cloud.business.net.manager.AppGlobal
import com.cloud.mobilecloud.R
import com.zennorio.xianjian.mi.bean.SimulationIconBean
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import unnamed.FoldDeviceUtils
import unnamed.Logger
import unnamed.SimulationInputManager

class SimulationUtil {

    /**
     * All state and tables live in this companion object, so every caller shares one screen size,
     * one gamepad flag and one last angle.
     */
    companion object KeyMappingHelper {

        /**
         * Both stay 0 until setScreenSize runs or a multi-display device is seen in
         * fillKeyCodesAndCoordinates, and while they are 0 every percentage-to-pixel conversion
         * yields 0.
         */
        private var screenWidth = 0
        private var screenHeight = 0

        /**
         * Set to true by every onKeyEvent call and cleared only through updateGamePadEventFlag.
         */
        private var hasSendGamePadEvent = false

        /**
         * Paired by index with letterKeyCodes, so both lists must keep the same length and order,
         * or the fill helpers skip the pair entirely.
         */
        val letterKeyNames = arrayListOf(
            "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
            "A", "S", "D", "F", "G", "H", "J", "K", "L",
            "Z", "X", "C", "V", "B", "N", "M"
        )
        val letterKeyCodes = arrayListOf(
            45, 51, 33, 46, 48, 53, 49, 37, 43, 44,
            29, 47, 32, 34, 35, 36, 38, 39, 40,
            54, 52, 31, 50, 30, 42, 41
        )

        val digitKeyNames = arrayListOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        val digitKeyCodes = arrayListOf(7, 8, 9, 10, 11, 12, 13, 14, 15, 16)

        /**
         * modifierKeyNames, modifierKeyCodes and keyboardDisplayNames are three parallel lists of
         * 36 entries: the first gives the mapping name, the third the label shown for the same
         * code.
         */
        val modifierKeyNames = arrayListOf(
            "Shift", "Ctrl", "Alt", "R_Shift", "R_Ctrl", "R_Alt",
            "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12",
            "Insert", "Delete", "PageUp", "PageDown", "Home", "End", "PrintScreen",
            "Comma", "Space", "Ent", "Esc", "Grave", "MinusSign", "EqualsSign", "Tab", "Backspace", "Period",
            "CapsLock"
        )
        val modifierKeyCodes = arrayListOf(
            59, 113, 57, 60, 114, 58,
            131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142,
            124, 112, 92, 93, 122, 123, 120,
            55, 62, 66, 111, 68, 69, 70, 61, 67, 56, 115
        )

        val keyboardDisplayNames = arrayListOf(
            "L Shift", "L Ctrl", "L Alt", "R Shift", "R Ctrl", "R Alt",
            "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12",
            "Ins", "Del", "PgUp", "PgDown", "Home", "End", "PrtScn",
            ",", "Space", "Ent", "Esc", "`", "-", "=", "Tab", "Backspace", ".",
            "CapsLock"
        )

        val directionNames = arrayListOf("up", "down", "left", "right")

        val dpadKeyCodes = arrayListOf(19, 20, 21, 22)

        /**
         * mouseButtonNames, mouseEventCodes and mouseButtonDisplayNames are parallel;
         * mouseWheelCodes repeats the last two codes of the middle list.
         */
        val mouseButtonNames = arrayListOf("LeftMouse", "RightMouse", "MiddleMouse", "MouseRollerUp", "MouseRollerDown")
        val mouseEventCodes = arrayListOf(8194, 8195, 8196, 8197, 8198)
        val mouseButtonDisplayNames = arrayListOf("鼠标左键", "鼠标右键", "鼠标中键", "滚轮上滑", "滚轮下滑")
        val mouseWheelCodes = arrayListOf(8197, 8198)

        /**
         * gamepadButtonNames, gamepadKeyCodes and gamepadButtonLabels are parallel 19-entry lists;
         * several of the codes match dpadKeyCodes.
         */
        val gamepadButtonNames = arrayListOf(
            "GAMEPAD_L", "GAMEPAD_R", "LS", "RS",
            "D_PAD", "D_PAD_UP", "D_PAD_DOWN", "D_PAD_LEFT", "D_PAD_RIGHT",
            "LB", "LT", "RB", "RT", "GAMEPAD_X", "GAMEPAD_Y", "GAMEPAD_A", "GAMEPAD_B", "Select", "Start"
        )

        val dpadNames = arrayListOf("D_PAD_UP", "D_PAD_DOWN", "D_PAD_LEFT", "D_PAD_RIGHT")

        val gamepadKeyCodes = arrayListOf(
            8199, 8200, 106, 107,
            8209, 19, 20, 21, 22,
            102, 104, 103, 105, 99, 100, 96, 97, 109, 108
        )
        val gamepadButtonLabels = arrayListOf(
            "L", "R", "LS", "RS",
            "D_PAD", "D_PAD_UP", "D_PAD_DOWN", "D_PAD_LEFT", "D_PAD_RIGHT",
            "LB", "LT", "RB", "RT", "X", "Y", "A", "B", "Select", "Start"
        )

        /**
         * Only these two codes are sent as axis values in onKeyEvent instead of button events.
         */
        val gamepadSpecialCodes = arrayListOf(104, 105)

        val comboKeyCodes = arrayListOf(102, 104, 106, 107, 103, 105, 99, 100, 96, 97, 109, 108)

        private var tag = "simulationUtil"

        @JvmField
        val directionalKeyCodes = arrayListOf(19, 20, 21, 22, 51, 29, 47, 32)

        @JvmField
        val dpadCodes = arrayListOf(19, 20, 21, 22)

        /**
         * Built by index from the parallel lists; a later fill overwrites an earlier one if a name
         * repeats.
         */
        @JvmField
        val keyStringToKeyCode = HashMap<String, Int>().apply {
            fillStringToIntMap(letterKeyNames, letterKeyCodes, this)
            fillStringToIntMap(digitKeyNames, digitKeyCodes, this)
            fillStringToIntMap(modifierKeyNames, modifierKeyCodes, this)

            fillStringToIntMap(directionNames, dpadKeyCodes, this)
            fillStringToIntMap(mouseButtonNames, mouseEventCodes, this)
            fillStringToIntMap(gamepadButtonNames, gamepadKeyCodes, this)

            // These two names have no list entry, so they are added by hand.
            put("ArrowKeyJoystick", 8192)
            put("AimJoystick", 6553)
        }

        /**
         * Concatenation of several code lists, so a code that appears in more than one of them is
         * listed more than once.
         */
        @JvmField
        val knownKeyCodes = arrayListOf<Int>().apply {
            addAll(letterKeyCodes)
            addAll(mouseEventCodes)
            addAll(comboKeyCodes)
            addAll(modifierKeyCodes)
            addAll(digitKeyCodes)
            addAll(dpadKeyCodes)
        }

        @JvmField
        val joystickCodes = arrayListOf(8192, 8199, 8200, 6553)

        @JvmField
        val directionIconMap = HashMap<Int, Int>().apply {
            put(21, R.drawable.ic_direction_left)
            put(19, R.drawable.ic_direction_top)
            put(22, R.drawable.ic_direction_right)
            put(20, R.drawable.ic_direction_bottom)
            put(21, R.drawable.ic_direction_left)
            put(19, R.drawable.ic_direction_top)
            put(22, R.drawable.ic_direction_right)
            put(20, R.drawable.ic_direction_bottom)
        }

        /**
         * Filled in this order, gamepad labels last, so a code such as 19 that appears in both
         * dpadKeyCodes and gamepadKeyCodes ends up with its gamepad label.
         */
        @JvmField
        val keyCodeToName = HashMap<Int, String>().apply {
            fillIntToStringMap(modifierKeyCodes, keyboardDisplayNames, this)
            fillIntToStringMap(letterKeyCodes, letterKeyNames, this)
            fillIntToStringMap(digitKeyCodes, digitKeyNames, this)
            fillIntToStringMap(mouseEventCodes, mouseButtonDisplayNames, this)
            fillIntToStringMap(gamepadKeyCodes, gamepadButtonLabels, this)

            // The D_PAD entry is dropped, so a lookup of that code here returns null.
            remove(8209)
        }

        @JvmField
        val keyNameToDisplayName = HashMap<String, String>().apply {
            fillStringToStringMap(gamepadButtonNames, gamepadButtonLabels, this)
        }

        /**
         * Same overwrite order as above: 19 first maps to "up" from directionNames and is then
         * replaced by "D_PAD_UP" from the gamepad lists.
         */
        @JvmField
        val joystickCodeToName = HashMap<Int, String>().apply {
            fillIntToStringMap(mouseEventCodes, mouseButtonNames, this)
            fillIntToStringMap(dpadKeyCodes, directionNames, this)
            fillIntToStringMap(modifierKeyCodes, keyboardDisplayNames, this)
            fillIntToStringMap(letterKeyCodes, letterKeyNames, this)
            fillIntToStringMap(digitKeyCodes, digitKeyNames, this)
            fillIntToStringMap(gamepadKeyCodes, gamepadButtonLabels, this)

            put(8192, "ArrowKeyJoystick")
            put(6553, "AimJoystick")
        }

        /**
         * Codes in this list get 8210 on both ACTION_DOWN and ACTION_MULTIPLE in onKeyEvent.
         */
        val gamepadButtonCodes = arrayListOf(96, 97, 99, 100)

        /**
         * Writes keyList[i] to value[i]; if the sizes differ nothing is written at all, with no
         * error.
         */
        fun fillIntToStringMap(keyList: List<Int>, value: List<String>, map: HashMap<Int, String>) {
            val sizeResult = keyList.size == value.size
            if (!sizeResult) {
                return
            }
            val size = keyList.size
            for (i in 0 until size) {
                val key = keyList[i]
                val name = value[i]
                map[key] = name
            }
        }

        fun fillStringToIntMap(keyList: List<String>, value: List<Int>, map: HashMap<String, Int>) {
            val sizeResult = keyList.size == value.size
            if (!sizeResult) {
                return
            }
            val size = keyList.size
            for (i in 0 until size) {
                val key = keyList[i]
                val name = value[i]
                map[key] = name
            }
        }

        fun fillStringToStringMap(key: List<String>, keyName: List<String>, map: HashMap<String, String>) {
            val sizeResult = key.size == keyName.size
            if (!sizeResult) {
                return
            }
            val size = key.size
            for (i in 0 until size) {
                val keyV = key[i]
                val nameV = keyName[i]
                map[keyV] = nameV
            }
        }

        /**
         * Three paths: codes 104 and 105 go to onGamePadAxis with 255 on ACTION_DOWN or
         * ACTION_MULTIPLE and 0 otherwise; for 104 the value is the third argument and for 105 the
         * fourth. Codes in gamepadButtonCodes send 8210 on down or multiple and 8211 on any other
         * action. Every other code sends 8210 on ACTION_DOWN, 8211 on ACTION_UP, and nothing on
         * ACTION_MULTIPLE.
         */
        @JvmStatic
        fun onKeyEvent(keycode: Int, action: Int) {
            hasSendGamePadEvent = true
            if (keycode in gamepadSpecialCodes) {
                when (keycode) {
                    104 -> {
                        if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_MULTIPLE) {
                            SimulationInputManager.onGamePadAxis(0, 8201, 255, 0, "-1")
                        } else {
                            SimulationInputManager.onGamePadAxis(0, 8201, 0, 0, "-1")
                        }
                    }

                    105 -> {
                        if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_MULTIPLE) {
                            SimulationInputManager.onGamePadAxis(0, 8208, 0, 255, "-1")
                        } else {
                            SimulationInputManager.onGamePadAxis(0, 8208, 0, 0, "-1")
                        }
                    }
                }
            } else if (keycode in gamepadButtonCodes) {
                if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_MULTIPLE) {
                    SimulationInputManager.onGamePadButton(0, keycode, 8210)
                } else {
                    SimulationInputManager.onGamePadButton(0, keycode, 8211)
                }
            } else {
                if (action == KeyEvent.ACTION_DOWN) {
                    SimulationInputManager.onGamePadButton(0, keycode, 8210)
                } else if (action == KeyEvent.ACTION_UP) {
                    SimulationInputManager.onGamePadButton(0, keycode, 8211)
                }
            }
        }

        @JvmStatic
        fun updateGamePadEventFlag(hasSendGamePadEvent: Boolean) {
            this.hasSendGamePadEvent = hasSendGamePadEvent
        }

        @JvmStatic
        fun getGamePadEventFlag(): Boolean {
            return hasSendGamePadEvent
        }

        /**
         * Resolves codes and fills missing pixel points for each bean in place. Combo types look
         * up two names; other types look up keyMapping into comboKeycode1 and set comboKeycode2 to
         * -1. An unknown or null name gives -1.
         */
        @JvmStatic
        fun fillKeyCodesAndCoordinates(dataList: List<SimulationIconBean>, resetIconMap: Boolean = false) {
            dataList.forEach {
                val iconBean = it
                val isGamepadComboKeys = "GamepadComboKeys" == iconBean.keyMappingType
                if (isGamepadComboKeys || iconBean.keyMappingType == "KeyboardAndMouseComboKeys") {
                    iconBean.comboKeycode1 = keyStringToKeyCode[iconBean.comboKey1] ?: -1
                    iconBean.comboKeycode2 = keyStringToKeyCode[iconBean.comboKey2] ?: -1
                } else {
                    iconBean.comboKeycode1 = keyStringToKeyCode[iconBean.keyMapping] ?: -1
                    iconBean.comboKeycode2 = -1
                }
                // On multi-display devices the larger side always becomes the width, so
                // coordinates are computed for landscape whatever AppGlobal reports.
                if (FoldDeviceUtils.isMultiDisplay()) {
                    screenWidth = max(AppGlobal.instance.screenWidth, AppGlobal.instance.screenHeight)
                    screenHeight = min(AppGlobal.instance.screenWidth, AppGlobal.instance.screenHeight)
                }
                // Only a point of 0 or below is recomputed. Example: with percentage "25" and
                // screenWidth 1920, 25 * 1920 * 0.01 = 480.
                if (iconBean.mappingPointX <= 0) {
                    val floatX = parseFloatOrZero(iconBean.keyMappingCoordinatePercentageX)
                    val pointXToPixel = pointXToPixel(floatX)
                    iconBean.mappingPointX = pointXToPixel
                }
                if (iconBean.mappingPointY <= 0) {
                    val floatY = parseFloatOrZero(iconBean.keyMappingCoordinatePercentageY)
                    val pointYToPixel = pointYToPixel(floatY)
                    iconBean.mappingPointY = pointYToPixel
                }
                // Turns pixels back into percentage strings: 480 on a width of 1920 gives 100 *
                // 480 / 1920 = 25.0, stored as "25.0". It is skipped while either screen side or
                // either point is not positive.
                if (resetIconMap) {
                    if (screenHeight > 0 && screenWidth > 0 && iconBean.mappingPointX > 0 && iconBean.mappingPointY > 0) {
                        iconBean.keyMappingCoordinatePercentageX = (100f * iconBean.mappingPointX / screenWidth).toString()
                        iconBean.keyMappingCoordinatePercentageY = (100f * iconBean.mappingPointY / screenHeight).toString()
                    }
                }
            }
        }

        /**
         * Returns 0 for null or empty input, and also when parsing throws, after printing the
         * stack trace.
         */
        fun parseFloatOrZero(value: String?): Float {
            var result = 0.0f
            if (value == null || value.isEmpty()) {
                result = 0.0f
            } else {
                try {
                    result = value.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        }

        /**
         * Kept between calls so that calculateAngle can choose between -180 and 180 from the sign
         * of the previous result.
         */
        private var angle = 0

        // Angle in degrees around the center: 0 is up, 90 right, -90 left, 180 or -180 down.
        @JvmStatic
        fun calculateAngle(xPosition: Int, yPosition: Int, centerX: Int, centerY: Int): Int {
            // Screen y grows downward, so a point above the center gives a negative atan term. The
            // factor converts radians to degrees and the ±90 offset turns the result into an angle
            // measured from up. Example: center (100,100), point (110,90): atan(-10/10) is -45°,
            // +90 gives 45. Point (90,110): atan(10/-10) is -45°, -90 gives -135. toInt truncates
            // toward zero.
            if (xPosition > centerX) {
                if (yPosition == centerY) {
                    angle = 90
                } else {
                    angle = ((atan(1.0 * (yPosition - centerY) / (xPosition - centerX))) * 57.2957795 + 90).toInt()
                }
            } else if (xPosition < centerX) {
                if (yPosition == centerY) {
                    angle = -90
                } else {
                    angle = ((atan(1.0 * (yPosition - centerY) / (xPosition - centerX))) * 57.2957795 - 90).toInt()
                }
            } else {
                // On the vertical line through the center a point below it is 180 or -180, kept on
                // the same side as the last angle to avoid a jump in sign; the center itself and
                // points above give 0.
                if (yPosition > centerY) {
                    if (angle < 0) {
                        angle = -180
                    } else {
                        angle = 180
                    }
                } else {
                    angle = 0
                }
            }
            return angle
        }

        /**
         * Treats pointX as a percentage of screenWidth and truncates: 33.3 on a width of 1080
         * gives 359.64, returned as 359.
         */
        fun pointXToPixel(pointX: Float): Int {
            return (pointX * screenWidth * 0.01).toInt()
        }

        fun pointYToPixel(pointY: Float): Int {
            return (pointY * screenHeight * 0.01).toInt()
        }

        /**
         * Null or unparseable text gives 0.5. Keyboard values must lie in 0.1..10 and other values
         * in 0..1, both ends included; anything outside falls back to 0.5, so "12" with isKeyBoard
         * true returns 0.5, while "0.8" with isKeyBoard false returns 0.8.
         */
        @JvmStatic
        fun parseSensitivity(sensitivityStr: String?, isKeyBoard: Boolean): Float {
            if (sensitivityStr == null) {
                return 0.5f
            }
            val sensitivity: Float? = sensitivityStr.toFloatOrNull()
            if (sensitivity == null) {
                return 0.5f
            }
            return if (isKeyBoard) {
                if (sensitivity in 0.1f..10.0f) {
                    sensitivity
                } else 0.5f
            } else {
                if (sensitivity.toDouble() in 0.0..1.0) {
                    sensitivity
                } else 0.5f
            }
        }

        /**
         * Must run before fillKeyCodesAndCoordinates on devices that are not multi-display, since
         * the pixel and percentage conversions read these fields.
         */
        @JvmStatic
        fun setScreenSize(x: Int, y: Int) {
            screenWidth = x
            screenHeight = y
            Logger.log("$tag screenWidth : $screenWidth  screenHeight :$screenHeight")
        }
    }
}
