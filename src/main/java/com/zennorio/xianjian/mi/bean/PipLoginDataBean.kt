/*
 * Holds a required fUid with nullable mid and serviceToken values.
 */
package com.zennorio.xianjian.mi.bean

data class PipLoginDataBean(
    val fUid: Long,
    val mid: String?,
    val serviceToken: String?
)
