/*
 * Immutable link plus landscape and vertical picture references, all nullable.
 */
package com.zennorio.xianjian.mi.bean

data class MembershipCardInfo(
    val linkAddress : String?,
    val landscapePic: String?,
    val verticalPic: String?,
)
