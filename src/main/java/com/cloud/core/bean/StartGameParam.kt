/*
 * Carries an optional sdkMsg and configInfo, plus a screenType that defaults to 0.
 */
package com.cloud.core.bean

data class StartGameParam(
    val sdkMsg: String?,
    val configInfo: ConfigInfoParam?,
    val screenType: Int = 0
)
