/*
 * Wraps a list of MenuTabBean, which is null by default.
 */
package com.zennorio.xianjian.mi.bean

data class MenuTabListBean(
    val list: List<MenuTabBean>? = null
)
