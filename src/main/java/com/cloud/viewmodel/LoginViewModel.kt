/*
 * Runs the QR-code login flow against the repository: checking a scanned code, binding it to a
 * game, and refreshing a service token. Each public method launches a coroutine in viewModelScope,
 * builds a JSON body with a private builder, awaits the repository call and posts the outcome to a
 * LiveData, so observers receive results asynchronously. Every body carries the fixed app id under
 * "appid". The bind body also nests device details that are read lazily the first time they are
 * needed.
 */
package com.cloud.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.CheckQRCodeBean
import com.zennorio.xianjian.mi.bean.RefreshServiceTokenBean
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.BaseViewModel

class LoginViewModel: BaseViewModel() {
    companion object {
        /**
         * Sent as "appid" in all three request bodies, and exposed through getAppId for code
         * outside this class.
         */
        private const val appId = 21029
        fun getAppId(): Int {
            return appId
        }
    }
    /**
     * Holds the whole ApiResponse, failures included, so observers must check success themselves.
     */
    val checkQRCodeLiveData = MutableLiveData<ApiResponse<CheckQRCodeBean>?>()
    /**
     * Reduced to true or false from result.isSuccess, so error details from the bind call are
     * dropped.
     */
    val bindResultLiveData = MutableLiveData<Boolean?>()
    private val refreshTokenLiveData = MutableLiveData<ApiResponse<RefreshServiceTokenBean>?>()
    /**
     * Lazy, so the property is read once, on the first bind body. If it is null, JSONObject.put
     * removes the "ua" key instead of writing null.
     */
    val userAgent: String? by lazy { System.getProperty("http.agent") }
    /**
     * Same lazy read-once rule. A null Android ID leaves "deviceId" out of deviceInfo.
     */
    val deviceId: String? by lazy {  DeviceUtils.getAndroidID() }

    /**
     * Posts the result even when the check fails, so the observer sees every outcome.
     */
    fun checkQRCode(qrCodeId: String) {
        viewModelScope.launch {
            val body = buildCheckQRCodeBody(qrCodeId)
            val result = repository.checkQRCode(body)
            checkQRCodeLiveData.postValue(result)
        }
    }

    fun bindQRCode(qrCodeId: String, gameId: String) {
        viewModelScope.launch {
            val body = buildBindQRCodeBody(qrCodeId, gameId)
            val result = repository.bindQRCode(body)
            if (result.isSuccess)
                bindResultLiveData.postValue(true)
            else
                bindResultLiveData.postValue(false)
        }
    }

    /**
     * Posts into the LiveData the caller passes in, so each caller observes only its own refresh
     * result.
     */
    fun refreshServiceToken(uid: Long, token: String, refreshTokenLiveData: MutableLiveData<ApiResponse<RefreshServiceTokenBean>?>) {
        viewModelScope.launch {
            val body = buildRefreshTokenBody(uid,token)
            val result = repository.refreshServiceToken(body)
            refreshTokenLiveData.postValue(result)
        }
    }

    private fun buildBindQRCodeBody(qrCodeId: String, gameId: String): RequestBody {
        val jsonObject = JSONObject().apply {
            put("appid", appId)
            put("qrCodeId", qrCodeId)
            val deviceInfo = JSONObject().apply {
                put("ua", userAgent)
                put("deviceId", deviceId)
                // Prefixes the configured version, so a version of "1.2" is sent as "pc_sdk_1.2".
                put("sdkVersion", "pc_sdk_"+ AppConfig.sdkVersion)
                put("gameId", gameId)
                put("devAppid", "")
            }
            put("deviceInfo",deviceInfo)
        }
        // Serialized as UTF-8 JSON. The two other builders use the same content type.
        return jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    private fun buildRefreshTokenBody(uid: Long, token: String): RequestBody {
        val jsonObject = JSONObject().apply {
            put("appid", appId)
            put("uid", uid)
            put("token", token)
        }
        return jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }
    private fun buildCheckQRCodeBody(qrCodeId: String): RequestBody {
        val jsonObject = JSONObject().apply {
            put("appid", appId)
            put("qrCodeId", qrCodeId)
        }
        return jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }
}
