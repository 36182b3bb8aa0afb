/*
 * Sends one tracking event for a node test result. It first waits for the ping to finish so that
 * the event carries the measured delay.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.bean.SignalInfo
import com.welbenia.common.report.AppEventTrack
import kotlinx.coroutines.delay

private suspend fun LaunchGameViewModel.trackNodeInfo(curNetworkType: Int, nodeResult: NodeResultItem, signalInfo: SignalInfo?, speedType: Int, speedAgain: Int) {
    // Wait for the ping to finish, except on network type 1
    while (!isPingDone() && curNetworkType != 1) {
        // Polls every 200 ms with no cap on the number of rounds.
        delay(200)
    }
    // Read only after the wait. A missing ping result sends -1 as the delay, and missing signal
    // info sends 0 for level and rssi.
    val pingInfo = pingStats.value
    AppEventTrack.get().trackEvent(
        eventId = "712.0.0.0.20139",
        row1 = nodeResult.pingResult.toString(),
        row2 = nodeResult.bandwidth.toString(),
        row3 = pingInfo?.getDelay()?.toInt() ?: -1,
        row4 = (signalInfo?.level?:0).toString(),
        row5 = (signalInfo?.rssi?:0).toString(),
        row6 = curNetworkType.toString(),
        row7 = speedType.toString(),
        row8 = speedAgain.toString(),
        row9 = ipAddress
    )
}
