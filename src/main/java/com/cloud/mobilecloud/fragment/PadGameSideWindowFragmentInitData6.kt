/*
 * Forwards each discount list update, which may be null or contain null items, to the fragment's
 * updateDiscounts.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.ShelvesBean

/**
 * 折扣信息观察者
 */
private class VipDiscountObserver(private val fragment: PadGameSideWindowFragment) :
    (List<ShelvesBean?>?) -> Unit {
    override fun invoke(it: List<ShelvesBean?>?) {
        fragment.updateDiscounts(it)
    }

}
