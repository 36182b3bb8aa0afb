/*
 * Collects a reward-config flow, after flowWithDefaults, into a RewardConfigCollector bound to
 * this view model.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.RewardAdConfig
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.utils.flowWithDefaults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal suspend fun RewardVideoAdViewModel.collectRewardConfig(
    flow: Flow<ResponseResult<RewardAdConfig>>,
    showAd: Boolean
) {
    flow.flowWithDefaults().catch {
        // Only an ApiException is turned into a response and passed to the collector. Any other
        // exception is swallowed by catch, and the flow then ends quietly.
        if (it is ApiException) {
            emit(it.toResponse())
        }
    }.collect(RewardConfigCollector(showAd, this))
}
