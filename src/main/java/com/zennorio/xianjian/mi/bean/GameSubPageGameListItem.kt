package com.zennorio.xianjian.mi.bean

// 层级 3：gameList 内单个 Item
data class GameSubPageGameListItem(
    val gameInfo: GameSubPageGameBean? = null,
    val detail: Detail? = null
)
