/*
 * Location details, where absent values default to empty strings and zero for numbers and
 * coordinates.
 */
package com.zennorio.xianjian.mi.bean

data class Data(
    val country: String? = "",
    val zoneId: Int = 0,
    val countryCode: Int = 0,
    val province: String? = "",
    val isp: String? = "",
    val latitude: Double = 0.0,
    val addr: String? = "",
    val longitude: Double = 0.0
)
