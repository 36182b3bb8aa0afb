/*
 * Immutable record of module strings and an orientation value, all defaulting to empty or 0.
 */
package com.zennorio.xianjian.mi.bean

data class ModuleInfo
(
    val resourceName: String = "",
    val screenOrientation: Int = 0,
    val picUrl: String = "",
    val redirectUrl: String = "",
    val content: String = ""
)
