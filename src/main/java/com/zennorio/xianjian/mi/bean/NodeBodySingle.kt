/*
 * Pairs a bandwidth, defaulting to 0.0, with a nullable single node result that must always be
 * passed.
 */
package com.zennorio.xianjian.mi.bean

data class NodeBodySingle(val bandwidth: Double = 0.0,
                          val nodeResult: NodeResultItem?)
