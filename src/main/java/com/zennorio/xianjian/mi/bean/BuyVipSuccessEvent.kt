package com.zennorio.xianjian.mi.bean

/**
 * 充值成功后的事件
 */
class BuyVipSuccessEvent
