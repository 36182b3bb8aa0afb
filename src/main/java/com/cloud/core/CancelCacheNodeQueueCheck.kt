/*
 * Abandons a cache node job that is still running: it disables cache node use, cancels the queue,
 * clears the saved cache node and reruns the pre speed test.
 */
package com.cloud.core

import com.cloud.core.interfaces.SpeedStatus

import unnamed.Logger

/**
 * 10秒内没有获取到排队信息，取消排队，重新测速
 */
internal suspend fun cancelCacheNodeQueueCheck(engine: WLEngineImpl) {
    val cacheNodeJob = engine.cacheNodeJob
    // A finished or unset job makes this a no-op, so a late call leaves a completed queue alone.
    if (cacheNodeJob != null && cacheNodeJob.isActive) {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.log("缓存节点10s内调度串没有获取成功，重新测速")
        engine.useCacheNode = false
        engine.queueTask?.cancelQueue()
        engine.statusListener?.onSpeedTestStatus(
            SpeedStatus.CODE_CANCEL_CACHE_NODE_QUEUE
        )
        CacheNodeManager.instance.saveCacheNode(engine.vendorSourceId, null)
        engine.handlePreSpeedTest()
    }
}
