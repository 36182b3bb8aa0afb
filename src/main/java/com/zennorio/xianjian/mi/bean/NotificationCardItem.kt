package com.zennorio.xianjian.mi.bean

/**
 * All fields are nullable; a missing dailyDisplayLimit needs a caller default.
 */
data class  NotificationCardItem(
    val content: String?,//	"Use this apply code to get the game"	公告内容
    val displayType: String?,//	"DO_NOT_SHOW",	显示类型
    val dailyDisplayLimit: Int?,	//"5",	单次展示的数量限制
    val actionUrl: String?,//	跳转链接
    val icon: String?,//	通知icon
)
