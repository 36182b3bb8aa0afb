package com.zennorio.xianjian.mi.bean.event

// 实名认证完成事件
class RealNameFinishEvent
