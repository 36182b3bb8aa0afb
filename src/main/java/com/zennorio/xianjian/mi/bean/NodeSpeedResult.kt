/*
 * Speed-test response whose code defaults to -1 and whose node list may be null.
 */
package com.zennorio.xianjian.mi.bean

data class NodeSpeedResult(
    val code: Int = -1,
    val message: String?,
    val node: List<NodeResultItem>?
)
