/*
 * Pairs a bandwidth value, defaulting to 0.0, with an optional list of node results.
 */
package com.cloud.core.bean

data class NodeBodyList(val bandwidth: Double = 0.0, val nodeResult: List<NodeResultItem>?)
