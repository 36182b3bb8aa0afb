/*
 * Posts a DrawerLayoutCloseEvent on RxBus under the "drawer_close" tag whenever it is invoked,
 * whichever View is passed in.
 */
package com.zennorio.xianjian.mi.ui.fragment

import android.view.View
import com.zennorio.xianjian.mi.bean.DrawerLayoutCloseEvent
import com.hwangjr.rxbus.RxBus

private object GameFloatWindowFragmentBindListener1 : Function1<View, Unit> {
    override fun invoke(it: View) {
        RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
    }
}
