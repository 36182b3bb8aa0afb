/*
 * Immutable record of SKU, game, resource and numeric fields; every property has a default, so it
 * can be built without arguments.
 */
package com.zennorio.xianjian.mi.bean

data class ConsumeItem(
    val skuName: String = "",
    val gameDuration: Int = 0,
    val resourceId: Int = 0,
    val gameName: String = "",
    val gameIcon: String = "",
    val resourceName: String = "",
    val id: Int = 0,
    val type: Int = 0,
    val value: Int = 0,
    val timestamp: Long = 0,
)
