/*
 * Plain data holder carrying a single icon string.
 */
package com.zennorio.xianjian.mi.bean

data class GameDInfo(
    val icon: String = ""
)
