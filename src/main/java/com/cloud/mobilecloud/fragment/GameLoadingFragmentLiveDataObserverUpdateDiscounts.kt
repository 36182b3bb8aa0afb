/*
 * Forwards each discount shelf list, which may be null, to the fragment's updateDiscounts
 * unchanged.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.ShelvesBean
import kotlin.jvm.functions.Function1

class GameLoadingFragmentLiveDataObserverUpdateDiscounts(private val receiver: GameLoadingFragment) : Function1<List<ShelvesBean>?, Unit> {

    override fun invoke(list: List<ShelvesBean>?) {
        receiver.updateDiscounts(list)
    }
}
