/*
 * Requests a game subscription and queries subscription status over HTTP, and publishes each
 * outcome through a live-data field observed by the UI. Both request methods collect account and
 * game identifiers into a string map, sign it with generateSign, and send a JSON body on the IO
 * dispatcher. generateSign builds its signing text from buildQueryString's sorted parameter
 * string. A network or parse failure is turned into a response object carrying the ApiException
 * code and message, so observers get a value in either case.
 */
package com.zennorio.xianjian.mi.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameSubscribeStatusReq
import com.zennorio.xianjian.mi.bean.SubscribeMakeResponse
import com.zennorio.xianjian.mi.bean.SubscribeStatusResponse
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.Md5Util
import unnamed.toJsonBody
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class GameSubscribeViewModel : BaseViewModel() {

    companion object {
        private val appKey = "YOUR_APP_KEY"
        private val appSecret = "YOUR_APP_SECRET"
        val APP_KEY get() = appKey
        val APP_SECRET get() = appSecret
    }

    /**
     * Both results are set with postValue because they are written from IO coroutines, not the
     * main thread.
     */
    var subscribeMakeResult = ExternalLiveData<SubscribeMakeResponse>()
    var subscribeStatusResult = ExternalLiveData<SubscribeStatusResponse>()

    /**
     * Sorts keys so the string does not depend on map order, e.g. {b=2, a=1} gives "a=1&b=2"; an
     * empty map gives "".
     */
    fun buildQueryString(params: Map<String, String>): String {
        var string = ""
        val keys: List<String> = ArrayList(params.keys)
        Collections.sort(keys)
        for (i in keys.indices) {
            val key = keys[i]
            val value = params[key]
            if (i == keys.size - 1) {
                string += "$key=$value"
            } else {
                string += "$key=$value&"
            }
        }
        return string
    }

    // Sign is the lowercase MD5 of method, host, path, sorted params and the app secret.
    fun generateSign(methodName: String, interfaceName: String, params: HashMap<String, String>): String {
        return try {
            val stringBuilder = StringBuilder()
            stringBuilder.append(methodName)
            stringBuilder.append("\n")
            stringBuilder.append(ApiClient.getHost())
            stringBuilder.append("\n")
            stringBuilder.append("/$interfaceName")
            stringBuilder.append("\n")
            stringBuilder.append(buildQueryString(params))
            stringBuilder.append("&appSecret=$appSecret")
            Md5Util.getMD5(stringBuilder.toString()).lowercase()
        } catch (e: Exception) {
            ""
        }
    }

    fun subscribeMake() {
        val map: MutableMap<String, String?> = hashMapOf()
        val oideaId = MilinkAccount.getInstance().getMid()
        // An empty account mid is sent as "0".
        map["mid"] = if (TextUtils.isEmpty(oideaId)) "0" else oideaId
        map["fuid"] = MilinkAccount.getInstance().getFuid().toString()
        map["gameId"] = GameManager.getGameId() ?: ""
        map["packageName"] = GameManager.getGameInfo()?.packageName ?: ""
        map["imei"] = ""
        map["oaid"] = ""
        map["channelId"] = ""
        map["from"] = "0"
        map["referrer"] = ""
        map["subscribeMediaSource"] = "gameCloud"
        map["appKey"] = APP_KEY
        // The sign is computed before the "sign" key is added, so it covers every other field,
        // including the empty ones, but not itself.
        map["sign"] = generateSign("POST", "subscribeapi/make", map as HashMap<String, String>)
        val body = toJsonBody(GsonUtils.toJson(map).toString())

        viewModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    val response = ApiClient.getApiService().subscribeMake(body)
                    subscribeMakeResult.postValue(response)
                } catch (e: Exception) {
                    // Any failure is normalised to a response with the handled code and message,
                    // so observers always receive a value.
                    val ex = ApiException.handleException(e)
                    subscribeMakeResult.postValue(SubscribeMakeResponse(ex.code, ex.message))
                }
            }
        }
    }

    fun subscribeStatus() {
        val oideaId = MilinkAccount.getInstance().getMid()
        val mid = if (TextUtils.isEmpty(oideaId)) "0" else oideaId
        val fuid = MilinkAccount.getInstance().getFuid().toString()
        val gameIds: MutableList<Long> = mutableListOf()
        val appId = GameManager.getGameId()
        // Without a game id nothing is sent and subscribeStatusResult is not updated.
        if (TextUtils.isEmpty(appId)) {
            return
        }
        try {
            // A non-numeric id throws here and is swallowed, leaving gameIds empty while the
            // request still goes out.
            gameIds.add(appId?.toLong() ?: 0L)
        } catch (_: Exception) {
        }
        val packageNames: MutableList<String> = mutableListOf()
        GameManager.getGameInfo()?.packageName?.let { packageNames.add(it) }

        val map = hashMapOf<String, String>()
        map["mid"] = mid
        map["fuid"] = fuid
        // The lists are signed as JSON array strings, e.g. id 42 signs as gameIds=[42], while the
        // body carries them as real arrays in GameSubscribeStatusReq.
        map["gameIds"] = GsonUtils.toJson(gameIds)
        map["packageNames"] = GsonUtils.toJson(packageNames)
        map["appKey"] = APP_KEY
        val sign = generateSign("POST", "subscribeapi/status", map)
        map["sign"] = sign

        val json = GsonUtils.toJson(GameSubscribeStatusReq(mid, fuid, gameIds, packageNames, APP_KEY, sign))
        val body = json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())

        viewModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    val response = ApiClient.getApiService().subscribeStatus(body)
                    // Only errCode 0 with non-empty data updates GameManager, using just the first
                    // entry. The response is posted whatever its errCode.
                    if (response.errCode == 0) {
                        val data = response.data
                        if (!data.isNullOrEmpty()) {
                            GameManager.setSubscribed(data[0])
                        }
                    }
                    subscribeStatusResult.postValue(response)
                } catch (e: Exception) {
                    val ex = ApiException.handleException(e)
                    subscribeStatusResult.postValue(SubscribeStatusResponse(ex.code, ex.message))
                }
            }
        }
    }
}
