package com.zennorio.xianjian.mi.bean.event

/**
 * 新手指导显示隐藏
 */
class KeyGuideEvent(val open: Boolean)
