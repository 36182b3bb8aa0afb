package com.cloud.core.bean

import com.cloud.core.interfaces.SpeedStatus

/**
 * 测速
 */
data class NodeSpeedResult(
    val statusCode: SpeedStatus,
    val code: Int = -1,
    val message: String?,
    val nodeList: List<NodeResultItem>?,
    val selectNode: NodeResultItem?,
    val originData: String? = ""
) {
}
