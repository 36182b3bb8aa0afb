package com.zennorio.xianjian.mi.bean

/**
 * 退出游戏
 */
class DrawerLayoutExitGameEvent
