/*
 * Carries a numeric user id together with an optional mid and an optional service token.
 */
package com.zennorio.xianjian.mi.bean

data class PipDataBean(
    val fUid: Long,
    val mid: String?,
    val serviceToken: String?
)
