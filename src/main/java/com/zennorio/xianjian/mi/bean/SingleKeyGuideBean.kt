/*
 * Groups a key mapping with two guide description strings, all nullable and null by default.
 */
package com.zennorio.xianjian.mi.bean

data class SingleKeyGuideBean(
    val keyMapping: String?  = null,
    val keyGuideDescription1: String? = null,
    val keyGuideDescription2: String? = null
)
