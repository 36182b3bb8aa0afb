/*
 * Adds a Flow operator that re-collects the upstream after an ApiException, waiting longer before
 * each try, up to numRetries; any other error, or one past the limit, goes downstream.
 */
package com.zennorio.xianjian.mi.utils

import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.welbenia.common.utils.DefaultRetryPolicy
import com.welbenia.common.utils.RetryPolicy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * flow拓展：遇到ApiException时按重试策略延时重试
 */
fun <T> Flow<T>.retryWithPolicy(retryPolicy: RetryPolicy = DefaultRetryPolicy()): Flow<T> {
    // currentDelay sits outside retryWhen, so it grows from one retry to the next: delayMillis 100
    // with delayFactor 2 waits 100, then 200, then 400.
    var currentDelay = retryPolicy.delayMillis
    val delayFactor = retryPolicy.delayFactor

    return retryWhen { e, attempt ->
        if (e is ApiException && attempt < retryPolicy.numRetries) {
            delay(currentDelay)
            currentDelay *= delayFactor

            true
        } else {
            false
        }
    }
}
