package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.GameNetInfo

/**
 * Forwards each network info update to the fragment's updateNetInfo.
 */
internal class NetInfoUpdate(
    private val f: GameFloatWindowFragment,
) : (GameNetInfo) -> Unit {
    override fun invoke(p1: GameNetInfo) {
        f.updateNetInfo(p1)
    }
}
