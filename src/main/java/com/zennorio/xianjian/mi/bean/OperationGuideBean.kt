/*
 * Holds a display type string and a mutable list of key guide details; the companion object adds
 * string constants, four of which name when the guide is shown.
 */
package com.zennorio.xianjian.mi.bean

/**
 *  keyGuideResponse键位映射指南
 * */
data class OperationGuideBean(
    val displayType: String,
    val keyGuideDetails: MutableList<KeyGuideDetailsBean>
){
    companion object {
        /**
         * Stands apart from the four show-timing values below.
         */
        const val OPERATION_GUIDE = "Operation_Guide"

        //每次打开游戏都会弹出
        const val SHOW_EVERY_TIME = "SHOW_EVERY_TIME"

        // 只在安装后第一次打开游戏时显示
        const val SHOW_ON_FIRST = "SHOW_ON_FIRST"

        //不显示
        const val DO_NOT_SHOW = "DO_NOT_SHOW"

        // 仅在每天第一次打开游戏才显示
        const val SHOW_ONCE_DAILY = "SHOW_ONCE_DAILY"

    }

}
