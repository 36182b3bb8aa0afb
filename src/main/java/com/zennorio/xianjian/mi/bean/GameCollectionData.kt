/*
 * One page of game blocks, flagged when it is the last.
 */
package com.zennorio.xianjian.mi.bean

data class GameCollectionData(
    val page: Int,
    val isLastPage: Boolean,
    val blocks: List<GameBlock>
)
