/*
 * Acts on each reward-ad configuration response, with its behaviour chosen by the showAd flag.
 * Only successful responses that carry data are used, and all others are ignored. With showAd set,
 * it only shows a tip when isMax reports that the limit has been reached. Otherwise it hands the
 * ad positions to the view model and stores a fresh RewardInfo there.
 */
package com.zennorio.xianjian.mi.viewmodel

import unnamed.ResUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.RewardAdConfig
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import unnamed.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

class RewardConfigCollector(
    private val showAd: Boolean,
    private val viewModel: RewardVideoAdViewModel
) : FlowCollector<ResponseResult<RewardAdConfig>> {

    override suspend fun emit(value: ResponseResult<RewardAdConfig>) {
        handleConfig(value)
    }

    private fun handleConfig(it: ResponseResult<RewardAdConfig>) {
        if (it.isSucceed) {
            val adConfig = it.data
            if (adConfig != null) {
                if (showAd) {
                    if (adConfig.isMax) {
                        ToastHelper.showToastMessage(ResUtils.getString(R.string.reward_ad_exceed_tip))
                    }
                } else {
                    // The positions are set before rewardInfo is posted, so observers reacting to
                    // the LiveData already find them in place.
                    viewModel.setAdPosition(adConfig.adPositionIds)
                    viewModel.rewardInfo =
                        RewardInfo(adConfig.viewedCount, adConfig.totalCount, adConfig.isMax)
                    // postValue allows this to run off the main thread, and observers receive the
                    // same object held in rewardInfo.
                    viewModel.rewardInfoLiveData.postValue(viewModel.rewardInfo)
                }
            }
        }
    }
}
