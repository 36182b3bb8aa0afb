/*
 * Polls a billing endpoint every 20 seconds on the main coroutine scope and hands each result to a
 * caller-supplied callback. `execute` stores the callback and starts the loop. `requestBilling`
 * checks `isDone`, validates user and game ids, posts the body from `buildRequestBody`, and
 * delivers the response. `cancel` sets a flag and stops the loop.
 */
package com.cloud.core.task

import android.text.TextUtils
import com.cloud.common.net.entity.ApiErrorResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.HttpThrowable
import com.cloud.core.Environment
import com.cloud.core.bean.GameBilling
import com.cloud.core.request.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONObject
import unnamed.DeviceInfoHelper
import unnamed.toJsonBody

/**
 * 计费接口
 */
class BillingTask {
    private val scope = MainScope()
    private var job: Job? = null
    private var callback: ((ApiResponse<GameBilling>) -> Unit)? = null
    /**
     * Set only by `cancel()`; `execute` does not clear it.
     */
    private var cancelled = false



    /**
     * The timestamp is taken per call, so each poll sends its own time.
     */
    fun buildRequestBody(): RequestBody {
        val jsonBody = JSONObject().apply {
            put("__device__", DeviceInfoHelper.buildDeviceInfo())
            put("sessionId", Environment.INSTANCE.globals.sessionId)
            put("vendorId", Environment.INSTANCE.globals.vendorId)
            put(
                "billingTimestamp",
                System.currentTimeMillis()
            )
        }
        return toJsonBody(jsonBody.toString())
    }

    fun execute(callback: (ApiResponse<GameBilling>) -> Unit) {
        this.callback = callback
        // Stops any earlier loop so one task never polls twice concurrently.
        job?.cancel()
        job = scope.launch {
            // Acts as an unbounded loop: 2,147,483,647 × 20 s is about 1,361 years. The first
            // request is sent 20 s after `execute`, not immediately.
            repeat(Int.MAX_VALUE) {
                delay(20000)
                requestBilling()
            }
        }
    }

    /**
     * True after `cancel()`, before any `execute`, or once the job has finished or been cancelled.
     */
    fun isDone(): Boolean {
        return cancelled || job?.isActive != true
    }



    private suspend fun requestBilling() {
        if (isDone()) return
        val userId = Environment.INSTANCE.loadGameParam?.base64Uuid ?: ""
        val gameId = Environment.INSTANCE.loadGameParam?.gameId ?: ""
        // Missing ids are reported as an error with code -1 without ending the loop, so the next
        // tick retries.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(gameId)) {
            return callback?.invoke(ApiErrorResponse(HttpThrowable(-1, "gameId or userId is empty!!!")))
                ?: Unit
        }
        val response = Repository.instance.billing(
            userId = userId,
            gameId = gameId,
            json = buildRequestBody()
        )
        // Re-checked after the suspending call so a response arriving after `cancel()` is not
        // delivered.
        if (isDone()) return
        callback?.invoke(response)
    }

    /**
     * The flag is set first, so `isDone` is already true while the job is being cancelled.
     */
    fun cancel() {
        cancelled = true
        job?.cancel()
    }
}
