/*
 * Immutable record of one time purchase; every field defaults to zero or empty.
 */
package com.zennorio.xianjian.mi.bean

data class RecordBean(
    val spsName: String = "",
    val amount: Long = 0,//购买时长，单位为s
    val effectiveTime: Long = 0,//游戏时间生效时长，单位s
    val expireTime: Long = 0,//游戏时长过期时间，时间戳类型
    val orderId: String = "",//我们的订单id
)
