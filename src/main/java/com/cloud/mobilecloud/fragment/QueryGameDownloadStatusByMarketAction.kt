/*
 * Asks an external market app's content provider for one package's download status, on the IO
 * dispatcher. Entries for that package are passed to the menu fragment as download progress or
 * installing state.
 */
package com.cloud.mobilecloud.fragment

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class QueryGameDownloadStatusByMarketAction(
    private val curpkg: String,
    private val fragment: MenuCommonOperationFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //查询小米厂商的下载安装进度，并更新到ui
        var result = withContext(Dispatchers.IO) {
            val bundle = Bundle()
            bundle.putStringArrayList("packageNames", arrayListOf(curpkg))
            try {
                val queryDownloadStatus = fragment.activity?.contentResolver?.call(
                    Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/status"),
                    "queryDownloadStatus",
                    null,
                    bundle
                )

                // This is null when the activity is gone or the provider returns nothing, so the
                // loop below is skipped.
                return@withContext queryDownloadStatus?.getParcelableArrayList<Bundle>("packageNames")
            } catch (e: Exception) {
                // Any provider failure becomes an empty list, which leaves the UI unchanged.
                return@withContext emptyList<Bundle>()
            }
        }

        result?.forEach { statusBundle ->
            val packageName = statusBundle.getString("packageName")
            // getInt returns 0 for missing keys.
            val status = statusBundle.getInt("status")
            val progress = statusBundle.getInt("progress")
            if (curpkg == packageName) { // 只更新当前游戏的状态
                // Status 3001 calls updateDownloadProgress and 3007 calls onInstalling. Other
                // statuses do nothing.
                when (status) {
                    3001 -> fragment.updateDownloadProgress(
                        progress,
                        packageName
                    )
                    3007 -> fragment.onInstalling()
                }
            }
        }
    }
}
