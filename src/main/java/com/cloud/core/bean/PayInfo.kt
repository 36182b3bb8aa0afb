package com.cloud.core.bean

/**
 * Payinfo
 *  支付信息
 */
data class PayInfo(
    val payType: String,/* 支付类型 */
    val payData: String /* 支付参数集合 */
) {

}
