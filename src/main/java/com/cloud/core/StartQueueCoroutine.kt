/*
 * Starts queueing for a chosen node: it clears prior clients in the repository, then runs
 * startQueueTask on the IO dispatcher.
 */
package com.cloud.core

import com.cloud.core.bean.Interest
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.request.Repository
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/**
 * 开始排队接口，并查询排队情况
 * @param needKick 是否直接踢掉已有端
 * @param nodeItem 排队最优节点
 */
suspend fun startQueueCoroutine(
    needKick: Boolean,
    engineImpl: WLEngineImpl,
    nodeItem: NodeResultItem,
    quickQueue: Boolean,
    interest: Interest?
) {
    // needKick selects clearAll, the same call loadGameCoroutine uses for kicking; otherwise the
    // narrower clear is used.
    if (needKick) {
        Repository.instance.clearAll(engineImpl.base64Uuid)
    } else {
        Repository.instance.clear(engineImpl.base64Uuid)
    }
    CoroutineLauncher.withContextResult(Dispatchers.IO) {
        startQueueTask(engineImpl,nodeItem, quickQueue, interest)
    }
}
