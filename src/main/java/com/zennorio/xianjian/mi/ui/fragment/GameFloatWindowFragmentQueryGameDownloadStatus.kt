/*
 * Asks an external content provider for one package's download status on the IO dispatcher. It
 * then walks the returned bundles back on the caller's context and acts only on entries whose
 * packageName equals curpkg. Status 3001 forwards the progress value, and status 3007 forwards the
 * installing state.
 */
package com.zennorio.xianjian.mi.ui.fragment

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GameFloatWindowFragment.queryGameDownloadStatus(curpkg: String) {
    val status: List<Bundle>?
    // Asks the market app's provider for the download status of curpkg
    status = withContext(Dispatchers.IO) {
        try {
            val data = Bundle()
            val args = ArrayList<String?>()
            args.add(curpkg)
            data.putStringArrayList("packageNames", args)
            // A missing activity or a null reply leaves status null, so nothing is forwarded. Any
            // exception from the call yields an empty list instead.
            val bundle = activity?.contentResolver?.call(
                Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/status"),
                "queryDownloadStatus",
                null,
                data
            )
            bundle?.getParcelableArrayList<Bundle>("packageNames")
        } catch (e: Exception) {
            emptyList()
        }
    }
    status?.forEach {
        val pkg = it.getString("packageName")
        val s = it.getInt("status")
        val p = it.getInt("progress")
        // Entries for other packages, and status codes other than 3001 and 3007, are ignored.
        if (curpkg == pkg) {
            when (s) {
                3001 -> {
                    forwardDownloadProgress(p, pkg)
                }
                3007 -> {
                    forwardShowInstalling()
                }
            }
        }
    }
}
