/*
 * Immutable SDK setup values, each defaulting to an empty string or zero.
 */
package com.zennorio.xianjian.mi.bean

data class SdkKeyParameter(
    val baseUrl: String = "",
    val tenantKey: String = "",
    val vendorId: Int = 0,
    val clientSecret: String = ""
)
