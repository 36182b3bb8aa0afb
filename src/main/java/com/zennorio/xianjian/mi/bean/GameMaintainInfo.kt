/*
 * Holds maintenance text and a download-guide flag, empty and false by default.
 */
package com.zennorio.xianjian.mi.bean

data class GameMaintainInfo(
    val content: String = "",    //内容
    val downloadGuide: Boolean = false,
)
