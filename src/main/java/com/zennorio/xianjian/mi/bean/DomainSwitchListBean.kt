/*
 * Wraps a list of domain pairs; the list has no default.
 */
package com.zennorio.xianjian.mi.bean

data class DomainSwitchListBean(
    val list: List<DomainSwitchBean>
)
