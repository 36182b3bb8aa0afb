/*
 * Immutable holder of client network and device identifiers plus nested cloud info, every field
 * nullable.
 */
package com.zennorio.xianjian.mi.bean

data class LocalInfoBean (
    val user_ip: String?,
    val user_agent: String?,
    val xm_deviceId: String?,
    val oaid: String?,
    val deviceid: String?,
    val manu: String?,
    val model: String?,
    val cloud_info: CloudInfoBean?

)
