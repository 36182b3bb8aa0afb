package com.zennorio.xianjian.mi.bean.event

/**
 * HOME键按下事件
 */
class HomeKeyEvent {
}
