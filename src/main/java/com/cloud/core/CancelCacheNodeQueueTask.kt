/*
 * Waits 10 seconds unless immediately is true, then runs cancelCacheNodeQueueCheck on the main
 * dispatcher.
 */
package com.cloud.core

import kotlinx.coroutines.delay

import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/**
 * 10秒内没有获取到排队信息，取消排队，重新测速
 */
internal suspend fun cancelCacheNodeQueueTask(immediately: Boolean, engine: WLEngineImpl) {
    if (!immediately) {
        delay(10000L)
    }
    CoroutineLauncher.withContextResult(
        Dispatchers.Main
    ) {
        cancelCacheNodeQueueCheck(engine)
    }
}
