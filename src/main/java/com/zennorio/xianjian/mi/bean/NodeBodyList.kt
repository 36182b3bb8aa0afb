/*
 * Pairs a bandwidth, defaulting to 0.0, with a nullable list of node results that must always be
 * passed.
 */
package com.zennorio.xianjian.mi.bean

data class NodeBodyList(val bandwidth: Double = 0.0,
                        val nodeResult: List<NodeResultItem>?)
