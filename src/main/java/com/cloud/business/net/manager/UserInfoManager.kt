package com.cloud.business.net.manager

import com.blankj.utilcode.util.CollectionUtils
import com.cloud.core.bean.DurationMessage
import com.cloud.core.bean.Interest
import com.cloud.core.bean.SpendingRight
import com.cloud.core.bean.UserInfoBean

class UserInfoManager {


    /**
     * The setter derives userType and lastLoginTime. Assigning null resets both.
     */
    var userInfo: UserInfoBean? = null
        set(value) {
            field = value
            if (value == null) {
                userType = -1
                lastLoginTime = ""
            } else {
                val userType = value.sdkUserType
                if (userType != null) {
                    // Shifted by one, e.g. sdkUserType 0 becomes 1, so -1 keeps meaning no user or
                    // no type.
                    this.userType = userType + 1
                } else {
                    this.userType = -1
                }
                val lastLoginTime = value.lastLoginTime
                // A null lastLoginTime keeps the previous value instead of clearing it.
                if (lastLoginTime != null) {
                    this.lastLoginTime = lastLoginTime
                }
            }
        }
    private var spendingRight: SpendingRight? = null
    private var userType: Int = -1
    private var lastLoginTime: String = ""

    fun getDurationMessage(): DurationMessage? {
        return userInfo?.durationMessage
    }

    fun getPriorityQueuedSavedSeconds(): Int {
        return userInfo?.priorityQueuedSavedSeconds_2 ?: 0
    }

    fun getPriorityQueuedTimes(): Int {
        return userInfo?.priorityQueuedTimes_2 ?: 0
    }

    fun getFirstQueueInterest(): Interest? {
        val userQueueInterests = userInfo?.userQueueInterests
        // Null when the list is null or empty, otherwise the first entry.
        return if (CollectionUtils.isEmpty(userQueueInterests)) null else userQueueInterests?.get(0)
    }

    fun setSpendingRight(spendingRight: SpendingRight?) {
        this.spendingRight = spendingRight
    }

    fun isGiveTrialTime(): Boolean {
        return userInfo?.giveTrialTimeStatus == 1
    }

    fun isUserInfoEmpty(): Boolean {
        return userInfo == null
    }

    fun isVip(): Boolean {
        return userInfo?.isVip() ?: false
    }

    /**
     * spendingRight takes precedence, and only resourceId 500 gives "1". Without it the user's VIP
     * flag decides. "-1" means neither is known.
     */
    fun getVipStatusCode(): String {
        if (spendingRight != null) {
            return if (spendingRight?.resourceId == 500) {
                "1"
            } else {
                "0"
            }
        } else if (userInfo != null) {
            return if (userInfo?.isVip() == true) {
                "1"
            } else {
                "0"
            }
        }

        return "-1"
    }

    fun hasUserInfo(): Boolean {
        return userInfo != null
    }

    fun getRemainLengthOfTime(): Long {
        return userInfo?.remainLengthOfTime_2 ?: 0L
    }

    fun setMembership(membership: Int) {
        // No effect while no userInfo is set.
        userInfo?.membership = membership
    }

    fun getUserTypeString(): String {
        return userType.toString()
    }

    fun getLastLoginTime(): String {
        return lastLoginTime
    }

    companion object {
        @get:JvmName("instance") val instance: UserInfoManager get() = getInstance()
        @JvmStatic fun getInstanceLazy(): UserInfoManager = getInstance()
        private val instanceLazy: Lazy<UserInfoManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserInfoManager()
        }

        fun getInstance(): UserInfoManager {
            return instanceLazy.value
        }
    }
}
