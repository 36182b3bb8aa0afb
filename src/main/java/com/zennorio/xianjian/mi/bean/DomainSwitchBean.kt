/*
 * Holds one domain pair, old and new, both defaulting to empty.
 */
package com.zennorio.xianjian.mi.bean

data class DomainSwitchBean(
    val oldDomain: String = "",
    val newDomain: String = ""
)
