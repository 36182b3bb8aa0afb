package com.zennorio.xianjian.mi.bean

/**
 * @describe 兑换 gameCenterToken 接口
 */
data class ExchangeTokenBean(
    val fuid: Long,
    val mid: Long,
    val gameCenterToken: String
)
