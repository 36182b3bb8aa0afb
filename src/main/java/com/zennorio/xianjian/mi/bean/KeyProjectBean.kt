package com.zennorio.xianjian.mi.bean

/**
 * 键位项目信息
 */
data class KeyProjectBean(
    val controlModeId: Int
)
