/*
 * Reports one connected status event per controller in the list, sending the list size as the
 * count and zero duration.
 */
package com.cloud.mobilecloud.fragment

import unnamed.GameController

internal fun GameRunningFragment.handleControllersConnected(connControllers: MutableList<GameController>) {
    if (connControllers.size > 0) {
        connControllers.forEach {
            // 1: controller connected
            this.trackControllerStatus(1, connControllers.size, 0L, it.deviceName, it.type)
        }
    }
}
