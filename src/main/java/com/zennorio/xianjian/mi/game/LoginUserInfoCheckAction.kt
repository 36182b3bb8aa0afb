/*
 * Chooses between an account-switch prompt and game loading by comparing the account manager's uid
 * with the scheme game bean's uid.
 */
package com.zennorio.xianjian.mi.game

import com.welbenia.common.manager.AccountManger

/**
 * 联运登录时若当前账号与游戏账号不一致则提示切换账号，否则开始加载游戏。
 */
private class LoginUserInfoCheckAction(
    private val isMiAuthLoginType: Boolean,
    private val fragment: GamePrepareFragment,
) : () -> Unit {
    override fun invoke() {
        var changeAccount = false
        // A uid of 0 skips the check, so the game loads directly.
        if (isMiAuthLoginType && AccountManger.getInstance().fUid != 0L) {
            // A missing bean yields null, so it also prompts.
            if (fragment.getSchemeGameBean()?.fUid != AccountManger.getInstance().fUid) {
                changeAccount = true
            }
        }

        if (changeAccount) {
            fragment.showAccountChangeDialog()
        } else {
            fragment.startGameLoading()
        }
    }
}
