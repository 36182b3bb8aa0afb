/*
 * Wraps the fragment's updateNetInfo as a function type and forwards each GameNetInfo to it
 * unchanged.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.GameNetInfo

internal class UpdateNetInfoCallback(
    private val fragment: MenuCommonOperationFragment
) : Function1<GameNetInfo, Unit> {
    override fun invoke(netInfo: GameNetInfo) {
        fragment.updateNetInfo(netInfo)
    }
}
