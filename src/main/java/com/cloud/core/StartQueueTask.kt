/*
 * Cancels any running queue task and replaces it with a fresh one wired to a QueueResourceCallback
 * for the engine.
 */
package com.cloud.core

import com.cloud.core.bean.Interest
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.task.QueueResourceTask

internal suspend fun startQueueTask(
    engineImpl: WLEngineImpl,
    nodeItem: NodeResultItem,
    quickQueue: Boolean,
    interest: Interest?
) {
    engineImpl.queueTask?.cancelQueue()
    engineImpl.queueTask = QueueResourceTask()
    // loadGameParam must be set before this runs, or the !! throws.
    engineImpl.queueTask?.startQueue(
        nodeItem.nodeId,
        engineImpl.loadGameParam!!,
        engineImpl.zennoRioSDK,
        quickQueue,
        interest,
        QueueResourceCallback(engineImpl)
    )
}
