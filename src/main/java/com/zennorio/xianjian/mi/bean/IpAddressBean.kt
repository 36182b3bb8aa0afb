/*
 * Holds one nullable address string, empty by default.
 */
package com.zennorio.xianjian.mi.bean

data class IpAddressBean(
    val addr: String? = ""
)
