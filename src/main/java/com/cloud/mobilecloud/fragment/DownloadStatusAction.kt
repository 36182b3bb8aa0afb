/*
 * A suspending action that returns GameCenterDownloadManager.getGameCid for the stored game id and
 * the global launch channel id; the scope argument is not used.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameCenterDownloadManager
import kotlinx.coroutines.CoroutineScope

internal class DownloadStatusAction(private val gameId: String) :
    suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return GameCenterDownloadManager.instance.getGameCid(
            gameId,
            AppGlobal.instance.launchChannelId
        )
    }
}
