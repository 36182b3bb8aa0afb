package com.zennorio.xianjian.mi.bean

/**
 * Description: 刷新游戏记录事件
 */
class NeedRefreshGameRecordEvent {
}
