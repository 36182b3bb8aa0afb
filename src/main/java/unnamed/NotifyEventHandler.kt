/*
 * Handles notification JSON from the game session. QR-login notices are acknowledged and turned
 * into qrCode events, and account-switch results are mapped to a state name and reported as
 * switchSteamAccount events. Every outcome goes through dispatchEvent, which informs the
 * start-game listener and then sends a fuller JSON message. lastQrCode suppresses repeats of the
 * same code and is cleared on each game start.
 */
package unnamed

import android.text.TextUtils
import com.obrevo.service.WLCGStartService
import com.obrevo.mobile.entity.CMDEnum
import com.obrevo.solid.entity.constant.WLCGConstant
import com.obrevo.utils.WLCGCommonUtils
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.prototol.GameSchemeEnum
import com.obrevo.utils.prototol.WLCGProtocolService
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class NotifyEventHandler : GameEventListener {
    val tag = WLCGTAGUtils.buildLogTAG("HandleNotifyEventImpl")
    /**
     * Holds the last QR code dispatched as a success. A repeat of it is dropped until onGameStart
     * clears this field.
     */
    var lastQrCode: String? = null

    /**
     * Null input, and any arg other than the two handled ones, is ignored. A malformed payload is
     * only printed.
     */
    fun onNotifyEvent(result: String?) {
        if (null != result) {
            try {
                val json = JSONObject(result)
                val arg = json.optString("arg")
                if (arg == "qr_login_notify") {
                    // The acknowledgement is sent before the QR payload is examined, so it goes
                    // out even if that payload is empty or invalid.
                    GameBridge.sendCommandAfterConnect(
                        CMDEnum.QR_LOGIN_ACK.callCmd,
                        "", "", ""
                    )
                    val arg1 = json.optString("arg1")
                    handleQrCode(arg1)
                } else if (arg == "steam_logout_event") {
                    val arg1 = json.optString("arg1")
                    handleSteamSwitchResult(arg1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun handleQrCode(qrCodeInfo: String) {
        val service = WLCGProtocolService.getService(
            QRCodeRecognizer::class.java
        )
        // The service's lastRequestTime is reset on every QR notice, before any validation.
        service?.lastRequestTime = 0L
        try {
            // An empty payload, or an empty qrcode field, is reported as a failure and leaves
            // lastQrCode unchanged.
            if (qrCodeInfo.isEmpty()) {
                dispatchEvent("qrCode", false, "data is empty", null, qrCodeInfo)
                return
            }
            val json = JSONObject(qrCodeInfo)
            val qrCode = json.optString("qrcode")

            if (qrCode.isEmpty()) {
                dispatchEvent("qrCode", false, "qrCode is empty", null, qrCodeInfo)
                return
            }
            if (TextUtils.equals(qrCode, lastQrCode)) {
                WLLog.d(tag, "the same qr code receive again $qrCode,ignore it")
                return
            }
            // Recorded only on success, so a failed attempt does not block the next identical
            // code.
            lastQrCode = qrCode
            dispatchEvent("qrCode", true, qrCode, null, qrCodeInfo)
        } catch (e: JSONException) {
            e.printStackTrace()
            dispatchEvent("qrCode", false, "has error", e, qrCodeInfo)
        }
    }

    fun handleSteamSwitchResult(result: String) {
        try {
            val obj = JSONObject(result)
            // optInt returns 0 when error_code is missing or not a number, so such a payload takes
            // the success branch.
            val errorCode = obj.optInt("error_code")

            //成功
            if (errorCode == 0) {
                var state = obj.optString("state")
                if (!TextUtils.isEmpty(state)) {
                    // Locale.ROOT keeps the upper-casing independent of the device language.
                    state = state.uppercase(Locale.ROOT)
                }
                dispatchEvent("switchSteamAccount", state, obj.optString("error_msg"), null, result)
            } else {
                //失败
                val errorMsg = when (errorCode) {
                    1001 -> WLCGConstant.SwitchSteamAccountState.STEAM_NO_EXIST.name
                    1002, 1003 -> WLCGConstant.SwitchSteamAccountState.STEAM_NO_RUNNING.name
                    1004 -> WLCGConstant.SwitchSteamAccountState.STOP_STEAM_FAILED.name
                    1005 -> WLCGConstant.SwitchSteamAccountState.CLEAR_SESSION_FAILED.name
                    1006 -> WLCGConstant.SwitchSteamAccountState.STEAM_RESTART_FAILED.name
                    1007 -> WLCGConstant.SwitchSteamAccountState.WAITING_LOGIN_TIMEOUT.name
                    1008 -> WLCGConstant.SwitchSteamAccountState.TASK_ALREADY_RUNNING.name
                    else -> WLCGConstant.SwitchSteamAccountState.OTHER_FAILED.name
                }
                dispatchEvent("switchSteamAccount", errorMsg, obj.optString("error_msg"), null, result)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            dispatchEvent(
                "switchSteamAccount",
                WLCGConstant.SwitchSteamAccountState.OTHER_FAILED,
                "has error",
                e,
                result
            )
        }
    }

    override fun onGameStart(scheme: GameSchemeEnum?) {
        lastQrCode = null
    }

    override fun onGameResume() {
    }

    override fun onGamePause() {
    }

    override fun onGameExit(isAppPause: Boolean) {
    }

    companion object {

        // 先通知游戏监听，再附带原始数据和异常信息上报事件
        @JvmStatic
        fun dispatchEvent(type: String, status: Any?, msg: String, exception: JSONException?, originData: String) {
            // The same JSONObject is changed after the listener call. The listener receives a
            // string snapshot, so it sees only type and info, while the sent message also carries
            // originData and any exception stack.
            val json = JSONObject()
            json.put("type", type)
            val info = JSONObject()
            // A null status leaves out the state key, because JSONObject.put removes the mapping
            // for a null value.
            info.put("state", status)
            info.put("msg", msg)
            json.put("info", info)
            val startGameListener = WLCGStartService.getInstance().startGameListener
            startGameListener?.startGameInfo(6254, json.toString())
            json.put("originData", originData)
            if (exception != null) {
                json.put("exception", WLCGCommonUtils.getStackFromException(exception))
            }
            GameMessageSender.sendJsonMessage(json, WLCGStartService.getInstance(), 6254)
        }
    }
}
