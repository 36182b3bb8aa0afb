/*
 * Holds the signed-in user's UserInfoBean in one shared instance and derives queue, trial, VIP and
 * remaining-time values from it. When no user is set, these return defaults of 0, null, false, -1
 * or NORMAL. Assigning userInfo also recomputes userType and lastLoginTime, so both depend on
 * every change going through that setter. A SpendingRight, once set, takes priority over the user
 * info in getVipStatusCode. All state is held in memory only.
 */
package com.cloud.business.net.manager

import com.blankj.utilcode.util.CollectionUtils
import com.cloud.core.bean.DurationMessage
import com.cloud.core.bean.Interest
import com.cloud.core.bean.SpendingRight
import com.cloud.core.bean.UserInfoBean

class UserInfoManager {


    /**
     * A null value resets userType to -1 and lastLoginTime to "". Otherwise userType is
     * sdkUserType + 1, so sdkUserType 0 gives 1, and a null sdkUserType gives -1.
     */
    @get:JvmName("userInfoValue") @set:JvmName("userInfoValue")
    var userInfo: UserInfoBean? = null
        set(value) {
            field = value
            if (value == null) {
                userType = -1
                lastLoginTime = ""
            } else {
                val userType = value.sdkUserType
                if (userType != null) {
                    this.userType = userType + 1
                } else {
                    this.userType = -1
                }
                val lastLoginTime = value.lastLoginTime
                // A null lastLoginTime on the new bean keeps the previous user's value.
                if (lastLoginTime != null) {
                    this.lastLoginTime = lastLoginTime
                }
            }
        }
    /**
     * This field is not cleared when userInfo becomes null.
     */
    private var spendingRight: SpendingRight? = null
    /**
     * -1 means there is no user or the user has no sdkUserType.
     */
    private var userType: Int = -1
    @get:JvmName("lastLoginTimeValue")
    var lastLoginTime: String = ""
        private set

    fun getDurationMessage(): DurationMessage? {
        return userInfo?.durationMessage
    }

    fun getPriorityQueuedSavedSeconds(): Int {
        return userInfo?.priorityQueuedSavedSeconds ?: 0
    }

    fun getPriorityQueuedTimes(): Int {
        return userInfo?.priorityQueuedTimes ?: 0
    }

    fun getFirstQueueInterest(): Interest? {
        val userQueueInterests = userInfo?.userQueueInterests
        // Returns the first interest, or null when the list is null or empty.
        return if (CollectionUtils.isEmpty(userQueueInterests)) null else userQueueInterests?.get(0)
    }

    fun setSpendingRight(spendingRight: SpendingRight?) {
        this.spendingRight = spendingRight
    }

    fun isGiveTrialTime(): Boolean {
        // Only a status of exactly 1 counts as given trial time.
        return userInfo?.giveTrialTimeStatus == 1
    }

    fun isUserInfoEmpty(): Boolean {
        return userInfo == null
    }

    fun isVip(): Boolean {
        return userInfo?.isVip() ?: false
    }

    fun getVipStatusCode(): String {
        // Trace: a spendingRight with resourceId 500 gives "1" whatever userInfo holds, and any
        // other resourceId gives "0". Without one, a VIP user gives "1" and a non-VIP user "0".
        // With neither, the result is "-1".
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
        return userInfo?.remainLengthOfTime ?: 0L
    }

    fun setMembership(membership: Int) {
        // Does nothing when there is no user, and leaves userType unchanged.
        userInfo?.membership = membership
    }

    fun getUserTypeString(): String {
        // For example, "-1" when no user is set.
        return userType.toString()
    }

    fun getLastLoginTime(): String {
        return lastLoginTime
    }

    // Callers use these forms of the members above.
    fun getUserInfo(): UserInfoBean? = userInfo
    /**
     * Goes through the property setter, so userType and lastLoginTime are recomputed.
     */
    fun setUserInfo(userInfo: UserInfoBean?) { this.userInfo = userInfo }
    val firstQueueInterest: Interest?
        @JvmName("firstQueueInterestValue") get() = getFirstQueueInterest()
    fun getInterest(): Interest? = getFirstQueueInterest()
    val interest: Interest?
        @JvmName("interestValue") get() = getFirstQueueInterest()
    val isUserInfoEmpty: Boolean
        @JvmName("isUserInfoEmptyValue") get() = isUserInfoEmpty()
    val isVip: Boolean
        @JvmName("isVipValue") get() = isVip()
    val isVipUser: Boolean
        get() = isVip()
    fun isLogin(): Boolean = hasUserInfo()

    /**
     * A user on given trial time; the play duration is the time left to play.
     */
    val isLimitedUser: Boolean
        get() = isGiveTrialTime()
    val playDuration: Long
        get() = getRemainLengthOfTime()

    /**
     * Signed in to the cloud server: its user info has been received.
     */
    val isLoggedIn: Boolean
        get() = hasUserInfo()
    val priorityQueuedTimes: Int
        @JvmName("priorityQueuedTimesValue") get() = getPriorityQueuedTimes()
    val priorityQueuedSavedSeconds: Int
        @JvmName("priorityQueuedSavedSecondsValue") get() = getPriorityQueuedSavedSeconds()
    val remainLengthOfTime: Long
        @JvmName("remainLengthOfTimeValue") get() = getRemainLengthOfTime()
    fun getRemainTime(): Long = getRemainLengthOfTime()
    var membership: Int
        /**
         * With no user, the getter returns NORMAL and the setter's value is dropped.
         */
        @JvmName("membershipValue") get() = userInfo?.membership ?: UserInfoBean.NORMAL
        @JvmName("membershipValue") set(value) = setMembership(value)

    companion object {
        // The SYNCHRONIZED lazy creates one instance on first access, and every accessor below
        // returns it.
        private val holder: Lazy<UserInfoManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserInfoManager()
        }

        @get:JvmName("instanceLazyValue")
        val instanceLazy: UserInfoManager
            get() = holder.value

        // Callers reach the one instance under several names.
        @get:JvmName("instanceValue")
        val instance: UserInfoManager
            get() = holder.value

        @JvmStatic
        fun getInstance(): UserInfoManager = holder.value

        @JvmStatic
        fun getInstanceLazy(): UserInfoManager = holder.value

        @JvmStatic
        fun get(): UserInfoManager = holder.value

        @JvmStatic
        fun currentUser(): UserInfoManager = holder.value
    }
}
