package com.zennorio.xianjian.mi.bean.event

/**
 * 关闭
 */
class CloseEvent {
}
