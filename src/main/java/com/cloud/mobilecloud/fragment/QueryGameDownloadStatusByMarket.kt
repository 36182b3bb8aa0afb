/*
 * Calls a market content provider on the IO dispatcher for one package's download status, then
 * updates the fragment's progress or installing state from the returned bundles. The fragment
 * updates run in the caller's coroutine context, not on IO.
 */
package com.cloud.mobilecloud.fragment

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * 查询下载状态信息，通过小米市场的应用下载，和关联游戏中心的时候不一样
 */
private suspend fun CoroutineScope.queryGameDownloadStatusByMarket(curpkg: String, fragment: PadGameSideWindowFragment) {
    // Yields the per-package bundle list, or null if the activity, resolver or call result is
    // missing.
    val packageName = withContext(Dispatchers.IO) {
        val bundle = Bundle()
        // Only the current package is sent, under the packageNames key.
        bundle.putStringArrayList("packageNames", arrayListOf(curpkg))
        try {
            val result = fragment.activity?.contentResolver?.call(
                Uri.parse(
                    "content://com.xiaomi.market.provider.DirectMailProvider/status"
                ), "queryDownloadStatus", null, bundle
            )
            result?.getParcelableArrayList<Bundle>("packageNames")
        } catch (e: Exception) {
            // Any exception becomes an empty list, so no update follows.
            emptyList<Bundle>()
        }
    }
    packageName?.let {
        for (bundle in it) {
            val packageName = bundle.getString("packageName")
            // getInt returns 0 when a key is absent, so missing status matches no branch and
            // missing progress reads as 0.
            val status = bundle.getInt("status")
            val progress = bundle.getInt("progress")
            // Only 3001 and 3007 are handled, and each acts only when the bundle's packageName
            // equals curpkg.
            when (status) {
                3001 -> {
                    if (curpkg == packageName) {
                        fragment.updateDownloadProgressFrom(progress,packageName)
                    }
                }

                3007 -> {
                    if (curpkg == packageName) {
                        fragment.showInstallingFrom()
                    }
                }
            }
        }
    }
}
