package com.zennorio.xianjian.mi.viewmodel

import kotlinx.coroutines.e3_2
import okhttp3.RequestBody

/**
 * randomKeyFlow calls this inside withContext, so the request runs on that dispatcher.
 */
suspend fun apiCall(body: RequestBody) = e3_2.e { requestRandomKey(body) }
