package com.zennorio.xianjian.mi.bean

/**
 * 关闭抽屉
 */
class DrawerLayoutCloseEvent
