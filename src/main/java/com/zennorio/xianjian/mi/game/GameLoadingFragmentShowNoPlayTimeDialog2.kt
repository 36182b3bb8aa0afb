/*
 * Shows a NoTimeRewardVideoDialog on the FragmentManager given at construction, passing the
 * RewardInfo inside a Bundle under the "rewardInfo" key.
 */
package com.zennorio.xianjian.mi.game

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.ui.dialog.NoTimeRewardVideoDialog
import unnamed.Logger
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class GameLoadingFragmentShowNoPlayTimeDialog2(private val manager: FragmentManager) :
    Lambda<Unit>(1), Function1<RewardInfo?, Unit> {


    override fun invoke(rewardInfo: RewardInfo?) {
        Logger.i("showRewardDialog")
        val bundle = Bundle()
        // A null rewardInfo is still stored, so the dialog then receives null under that key.
        bundle.putSerializable("rewardInfo", rewardInfo)
        NoTimeRewardVideoDialog.newInstance(bundle).show(manager)

    }
}
