/*
 * Wraps the fragment's updateUserInfo as a function type. Null user info is passed on unchanged.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.core.bean.UserInfoBean

internal class UpdateUserInfoCallback(
    private val fragment: MenuCommonOperationFragment
) : Function1<UserInfoBean?, Unit> {
    override fun invoke(userInfo: UserInfoBean?) {
        fragment.updateUserInfo(userInfo)
    }
}
