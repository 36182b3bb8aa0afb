/*
 * Builds signed subscription requests for the current game and sends them through the repository
 * on the IO dispatcher. subscribeMake and subscribeStatus each collect account and game fields
 * into a map and pass it to generateSign. generateSign joins the method, server host, path, sorted
 * query string and app secret, then hashes them with MD5. The resulting sign goes into the request
 * body. Make results are posted to subscribeResult, and status results update GameInfoManager's
 * subscribed state.
 */
package com.cloud.viewmodel

import android.text.TextUtils

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.GameInfoManager
import com.zennorio.xianjian.mi.bean.GameSubscribeStatusReq
import com.zennorio.xianjian.mi.bean.SubscribeMakeResponse
import com.welbenia.common.manager.MilinkAccount

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.BaseViewModel
import unnamed.JsonBody
import unnamed.Md5Util

class GameSubscribeViewModel : BaseViewModel(){
    var subscribeResult = ExternalLiveData<SubscribeMakeResponse>()

    companion object {
        private const val appKey = "YOUR_APP_KEY"
        private const val appSecret = "YOUR_APP_SECRET"
    }

    // 构建查询参数字符串
    fun buildQueryString(parameters: Map<String, String>): String {
        // Keys are sorted so the string does not depend on HashMap iteration order, for example
        // {b=2, a=1} gives "a=1&b=2", and an empty map gives "".
        val keys = ArrayList<String>(parameters.keys)
        Collections.sort(keys)
        var result = ""
        for (i in keys.indices) {
            val key = keys.get(i)
            val value = parameters.get(key)
            // The last pair gets no trailing "&".
            if (i == keys.size - 1) {
                result = result +  key + "=" + value
            } else {
                result = result +  key + "=" + value + "&"
            }
        }
        return result
    }

    // 生成签名
    fun generateSign(method: String, apiUrl: String, parameters: HashMap<String, String>): String {
        try {
            val signString = StringBuilder()
            signString.append(method)
            signString.append("\n")
            // Only the scheme prefix is removed, so the host and anything after it in the address
            // go into the signed text.
            signString.append(repository.getGcServerAddress().replace("https://", ""))
            signString.append("\n")
            // apiUrl is passed without a leading slash, and one is added here.
            val api = "/$apiUrl"
            signString.append(api)
            signString.append("\n")
            signString.append(buildQueryString(parameters))
            // The secret is appended with "&" even when the query string is empty.
            signString.append("&appSecret=$appSecret")
            println("generateSign: ${signString.toString().replace(appSecret, "***")}")
            return Md5Util.md5(signString.toString()).lowercase(Locale.ROOT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On any exception the sign is an empty string, and callers still send it.
        return ""
    }

    fun subscribeMake() {

        val requestMap = HashMap<String, String>()
        var mid = MilinkAccount.getInstance().mid
        // An empty mid is sent and signed as "0".
        if (TextUtils.isEmpty(mid)) {
            mid = "0"
        }
        requestMap["mid"] = mid
        requestMap["fuid"] = MilinkAccount.getInstance().uuid.toString()
        requestMap["gameId"] = GameInfoManager.instance.getGameId()
        requestMap["packageName"] = GameInfoManager.instance.getPackageName() ?: ""
        // Empty fields stay in the map, so they are signed as for example "imei=".
        requestMap["imei"] = ""
        requestMap["oaid"] = ""
        requestMap["channelId"] = ""
        requestMap["from"] = "0"
        requestMap["referrer"] = ""
        requestMap["subscribeMediaSource"] = "gameCloud"
        requestMap["appKey"] = appKey
        // The sign is computed before the "sign" key is added, so it is not part of its own input.
        val sign = generateSign("POST", "subscribeapi/make", requestMap)
        requestMap["sign"] = sign

        // The JSON body carries every signed field plus the sign.
        val requestBody = JsonBody.create(GsonUtils.toJson(requestMap).toString())
        viewModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                val response = repository.subscribeMake(requestBody)
                // Null responses are dropped, and observers then receive nothing.
                if (response != null) {
                    subscribeResult.postValue(response!!)
                }
            }
        }
    }

    fun subscribeStatus() {
        var mid = MilinkAccount.getInstance().mid
        if (TextUtils.isEmpty(mid)) {
            mid = "0"
        }
        val fuid = MilinkAccount.getInstance().uuid.toString()

        val gameIdList = mutableListOf<Long>()
        val gameId = GameInfoManager.instance.getGameId()
        // Without a game id the method returns before anything is sent.
        if (TextUtils.isEmpty(gameId)) {
            return
        }
        try {
            // A non-numeric id is only logged, and the request still goes out with an empty
            // gameIds list.
            gameIdList.add(gameId.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val packageNames = mutableListOf<String>()
        GameInfoManager.instance.getPackageName()?.let { packageNames.add(it) }

        val requestMap = HashMap<String, String>()
        requestMap["mid"] = mid
        requestMap["fuid"] = fuid
        // For signing, the lists are JSON strings, for example "[123]". The body below sends them
        // as arrays through GameSubscribeStatusReq.
        requestMap["gameIds"] = GsonUtils.toJson(gameIdList)
        requestMap["packageNames"] = GsonUtils.toJson(packageNames)
        requestMap["appKey"] = appKey
        val sign = generateSign("POST", "subscribeapi/status", requestMap)
        requestMap["sign"] = sign

        val statusRequest = GameSubscribeStatusReq(
            mid = mid,
            fuid = fuid,
            gameIds = gameIdList,
            packageNames = packageNames,
            appKey = appKey,
            sign = sign
        )

        val requestBody = GsonUtils.toJson(statusRequest).toString().toRequestBody("application/json;charset=utf-8".toMediaType())

        viewModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                val response = repository.subscribeStatus(requestBody)
                // Only errCode 0 with non-empty data updates state. At most one game id is sent,
                // so only the first entry is read.
                if (response != null && response.errCode == 0) {
                    if (response.data != null && response.data!!.isNotEmpty()) {
                        GameInfoManager.instance.setSubscribed(response.data!![0])
                    }
                }
            }
        }
    }
}
