package com.welbenia.common.utils

/**
 * How [retryWithPolicy] retries: at most [numRetries] times, first after [delayMillis], each later
 * wait [delayFactor] times the one before.
 */
interface RetryPolicy {
    val numRetries: Long
    val delayMillis: Long
    val delayFactor: Long
}

/**
 * Three retries after 1000, 2000 and 4000 ms.
 */
class DefaultRetryPolicy(
    override val numRetries: Long = 3,
    override val delayMillis: Long = 1000,
    override val delayFactor: Long = 2
) : RetryPolicy
