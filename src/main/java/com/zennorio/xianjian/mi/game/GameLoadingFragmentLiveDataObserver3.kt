/*
 * Forwards each LaunchResult to GameLoadingFragment.observerLaunchGame through a function
 * reference bound to the fragment given at construction, so a one-argument callback can reach that
 * fragment's method.
 */
package com.zennorio.xianjian.mi.game

import unnamed.LaunchResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class GameLoadingFragmentLiveDataObserver3(__receiver: GameLoadingFragment) : FunctionReferenceImpl(
    1,
    __receiver,
    GameLoadingFragment::class.java,
    "observerLaunchGame",
    "observerLaunchGame(Lcom/zennorio/xianjian/mi/viewmodel/LaunchResult;)V",
    0
), Function1<LaunchResult, Unit> {

    override fun invoke(p0: LaunchResult) {
        (this.receiver as GameLoadingFragment).observerLaunchGame(p0)
    }

}
