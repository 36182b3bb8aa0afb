package com.zennorio.xianjian.mi.bean.event

import com.zennorio.xianjian.mi.bean.MenuId

/**
 * 菜单更多点击事件
 *
 */
class MenuMoreEvent(val menuId: MenuId) {

}
