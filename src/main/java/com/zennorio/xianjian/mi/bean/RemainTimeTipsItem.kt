package com.zennorio.xianjian.mi.bean

/**
 * activateTime is in minutes; only guide 0 allows guided purchase.
 */
data class RemainTimeTipsItem(
    val activateTime: Int = 0,//当前可用激活时长，单位-分钟
    val guide: Int = 0,//导购支付逻辑情况类型: 0.正常支持导购支付， 1.实名认证失败，不支持导购 2.未成年 ，不支持导购 3当前时长过低，不支持导购
    val content: String = "",
)
