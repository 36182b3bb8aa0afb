/*
 * Identifies which action a menu entry triggers; MenuInfo pairs one with an icon and a title.
 */
package com.zennorio.xianjian.mi.bean

enum class MenuId {
    /**
     * 切换账号
     */
    CHANGE_ACCOUNT,

    /**
     * 排队
     */
    BACKGROUND_QUEUE,

    /**
     * 切换节点
     */
    CHANGE_NODE,

    /**
     * 广告消息
     */
    ADVERTISE_MESSAGE,

    /**
     * 积分商城
     */
    POINTS_MALL,
}
