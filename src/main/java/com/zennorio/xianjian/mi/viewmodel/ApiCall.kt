/*
 * Runs requestRandomKey inside its own coroutine scope and returns its result.
 */
package com.zennorio.xianjian.mi.viewmodel

import kotlinx.coroutines.coroutineScope
import okhttp3.RequestBody

suspend fun apiCall(body: RequestBody) = coroutineScope { requestRandomKey(body) }
