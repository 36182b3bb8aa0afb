/*
 * Two optional key strings and their guide descriptions, all defaulting to null.
 */
package com.zennorio.xianjian.mi.bean

data class ComboKeyGuideBean(
    val comboKey1: String? = null,
    val comboKey2: String? = null,
    val keyGuideDescription1: String? = null,
    val keyGuideDescription2: String? = null
)
