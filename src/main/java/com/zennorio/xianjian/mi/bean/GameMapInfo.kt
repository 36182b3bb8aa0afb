/*
 * Links a game's several ids with its package name and game name; every field defaults to zero or
 * empty.
 */
package com.zennorio.xianjian.mi.bean

data class GameMapInfo(
    val gameId: Long = 0L,
    val appId: Long = 0L,
    val devAppId: Long = 0L,
    val extId: Long = 0L,
    val packageName: String = "",
    val gameName: String = "",
    val devAppIdStr: String = ""
)
