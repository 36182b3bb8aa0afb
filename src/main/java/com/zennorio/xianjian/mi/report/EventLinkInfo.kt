package com.zennorio.xianjian.mi.report

/**
 * The link AppProcessTrack last entered: the event's name and tip and the link's name, reported
 * with its fail, cancel and interrupt events. Empty until a link is set.
 */
data class EventLinkInfo(
    val eventName: String = "",
    val linkName: String = "",
    val tip: String = "",
)
