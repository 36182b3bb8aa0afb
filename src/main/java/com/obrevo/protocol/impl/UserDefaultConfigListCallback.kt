/*
 * Handles the server reply for the default virtual config list. Success and failure both mark
 * entries isDefault = true and store them in request.defaultConfigList under request.lock: success
 * takes the server reply and also caches it as JSON, failure takes that cache. Each path ends by
 * calling postMergedConfigsIfDone.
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
internal class UserDefaultConfigListCallback(private val request: PriraTroRequest) : HttpCallBackImpl<WLHttpBase<List<UserVirtualConfigEntity>>>() {
    override fun onFail(code: Int, msg: String) {
        WLLog.d(request.logTAG, "getDefaultConfigList fail:$code $msg")

        // 尝试从缓存加载默认配置
        val storage = request.storage
        var cached: String? = ""
        if (storage != null) {
            // Same key that onSuccess writes; null tenant or game ids fall back to fixed
            // placeholder names.
            val key = "VC_Default_list_" + (request.tenantKey ?: "unknownTenant") + '_' + (request.gameId ?: "unknownGame")
            cached = storage.getString(key, "")
        }
        // A missing storage or an empty cached string skips restoring and keeps the previous list.
        if (cached != null && cached.isNotEmpty()) {
            try {
                val list = GsonUtils.parseArray(cached, UserVirtualConfigEntity::class.java)
                if (list != null) {
                    for (e in list) {
                        e.isDefault = true
                    }
                    // Guarded by the same lock the custom-list callback uses for userConfigList.
                    synchronized(request.lock) {
                        request.defaultConfigList = list
                    }
                    WLLog.d(request.logTAG, "loaded defaultList from cache: ${list.size}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        request.postMergedConfigsIfDone()

        // The error is reported after the merge call, even when cached data was restored.
        request.reportError("requestVCConfigList", "getDefaultConfigList", code, msg)
    }

    override fun onSuccess(data: WLHttpBase<List<UserVirtualConfigEntity>>) {
        WLLog.debug_d(request.logTAG, "getDefaultConfigList:${GsonUtils.toJSONString(data)}")
        val configs: List<UserVirtualConfigEntity>? = data.data as List<UserVirtualConfigEntity>?
        if (configs != null) {
            for (e in configs) {
                e.isDefault = true
            }
            synchronized(request.lock) {
                request.defaultConfigList = configs
            }

            // 持久化到本地缓存，key: "VC_Default_list_{tenantKey}_{gameId}"
            val storage = request.storage
            if (storage != null) {
                val key = "VC_Default_list_" + (request.tenantKey ?: "unknownTenant") + '_' + (request.gameId ?: "unknownGame")
                storage.save(key, GsonUtils.toJSONString(configs))
            }
        }

        request.postMergedConfigsIfDone()
    }

}
