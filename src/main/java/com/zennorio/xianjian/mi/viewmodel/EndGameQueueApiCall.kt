/*
 * Runs endGameQueueRequest inside a supervisorScope and returns its ResponseResult unchanged.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import kotlinx.coroutines.supervisorScope

suspend fun LaunchGameViewModel.endGameQueueApiCall(): ResponseResult<String> {
    return supervisorScope { endGameQueueRequest() }
}
