/*
 * Pairs a menuTabTag with a menuTabUrl, each defaulting to an empty string.
 */
package com.zennorio.xianjian.mi.bean.event

class BubbleJumpMenuTab(val menuTabTag: String = "", val menuTabUrl: String = "")
