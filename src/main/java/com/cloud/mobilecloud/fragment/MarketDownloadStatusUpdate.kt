/*
 * Runs the status query on the IO dispatcher, then handles the result back on the caller's
 * context. Progress goes to updateDownloadProgress, and the installing status calls onInstalling.
 * Entries for other packages, a null result and an empty list change nothing.
 */
package com.cloud.mobilecloud.fragment

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateDownloadStatusByMarket(
    curpkg: String,
    f: GameFloatWindowFragment,
) {
    val list =
        withContext(Dispatchers.IO) {
            queryMarketDownloadStatus(curpkg, f)
        }
    list?.forEach {
        val pkg = it.getString("packageName")
        val status = it.getInt("status")
        val progress = it.getInt("progress")
        when {
            curpkg != pkg -> Unit
            // 3001: downloading, 3007: installing
            status == 3001 -> f.updateDownloadProgress(progress, "$pkg")
            status == 3007 -> f.onInstalling()
            else -> Unit
        }
    }
}
