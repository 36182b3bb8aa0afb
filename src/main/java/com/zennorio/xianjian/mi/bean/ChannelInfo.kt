/*
 * Pairs a media channel with an origin package channel, both defaulting to empty.
 */
package com.zennorio.xianjian.mi.bean

data class ChannelInfo(
    val mediaChannel: String = "",
    val originPkgChannel: String = "",
)
