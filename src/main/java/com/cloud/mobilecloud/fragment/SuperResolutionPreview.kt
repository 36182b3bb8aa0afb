/*
 * Posts DrawerActionEvent(2) under action_drawer and suspends for 150 ms. It then shows the
 * super-resolution preview dialog in the fragment's child fragment manager. If the game info or
 * its superResolutionDisplayUrl is null or empty, no dialog opens: it records develop event 1031
 * and logs the failure.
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

suspend fun CoroutineScope.openSuperResolutionPreview(fragment: GameFloatWindowFragment) {
    RxBus.get().post("action_drawer", DrawerActionEvent(2))
    delay(150)

    val gameInfo = GameInfoManager.getInstance().getGameInfo()
    if (!TextUtils.isEmpty(gameInfo?.superResolutionDisplayUrl)) {
        SuperResolutionDialogFragment.create().showDialog(fragment.childFragmentManager)
    } else {
        AppEventTrack.getInstance().trackDevelop(1031)
        Logger.log("superResolutionDisplayUrl 为空，预览弹窗打开失败！")
    }
}
