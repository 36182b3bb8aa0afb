package com.obrevo.bussiness.config.service

import android.media.MediaCodecInfo
import com.obrevo.solid.entity._enum.CodecTypeEnum
import org.json.JSONObject

/**
 * 设备白名单：按机型决定解码格式与渲染方式
 */
interface DeviceWhiteProtocol {
    fun getCodecType(): CodecTypeEnum

    fun parseDeviceWhiteConfig(config: String?)

    fun parseTenantConfig(jsonObject: JSONObject)

    fun use1080VideoFormat(): Boolean

    fun useFixNDKRendGrayBars(): Boolean

    fun useHuaweiLowLatency(): Boolean

    fun useOpenGl(decoderList: MutableList<MediaCodecInfo>?): Boolean
}
