/*
 * Wraps three backend calls (cloud login, user info lookup and system config) as suspend functions
 * that run on the IO dispatcher. Any Throwable thrown while building or sending a request is
 * printed, logged and turned into an error ResponseResult through ApiException. Each result,
 * whether a success or a converted error, is logged under the same tag before it is returned. One
 * lazily built instance is shared through the companion. configV2 reads its identifiers from
 * GameManager when it is called, so they must be set first.
 */
package com.zennorio.xianjian.mi.repository

import android.text.TextUtils
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.bean.V2SystemConfig
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import unnamed.DeviceInfoHelper
import unnamed.toJsonBody
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import network.ApiClient
import org.json.JSONObject

class DataRepository private constructor() {
    companion object {
        const val TAG = "DataRepository"

        /**
         * The default lazy mode is synchronized, so concurrent first callers all get the same
         * single instance.
         */
        private val lazyInstance = lazy { DataRepository() }

        fun fetchInstance(): DataRepository =
            lazyInstance.value

        /**
         * Same object as fetchInstance(), exposed as a property.
         */
        val instance: DataRepository
            get() = fetchInstance()
    }

    suspend fun loginCloudServerV2(
        userId: String? = "", token: String? = "",
        openId: String? = "", session: String? = ""
    ): ResponseResult<UserResourcesInfo> {
        val jsonObject = JSONObject()
        // Device info is attached in both login branches.
        jsonObject.put("__device__", DeviceInfoHelper.buildDeviceInfo())
        // Both openId and session must be non-empty (TextUtils treats null as empty) to send
        // verifyType 1. For example, openId "a" with session "" falls through to the userId/token
        // branch, which sends verifyType 0 even if those values are empty.
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(session)) {
            jsonObject.put("verifyType", 1)
            jsonObject.put("openId", openId)
            jsonObject.put("session", session)
        } else {
            jsonObject.put("userId", userId)
            jsonObject.put("token", token)
            jsonObject.put("verifyType", 0)
        }
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val response = try {
                    // The body is built inside try, so serialization errors also become an error
                    // response instead of being thrown.
                    val body = toJsonBody(jsonObject.toString())
                    ApiClient.apiService.loginCloudServerV2(body)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.tag("HTTP_LOG")
                    Logger.e("request error:" + e.message)
                    ApiException.from(e).toResponse<UserResourcesInfo>()
                }
                Logger.tag("HTTP_LOG")
                Logger.i("response $response")
                response
            }
        }
    }

    suspend fun acquireUserInfo(gameId: String, base64Uuid: String): ResponseResult<UserInfoBean?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                val response = try {
                    ApiClient.apiService.fetchUserInfo(base64Uuid, gameId, 1)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.tag("HTTP_LOG")
                    Logger.e("request error:" + e.message)
                    ApiException.from(e).toResponse<UserInfoBean?>()
                }
                Logger.tag("HTTP_LOG")
                Logger.i("response $response")
                response
            }
        }

    suspend fun configV2(): ResponseResult<V2SystemConfig> {
        // A null gameId or appId is sent as an empty string, while originChannelId is passed on
        // unchanged.
        val gameId = GameManager.gameId ?: ""
        val originChannelId = GameManager.originChannelId
        val appId = GameManager.appId ?: ""
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val response = try {
                    ApiClient.apiService.fetchConfigV2(originChannelId, gameId, appId)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.tag("HTTP_LOG")
                    Logger.e("request error:" + e.message)
                    ApiException.from(e).toResponse<V2SystemConfig>()
                }
                Logger.tag("HTTP_LOG")
                Logger.i("response $response")
                response
            }
        }
    }
}
