/*
 * Describes one row in a game-history list, where itemType marks either a title row or a normal
 * game row.
 */
package com.zennorio.xianjian.mi.bean

data class GameRecordItemBean(
        var itemType: Int = ITEM_TYPE,
        var gameId: String?,
        var gameName: String?,
        var staticIconUrl: String?,
        var totalGameDuration: Long = 0,
        var curItemIndex: Int = 0,
        var isRecommend: Boolean = false,
        var id: Long,
        var gameStatus: Int,
        var headImageUrl: String?,
        var liveIconUrl: String?,
        var architecture: String = "ARM"
) {
    /**
     * The argument defaults to zero, so calling it with no argument resets the index.
     */
    fun setIndex(curItemIndex: Int = 0) {
        this.curItemIndex = curItemIndex
    }

    companion object {
        const val ITEM_TYPE_TITLE = 0
        const val ITEM_TYPE = 1
    }
}
