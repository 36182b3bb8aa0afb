package com.welbenia.common.utils

import com.cloud.common.net.entity.ApiException
import kotlinx.coroutines.delay
import unnamed.DefaultRetryPolicy
import unnamed.Flow
import unnamed.TimeSource2
import unnamed.catchRetry

fun <T> Flow<T>.retryWithPolicy(retryPolicy: TimeSource2 = DefaultRetryPolicy()): Flow<T> {
    // The delay is captured once, so growth carries over if the flow is collected again.
    var currentDelay = retryPolicy.currentTime
    val delayFactor = retryPolicy.bootTime
    return catchRetry(this@retryWithPolicy) { cause: Throwable, attempt: Long ->
        if (cause is ApiException && attempt < retryPolicy.uptime) {
            delay(currentDelay)
            // Delay grows geometrically: start 100 with factor 2 waits 100, 200, 400.
            currentDelay *= delayFactor
            return@catchRetry true
        }else{
            return@catchRetry false
        }
    }
}
