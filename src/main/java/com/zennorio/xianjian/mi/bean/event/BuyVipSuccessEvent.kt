package com.zennorio.xianjian.mi.bean.event

// 购买vip成功
class BuyVipSuccessEvent {
}
