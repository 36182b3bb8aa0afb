/*
 * Ignores the config value it receives, runs the optional callback first, then refreshes the
 * fragment's message layout.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.GameConfigInfo

private class ConfigInfoObserver(private val fragment: PadGameSideWindowFragment,private val callback: (() -> Unit)?) :
    (GameConfigInfo?) -> Unit {
    override fun invoke(it: GameConfigInfo?) {
        callback?.invoke()
        fragment.updateMessageLayoutFrom()
    }

}
