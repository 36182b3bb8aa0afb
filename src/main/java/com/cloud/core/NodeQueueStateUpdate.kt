/*
 * Appends outerNodeList to nodes in place and passes the combined list to
 * callback.onNodeListReceived.
 */
package com.cloud.core

import com.cloud.core.bean.NodeResultItem

import unnamed.NodeListCallback

/**
 * 获取节点排队状态任务
 */
internal suspend fun nodeQueueStateUpdate(
    nodes: MutableList<NodeResultItem>,
    outerNodeList: MutableList<NodeResultItem>,
    callback: NodeListCallback
) {
    nodes.addAll(outerNodeList)
    callback.onNodeListReceived(nodes)
}
