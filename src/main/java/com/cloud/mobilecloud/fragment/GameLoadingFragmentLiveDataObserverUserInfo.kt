/*
 * Routes every UserInfoBean to the fragment's observerUserInfo handler, adding no logic of its
 * own.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.core.bean.UserInfoBean
import kotlin.jvm.functions.Function1

class GameLoadingFragmentLiveDataObserverUserInfo(private val receiver: GameLoadingFragment) : Function1<UserInfoBean, Unit> {

    override fun invoke(userInfoBean: UserInfoBean) {
        receiver.observerUserInfo(userInfoBean)
    }
}
