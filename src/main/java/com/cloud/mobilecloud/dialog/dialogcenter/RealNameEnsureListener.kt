/*
 * Acts as a (View) -> Unit function object, so it can be passed wherever a click lambda is
 * expected. If the wrapped callback throws, the tracking call is skipped.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import android.view.View
import com.cloud.common.track.AppEventTrack

/**
 * 实名认证确认回调：先调用外部回调，再上报确认点击事件
 *
 * @param callback 外部确认回调
 */
internal class RealNameEnsureListener(
    private val callback: (View) -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        callback(view)
        AppEventTrack.getInstance().trackClickError(
            "游戏加载页",
            "realNameEnsure_0_1", false
        )
    }
}
