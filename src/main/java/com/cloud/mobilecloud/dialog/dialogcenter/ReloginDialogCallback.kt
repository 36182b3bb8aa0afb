/*
 * Listener for the relogin dialog. The left button finishes the fragment's activity if it has one,
 * and the right button runs loginAgain. Each then records its own click under NoticeFloatPage.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import androidx.fragment.app.Fragment
import com.cloud.common.track.AppEventTrack
import com.welbenia.common.mvvm.MobileCommonDialogFragment

class ReloginDialogCallback(
    private val fragment: Fragment,
    private val loginAgain: () -> Unit
) : MobileCommonDialogFragment.Listener {

    override fun onLeftClick() {
        fragment.activity?.finish()
        AppEventTrack.getInstance().trackClickError("NoticeFloatPage", "reloginTag_0_0", false)
    }

    override fun onRightClick() {
        loginAgain.invoke()
        AppEventTrack.getInstance().trackClickError("NoticeFloatPage", "reloginTag_0_1", false)
    }

    override fun onClose() {
        super.onClose()
    }
}
