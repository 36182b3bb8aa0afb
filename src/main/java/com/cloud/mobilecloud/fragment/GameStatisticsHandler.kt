/*
 * Parses network statistics JSON into GameNetInfo. On the main thread it adds signal values from
 * gameDataManager, posts the result to mainHandler, and records it in gameSession with the current
 * display mode. It then takes another signal sample. Any exception from parsing or from the
 * main-thread block is logged and dropped.
 */
package com.cloud.mobilecloud.fragment

import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameNetInfo
import unnamed.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import unnamed.Logger

internal suspend fun GameRunningFragment.showGameStatisticsData(data: String) {
    try {
        val gameNetInfo = GsonUtils.fromJson(data, GameNetInfo::class.java)
        CoroutineLauncher.withContextResult(Dispatchers.Main) {
            // With no gameDataManager, both signal fields stay -1.
            gameNetInfo.strengthLevel = this@showGameStatisticsData.gameDataManager?.getSignalType() ?: -1
            gameNetInfo.singal = this@showGameStatisticsData.gameDataManager?.getSignalStrength() ?: -1
            // 40000: handler message carrying the network statistics
            this@showGameStatisticsData.mainHandler?.let {
                it.sendMessage(it.obtainMessage(40000, gameNetInfo))
            }
            // Runs after the signal fields are set, so the recorded sample includes them.
            this@showGameStatisticsData.gameSession?.recordSample(gameNetInfo, this@showGameStatisticsData.gameStatusViewModel.displayMode)
            this@showGameStatisticsData.gameDataManager?.sampleSignal()
        }
    } catch (e: Exception) {
        Logger.logException(e)
    }
}
