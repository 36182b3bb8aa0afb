/*
 * Relays upgrade-tool outcomes to the app. Closing finishes every activity, and success or failure
 * becomes a ShowUpgradeEvent on the default EventBus.
 */
package com.cloud.viewmodel.platform

import com.blankj.utilcode.util.ActivityUtils
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult
import com.zennorio.xianjian.mi.bean.ShowUpgradeEvent
import org.greenrobot.eventbus.EventBus
import unnamed.DownloadCallback

/**
 * @Description 升级回调
 */
class UpgradeCallback : DownloadCallback {
    override fun onClose() {
        ActivityUtils.finishAllActivities()
    }

    override fun onUpgradeSuccess(hasDownLoad: Boolean, result: UpdateResult?) {
        // A success with no result posts nothing.
        result ?: return
        EventBus.getDefault().post(ShowUpgradeEvent(result, true))
    }

    override fun onUpgradeFailed(code: Int, errorMessage: String?) {
        EventBus.getDefault().post(ShowUpgradeEvent(null, false, errorMessage))
    }
}
