package com.zennorio.xianjian.mi.widget

/**
 * Menu entry ids; reordering the constants changes their ordinal values.
 */
enum class MenuId {
    // 切换账号
    CHANGE_ACCOUNT,

    // 后台排队
    BACKGROUND_QUEUE,

    // 切换节点
    CHANGE_NODE,

    // 优质广告
    ADVERTISE_MESSAGE,

    // 积分商城
    POINTS_MALL,
}
