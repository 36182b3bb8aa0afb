package com.zennorio.xianjian.mi.bean.event

/**
 * DrawerLayout 侧换区域View触摸事件
 *
 */
class CrossViewEvent {
}
