package com.obrevo.solid.callback

import androidx.annotation.Keep

/**
 * 与云端游戏之间的数据通道：收到的数据与通道状态
 * */
@Keep
interface WLCGChannelListener {
    fun receiveRemoteChannelData(data: ByteArray)

    fun receiveRemoteChannelDataWithKey(key: String, data: ByteArray)

    fun onChannelState(state: Int)
}
