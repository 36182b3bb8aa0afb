/*
 * Describes one simulated on-screen key: its mapping, action, icon, joystick, vibration, aim,
 * mouse and combo settings, plus helpers that read those settings. Mode and action checks compare
 * the stored strings with the companion constants. The isValid* helpers check a value passed in by
 * the caller. The getValid* helpers return the stored value when it is in range and a fixed
 * default when it is not. Combo keys are identified by strings built from the two combo keycodes
 * and the repeat index.
 */
package com.zennorio.xianjian.mi.bean

import android.text.TextUtils

/**
 * Being a data class, equality, hashing and copy cover every constructor property, including the
 * nullable radial menu list, and most properties stay mutable for editing.
 */
data class SimulationIconBean(

    val keyMapping: String = "",
    val keyMappingDescription: String = "",
    var keyMappingName: String = "",
    val keyMappingType: String = "",
    var opacity: Int = 0,
    var keyMappingAction: String = "",
    var keyMappingSize: Int = 5,


    val comboKey1: String = "",
    val comboKey2: String = "",
    var associatedViewSensitivity: String = "",

    var keyMappingDisplay: Int = 0,

    var icon: String = "",

    var iconType: String = "",
    var joystickMenuIcon: String= "",       // 摇杆菜单键图标资源
    var joystickCapIcon: String = "",       // 摇杆中心帽图标资源
    val joystickOuterRing: Int = 0,         // 摇杆外环开关
    val joystickOuterRingAssociated: String = "",      // 摇杆外环关联键值
    val joystickInnerRing: Int = 0,      // 摇杆内环开关
    val joystickInnerRingAssociated: String = "",       // 内环关联键值
    var keyMappingCoordinatePercentageX: String = "",
    var keyMappingCoordinatePercentageY: String = "",

    val radialMenuList: MutableList<VirtualRadialMenuBean>? = null,

    // ------------------ 异形按键字段-------------
    /**
     * 0: 模拟点击（按下-抬起）
     * 1: 震动(点击后按钮点击)
     * 2: 长震动(按钮按下后震动，按钮抬起后停止，一般是摇杆用)
     * 3: 双重震动(点击后双重点击)
     */
    var virtualKeyTouchType: Int = 0,

    var virtualKeyTouchFrequency: Int = 0x0A,  //  虚拟按键触摸频率
    var keepForward: Int = 0,   // 1: 保持前进
    var joystickRelated: Int = 0,  //  0: 不与摇杆绑定
    var joystickType: Int = 0,   //    0：双摇杆模式 1：单摇杆模式
    var aimKeyMappingRelated: String = "",     // 方向键绑定
    var aimKeyMappingRelatedRadius: Float = -1f,  // 摇杆移动半径(默认是-1)
    var fireKeyMappingRelated: String = "",        // 开火键绑定
    var fireKeyMappingRadius: Float = 0f,       // 瞄准范围半径
    var mouseMappingCoordinateX: Float = 0f,    // 鼠标视角灵敏度倍率(X轴)
    var mouseMappingCoordinateY: Float = 0f,    // 鼠标视角灵敏度倍率(Y轴)
    var mouseMappingRadius: Float = 0f,         // 视角最大行进范围(默认是0f)

    // ----------------------- 组合按键字段--------------
    var comboKeycode1: Int = -1,
    var comboKeycode2: Int = -1,

    var mappingPointX: Int = -1,
    var mappingPointY: Int = -1,



    //  组合按键重复子序号
    var repeatIndex: Int = 0,

) {


    // Mode strings are matched against keyMappingType, action strings against keyMappingAction,
    // icon strings against iconType, and the integer types against virtualKeyTouchType.
    companion object {
        const val MODE_KEYBOARD_AND_MOUSE = "KeyboardAndMouse"
        const val MODE_GAMEPAD = "Gamepad"
        const val MODE_GAMEPAD_MENU = "GamepadMenu"
        const val MODE_KEYBOARD_AND_MOUSE_COMBO_KEYS = "KeyboardAndMouseComboKeys"
        const val MODE_GAMEPAD_COMBO_KEYS = "GamepadComboKeys"

        const val ACTION_STANDARD_CLICK = "StandardClick"
        const val ACTION_ASSOCIATED_VIEW = "AssociatedView"
        const val ACTION_RAPID_FIRE = "RapidFire"

        const val ICON_FULL_SCREEN = "IconFullScreen"
        const val ICON_ABOVE_TEXT = "IconAboveText"

        const val TYPE_BUTTON_NO_VIBRATION = 0         // 无震动
        const val TYPE_BUTTON_SINGLE_VIBRATION = 1     // 开关震动
        const val TYPE_BUTTON_KEEP_VIBRATION = 2       // 按压震动
        const val TYPE_BUTTON_DOUBLE_VIBRATION = 3     // 双重震动
    }


    // Only the gamepad combo mode counts here, while keyboard combo mode is handled by
    // isKeyboardButton.
    fun isCombineType() = keyMappingType == MODE_GAMEPAD_COMBO_KEYS

    fun isKeyboardButton() =
        keyMappingType == MODE_KEYBOARD_AND_MOUSE || keyMappingType == MODE_KEYBOARD_AND_MOUSE_COMBO_KEYS


    // For example, keycodes 96 and 97 with repeatIndex 2 give "96_97_2", and the defaults give
    // "-1_-1_0".
    fun getKeycodeString(): String = "${comboKeycode1}_${comboKeycode2}_$repeatIndex"

    // Leaves out repeatIndex, so repeated copies of the same key pair produce the same string.
    fun getNoIndexKeycodeString(): String = "${comboKeycode1}_${comboKeycode2}"


    fun isKeepVibrationType() = virtualKeyTouchType == TYPE_BUTTON_KEEP_VIBRATION


    fun isModeGamePadMenu() = TextUtils.equals(MODE_GAMEPAD_MENU, keyMappingType)


    fun isModeGamePad() = TextUtils.equals(MODE_GAMEPAD, keyMappingType)


    fun isAssociatedAction() = TextUtils.equals(keyMappingAction, ACTION_ASSOCIATED_VIEW)


    fun isRapidFireAction() = TextUtils.equals(keyMappingAction, ACTION_RAPID_FIRE)


    fun isNormalClickAction() = TextUtils.equals(keyMappingAction, ACTION_STANDARD_CLICK)


    fun isFullIcon() = iconType == ICON_FULL_SCREEN


    fun showIconKeycode() = keyMappingDisplay == 1


    // Matches the same two joystick keys that isSupportKeepForward requires.
    fun judgeShowKeepRun() = keyMapping == "GAMEPAD_L" || keyMapping == "ArrowKeyJoystick"


    /**
     * 判断按键可以组合
     */
    fun judgeCanCombine() = isNormalClickAction() && joystickRelated == 0

    // Requires single-joystick mode (joystickType 1) and the right-stick key at the same time.
    fun isFellowJoystick() = joystickType == 1 && keyMapping == "GAMEPAD_R"


    // The default radius of -1 fails this check until a value is set.
    fun judgeIsValidAimRadius() = aimKeyMappingRelatedRadius in 0f..100f


    // For example, the default -1 returns 70, while 85 is returned as is.
    fun getValidAimRadius(): Float {
        if (aimKeyMappingRelatedRadius in 0f..100f) {
            return aimKeyMappingRelatedRadius
        }

        return 70f
    }

    // A null name fails, an empty name passes, and a five-character name fails.
    fun isValidName(desc: String?): Boolean {
        return desc != null && desc.length in 0..4

    }

    fun isValidShowType(showType: Int): Boolean {
        return showType in 0..1
    }

    fun isValidAction(action: String): Boolean {
        return TextUtils.equals(action, ACTION_STANDARD_CLICK) || TextUtils.equals(
            action,
            ACTION_RAPID_FIRE
        ) || TextUtils.equals(action, ACTION_ASSOCIATED_VIEW)
    }


    fun isValidRelatedAction(relatedType: Int): Boolean {
        return relatedType in 0..2
    }

    // Checks only the argument, so the stored opacity, which defaults to 0, is not changed here.
    fun isValidOpacity(opacity: Int): Boolean = opacity in 30..100

    fun isValidSize(size: Int): Boolean = size in 1..10


    // Both the keepForward flag and one of the two joystick keys are needed.
    fun isSupportKeepForward() =
        keepForward == 1 && (keyMapping == "GAMEPAD_L" || keyMapping == "ArrowKeyJoystick")

    // The range 0..3 matches the four TYPE_BUTTON constants.
    fun isValidVibrationType(vibrationType: Int): Boolean = vibrationType in 0..3

    // The default frequency of 0x0A (10) lies inside this range.
    fun isValidVibrationFrequency(frequency: Int): Boolean = frequency in 1..20

    fun judgeIsValidFireRadius() = fireKeyMappingRadius in 100f..200f

    // With the default radius of 0, this returns 150.
    fun getValidFireRadius(): Float {

        if (fireKeyMappingRadius in 100f..200f) {
            return fireKeyMappingRadius
        }
        return 150f
    }

    // Takes the value as an argument, so the same bounds and default of 50 apply to both
    // mouseMappingCoordinateX and mouseMappingCoordinateY.
    fun getValidMouseMapping(value: Float): Float {
        if (value in 0f..100f) {
            return value
        }
        return 50f
    }

    fun getValidMouseMappingRadius(): Float {
        // Unlike the other bounds, the range is a fraction. The default radius of 0 falls below
        // 0.01, so it returns 0.2.
        if (mouseMappingRadius in 0.01..0.5) {
            return mouseMappingRadius
        }
        return 0.2f
    }


}
