/*
 * Frees the prepare screen's resources, then fetches user info for the scheme game and either
 * saves it, reports it and starts loading, or passes the failure to handleErrorCode.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.manager.GameManager
import com.welbenia.common.manager.MilinkAccount

internal suspend fun GamePrepareFragment.showKickDialog() {
    //终止资源
    getGamePrepareViewModel().clearAllResource()

    val schemeGameBean = getSchemeGameBean()
    // A missing scheme bean or game id falls back to an empty string.
    val responseLiveData = getHomeViewModel()
        .getUserInfo(
            schemeGameBean?.gameId ?: "",
            MilinkAccount.getInstance().base64Uuid
        )
    responseLiveData.observe(this) {
        if (it.isSucceed()) {
            GameManager.saveUserInfo(it.data as UserInfoBean)
            reportUserInfo(it)

            startGameLoading()
        } else {
            handleErrorCode(it.getCode(), it.getMessage(), "getUserInfoApi")
        }
    }
}
