package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * 云端请求打开/关闭摄像头，streamInfo 为 cameraId 的 JSON
 * */
@Keep
interface WLCGVideoListener {
    fun onRemoteStartRequestVideo(streamInfo: String)

    fun onRemoteStopRequestVideo(streamInfo: String)
}
