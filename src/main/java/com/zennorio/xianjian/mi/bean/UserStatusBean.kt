/*
 * User status flags: real-name, adult, banned; each defaults to false.
 */
package com.zennorio.xianjian.mi.bean

data class UserStatusBean(
    val userId: String = "",
    val realName: Boolean = false,
    val adult: Boolean = false,
    val banned: Boolean = false
)
