package com.zennorio.xianjian.mi.bean

/**
 * 退出事件埋点事件
 */
class TrackExitEvent
