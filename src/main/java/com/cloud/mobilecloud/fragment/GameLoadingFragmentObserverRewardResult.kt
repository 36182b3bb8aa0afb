/*
 * Filters reward responses down to successful ones with data, marks them handled, and forwards
 * them to the fragment, unless the viewing quota is used up and the remaining-time view reports no
 * reward available, in which case that view is told the reward is exhausted.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.common.net.entity.ApiResponse
import com.cloud.mobilecloud.databinding.FragmentGameLoadingBinding
import com.zennorio.xianjian.mi.bean.RewardInfo

/*
* Handles a successful reward result that comes from the game loading screen (from == 1).
*  */
fun observeRewardResult(fragment: GameLoadingFragment,
                        rewardInfoResult: ApiResponse<RewardInfo?>) {
    // Failed responses and null data are silently ignored.
    if (rewardInfoResult.isSucceed()) {
        val rewardInfo = rewardInfoResult.data
        if (rewardInfo != null) {
            val from = rewardInfo.from
            if (from != null && from == 1) {
                // Set before branching, so the flag is true whichever outcome follows.
                rewardInfo.dealWith = true
                // E.g. totalCount 3, viewedCount 3: the quota is reached, so the view's
                // isRewardAvailable decides; viewedCount 2 goes straight to bridgeRewardInfo.
                if (rewardInfo.totalCount <= rewardInfo.viewedCount) {
                    val rewarded =
                        (fragment.getBinding() as FragmentGameLoadingBinding).llRemainTime.isRewardAvailable()
                    if (rewarded) {
                        fragment.bridgeRewardInfo(rewardInfo)
                    } else {
                        (fragment.getBinding() as FragmentGameLoadingBinding).llRemainTime.onRewardExhausted()
                    }
                } else {
                    fragment.bridgeRewardInfo(rewardInfo)
                }
            }
        }
    }
}
