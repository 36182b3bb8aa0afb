package com.zennorio.xianjian.mi.bean

/**
 * 活动区块
 */
data class GameBlock(
    val id: Int = 0,
    val displayType: Int = 0,
    val title: String = "",
    val subTitle: String = "",
    val actUrl: String = "",
    val actTitle: String = "",
    val list: List<GameBlockGameBean>? = null,
    val h5: H5Info? = null
)
