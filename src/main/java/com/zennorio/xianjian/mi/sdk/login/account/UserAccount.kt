package com.zennorio.xianjian.mi.sdk.login.account

import android.net.Uri
import com.welbenia.common.manager.MilinkAccount
import com.zennorio.xianjian.mi.manager.GameManager
import unnamed.CloudEnvironment

/**
 * The signed-in account as the older screens show it: the id of the current Milink account, and the
 * nickname and avatar of the user info last received from the cloud server (empty before the first
 * user info arrives).
 */
class UserAccount private constructor() {

    val userId: String
        get() = MilinkAccount.getInstance().getUserId().toString()

    val nickname: String
        get() = GameManager.getUserInfo()?.nickName ?: ""

    /**
     * Null while no user info has been received.
     */
    val avatar: Uri?
        get() {
            val info = GameManager.getUserInfo() ?: return null
            return Uri.parse(CloudEnvironment.buildAvatarUrl(MilinkAccount.getInstance().getUserId(), info.headImgTs))
        }

    companion object {
        private val instance = UserAccount()

        @JvmStatic
        fun getInstance(): UserAccount = instance
    }
}
