/*
 * Holds six nullable strings; all must be passed at construction, with no defaults.
 */
package com.zennorio.xianjian.mi.bean

data class CloudInfoBean(
    val from_app: String?,
    val device_type: String?,
    val from_app_ver: String?,
    val sdk_mode: String?,
    val ver_code: String?,
    val plugin_ver_code: String?
)
