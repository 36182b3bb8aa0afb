/*
 * Derives per-device codec and rendering flags from two JSON inputs: a whitelist whose lists are
 * matched against Build.MODEL, and the tenant config's codecConfig and AV1BlackList.
 * parseDeviceWhiteConfig only ever sets flags to true. changeTenant resets every flag, so
 * whitelist results must be parsed again after a tenant switch. getCodecType and the use* getters
 * read the flags afterwards.
 */
package com.obrevo.bussiness.config.service.impl

import android.media.MediaCodecInfo
import android.os.Build

import com.obrevo.bussiness.config.service.DeviceWhiteProtocol
import com.eldanex.bridge.entity.DeviceWhiteEntity
import com.obrevo.solid.entity._enum.CodecTypeEnum
import com.obrevo.utils.WLCGDeviceUtil
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.prototol.ChangeInitTenantProtocol

import java.util.Locale

import org.json.JSONObject

/**
 * 设备白名单配置
 */
class DeviceWhiteImpl : DeviceWhiteProtocol, ChangeInitTenantProtocol {

    private val TAG = WLCGTAGUtils.buildLogTAG("DeviceWhiteImpl")
    private var useOpenGLRender = false
    private var use1080VideoFormat = false
    private var useHuaweiLowLatency = false
    private var useFixNDKRendGrayBars = false
    private var useH264 = false
    private var useH265 = false
    /**
     * Only the value 10 lets getCodecType choose AV1; the default of 1 never does.
     */
    private var decodeOpenType = 1
    private var isAV1BlackModel = false

    /**
     * Read once at construction, and empty if Build.MODEL is null. Used by the AV1 blacklist,
     * gray-bar and OpenGL checks.
     */
    private var modelName = Build.MODEL ?: ""

    /**
     * modelName is kept, but every flag returns to its default, including those set from the
     * whitelist.
     */
    override fun changeTenant() {
        useOpenGLRender = false
        use1080VideoFormat = false
        useHuaweiLowLatency = false
        useFixNDKRendGrayBars = false
        useH264 = false
        useH265 = false
        isAV1BlackModel = false
        decodeOpenType = 1
    }

    /**
     * Priority is forced H264, then forced H265, then AV1, then H265 if supported, otherwise H264.
     * Example: supported AV1 and H265 with decodeOpenType 1 gives H265.
     */
    override fun getCodecType(): CodecTypeEnum {
        if (useH264) {
            return CodecTypeEnum.H264
        }

        if (useH265) {
            return CodecTypeEnum.H265
        }

        // The support list is queried again on every call.
        val supportCodec = WLCGDeviceUtil.getSupportCodecList()
        if (supportCodec.contains(CodecTypeEnum.AV1.value) && decodeOpenType == 10 && !isAV1BlackModel){
            return CodecTypeEnum.AV1
        }

        return if (supportCodec.contains(CodecTypeEnum.H265.value)) {
            CodecTypeEnum.H265
        } else {
            CodecTypeEnum.H264
        }
    }

    override fun parseDeviceWhiteConfig(config: String?) {
        LogHelper.log("setDeviceWhiteConfig ", config, TAG)
        if (config == null) {
            return
        }

        // If parsing throws or yields null, the method returns and leaves all flags unchanged.
        var model = try {
            GsonUtils.parseObject(config, DeviceWhiteEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return

        val currentModel = Build.MODEL.takeIf {
            !it.isNullOrEmpty()
        } ?: return
        // Each list is searched on its own by case-insensitive match of m, and a null list is
        // skipped.
        model.openGL?.find {
            it.m.equals(currentModel, ignoreCase = true)
        }?.let {
            useOpenGLRender = true
        }

        model.rendGrayBars?.find {
            it.m.equals(currentModel, ignoreCase = true)
        }?.let {
            useFixNDKRendGrayBars = true
        }

        model.videoFormat?.find {
            it.m.equals(currentModel, ignoreCase = true)
        }?.let {
            use1080VideoFormat = true
        }

        model.huaweiLowLatency?.find {
            it.m.equals(currentModel, ignoreCase = true)
        }?.let {
            useHuaweiLowLatency = true
        }

        // If a model is in both h264 and h265, getCodecType returns H264 because it checks useH264
        // first.
        model.h264?.find {
            it.m.equals(currentModel, ignoreCase = true)
        }?.let {
            useH264 = true
        }

        model.h265?.find {
            it.m.equals(currentModel, ignoreCase = true)
        }?.let {
            useH265 = true
        }
    }

    override fun parseTenantConfig(jsonObject: JSONObject) {
        // codecConfig holds JSON text. When it is missing, optString gives "", JSONObject throws,
        // and decodeOpenType keeps its value.
        var codecObject = try {
            JSONObject(jsonObject.optString("codecConfig"))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (codecObject != null) {
            decodeOpenType = codecObject.optInt("decodeOpenType",1)
        }

        // Unlike the whitelist, this match is exact and case-sensitive against the cached
        // modelName.
        val av1list = jsonObject.optString("AV1BlackList")?.split(";")
        if (av1list != null) {
            isAV1BlackModel = av1list.contains(modelName)
        }
    }


    /**
     * 是否用1080p
     */
    override fun use1080VideoFormat(): Boolean {
        return use1080VideoFormat
    }

    /**
     * 是否自定义灰条处理
     */
    override fun useFixNDKRendGrayBars(): Boolean {
        // Once set, whether by the whitelist or by these two model names, the flag stays true
        // until changeTenant.
        if (!useFixNDKRendGrayBars) {
            useFixNDKRendGrayBars = modelName.equals("SM-S9010", true) ||
                    modelName.equals("SM-S9110", true)
        }
        return useFixNDKRendGrayBars
    }

    /**
     * 是否用华为低延时
     */
    override fun useHuaweiLowLatency(): Boolean {
        return useHuaweiLowLatency
    }

    override fun useOpenGl(decoderList: MutableList<MediaCodecInfo>?): Boolean {
        var useOpenGl = modelName.lowercase(Locale.getDefault()).contains("mitv") || useOpenGLRender
        if (useOpenGl) {
            if (decoderList != null) {
                // Only the first decoder decides: a name containing "amlogic" turns OpenGL off. A
                // null or empty list leaves it on.
                decoderList.firstOrNull()?.name?.lowercase(Locale.getDefault())?.let {
                    useOpenGl = if (it.contains("amlogic")) {
                        false
                    } else {
                        true
                    }
                }
            }
        }
        return useOpenGl
    }
}
