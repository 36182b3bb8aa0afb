/*
 * Applies a reward result to the fragment, acting only on successful results whose data is
 * non-null and whose getFrom() is 1; such data is marked as dealt with first.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.protocol.http.ResponseResult

private fun handleRewardResult(result: ResponseResult<RewardInfo>, __receiver: GameLoadingFragment) {
    if (result.isSucceed()) {
        var data = result.getData()
        if (data != null && data.getFrom() == 1) {
            data.setDealWith(true)
            // Once the viewed count reaches the total, the info is updated only while the reward
            // view reports a reward available; otherwise the view is hidden.
            if (data.getTotalCount() <= data.getViewedCount()) {

                if (GameLoadingFragment.getBindingOf(__receiver).rewardView.isRewardAvailable()) {
                    __receiver.updateRewardInfo(data)
                } else {
                    GameLoadingFragment.getBindingOf(__receiver).rewardView.hide()
                }

            } else {
                __receiver.updateRewardInfo(data)
            }
        }
    }
}
