/*
 * Keeps the SDK's settings as a single WLCGSetting value that every setter replaces through copy()
 * and then writes to storage as JSON. init must run first: it opens the storage and, if a saved
 * JSON parses, restores it and reapplies its log switch. Setters called before init still change
 * the in-memory value, but storageProtol is null then, so nothing is saved. Many setters also put
 * the changed values in a JSONObject and pass it to the dot callback with a numeric code. The
 * sensor and mute-button setters also notify the active-set callback, and both callbacks are
 * optional.
 */
package com.obrevo.bussiness.config.service.impl

import android.content.Context

import com.obrevo.bussiness.config.service.WLCGSettingProtocol
import com.obrevo.solid.callback.ActiveSetInGameIngCallback
import com.obrevo.solid.callback.SdkDotCallback
import com.obrevo.solid.entity.ActiveSetInGameingEnum
import com.eldanex.storage.StorageProtol
import com.obrevo.storage.WLStorageFactory
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import com.eldanex.bridge.entity.AudioChannelTypeEnum
import com.eldanex.bridge.entity.WLCGSetting

import org.json.JSONObject

class WLCGSettingImpl:WLCGSettingProtocol {
    private val TAG = WLCGTAGUtils.buildLogTAG("WLCGSettingImpl")

    /**
     * Starts with default values. Setters assign a new object here, so a reference already
     * returned by getWLCGSetting does not pick up later changes.
     */
    private var wlcgSetting = WLCGSetting()
    private var storageProtol:StorageProtol? = null
    private var mSdkDotCallback: SdkDotCallback? = null
    private var mActiveSetInGameIngCallback: ActiveSetInGameIngCallback? = null

    /**
     * Writes the whole setting under one key, not just the changed field, so init can restore
     * every value. Does nothing before init.
     */
    private fun saveSetting(){
        val json = GsonUtils.toJSONString(wlcgSetting)
        WLLog.debug_d(TAG, "saveSetting:${json}")
        storageProtol?.save("wlcg_sdk_setting_params", json)
    }

    override fun gameScreenAdaptation(open: Boolean) {
        wlcgSetting = wlcgSetting.copy(gameScreenAdaptation = open)
        val params = JSONObject()
        params.put("fun", "gameScreenAdaptation")
        params.put("param", open)

        saveSetting()

        // Code 6997 is shared by gameScreenAdaptation, handleMuteButton and openWechatGamepad; the
        // "fun" field in params tells them apart.
        mSdkDotCallback?.dot(6997,params.toString())
    }

    override fun getWLCGSetting(): WLCGSetting {
        return wlcgSetting
    }

    override fun handleMuteButton(handle: Boolean) {
        wlcgSetting = wlcgSetting.copy(handleMuteButton = handle)
        val params = JSONObject()
        params.put("fun", "handleMuteButton")
        params.put("param", handle)

        saveSetting()

        mSdkDotCallback?.dot(6997,params.toString())
        // The active-set callback gets the same params object that was sent with the dot.
        mActiveSetInGameIngCallback?.callback(ActiveSetInGameingEnum.handleMuteButton, params)
    }

    override fun init(context: Context) {
        // The storage name and the key used in saveSetting must stay the same as what was written
        // before, or earlier settings are not found.
        storageProtol = WLStorageFactory.getInstance().getStorageProtocol(context,"wlcg_sdk_setting2")
        // Restore the cached setting, if one was saved before
        storageProtol?.getString("wlcg_sdk_setting_params")?.also {
            // If the cached JSON fails to parse, the error is printed and the default setting
            // stays in place.
            val wlcgSettingCache = try {
                GsonUtils.parseObject(it, WLCGSetting::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            wlcgSettingCache?.also { cache ->
                WLLog.openLog( cache.openDebug, cache.logLevel)
                WLLog.d(TAG, "load cacheSetting")
                wlcgSetting = cache
            }
        }
        WLLog.d(TAG, "wlcgSetting:${wlcgSetting}")
    }

    override fun openAutoReconnectServer(
        open: Boolean,
        autoReconnectMaxCount: Int,
        autoReconnectTimeout: Int
    ) {
        // Sets lower limits: a count of 0 becomes 1 and a timeout of 500 becomes 1000; values at
        // or above the limit pass unchanged.
        val maxCount = if(autoReconnectMaxCount < 1) 1 else autoReconnectMaxCount
        val reconnectTimeout = if(autoReconnectTimeout < 1000) 1000 else autoReconnectTimeout
        wlcgSetting = wlcgSetting.copy(openAutoReconnectServer = open,
            autoReconnectMaxCount = maxCount,
            autoReconnectTimeout = reconnectTimeout)
        val params = JSONObject()
        params.put("openAutoReconnectServer", open)
        // The dot reports the limited values read back from wlcgSetting, not the raw arguments.
        params.put("autoReconnectMaxCount", wlcgSetting.autoReconnectMaxCount)
        params.put("autoReconnectTimeout", wlcgSetting.autoReconnectTimeout)

        saveSetting()

        mSdkDotCallback?.dot(6413,params.toString())
    }

    override fun openDebug(open: Boolean, logLevel: Int) {
        // Applied to the logger at once and also saved, so the next init turns the same log level
        // back on.
        WLLog.openLog(open, logLevel)
        wlcgSetting = wlcgSetting.copy(openDebug = open, logLevel = logLevel)
        val params = JSONObject()
        params.put("openDebug", open)
        params.put("logLevel", logLevel)

        saveSetting()

        mSdkDotCallback?.dot(6417,params.toString())
    }

    override fun openSensor(open: Boolean) {
        wlcgSetting = wlcgSetting.copy(openSensor = open)
        val params = JSONObject()
        params.put("openSensor", open)

        saveSetting()

        mSdkDotCallback?.dot(6322,params.toString())
        mActiveSetInGameIngCallback?.callback(ActiveSetInGameingEnum.openSensor, params)
    }

    override fun openVibration(open: Boolean) {
        wlcgSetting = wlcgSetting.copy(openVibration = open)
        val params = JSONObject()
        params.put("openVibration", open)

        saveSetting()

        mSdkDotCallback?.dot(6421,params.toString())
    }

    override fun openWechatGamepad(open: Boolean) {
        wlcgSetting = wlcgSetting.copy(openWechatGamepad = open)
        val params = JSONObject()
        params.put("fun", "openWechatGamepad")
        params.put("param", open)
        saveSetting()

        mSdkDotCallback?.dot(6997,params.toString())
    }

    /**
     * Replaces any earlier callback; only one is held.
     */
    override fun setActiveSetCallback(activeSetInGameIngCallback: ActiveSetInGameIngCallback) {
        mActiveSetInGameIngCallback = activeSetInGameIngCallback
    }

    /**
     * This setter and the other identity and environment setters only save, with no dot sent.
     */
    override fun setAppDeviceId(apdeviceId: String) {
        wlcgSetting = wlcgSetting.copy(appDeviceId = apdeviceId)

        saveSetting()
    }

    override fun setAppEnv(appEnv: String) {
        wlcgSetting = wlcgSetting.copy(appEnv = appEnv)
        saveSetting()
    }

    override fun setAppPackageName(appPackageName: String) {
        wlcgSetting = wlcgSetting.copy(appPackageName = appPackageName)
        saveSetting()
    }

    override fun setAudioChannelTypeEnum(audioChannelTypeEnum: AudioChannelTypeEnum) {
        wlcgSetting = wlcgSetting.copy(audioChannelTypeEnum = audioChannelTypeEnum)

        val params = JSONObject()
        params.put("audioChannelType", audioChannelTypeEnum)
        saveSetting()

        mSdkDotCallback?.dot(6420,params.toString())
    }

    override fun setDecodeFailedTime(time: Int) {
        wlcgSetting = wlcgSetting.copy(decodeFailedTime = time)

        val params = JSONObject()
        // The dot sends the time as a string, while the setting keeps it as an Int.
        params.put("decodeFailedTime", time.toString())
        saveSetting()

        mSdkDotCallback?.dot(6404,params.toString())
    }

    override fun setDeviceType(deviceType: Int) {
        wlcgSetting = wlcgSetting.copy(deviceType = deviceType)
        saveSetting()
    }

    /**
     * Replaces any earlier dot callback; dots are dropped while none is set.
     */
    override fun setDotCallback(sdkDotCallback: SdkDotCallback) {
        mSdkDotCallback = sdkDotCallback
    }

    override fun setGamepadUserIndex(index: Int) {
        wlcgSetting = wlcgSetting.copy(gamepadUserIndex = index)
        saveSetting()
    }

    override fun setMicroterminalInfo(microterminalInfo: String) {
        wlcgSetting = wlcgSetting.copy(microterminalInfo = microterminalInfo)
        saveSetting()
    }

    override fun setOAID(oaid: String) {
        wlcgSetting = wlcgSetting.copy(oaid = oaid)
        saveSetting()
    }

    override fun setPluginAutoUpdate(pluginAutoUpdate: Boolean) {
        wlcgSetting = wlcgSetting.copy(pluginAutoUpdate = pluginAutoUpdate)
        saveSetting()
    }

    override fun setReceiveDataTime(time: Int) {
        wlcgSetting = wlcgSetting.copy(receiveDataTime = time)

        val params = JSONObject()
        // Same as decodeFailedTime: the value is sent as a string under code 6415.
        params.put("receiveDataTime", time.toString())
        saveSetting()

        mSdkDotCallback?.dot(6415,params.toString())
    }

    override fun setUA(ua: String) {
        wlcgSetting = wlcgSetting.copy(ua = ua)
        saveSetting()
    }
}
