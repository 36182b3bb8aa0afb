/*
 * Posts a drawer action event, waits briefly, then opens the super-resolution dialog if the
 * current game has a display URL; otherwise it tracks and logs the failure.
 */
package com.cloud.mobilecloud.fragment

import android.text.TextUtils
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.dialog.SuperResolutionDialogFragment
import com.zennorio.xianjian.mi.bean.event.DrawerActionEvent
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.delay
import unnamed.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * 打开画质介绍入口
 */
private suspend fun CoroutineScope.openSuperResolutionPreview(fragment: PadGameSideWindowFragment) {
    // Posted before the dialog so subscribers react before it opens.
    RxBus.get().post("action_drawer", DrawerActionEvent(2))
    // 延迟一下
    delay(150)
    // let runs even when getGameInfo returns null; the URL is then null, and TextUtils.isEmpty
    // treats null as empty, so that case takes the else branch.
    GameInfoManager.getInstance().getGameInfo()?.superResolutionDisplayUrl.let {
        if (!TextUtils.isEmpty(it)) {
            // 打开弹窗
            SuperResolutionDialogFragment.create().showDialog(fragment.childFragmentManager)
        } else {
            // Tracks a developer event before logging the empty URL.
            AppEventTrack.getInstance().trackDevelop(1031)
            Logger.log("superResolutionDisplayUrl 为空，预览弹窗打开失败！")
        }
    }
}
