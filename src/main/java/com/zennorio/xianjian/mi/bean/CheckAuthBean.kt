/*
 * Mutable holder for an authorization check: status, uid, auto-login flag and a nullable token.
 */
package com.zennorio.xianjian.mi.bean

data class CheckAuthBean(
    var status: Int,
    var uid: Long,
    var autoLogin: Boolean,
    var serviceToken: String?,
)
