/*
 * Holds location and network details for an IP, with empty-string or zero defaults.
 */
package com.zennorio.xianjian.mi.bean

data class IpInfoBean(
    val country: String? = "",
    val zoneId: Int = 0,
    val countryCode: Int = 0,
    val province: String? = "",
    val isp: String? = "",
    val latitude: Double = 0.0,
    val addr: String? = "",
    val longitude: Double = 0.0
)
