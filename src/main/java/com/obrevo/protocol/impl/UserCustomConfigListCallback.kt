/*
 * Handles the server reply for the user's custom virtual config list. Both outcomes mark entries
 * non-default and place them in request.userConfigList under request.lock, taken from the server
 * on success or from cached JSON on failure, and then call request.postMergedConfigsIfDone.
 */
package com.obrevo.protocol.impl

import androidx.annotation.Keep
import com.eldanex.http.HttpCallBackImpl
import com.obrevo.http.WLHttpBase
import com.obrevo.solid.entity.UserVirtualConfigEntity
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.log.WLLog
import unnamed.PriraTroRequest

@Keep
internal class UserCustomConfigListCallback(private val request: PriraTroRequest) : HttpCallBackImpl<WLHttpBase<List<UserVirtualConfigEntity>>>() {
    override fun onFail(code: Int, msg: String) {
        WLLog.d(request.logTAG, "getUserCustomConfigList fail:$code $msg")

        // 尝试从缓存加载自定义配置
        val storage = request.storage
        var cached: String? = ""
        if (storage != null) {
            // Missing tenant or game ids become placeholder segments, so requests lacking the same
            // ids share one cache entry.
            val key = "VC_Custom_list_" + (request.tenantKey ?: "unknownTenant") + '_' + (request.gameId ?: "unknownGame")
            cached = storage.getString(key, "")
        }
        // With no storage, cached stays empty and the current list is kept.
        if (cached != null && cached.isNotEmpty()) {
            try {
                val list = GsonUtils.parseArray(cached, UserVirtualConfigEntity::class.java)
                if (list != null) {
                    for (e in list) {
                        e.isDefault = false
                    }
                    // The default-list callback writes its own list under this same lock.
                    synchronized(request.lock) {
                        request.userConfigList = list
                    }
                    WLLog.d(request.logTAG, "loaded customList from cache: ${list.size}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Called whether or not anything was restored, and before the error is reported.
        request.postMergedConfigsIfDone()

        request.reportError("requestVCConfigList", "getUserCustomConfigList", code, msg)
    }

    override fun onSuccess(data: WLHttpBase<List<UserVirtualConfigEntity>>) {
        WLLog.debug_d(request.logTAG, "getUserCustomConfigList:${GsonUtils.toJSONString(data)}")
        val configs: List<UserVirtualConfigEntity>? = data.data as List<UserVirtualConfigEntity>?
        if (configs != null) {
            for (e in configs) {
                e.isDefault = false
            }
            synchronized(request.lock) {
                request.userConfigList = configs
            }

            // 持久化到本地缓存，key: "VC_Custom_list_{tenantKey}_{gameId}"
            val storage = request.storage
            if (storage != null) {
                val key = "VC_Custom_list_" + (request.tenantKey ?: "unknownTenant") + '_' + (request.gameId ?: "unknownGame")
                storage.save(key, GsonUtils.toJSONString(configs))
            }
        }

        request.postMergedConfigsIfDone()
    }

}
