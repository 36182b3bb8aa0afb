/*
 * Logs in with the scheme game's credentials when the network is up, otherwise shows a network
 * retry dialog; each branch records a track event with its own tag and runs on the main thread.
 */
package com.zennorio.xianjian.mi.game

import unnamed.ResUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.LoginParams
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.welbenia.common.network.NetworkHelper
import com.welbenia.common.bean.SchemeGameBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GamePrepareFragment.zennoRioLogin(
    schemeGameBean: SchemeGameBean,
    isRealNameVerify: Boolean,
) {

    // Connectivity is checked before switching to the main thread, so the check runs on the
    // calling coroutine's dispatcher.
    val netWorkConnected = NetworkHelper.isNetworkConnected()
    withContext(Dispatchers.Main) {
        //有网络
        if (netWorkConnected) {
            // fUid is turned into a string; the token, openId and session are passed as they are.
            val loginParams = LoginParams(
                schemeGameBean.fUid.toString(),
                schemeGameBean.serviceToken,
                schemeGameBean.openId,
                schemeGameBean.session
            )
            AppProcessTrack.trackCheckSuccess("dp_login_api")
            //登录
            startLoginAndGetUserInfo(loginParams, false, isRealNameVerify)
        } else {
            AppProcessTrack.trackCheckSuccess("dp_login_api_no_net")
            showNetErrorDialog(
                ResUtils.getString(R.string.dialog_content_try_connect)
            )
        }
    }
}
