/*
 * Turns GameLoadingFragment.observerSpeedNodeResult into a Function1 bound to one fragment; each
 * NodeSpeedResult passed to invoke goes straight to that fragment, and nothing is returned.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.NodeSpeedResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class GameLoadingFragmentLiveDataObserver4(__receiver: GameLoadingFragment) : FunctionReferenceImpl(
    1,
    __receiver,
    GameLoadingFragment::class.java,
    "observerSpeedNodeResult",
    "observerSpeedNodeResult(Lcom/zennorio/xianjian/mi/bean/NodeSpeedResult;)V",
    0
), Function1<NodeSpeedResult, Unit> {

    override fun invoke(p0: NodeSpeedResult) {
        (this.receiver as GameLoadingFragment).observerSpeedNodeResult(p0)
    }

}
