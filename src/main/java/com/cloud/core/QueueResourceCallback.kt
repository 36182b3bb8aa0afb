/*
 * Adapts queue task callbacks to the engine: queue start begins resource tracing, and each queue
 * result is passed to the engine's handleQueueResponse.
 */
package com.cloud.core

import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.task.QueueResourceTask

class QueueResourceCallback(
    private val engineImpl: WLEngineImpl,
) : QueueResourceTask.Callback {
    override fun onQueueStart() {
        engineImpl.eventTracker.beginResourceTrace()
    }

    override fun onQueueResult(responseResult: ApiResponse<QueueResourceBean>) {
        engineImpl.handleQueueResponse(responseResult)
    }
}
