/*
 * Reports one node's waiting count, its ordinary and member queue lengths and wait seconds, and
 * its display status.
 */
package com.cloud.core.bean

data class NodeQueueLength(
    val node: String,
    val waitingNum: Long,
    val ordinaryQueueLength: Long,
    val memberQueueLength: Long,
    val ordinaryNeedWaitSeconds: Long,
    val memberNeedWaitSeconds: Long,
    val nodeDisplayStatus: Int,
)
