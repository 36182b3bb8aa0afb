/*
 * Asks the game center download manager for one game's download status and returns its string
 * result unchanged.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameCenterDownloadManager
import kotlinx.coroutines.CoroutineScope

/**
 * 通过游戏中心的方式查询下载状态
 */
private suspend fun CoroutineScope.downloadStatusByGameCenter(gameId: String): String {
    // The application-wide context is used, not a fragment one.
    val gameDownloadInfo = GameCenterDownloadManager.instance
        .getDownloadStatus(gameId, AppGlobal.getInstance().getContext())
    return gameDownloadInfo
}
