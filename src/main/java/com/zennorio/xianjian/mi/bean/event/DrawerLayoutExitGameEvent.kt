package com.zennorio.xianjian.mi.bean.event

/**
 * DrawerLayout 通知上层弹出游戏退出弹框事件
 *
 */
class DrawerLayoutExitGameEvent {
}
