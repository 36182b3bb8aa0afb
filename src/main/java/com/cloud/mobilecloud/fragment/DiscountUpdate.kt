/*
 * Passes the possibly null discount list, unchanged, to the fragment's updateDiscounts.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.ShelvesBean

internal class DiscountUpdate(private val f: GameFloatWindowFragment) : (List<ShelvesBean>?) -> Unit {
    override fun invoke(It: List<ShelvesBean>?) {
        f.updateDiscounts(It)
    }
}
