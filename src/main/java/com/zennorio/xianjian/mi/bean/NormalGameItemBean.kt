package com.zennorio.xianjian.mi.bean

/**
 * @Desc: 此类是用于展示默认游戏列表
 */
data class NormalGameItemBean(
    val gameId: String?,
    val gameName: String?,
    val icon: String?,
    val brief: String?,
    val architecture: String = "ARM",
)
