/*
 * Writes the server's uid and service token into the fragment's scheme game bean, clears its
 * account-change flag, saves it and preloads a default reward ad.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.manager.GameManager

/**
 * 持久化云游 Server 返回的用户信息。
 */
private class UserInfoSuccessHandler(
    private val fragment: GamePrepareFragment,
) : (Long, String?) -> Unit {
    override fun invoke(fUid: Long, serviceToken: String?) {
        fragment.getSchemeGameBean()?.let {
            it.fUid = fUid
            it.serviceToken = serviceToken
            it.changeAccount = false
            fragment.saveSchemeGameBean(it, GameManager.getLoginState() == 3)
            fragment.getRewardVideoAdViewModel().preloadDefaultAd()
        }
    }
}
