/*
 * Holds a required member source and an optional link prefix that defaults to empty.
 */
package com.zennorio.xianjian.mi.bean

data class BuyVipBean(
    val memberSource: String,
    val vipLinkPre: String = "",
)
