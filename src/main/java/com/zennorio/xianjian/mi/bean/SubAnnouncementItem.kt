/*
 * Holds an announcement entry with a start and end time, title, content and two integer flags;
 * subActivateType defaults to -1, while the other numbers default to 0.
 */
package com.zennorio.xianjian.mi.bean

data class SubAnnouncementItem(
    val startTime: Long = 0L,
    val id: Int = 0,
    val endTime: Long = 0L,
    val title: String = "",
    val content: String = "",
    val notifyTag: Int = 0,
    val subActivateType: Int = -1
) {
}
