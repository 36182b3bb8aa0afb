/*
 * Reports a controller removal with how long it was connected, the size of HandlerInputTools'
 * controller list, and a display name.
 */
package com.cloud.mobilecloud.fragment

import android.os.SystemClock
import com.cloud.mobilecloud.util.HandlerInputTools
import unnamed.GameController

internal fun GameRunningFragment.handleControllerRemoved(gameController: GameController?) {
    val controllerList = HandlerInputTools.getInstance().getControllerList()
    val elapsedRealtime = SystemClock.elapsedRealtime()
    // Measured from the controller's ts; a null controller gives the whole elapsedRealtime, e.g.
    // 5000 ms uptime yields 5000.
    val duration = elapsedRealtime - (gameController?.ts ?: 0L)
    // Type 2 marks a virtual controller
    val deviceName = if (gameController != null && gameController.type == 2) {
        "虚拟手柄-${gameController.deviceName}"
    } else {
        gameController?.deviceName
    }
    // 2: controller removed
    trackControllerStatus(2, controllerList.size, duration, deviceName, gameController?.type ?: 1)
}
