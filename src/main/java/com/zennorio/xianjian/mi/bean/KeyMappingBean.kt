package com.zennorio.xianjian.mi.bean

/**
 * 键鼠键位配置
 */

data class KeyMappingBean(
    val keyMapping: String? = null,
    val keyMappingDescription: String? = null,
    val keyMappingFunction: String? = null,
    val keyMappingPositionX: String? = null,
    val keyMappingPositionY: String? = null,
    val joystickRadius: String? = null,
    val joystickSensitivity: String? = null,
    val joystickSensitivityY: String? = null,
    val comboKey1: String? = null,
    val comboKey2: String? = null,
    val swipeDirection: String? = null,
    val swipeDistance: Int? = 0,
    val iconDisplay: Int? = 0,
    val iconPositionX: String? = null,
    val iconPositionY: String? = null,
    val comboIconDisplayType: Int? = 0,
    val radialMenuList: List<RadialMenuBean>? = null
)
