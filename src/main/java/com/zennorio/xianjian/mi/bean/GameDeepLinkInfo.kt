/*
 * Pairs a game status code with a deeplink string.
 */
package com.zennorio.xianjian.mi.bean

data class GameDeepLinkInfo(
    val gameStatus: Int,
    val deeplink: String
)
