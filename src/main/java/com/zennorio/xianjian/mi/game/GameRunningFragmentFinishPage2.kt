/*
 * Waits 300 milliseconds on the caller's coroutine, then calls ensureAppReady.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.utils.ensureAppReady
import kotlinx.coroutines.delay

internal suspend fun finishPage2() {
    delay(300)
    ensureAppReady()
}
