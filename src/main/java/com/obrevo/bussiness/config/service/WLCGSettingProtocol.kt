/*
 * Declares the configuration contract for the SDK's WLCGSetting, which implementations receive a
 * Context through init and expose through getWLCGSetting. Separate setters cover debug logging,
 * reconnection, sensors, vibration, callbacks, identifiers, screen adaptation, audio mode and
 * plugin updates.
 */
package com.obrevo.bussiness.config.service

import android.content.Context

import androidx.annotation.Keep

import com.obrevo.solid.callback.ActiveSetInGameIngCallback
import com.obrevo.solid.callback.SdkDotCallback
import com.eldanex.bridge.entity.AudioChannelTypeEnum
import com.eldanex.bridge.entity.WLCGSetting

import org.json.JSONException

@Keep
internal interface WLCGSettingProtocol {

    /**
     * Takes the Android Context an implementation needs. The interface itself does not enforce any
     * call order against the setters.
     */
    fun init(context: Context)

    /**
     * 获取配置
     */
    fun getWLCGSetting(): WLCGSetting

    /**
     * debug模式
     */
    fun openDebug(open: Boolean, logLevel: Int)

    /**
     * 重连
     */
    fun openAutoReconnectServer(open: Boolean, autoReconnectMaxCount: Int = 10, autoReconnectTimeout: Int = 5000)

    /**
     * 传感器
     */
    fun openSensor(open: Boolean)

    /**
     * 开启震动
     */
    fun openVibration(open: Boolean)

    /**
     * 打点回调
     */
    fun setDotCallback(sdkDotCallback: SdkDotCallback)

    /**
     * Registers a callback object, like setDotCallback, rather than storing a plain value.
     */
    fun setActiveSetCallback(activeSetInGameIngCallback: ActiveSetInGameIngCallback)

    /**
     * appName
     */
    fun setAppPackageName(appPackageName: String)

    /**
     * devicesId
     */
    fun setAppDeviceId(apdeviceId: String)

    /**
     * 环境
     */
    fun setAppEnv(appEnv: String)

    /**
     * set oaid
     */
    @java.lang.Deprecated
    fun setOAID(oaid: String)

    /**
     * The interface puts no range on index, so any bounds check is left to implementations.
     */
    fun setGamepadUserIndex(index: Int)

    /**
     * 微终端
     */
    fun setMicroterminalInfo(microterminalInfo: String)

    /**
     * Game部分的自适应
     */
    fun gameScreenAdaptation(
        open: Boolean
    )

    /**
     * set ua
     */
    @java.lang.Deprecated
    fun setUA(ua: String)

    @Deprecated("目前没什么用了，该配置从租户配置中获取，默认3")
    @Throws(JSONException::class)
    fun setDecodeFailedTime(time: Int)

    /**
     * java.lang.Deprecated flags the method for Java compilers only, and carries no message.
     */
    @java.lang.Deprecated
    fun setDeviceType(deviceType: Int)

    @Throws(JSONException::class)
    fun openWechatGamepad(open: Boolean)

    /**
     * 静音按钮
     */
    @Throws(JSONException::class)
    fun handleMuteButton(handle: Boolean)

    /**
     * 数据接收时长
     */
    fun setReceiveDataTime(time: Int)

    /**
     * 设置音频模式
     */
    fun setAudioChannelTypeEnum(audioChannelTypeEnum: AudioChannelTypeEnum)

    /**
     * 插件版本是否需要自动更新
     */
    fun setPluginAutoUpdate(pluginAutoUpdate: Boolean)
}
