package com.zennorio.xianjian.mi.bean.event

/**
 * 键鼠方案灵敏度设置
 */
class MouseSchemeSensitivityChangeEvent(val sensitivity: Int, val setDefault: Boolean = false)
