package com.zennorio.xianjian.mi.bean

// 启动页数据：类型与地址
data class LaunchPage(
    val type: Int,
    val url: String
)
