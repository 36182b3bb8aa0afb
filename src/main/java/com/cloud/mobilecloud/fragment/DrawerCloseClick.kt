/*
 * Ignores the clicked view and posts a new DrawerLayoutCloseEvent under the RxBus tag
 * drawer_close.
 */
package com.cloud.mobilecloud.fragment

import android.view.View
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutCloseEvent
import com.hwangjr.rxbus.RxBus

internal object DrawerCloseClick : (View?) -> Unit {
    override fun invoke(it: View?) {
        RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
    }
}
