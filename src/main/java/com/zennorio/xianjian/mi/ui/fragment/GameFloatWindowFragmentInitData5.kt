/*
 * Passes a possibly null UserInfoBean unchanged to the fragment's updateUserInfo, so that method
 * receives and handles null.
 */
package com.zennorio.xianjian.mi.ui.fragment

import com.zennorio.xianjian.mi.bean.UserInfoBean

private class GameFloatWindowFragmentInitData5(private val fragment: GameFloatWindowFragment) : Function1<UserInfoBean?, Unit> {
    override fun invoke(it: UserInfoBean?) {
        with(fragment) { updateUserInfo(it) }
    }
}
