/*
 * Passes every NodeSpeedResult unchanged to the fragment's observerSpeedNodeResult handler,
 * holding nothing else.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.core.bean.NodeSpeedResult
import kotlin.jvm.functions.Function1

class GameLoadingFragmentLiveDataObserverSpeedNode(private val receiver: GameLoadingFragment) : Function1<NodeSpeedResult, Unit> {

    override fun invoke(nodeSpeedResult: NodeSpeedResult) {
        receiver.observerSpeedNodeResult(nodeSpeedResult)
    }
}
