/*
 * Posts the announcement red-dot state on RxBus under "announcement_red_dot": RedDotEvent(false)
 * once UserManager reports the announcement as read, and RedDotEvent(true) otherwise.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.zennorio.xianjian.mi.manager.UserManager
import com.hwangjr.rxbus.RxBus

private object GameFloatWindowFragmentInitData3 : Function0<Unit> {
    override fun invoke() {
        if (UserManager.isAnnouncementRead()) {
            RxBus.get().post("announcement_red_dot", RedDotEvent(false))
        } else {
            RxBus.get().post("announcement_red_dot", RedDotEvent(true))
        }
    }
}
