/*
 * Ignores the clicked view and posts a new DrawerLayoutCloseEvent on the drawer_close RxBus topic.
 */
package com.cloud.mobilecloud.fragment

import android.view.View
import com.zennorio.xianjian.mi.bean.event.DrawerLayoutCloseEvent
import com.hwangjr.rxbus.RxBus

/**
 * 通知侧边栏收起
 */
private object PadGameSideWindowFragmentBindListener1 :
    (View) -> Unit {
    override fun invoke(it: View) {
        RxBus.get().post("drawer_close", DrawerLayoutCloseEvent())
    }

}
