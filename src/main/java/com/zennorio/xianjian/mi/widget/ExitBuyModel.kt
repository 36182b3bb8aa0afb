package com.zennorio.xianjian.mi.widget

/**
 * What ExitBuyVipView shows: the card's icon, its label (text, colour and background resources),
 * the description with its skew, whether the button opens VIP, and the bubble above it.
 */
data class ExitBuyModel(
    val iconRes: Int,
    val labelText: String,
    val labelTextColor: Int,
    val labelBackground: Int,
    val desc: String,
    val descSkewX: Float = 0f,
    val showOpenVip: Boolean = false,
    val bubbleText: String = "",
    val showBubble: Boolean = false
)
