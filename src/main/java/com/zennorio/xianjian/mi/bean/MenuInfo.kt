/*
 * Binds an icon and a title to one MenuId action.
 */
package com.zennorio.xianjian.mi.bean

class MenuInfo(
    val icon: Int,
    val title: String,
    val menuId: MenuId
) {
}
