/*
 * Asks the download manager singleton for a game's download status string, passing the global
 * application context.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameCenterDownloadManager

internal fun queryGameCenterDownloadStatus(gameId: String): String =
    GameCenterDownloadManager.instance.queryDownloadStatus(gameId, AppGlobal.getInstance().getAppContext())
