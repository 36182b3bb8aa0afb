/*
 * Immutable holder for three nullable strings: mid, userName and avatar.
 */
package com.zennorio.xianjian.mi.bean

data class MiTVInfoBean(
    val mid: String?,
    val userName: String?,
    val avatar: String?,
)
