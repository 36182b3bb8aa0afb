package com.cloud.viewmodel.manager

import androidx.collection.ArrayMap
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.track.AppEventTrack
import com.welbenia.common.manager.AccountManger
import com.welbenia.common.manager.AppActivityManager
import com.welbenia.common.manager.MilinkAccount
import unnamed.AppConfig
import unnamed.CloudEnvironment
import unnamed.ZennoRioClient
import unnamed.DisplayModeChecker
import unnamed.GameSchemeHelper
import unnamed.Logger
import unnamed.toBinaryString

/**
 * Des 上报一体化公共参数管理
 */
class OneTrackParamsManager {
    /**
     * One map instance is reused: every provider call clears it, refills it and returns this same
     * object.
     */
    private val params: ArrayMap<String, Any?> = ArrayMap()
    fun registerTrackParams() {
        AppEventTrack.getInstance().setPropertyProvider {
            // Clearing first drops keys written only under conditions (TV-only, game-center-only)
            // on an earlier call, so they don't linger once the condition stops holding.
            params.clear()
            val state = DisplayModeChecker.isOnScreenShareMode()
            params["fuid"] = "${MilinkAccount.getInstance().uuid}"
            params["carrier"] = AppConfig.carrier
            // "1" while screen-share mode is on, otherwise "0".
            params["floatBall_grant"] = "${if (state) 1 else 0}"
            params["game_id"] = GameInfoManager.getInstance().gameId
            params["game_name"] = GameInfoManager.getInstance().hansName
            params["sessionId"] = AppGlobal.getInstance().weilingSessionId
            params["node_name"] = AppGlobal.getInstance().nodeName
            params["node_id"] = AppGlobal.getInstance().nodeId
            params["global_id"] = AppGlobal.getInstance().sessionId
            params["from_app"] = AppGlobal.getInstance().sceneType
            params["is_foreground"] = AppActivityManager.getInstance().isForeground().toBinaryString()
            params["device_type"] = AppGlobal.getInstance().sdkVersion
            params["channel_id"] = AppGlobal.getInstance().sceneName
            params["originPkg_cid"] = AppGlobal.getInstance().extraInfo
            params["desktop_start"] = GameSchemeHelper.getDesktopStartStatus()
            params["auto_desktop"] = GameSchemeHelper.getAutoDesktopStatus()
            params["member_status"] = UserInfoManager.getInstance().getVipStatusCode()
            params["source_cid"] = AppGlobal.getInstance().launchChannelId
            params["appID"] = GameInfoManager.getInstance().resolveAppId()
            // TV devices report pendingCode, mobile devices report loginType as text, and any
            // other device reports "-1".
            params["login_way"] =
                if (CloudEnvironment.isTvDevice) AppGlobal.getInstance().pendingCode else if (CloudEnvironment.isMobileDevice) "${AccountManger.getInstance().loginType}" else "-1"
            params["pre_resolution"] = "${AppGlobal.getInstance().pageCount}"
            // A string template turns a missing data info into the text "null", so the key is
            // still sent as "null" rather than left out.
            params["from_app_ver"] = "${GameSchemeHelper.getDataInfo()?.versionCode}"
            params["cloud_type"] = "${GameSchemeHelper.getDataInfo()?.startType}"
            params["ver_code"] = "${AppConfig.versionCode}"
            params["icon_scene"] = GameSchemeHelper.getDataInfo()?.shortCutScene
            params["user_sdk_type_global"] = UserInfoManager.getInstance().getUserTypeString()
            params["last_sdk_active_time_global"] = UserInfoManager.getInstance().lastLoginTime
            params["obrevo_ver"] = ZennoRioClient.getInstance().sessionId
            params["devid"] = GameInfoManager.getInstance().devAppId
            params["sup_resolution"] = AppGlobal.getInstance().downloadCount
            params["pre_open_model"] = AppGlobal.getInstance().weilingPreopen
            params["concurrent"] = AppGlobal.getInstance().weilingConcurrent
            params["obrevo_gs_ver"] = AppGlobal.getInstance().gamePackage
            // A failure here is only logged. Keys set before the throw stay, the rest of this
            // block is skipped, and the map is still returned.
            try {
                if (CloudEnvironment.isTvDevice) {
                    params["member_status_pc"] = UserInfoManager.getInstance().getVipStatusCode()
                    params["MID"] = MilinkAccount.getInstance().mid
                    params["device_id"] = AppConfig.deviceId
                    params["pkg_name"] = GameInfoManager.getInstance().packageName
                    params["ext_id"] = AppGlobal.getInstance().downloadResource?.extid
                    params["from_pos_name"] =
                        GameConfigManager.Companion.getInstance().getSecondaryUrl()
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
            if (AppGlobal.getInstance().isGameCenterApp) {
                params["plugin_ver_code"] = AppGlobal.getInstance().timestamp
                params["auto_desktop_specific_aera"] =
                    "${GameSchemeHelper.getAutoDesktopSpecificArea()}"
                params["desktop_specific_aera_start"] =
                    "${GameSchemeHelper.getAutoDesktopSpecificAreaStart()}"
                params["desktop_icon"] = "${GameSchemeHelper.getDesktopIcon()}"
                params["xm_deviceId"] = "${AppGlobal.getInstance().hostPackage}"
            }
            params["from_page_name"] = GameConfigManager.Companion.getInstance().getPrimaryUrl()
            params["from_eid"] = "${GameSchemeHelper.getDataInfo()?.fromEid}"
            // "" when there is no game info, "1" for x86, and "0" otherwise.
            params["architectrue"] =
                if (GameInfoManager.getInstance().getGameInfo() == null) "" else if (GameInfoManager.getInstance().isX86) "1" else "0"
            return@setPropertyProvider params
        }
    }

    companion object {
        @JvmStatic fun getInstance(): OneTrackParamsManager = instance
        /**
         * A single shared instance, created under a lock on first access.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OneTrackParamsManager()
        }
        @get:JvmName("instance") val instance: OneTrackParamsManager by instanceLazy
    }
}
