/*
 * Wraps a GameRunningFragment as a one-argument function, so each NodeSpeedResult passed to invoke
 * is forwarded to that fragment's observerSpeedNodeResult method.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.NodeSpeedResult
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GameRunningFragmentBindListener1(receiver: Any) : FunctionReferenceImpl(1, receiver,
    GameRunningFragment::class.java, "observerSpeedNodeResult", "observerSpeedNodeResult(Lcom/zennorio/xianjian/mi/bean/NodeSpeedResult;)V",
    0), Function1<NodeSpeedResult,Unit> {
    /**
     * The cast throws ClassCastException if the stored receiver is not a GameRunningFragment.
     */
    override fun invoke(p0: NodeSpeedResult) {
        (receiver as GameRunningFragment).observerSpeedNodeResult(p0)
    }

}
