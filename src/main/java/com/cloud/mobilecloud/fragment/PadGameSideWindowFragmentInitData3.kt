/*
 * Posts the announcement red-dot state on RxBus, chosen by whether any announcement is unread.
 */
package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.hwangjr.rxbus.RxBus
import unnamed.AnnouncementManager

/**
 * 初始化公告红点
 */
private object PadGameSideWindowFragmentInitData3 :
    () -> Unit {
    override fun invoke() {
        // The event carries false when unread announcements exist and true when none do.
        if (AnnouncementManager.hasUnreadAnnouncement()) {
            RxBus.get().post("announcement_red_dot", RedDotEvent(false))
        } else {
            RxBus.get().post("announcement_red_dot", RedDotEvent(true))
        }
    }
}
