/*
 * Listener for the resource-error dialog that tags every click with the error code and message.
 * The left button only records. The right button and onClose both finish the fragment's activity
 * when present, then record different item ids.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import androidx.fragment.app.Fragment
import com.cloud.common.track.AppEventTrack
import com.welbenia.common.mvvm.MobileCommonDialogFragment

class ResourceErrorDialogCallback(private val errorCode: Int, private val message: String, private val fragment: Fragment) : MobileCommonDialogFragment.Listener {

    override fun onLeftClick() {
        AppEventTrack.getInstance().trackClickError("路由闪屏页-资源加载错误", "errorWindows_0_0", true,errorCode.toString(),message)
    }

    override fun onRightClick() {
        fragment.activity?.finish()
        AppEventTrack.getInstance().trackClickError("路由闪屏页-资源加载错误", "errorWindows_0_1", true,errorCode.toString(),message)
    }

    override fun onClose() {
        super.onClose()
        fragment.activity?.finish()
        AppEventTrack.getInstance().trackClickError("路由闪屏页-资源加载错误", "errorWindows_0_2", true,errorCode.toString(),message)
    }
}
