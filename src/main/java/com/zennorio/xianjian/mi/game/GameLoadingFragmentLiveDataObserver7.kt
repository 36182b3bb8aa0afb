package com.zennorio.xianjian.mi.game

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds GameLoadingFragment.observerRemainTime to one fragment so a Long can be delivered through
 * a one-argument function.
 */
private class GameLoadingFragmentLiveDataObserver7(__receiver: GameLoadingFragment) : FunctionReferenceImpl(
    1,
    __receiver,
    GameLoadingFragment::class.java,
    "observerRemainTime",
    "observerRemainTime(J)V",
    0
), Function1<Long, Unit> {
    
    /**
     * The boxed Long is unboxed here, matching the primitive long in the (J)V descriptor.
     */
    override fun invoke(p0: Long) {
        (this.receiver as GameLoadingFragment).observerRemainTime(p0)
    }

}
