/*
 * Runs after a successful auth login: it logs the success, reports it to two trackers, sets the
 * login state and moves on to fetching user info.
 */
package com.zennorio.xianjian.mi.game

import com.zennorio.xianjian.mi.bean.UserResourcesInfo
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.report.AppMonitorControlTrack
import com.zennorio.xianjian.mi.report.AppProcessTrack
import unnamed.Logger

/**
 * 处理联运登录成功后的返回。
 */
private class AuthLoginSuccessHandler(
    private val fragment: GamePrepareFragment,
    private val startTs: Long,
    private val isGcLoginType: Boolean,
) : (UserResourcesInfo) -> Unit {
    override fun invoke(userResourcesInfo: UserResourcesInfo) {
        Logger.log(">>>>>>>> 联运登录成功")
        AppMonitorControlTrack.getLazyInstance().trackServiceQuality("auth_login", true)
        // Passes startTs, given at construction, so the event carries when the login began.
        AppProcessTrack.trackLoginEvent("sdk_login", true, startTs)
        // Login state 2 is set before the user-info step, while LoginSuccessHandler later checks
        // for state 3.
        GameManager.setLoginState(2)
        fragment.startGetUserInfo(userResourcesInfo, isGcLoginType)
    }
}
