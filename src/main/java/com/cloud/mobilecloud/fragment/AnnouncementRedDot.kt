package com.cloud.mobilecloud.fragment

import com.zennorio.xianjian.mi.bean.event.RedDotEvent
import com.hwangjr.rxbus.RxBus
import unnamed.AnnouncementState

/**
 * The red dot shows only while the announcement is unread; once read, false is posted.
 */
internal object AnnouncementRedDot : () -> Unit {
    override fun invoke() {
        if (AnnouncementState.isAnnouncementRead()) {
            RxBus.get().post("announcement_red_dot", RedDotEvent(false))
        } else {
            RxBus.get().post("announcement_red_dot", RedDotEvent(true))
        }
    }
}
