package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * 云端请求打开/关闭上行音频（麦克风），streamInfo 为 sampleRate、channel、format 的 JSON
 * */
@Keep
interface WLCGAudioListener {
    fun onRemoteStartRequestAudio(streamInfo: String)

    fun onRemoteStopRequestAudio(streamInfo: String)
}
