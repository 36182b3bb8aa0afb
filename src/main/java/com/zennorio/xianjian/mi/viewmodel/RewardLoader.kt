/*
 * Collects a reward flow after prepare() into a RewardEmitter, turning upstream ApiExceptions into
 * emitted error responses.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.utils.prepare
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

suspend fun loadReward(
    flow: Flow<ResponseResult<RewardInfo>>,
    model: RewardVideoAdViewModel,
    from: Int
) {
    val flowWithCatch = flow.prepare().catch { e ->
        if (e is ApiException) {
            emit(e.toResponse())
        }
    }
    flowWithCatch.collect(RewardEmitter(model, from))
}
