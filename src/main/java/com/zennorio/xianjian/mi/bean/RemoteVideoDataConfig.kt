/*
 * Mutable video settings; each var defaults to empty, zero or false.
 */
package com.zennorio.xianjian.mi.bean

data class RemoteVideoDataConfig(
    var nalType: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var angle: Int = 0,
    var cameraId: Int = 0,
    var useSystemAudio: Boolean = false //定制机使用系统音频
)
