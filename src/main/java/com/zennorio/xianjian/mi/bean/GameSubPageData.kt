/*
 * Wraps an optional list of game items, which defaults to null when absent.
 */
package com.zennorio.xianjian.mi.bean

data class GameSubPageData(
    val gameList: List<GameSubPageGameListItem>? = null,
)
