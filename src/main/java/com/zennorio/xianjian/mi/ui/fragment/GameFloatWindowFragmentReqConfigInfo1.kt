/*
 * Discards the received GameConfigInfo, runs the optional callback first, and then has the
 * fragment refresh its layout through forwardUpdateLayout.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.zennorio.xianjian.mi.bean.GameConfigInfo

private class GameFloatWindowFragmentReqConfigInfo1(
    private val callback: (() -> Unit)?,
    private val fragment: GameFloatWindowFragment
) : Function1<GameConfigInfo?, Unit> {
    override fun invoke(it: GameConfigInfo?) {
        callback?.invoke()
        with(fragment) { forwardUpdateLayout() }
    }
}
