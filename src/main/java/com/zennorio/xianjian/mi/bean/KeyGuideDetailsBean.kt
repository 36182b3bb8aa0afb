package com.zennorio.xianjian.mi.bean

/**
 * 引导详情数据
 */
data class KeyGuideDetailsBean(
    val id: Long,
    val title: String,
    val content: String,
    val guidePic: String,
    var isGif: Boolean,
)
