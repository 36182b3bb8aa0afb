/*
 * Wraps three backend steps used before a game starts: clearing the account's server resources,
 * mapping an app id to a game id, and finding the client IP. Both suspend requests run on the IO
 * dispatcher. Any thrown error is logged and turned into a ResponseResult through ApiException, so
 * callers never receive an exception. The id mapping checks the local database first and only goes
 * to the network on a miss.
 */
package com.zennorio.xianjian.mi.viewmodel

import androidx.lifecycle.viewModelScope
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.bean.ExchangeGameId
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.room.ZennoRioDataBase
import com.zennorio.xianjian.mi.task.PublicIpTask
import com.zennorio.xianjian.mi.utils.IpUtils
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient

class GamePrepareViewModel : BaseViewModel() {

    /**
     * Sends the account's base64Uuid to clearResource; the response or error is only logged, and
     * nothing is returned to the caller.
     */
    suspend fun clearAllResource() {
        withContext<ResponseResult<String>>(Dispatchers.IO) {
            coroutineScope {
                return@coroutineScope try {
                    val response = ApiClient.apiService()
                        .clearResource(MilinkAccount.getInstance().base64Uuid)
                    Logger.setTag("HTTP_LOG")
                    Logger.info("response $response")
                    return@coroutineScope response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.setTag("HTTP_LOG")
                    Logger.error("request error:" + e.message)
                    // Every Throwable, cancellation included, becomes an error ResponseResult
                    // instead of propagating.
                    return@coroutineScope ApiException.fromThrowable(e).toResponse()
                }
            }
        }
    }

    suspend fun exchangeGameIdReq(
        appId: String
    ): ResponseResult<ExchangeGameId> {

        // Use the locally cached mapping when available
        ZennoRioDataBase.getInstanceLazy().exchangeGameIdDao().findByAppId(appId)?.let {
            // A hit is wrapped with code 0 and returns before any network call; the lookup runs on
            // the caller's dispatcher, since it comes before the switch to IO.
            return ResponseResult(0, data = it)
        }

        return withContext(Dispatchers.IO) {
            coroutineScope {
                return@coroutineScope try {
                    // On a miss the server result is returned as is and is not written to the
                    // local table here.
                    val result = ApiClient.apiService().exchangeGameId(appId)
                    Logger.setTag("HTTP_LOG")
                    Logger.info("response $result")
                    return@coroutineScope result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.setTag("HTTP_LOG")
                    Logger.error("request error:" + e.message)
                    return@coroutineScope ApiException.fromThrowable(e).toResponse()
                }
            }
        }
    }

    fun reqPublicIp() {
        // Launched in viewModelScope, so callers can't wait for the IP to be set, and the job is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val publicIpRsp = PublicIpTask().fetchPublicIp()
            // Uses the device's local address when the fetch returns null or has no data or addr.
            val ip = publicIpRsp?.data?.addr ?: IpUtils.localIp(MiApplication.getContext())
            GameManager.setClientIp(ip)
            Logger.i("client ip:$ip")
        }
    }
}
