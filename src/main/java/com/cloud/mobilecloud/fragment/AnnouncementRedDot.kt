package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.hwangjr.rxbus.RxBus
import unnamed.AnnouncementManager

/**
 * RedDotEvent carries isHideDot: an unread announcement posts false to show the dot, none unread
 * posts true to hide it.
 */
internal object AnnouncementRedDot : () -> Unit {
    override fun invoke() {
        if (AnnouncementManager.hasUnreadAnnouncement()) {
            RxBus.get().post("announcement_red_dot", RedDotEvent(false))
        } else {
            RxBus.get().post("announcement_red_dot", RedDotEvent(true))
        }
    }
}
