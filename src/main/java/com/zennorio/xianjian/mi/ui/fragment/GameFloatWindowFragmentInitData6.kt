/*
 * Hands a possibly null ShelvesBean list unchanged to the fragment's updateDiscounts, without
 * filtering out null or empty lists.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.zennorio.xianjian.mi.bean.ShelvesBean

private class GameFloatWindowFragmentInitData6(private val fragment: GameFloatWindowFragment) :
        Function1<List<ShelvesBean>?, Unit> {
    override fun invoke(it: List<ShelvesBean>?) {
        with(fragment) { updateDiscounts(it) }
    }
}
