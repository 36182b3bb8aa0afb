/*
 * Listener for the game-load error dialog. Each button records its click first and then runs the
 * matching lambda: left runs resumeGame, right runs changeAccount. Because recording comes first,
 * the click is recorded even if the lambda throws.
 */
package com.cloud.mobilecloud.dialog.dialogcenter

import com.cloud.common.track.AppEventTrack
import com.welbenia.common.mvvm.MobileCommonDialogFragment

class GameLoadDialogCallback(
    private val resumeGame: () -> Unit,
    private val changeAccount: () -> Unit
) : MobileCommonDialogFragment.Listener {

    override fun onLeftClick() {
        AppEventTrack.getInstance().trackClickError("游戏加载页", "idConfirmation_0_0", false)
        resumeGame.invoke()
    }

    override fun onRightClick() {
        AppEventTrack.getInstance().trackClickError("游戏加载页", "idConfirmation_0_1", false)
        changeAccount.invoke()
    }

    override fun onClose() {
        super.onClose()
    }
}
