/*
 * Immutable pair of strings: a payment type and its data.
 */
package com.zennorio.xianjian.mi.bean

data class PayInfo(
    val payType: String,
    val payData: String
)
