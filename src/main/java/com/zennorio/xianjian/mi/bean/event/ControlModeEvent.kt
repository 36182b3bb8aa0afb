package com.zennorio.xianjian.mi.bean.event

/**
 * 控制模式事件
 * @param controlMode 控制模式
 */
class ControlModeEvent(val controlMode:Int)
