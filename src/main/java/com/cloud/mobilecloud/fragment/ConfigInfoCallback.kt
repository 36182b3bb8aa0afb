/*
 * Runs the optional callback, ignores the config value, then has the fragment refresh its message
 * layout.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.GameConfigInfo

internal class ConfigInfoCallback(
    private val callback: (() -> Unit)?,
    private val f: GameFloatWindowFragment,
) : (GameConfigInfo?) -> Unit {
    override fun invoke(it: GameConfigInfo?) {
        callback?.invoke()
        f.updateMessageLayout()
    }
}
