/*
 * Observer that passes each user info value, null included, to the fragment's updateUserInfo.
 */
package com.cloud.mobilecloud.fragment

import com.cloud.core.bean.UserInfoBean

private class UserInfoObserver(private val fragment: PadGameSideWindowFragment) :
    (UserInfoBean?) -> Unit {
    override fun invoke(it: UserInfoBean?) {
        fragment.updateUserInfo(it)
    }

}
