/*
 * Handles the server reply for the default virtual config list. Success marks every entry as
 * default, caches the list as JSON under a key built from tenantKey and gameId, or drops that key
 * when the list is empty, then posts the list to the shared live data. Failure posts the cached
 * list instead, if one parses, and then sends an error report as a JSON message.
 */
package com.obrevo.protocol.impl

import androidx.annotation.Keep
import com.eldanex.http.HttpCallBackImpl
import com.obrevo.http.WLHttpBase
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity.UserVirtualConfigEntity
import com.obrevo.solid.livedata.WellLinkLiveData
import com.obrevo.utils.WLCGCommonUtils
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.log.WLLog
import okhttp3.Call
import org.json.JSONObject
import unnamed.GameMessageSender
import unnamed.PriraTroRequest2

@Keep
internal class UserConfigListCallback(private val request: PriraTroRequest2) : HttpCallBackImpl<WLHttpBase<List<UserVirtualConfigEntity>>>() {
    override fun onCallbackSuccess(call: Call, result: String) {
        if (WLLog.getLogOpened()) WLLog.debug_d(request.logTag, "getDefaultConfigList:$result")
        super.onCallbackSuccess(call, result)
    }

    override fun onFail(code: Int, msg: String) {
        WLLog.d(request.logTag, "getDefaultConfigList fail:$code $msg")

        // Built the same way as in onSuccess, so this reads exactly the entry that success wrote.
        val key = java.lang.String.format(request.configCacheKeyFormat, request.tenantKey, request.gameId)
        val storage = request.storageProtocol
        if (storage != null) {
            val ret = storage.getString(key)
            if (ret != null) {
                WLLog.d(request.logTag, "cacheConfigList:$ret")
                try {
                    val configs: List<UserVirtualConfigEntity>? =
                        GsonUtils.parseArray(ret, UserVirtualConfigEntity::class.java)
                    // postValue works from the HTTP callback thread; a parse error skips the post
                    // and leaves the live data unchanged.
                    WellLinkLiveData.mUserVCListLiveData.postValue(configs)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 上报获取配置列表失败
        val json = JSONObject()
        json.put("type", "requestVCConfigList")
        json.put("class", json.javaClass.name)
        json.put("methodName", "getUserConfigList")
        json.put("errorCode", code)
        json.put("errorMsg", msg)
        // The report is sent even when a cached list was posted.
        GameMessageSender.sendJsonMessage(json, WLCGStartService.getInstance(), 6998)
    }

    override fun onSuccess(data: WLHttpBase<List<UserVirtualConfigEntity>>) {
        WLLog.debug_d(request.logTag, "getDefaultConfigList:$data")
        val configs: List<UserVirtualConfigEntity>? = data.data as List<UserVirtualConfigEntity>?

        val key = java.lang.String.format(request.configCacheKeyFormat, request.tenantKey, request.gameId)

        // Clearing the key on a null or empty list stops a later failure from restoring stale
        // entries; the empty value is still posted below.
        if (WLCGCommonUtils.isEmpty(configs)) {
            val storage = request.storageProtocol
            storage?.remove(key)
        } else {
            // Flags are set before serializing, so the cached JSON carries isDefault true.
            configs!!.forEach { it.isDefault = true }
            val storage = request.storageProtocol
            if (storage != null) {
                //存储查询结果
                val retString = GsonUtils.toJSONString(configs)
                storage.save(key, retString)
            }
        }
        //向外发送最新的配置
        WellLinkLiveData.mUserVCListLiveData.postValue(configs)
    }

}
