/*
 * Reports a camera's on/off state; isOpen simply returns status.
 */
package com.zennorio.xianjian.mi.bean

data class RemoteCameraMsg(
    val cameraId: Int,
    val status: Boolean
) {
    fun isOpen() = status
}
