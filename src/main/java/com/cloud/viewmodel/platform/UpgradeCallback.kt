package com.cloud.viewmodel.platform

import com.blankj.utilcode.util.ActivityUtils
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult
import unnamed.UpgradeEvent
import unnamed.ms0
import unnamed.pg

/**
 * @Description 升级回调
 */
class UpgradeCallback : ms0 {
    override fun a() {
        ActivityUtils.finishAllActivities()
    }

    override fun b(hasDownLoad: Boolean, result: UpdateResult?) {
        // A result-less callback posts no event.
        result ?: return
        pg.c().l(UpgradeEvent(result, true))
    }

    override fun c(errorMessage: String?) {
        // Failure posts an event with no result, carrying only the message.
        pg.c().l(UpgradeEvent(null, false, errorMessage))
    }
}
