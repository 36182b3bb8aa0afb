/*
 * Reads the OAID on the caller's dispatcher, then hands it with the app key to DisplayManager on
 * the main thread.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.utils.AppInfo
import com.zennorio.xianjian.mi.utils.DeviceUtils
import display.DisplayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GamePrepareFragment.initConfig() {
    val oaidGetResult = DeviceUtils.getOaid()

    withContext(Dispatchers.Main) {
        DisplayManager.saveOaid(oaidGetResult, AppInfo.appKey)
    }
}
