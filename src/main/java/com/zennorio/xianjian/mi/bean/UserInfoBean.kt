/*
 * Holds a user's account state with mostly nullable fields. isVip checks membership against the
 * codes in the companion object, and getTrailDuration builds on isVip to report playable time.
 */
package com.zennorio.xianjian.mi.bean

data class UserInfoBean(
    val nickName: String?,  // 用户昵称
    val headImgTs: String?, // 用户头像时间戳
    var membership: Int?,   // 会员状态 0：普通，1：VIP， 2:VIP到期
    val membershipExpireTime: Long?, // VIP过期时间
    val lengthOfTime: Int?, // 总时长
    val remainLengthOfTime: Long?, // 剩余时长
    val priorityQueuedTimes: Int?, // 排队剩余次数
    val priorityQueuedSavedSeconds: Int?, // 排队秒数
    val timestamp: Long?, // 当前服务器时间戳
    var giveTrialTimeStatus: Int?, //试玩时长赠送状态
    val userQueueInterests: List<Interest>?,
    val sdkUserType: Int?, // 用户类型
    val lastLoginTime: String?, // 最后登录时间
    var durationMessage: DurationMessage?,
    var membershipBenefitDays: Int = 0, // 体验会员剩余时长天数
    var durationSpecification: DurationSpecification?
) {

    // 会员卡资源（到期时间），非会员为空
    val vipResources: ResourcesItem? = null

    // 尊享卡时长资源（剩余分钟）
    val gameTimeResources: ResourcesItem? = null

    // 云钻余额
    val dbBalance: Long = 0

    /**
     * Codes stored in membership. Only VIP makes isVip true, so VIP_EXPIRE counts as non-member.
     */
    companion object {
        const val NORMAL = 0
        const val VIP = 1
        const val VIP_EXPIRE = 2
    }

    /**
     * A null membership gives false.
     */
    val isVip: Boolean
        get() = membership != null && membership == VIP

    // VIP 用户视为无限时长
    fun getTrailDuration(): Long {
        with(isVip) {
            if (this) {
                // Members get the largest Long as unlimited time, so adding to it would overflow.
                return Long.MAX_VALUE
            }
        }

        // A non-VIP with null remainLengthOfTime gets 0.
        return remainLengthOfTime ?: 0
    }
}
