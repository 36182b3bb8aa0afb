/*
 * Holds a bandwidth figure, defaulting to 0.0, and an optional list of node results.
 */
package com.zennorio.xianjian.mi.bean

data class NodeBody(
    val bandwidth: Double = 0.0,
    val nodeResult: List<NodeResultItem>?
)
