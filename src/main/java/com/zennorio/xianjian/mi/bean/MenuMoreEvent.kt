package com.zennorio.xianjian.mi.bean

import com.zennorio.xianjian.mi.widget.MenuId

/**
 * Description: 菜单更多事件
 */
class MenuMoreEvent(val menuId: MenuId) {
}
