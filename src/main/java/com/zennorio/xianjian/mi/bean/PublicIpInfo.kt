/*
 * Response wrapper where code and ttl default to 0 and data may be null.
 */
package com.zennorio.xianjian.mi.bean

data class PublicIpInfo(
    val code: Int = 0,
    val data: Data?,
    val message: String? = "",
    val ttl: Int = 0
)
