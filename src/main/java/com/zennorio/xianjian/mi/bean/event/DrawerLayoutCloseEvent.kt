package com.zennorio.xianjian.mi.bean.event

/**
 * DrawerLayout 关闭事件
 *
 */
class DrawerLayoutCloseEvent {
}
