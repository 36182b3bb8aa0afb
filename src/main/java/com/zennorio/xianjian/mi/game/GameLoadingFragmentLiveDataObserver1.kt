/*
 * Adapts GameLoadingFragment.updateDiscounts into a one-argument function bound to one fragment,
 * so a nullable list of ShelvesBean passed to invoke goes straight to that fragment's method.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.ShelvesBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class GameLoadingFragmentLiveDataObserver1(__receiver: GameLoadingFragment) : FunctionReferenceImpl(
    1,
    __receiver,
    GameLoadingFragment::class.java,
    "updateDiscounts",
    "updateDiscounts(Ljava/util/List;)V",
    0
), Function1<List<ShelvesBean>?, Unit> {

    override fun invoke(p0: List<ShelvesBean>?) {
        (this.receiver as GameLoadingFragment).updateDiscounts(p0)
    }

}
