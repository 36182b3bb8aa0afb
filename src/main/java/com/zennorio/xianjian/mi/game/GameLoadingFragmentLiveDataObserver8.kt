package com.zennorio.xianjian.mi.game

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds GameLoadingFragment.observerStage to one fragment, so each Stage value passed to invoke is
 * forwarded to that fragment's method.
 */
private class GameLoadingFragmentLiveDataObserver8(__receiver: GameLoadingFragment) : FunctionReferenceImpl(
    1,
    __receiver,
    GameLoadingFragment::class.java,
    "observerStage",
    "observerStage(Lcom/zennorio/xianjian/mi/game/Stage;)V",
    0
), Function1<Stage, Unit> {

    /**
     * Nothing is returned; the reference exists only for its side effect on the fragment.
     */
    override fun invoke(p0: Stage) {
        (this.receiver as GameLoadingFragment).observerStage(p0)
    }


}
