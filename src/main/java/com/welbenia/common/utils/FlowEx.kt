/*
 * Adds a flow operator that retries only on ApiException, waiting longer before each retry.
 */
package com.welbenia.common.utils

import com.cloud.common.net.entity.ApiException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

fun <T> Flow<T>.retryWithPolicy(retryPolicy: RetryPolicy = DefaultRetryPolicy()): Flow<T> {
    // Captured by the lambda, so every collection of the returned flow shares and keeps growing
    // this delay.
    var currentDelay = retryPolicy.delayMillis
    val delayFactor = retryPolicy.delayFactor
    return retryWhen { cause: Throwable, attempt: Long ->
        if (cause is ApiException && attempt < retryPolicy.numRetries) {
            delay(currentDelay)
            // Example: delay 100 and factor 2 wait 100, then 200, then 400.
            currentDelay *= delayFactor
            return@retryWhen true
        }else{
            return@retryWhen false
        }
    }
}
