/*
 * Asks a content provider for one package's download status by sending the name in a single-item
 * packageNames list and reading the result bundles back under that same key.
 */
package com.cloud.mobilecloud.fragment

import android.net.Uri
import android.os.Bundle
import kotlin.collections.arrayListOf
import kotlin.collections.emptyList

internal fun queryMarketDownloadStatus(
    curpkg: String,
    f: GameFloatWindowFragment,
): List<Bundle>? {
    val bundle =
        Bundle().apply {
            putStringArrayList("packageNames", arrayListOf(curpkg))
        }
    return try {
        val query: Bundle? =
            f.activity.takeIf { it != null && f.activity?.contentResolver != null }?.contentResolver?.call(
                Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/status"),
                "queryDownloadStatus",
                null,
                bundle,
            )
        query?.getParcelableArrayList("packageNames")
    } catch (e: Exception) {
        // Any exception gives an empty list, while a missing activity or content resolver gives
        // null instead.
        emptyList()
    }
}
