/*
 * Holds one page of game-history entries, with their paging counts.
 */
package com.zennorio.xianjian.mi.bean

data class GameRecordBean(
        val page: Int = 0,
        val pageSize: Int = 0,
        val count: Int = 0,
        var gameHistory: MutableList<GameRecordItemBean>?
)
