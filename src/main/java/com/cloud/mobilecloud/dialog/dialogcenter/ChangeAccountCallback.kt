/*
 * Listener for the change-account confirmation dialog. Cancel only records a click. Confirm
 * navigates to the game and finishes the activity, but only while the fragment still has one. It
 * then records the click and calls reportLinkStatus3 whether or not an activity was found.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import androidx.fragment.app.Fragment
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.router.mobile.AppNavigator
import com.welbenia.common.mvvm.MobileCommonDialogFragment

class ChangeAccountCallback(private val pageName: String, private val fragment: Fragment) : MobileCommonDialogFragment.Listener {

    override fun onLeftClick() {
        AppEventTrack.getInstance().trackClickError(pageName, "newId_0_0", false)
    }

    override fun onRightClick() {
        fragment.activity?.let {
            AppNavigator.instance.navigateToGame(true)
            it.finish()
        }
        AppEventTrack.getInstance().trackClickError(pageName, "newId_0_1", false)
        AppProcessTrack.reportLinkStatus3()
    }

    override fun onClose() {
        super.onClose()
    }
}
