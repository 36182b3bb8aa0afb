/*
 * Observer that forwards each GameNetInfo update directly to the fragment's updateNetInfo.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.GameNetInfo

private class NetInfoObverSer1(private val fragment: PadGameSideWindowFragment) :
    (GameNetInfo) -> Unit {
    override fun invoke(info: GameNetInfo) {
        fragment.updateNetInfo(info)
    }

}
