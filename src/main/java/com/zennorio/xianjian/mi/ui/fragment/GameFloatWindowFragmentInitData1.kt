/*
 * Forwards each GameNetInfo it receives to updateNetInfo on the fragment it was built with.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.zennorio.xianjian.mi.bean.GameNetInfo

private class GameFloatWindowFragmentInitData1(private val fragment: GameFloatWindowFragment) : Function1<GameNetInfo, Unit> {
    override fun invoke(it: GameNetInfo) {
        with(fragment) { updateNetInfo(it) }
    }
}
