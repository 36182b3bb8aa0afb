package com.zennorio.xianjian.mi.bean.event

/**
 * 试玩界面跳转vip购买
 */
class JumpVipEvent {
}
