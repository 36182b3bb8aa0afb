package com.zennorio.xianjian.mi.bean.event

/**
 * 自动打开左右侧边栏后自动关闭
 */
class MenuTabEffectAutoHideEvent(val needShow: Boolean)
