/*
 * Passes each possibly null user-info value unchanged to the fragment's updateUserInfo.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.core.bean.UserInfoBean

internal class UserInfoUpdate(
    private val f: GameFloatWindowFragment,
) : (UserInfoBean?) -> Unit {
    override fun invoke(p1: UserInfoBean?) {
        f.updateUserInfo(p1)
    }
}
