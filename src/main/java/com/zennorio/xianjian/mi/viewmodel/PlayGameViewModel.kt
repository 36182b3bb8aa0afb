/*
 * Holds the state of a game page and sends periodic billing reports. startBilling marks the game
 * as running and starts a BillingQueue that repeatedly runs BillingTask. Each run reads the
 * session and vendor ids from this view model, reports over HTTP, and publishes the result or
 * error through billingResult. exitGame stops the queue on a background executor and can also
 * release the game SDK, and onCleared stops the queue as well. reportGameEnd sends a separate
 * one-off report in a global coroutine.
 */
package com.zennorio.xianjian.mi.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import com.zennorio.xianjian.mi.bean.GameBilling
import com.zennorio.xianjian.mi.bean.GameNetInfo
import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.engine.GameDisplay
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.task.AnnouncementUpdateTask
import unnamed.Logger
import com.zennorio.xianjian.mi.utils.BillingQueue
import unnamed.DeviceInfoHelper
import com.welbenia.common.manager.MilinkAccount
import unnamed.BaseViewModel
import com.zennorio.xianjian.mi.sdk.GameSdk
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import okhttp3.RequestBody
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.toJsonBody

class PlayGameViewModel : BaseViewModel() {

    /**
     * Gets every billing outcome, including HTTP errors and exceptions wrapped as ResponseResult;
     * postValue is used because BillingTask runs off the main thread.
     */
    var billingResult = ExternalLiveData<ResponseResult<GameBilling>>()

    var netInfo = ExternalLiveData<GameNetInfo>()

    var exitSignal = ExternalLiveData<Boolean>().apply { value = false }

    var gameExited: Boolean = false

    var ready: Boolean = false

    var enabled: Boolean = true

    // 当前显示模式，默认超清
    var displayMode: Int = GameDisplay.SUPER_HD.ordinal

    /**
     * BillingTask reads this and vendorId on every run; while either is empty, a run sends
     * nothing.
     */
    var sessionId: String = ""

    var vendorId: String = ""

    var sdkParams: String = ""

    var isForeground: Boolean = false

    var isPageResumed: Boolean = false

    // Between the first frame (startBilling) and the end of billing (exitGame).
    var isGameRunning: Boolean = false

    // Errors raised while the page is in the background, shown again on resume.
    val errorQueue = mutableListOf<Any>()

    var gameCode: String = ""

    var appId: String = ""

    var nodeResult: NodeResultItem? = null

    // 公告任务
    var announcementTask: AnnouncementUpdateTask = AnnouncementUpdateTask()

    val billingTask = BillingTask(this)

    /**
     * Lazy, so the queue is built on first use of billingService; onCleared reads billingService,
     * so the queue gets built there even if billing never started.
     */
    val billingServiceLazy = lazy {
        BillingQueue("BILLING_QUEUE_NAME", billingTask)
    }

    val billingService: BillingQueue
        get() = billingServiceLazy.value

    // 计费上报任务，只持有 ViewModel 的弱引用
    class BillingTask(viewModel: PlayGameViewModel): Runnable {

        /**
         * Weak, so the queued task does not keep the view model alive; once it is collected, the
         * ids read as empty and each run returns early.
         */
        val viewModelRef = WeakReference(viewModel)

        var sessionId: String = ""
        var vendorId: String = ""

    var sdkParams: String = ""

    var isForeground: Boolean = false

    var isPageResumed: Boolean = false

    // Between the first frame (startBilling) and the end of billing (exitGame).
    var isGameRunning: Boolean = false

    // Errors raised while the page is in the background, shown again on resume.
    val errorQueue = mutableListOf<Any>()

        /**
         * Checked before the request and again after the response, so a reply that arrives after
         * cancel is dropped.
         */
        var cancelled = false

        /**
         * Sends device info, both ids and the current time in milliseconds.
         */
        fun buildRequestBody(): RequestBody {
            val obj = JSONObject()
            obj.put("__device__", DeviceInfoHelper.buildDeviceInfo())
            obj.put("sessionId", sessionId)
            obj.put("vendorId", vendorId)
            obj.put("billingTimestamp", System.currentTimeMillis())
            return toJsonBody(obj.toString())
        }

        override fun run() {
            // The ids are copied on every run, so a change in the view model takes effect on the
            // next tick.
            sessionId = viewModelRef.get()?.sessionId ?: ""
            vendorId = viewModelRef.get()?.vendorId ?: ""

            if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(vendorId)) {
                return
            }
            if (cancelled) {
                return
            }
            val billingBody = buildRequestBody()
            try {
                // execute() blocks the queue's thread until the server answers.
                val response = ApiClient.getService().reportBilling(
                    MilinkAccount.getInstance().base64Uuid,
                    GameManager.getGameId(),
                    billingBody
                ).execute()
                if (cancelled) {
                    return
                }
                if (response.isSuccessful) {
                    // A successful response with a null body posts nothing.
                    response.body()?.let {
                        viewModelRef.get()?.postBillingResult(it)
                    }
                } else {
                    // For a non-2xx reply, only the status code and message are wrapped into a
                    // result.
                    viewModelRef.get()?.postBillingResult(
                        ResponseResult(
                            response.code(),
                            response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                // Exceptions are converted and posted without checking cancelled, so a failure can
                // still be posted after cancel.
                viewModelRef.get()?.postBillingResult(ApiException.from(e).toResponse())
                e.printStackTrace()
            }
        }

        fun cancel() {
            cancelled = true
        }
    }

    fun startBilling(initialDelay: Int = 10, delay: Int = 20) {
        isGameRunning = true
        billingService.start(initialDelay, delay)
    }

    fun postBillingResult(billingResult: ResponseResult<GameBilling>) {
        Logger.log(billingResult.toString())
        this.billingResult.postValue(billingResult)
    }

    fun exitGame(exitGame: Boolean = true) {
        isGameRunning = false
        // The task is cancelled before the queue stops, so a run already in flight does not post.
        // gameExited becomes true only after the SDK is released, and only when exitGame is true.
        BackgroundExecutor.executor.execute {
            billingTask.cancel()
            billingService.stop()
            if (exitGame) {
                GameSdk.release()
                gameExited = true
            }
        }
    }

    /**
     * The body is built and logged first; with an empty appId, nothing is sent.
     */
    fun reportGameEnd(sessionId: String, vendorId: String) {
        val obj = JSONObject()
        obj.put("__device__", DeviceInfoHelper.buildDeviceInfo())
        obj.put("sessionId", sessionId)
        obj.put("vendorId", vendorId)
        obj.put("startTimestamp", System.currentTimeMillis())
        Logger.i(obj.toString())
        if (TextUtils.isEmpty(appId)) {
            return
        }
        // GlobalScope is not tied to this view model, so the request outlives onCleared; the
        // response is only logged.
        GlobalScope.launch {
            val body = toJsonBody(obj.toString())
            val apiClient = ApiClient
            withContext(Dispatchers.IO) {
                coroutineScope<ResponseResult<String>> {
                    val response = try {
                        apiClient.getService().reportGameEnd(
                            MilinkAccount.getInstance().base64Uuid,
                            appId,
                            body)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.tag("HTTP_LOG")
                        Logger.e("request error:" + e.message)
                        // Converts the failure into a ResponseResult, so the coroutine completes
                        // instead of throwing.
                        return@coroutineScope ApiException.from(e).toResponse<String>()
                    }
                    Logger.tag("HTTP_LOG")
                    Logger.i("response " + response)
                    response
                }
            }
        }
    }

    /**
     * Stops billing and cancels the announcement scope; the game SDK is not released here.
     */
    override fun onCleared() {
        super.onCleared()
        billingService.stop()
        announcementTask.cancelScope()
    }

}
