/*
 * Collects reward results into the view model. A result that carries data gets its from field
 * stamped and its counts stored, then every result is posted to rewardResultLiveData.
 */
package com.zennorio.xianjian.mi.viewmodel

import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class RewardEmitter(
    private val model: RewardVideoAdViewModel,
    private val from: Int
) :
    FlowCollector<ResponseResult<RewardInfo>> {
    override suspend fun emit(value: ResponseResult<RewardInfo>) {
        value.data?.apply {
            from = this@RewardEmitter.from
            model.setRewardInfo(RewardInfo(viewedCount, totalCount, isMax))
        }
        model.rewardResultLiveData.postValue(value)
    }
}
