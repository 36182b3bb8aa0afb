/*
 * Collects a temporary-key flow after prepare(), sending upstream exceptions to RandomKeyTransform
 * and each emitted result to a RandomKeyCollector bound to the model.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.TemporaryKey
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.utils.prepare
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

suspend fun loadRandomKey(
    flow: Flow<ResponseResult<TemporaryKey>>, model: RewardVideoAdViewModel
) {
    val flowWithCatch = flow.prepare().catch(RandomKeyTransform())
    flowWithCatch.collect(RandomKeyCollector(model))
}
