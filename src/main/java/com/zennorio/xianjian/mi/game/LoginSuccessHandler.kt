/*
 * Stores the server-issued uid and token, plus the open id and session from the login parameters,
 * in the fragment's scheme game bean, then saves it and preloads a reward ad.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.LoginParams
import com.zennorio.xianjian.mi.manager.GameManager

/**
 * 持久化云游 Server 返回的用户信息。
 */
private class LoginSuccessHandler(
    private val fragment: GamePrepareFragment,
    private val loginParams: LoginParams,
) : (Long, String?) -> Unit {
    override fun invoke(fUid: Long, serviceToken: String?) {
        // With no scheme game bean, nothing is saved and no ad is preloaded.
        fragment.getSchemeGameBean()?.let {
            it.fUid = fUid
            it.serviceToken = serviceToken
            it.openId = loginParams.openId
            it.session = loginParams.session
            it.changeAccount = false

            fragment.saveSchemeGameBean(it, GameManager.getLoginState() == 3)
            fragment.getRewardVideoAdViewModel().preloadDefaultAd()
        }
    }
}
