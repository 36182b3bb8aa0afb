/*
 * Announcement record in which every field has a default except subAnnouncement, which must be
 * passed and may be null.
 */
package com.zennorio.xianjian.mi.bean

data class AnnouncementItem(
    val title: String = "",
    val activateType: Int = 0,
    val startTime: Long = 0L,
    val id: Int = 0,
    val endTime: Long = 0L,
    val subAnnouncement: List<SubAnnouncementItem>?,
)
