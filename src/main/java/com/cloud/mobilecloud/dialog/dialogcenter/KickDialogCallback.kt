/*
 * Listener for the kicked-out dialog. Its right button runs onKick, then finishes the activity
 * through CommonDialogCenter.finishActivity, then records the click. The left button and close add
 * nothing.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import androidx.fragment.app.Fragment
import com.cloud.common.track.AppEventTrack
import com.welbenia.common.mvvm.MobileCommonDialogFragment

class KickDialogCallback(
    private val onKick: () -> Unit,
    private val center: CommonDialogCenter,
    private val fragment: Fragment
) : MobileCommonDialogFragment.Listener {

    override fun onLeftClick() {}

    override fun onRightClick() {
        onKick.invoke()
        center.finishActivity(fragment.activity)
        AppEventTrack.getInstance().trackClickError("游戏页面", "offLinePrompt_0_0", false)
    }

    override fun onClose() {
        super.onClose()
    }
}
