/*
 * Wraps the fragment's observerRewardResult as a Function1, so it receives each reward
 * ApiResponse, including responses whose data is null.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.RewardInfo
import kotlin.jvm.functions.Function1

class GameLoadingFragmentLiveDataObserverRewardResult(private val receiver: GameLoadingFragment) : Function1<ApiResponse<RewardInfo?>, Unit> {

    override fun invoke(rewardInfoApiResponse: ApiResponse<RewardInfo?>) {
        receiver.observerRewardResult(rewardInfoApiResponse)
    }
}
