/*
 * Adapts the fragment's observerQueueResult into a Function1 that passes each QueueResult straight
 * through.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.core.bean.QueueResult
import kotlin.jvm.functions.Function1

class GameLoadingFragmentLiveDataObserverQueueResult(private val receiver: GameLoadingFragment) : Function1<QueueResult, Unit> {

    override fun invoke(queueResult: QueueResult) {
        receiver.observerQueueResult(queueResult)
    }
}
