/*
 * Adopts the first listed node as the best node; an empty list changes nothing.
 */
package com.cloud.core

import com.cloud.core.bean.NodeResultItem

fun updateBestNodeIfAny(
    nodeList: List<NodeResultItem>,
    engineImpl: WLEngineImpl
) {
    if (nodeList.isNotEmpty()) {
        //刷新最优节点
        engineImpl.updateBestNode(nodeList[0])
    }
}
