/*
 * Holds a display mode string and a nullable list of notification card items.
 */
package com.zennorio.xianjian.mi.bean

data class NotificationCard(
    val disPlayMode: String?,//"DISPLAY_ALWAYS",	显示模式
    val notificationCardList: List<NotificationCardItem>?
)
