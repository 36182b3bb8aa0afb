/*
 * Shows a NoTimeRewardVideoDialog on the supplied FragmentManager, handing over the reward info,
 * which may be null, through a Bundle argument.
 */
package com.cloud.mobilecloud.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.cloud.mobilecloud.dialog.NoTimeRewardVideoDialog
import com.zennorio.xianjian.mi.bean.RewardInfo
import kotlin.jvm.functions.Function1
import unnamed.Logger

class GameLoadingFragmentShowRewardDialog(private val manager: FragmentManager) : Function1<RewardInfo?, Unit> {

    override fun invoke(rewardInfo: RewardInfo?) {
        Logger.log("showRewardDialog")
        val bundle = Bundle().apply {
            // The dialog must read the same "rewardInfo" key; a null value is stored as null.
            putSerializable("rewardInfo", rewardInfo)
        }
        NoTimeRewardVideoDialog.newInstance(bundle).showDialog(manager)
    }
}
