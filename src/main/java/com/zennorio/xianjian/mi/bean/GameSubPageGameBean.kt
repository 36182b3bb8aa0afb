package com.zennorio.xianjian.mi.bean

// 层级 4：最底层 gameInfo
data class GameSubPageGameBean(
    val appId: Int = 0,
    val gameId: Int = 0,
    val displayName: String = "",
    val icon: String = "",
    val packageName: String = "",
    val publisherName: String = "",
    val introduction: String = ""
)
