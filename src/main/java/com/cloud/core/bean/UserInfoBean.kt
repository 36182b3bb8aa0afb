/*
 * Holds a user's profile and membership data, with most fields nullable and small accessors that
 * turn a missing count or time into zero. The membership code is compared with the companion
 * constants to tell a member from an expired or plain user, and that check decides the trial
 * duration.
 */
package com.cloud.core.bean

data class UserInfoBean(
    val nickName: String?,
    val headImgTs: String?,
    var membership: Int = NORMAL,
    //用户会员过期时间
    val membershipExpireTime: Long?,
    //会员总时长
    val lengthOfTime: Int?,
    //剩余可用挂机时长
    val remainLengthOfTime: Long?,
    //排队次数
    val priorityQueuedTimes: Int?,
    //节省排队时长
    val priorityQueuedSavedSeconds: Int?,
    //首次登录时间
    val timestamp: Long?,
    //送试用时长状态  0不是 1 是
    var giveTrialTimeStatus: Int?,
    val userQueueInterests: List<Interest>?,
    //渠道
    val sdkUserType: Int?,
    //上次登录时间
    val lastLoginTime: String?,
    //补时信息
    var durationMessage: DurationMessage?,
    //剩余VIP赠送天数
    var membershipBenefitDays: Int = 0,
    var durationSpecification: DurationSpecification?,
    val latestMembershipStartTime: Long?
) {

    companion object {
        /**
         * Six minutes in milliseconds: 1000 × 60 × 6 = 360000.
         */
        const val SIX_MINUTE = 1000L * 60 * 6
        const val STATUS_TRIAL_TIME = 1
        //非会员
        const val NORMAL = 0

        //会员
        const val VIP = 1

        //会员过期
        const val VIP_EXPIRE = 2

        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }

    //试用版的试用挂卡时长
    fun getTrailDuration(): Long {
        // Members get Long.MAX_VALUE, so their duration never runs out; everyone else gets the
        // remaining time, or 0 when it is null.
        return if (isVip()) Long.MAX_VALUE else remainLengthOfTime ?: 0L
    }

    fun isVip() = membership == VIP

    fun isVipExpired() = membership == VIP_EXPIRE

    fun getPriorityQueuedSavedSecondsOrZero() = priorityQueuedSavedSeconds ?: 0

    fun getPriorityQueuedTimesOrZero() = priorityQueuedTimes ?: 0

    fun getRemainLengthOfTimeOrZero() = remainLengthOfTime ?: 0L
}
