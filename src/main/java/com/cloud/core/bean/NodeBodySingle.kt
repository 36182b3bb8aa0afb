package com.cloud.core.bean

/**
 * 包含 type
 * */
data class NodeBodySingle(val bandwidth: Double = 0.0, val nodeResult: NodeResultItem?)
