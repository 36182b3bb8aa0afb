package com.cloud.viewmodel.platform

import com.blankj.utilcode.util.a_2
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult
import unnamed.UpgradeEvent
import unnamed.ms0
import unnamed.pg

/**
 * @Description 升级回调
 */
class UpgradeCallback : ms0 {
    override fun a() {
        a_2.a()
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
