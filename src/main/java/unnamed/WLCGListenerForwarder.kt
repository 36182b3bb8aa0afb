/*
 * Relays every WLCGListener callback it implements to the optional delegate and, for most of them,
 * to the listeners of a FileTransferDispatcher looked up from WLCGProtocolService. The lookup is
 * repeated on each call, so when no dispatcher is registered only the delegate sees the event, and
 * a null delegate leaves only the dispatcher path. Most logic sits in startGameInfo, which turns a
 * numeric code plus a text payload into typed listener calls by splitting WxH strings, parsing
 * JSON entities or rebuilding JSON. Unmatched codes fall through to onStreamExtraData. Every
 * override is final, so subclasses cannot change this routing.
 */
package unnamed

import com.obrevo.entities.RemoteCameraMsg
import com.obrevo.entities.RemoteServerOpenAudioRecordEntity
import com.obrevo.game.wlcg.WLCGConfig
import com.obrevo.mobile.entity.CloudDeviceStatusEntity
import com.obrevo.mobile.entity.StatusEntity
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.prototol.WLCGProtocolService
import com.eldanex.bridge.entity.CallSystemActionEntity
import com.eldanex.bridge.entity.CallSystemActionEnum
import com.eldanex.bridge.entity.DialPhoneEntity
import com.eldanex.bridge.entity.SendEmail2Entity
import com.eldanex.bridge.entity.SendEmailEntity
import com.eldanex.bridge.entity.SendSMSEntity
import com.eldanex.bridge.listener.WLCGListener
import java.io.File
import org.json.JSONObject

/**
 * WLCGListener 转发基类
 * 从 WLCGProtocolService 获取 Listener 并转发回调，同时调用 delegate
 */
abstract class WLCGListenerForwarder(@JvmField val delegate: WLCGListener?) : WLCGListener {

    /**
     * startGameScreen, onServerMessage, showConfigView and videoCodecError reach only the
     * delegate; no dispatcher lookup happens for them.
     */
    final override fun startGameScreen() {
        delegate?.startGameScreen()
    }

    /**
     * Raw bytes go first to the dispatcher's channel listener, then to the delegate; each step is
     * skipped when its target is null.
     */
    final override fun onGameData(data: ByteArray) {
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            service.channelListener?.receiveRemoteChannelData(data)
        }
        delegate?.onGameData(data)
    }

    /**
     * Same order as onGameData, with the key passed along unchanged to both receivers.
     */
    final override fun onGameDataWithKey(key: String, data: ByteArray) {
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            service.channelListener?.receiveRemoteChannelDataWithKey(key, data)
        }
        delegate?.onGameDataWithKey(key, data)
    }

    final override fun onServerMessage(messages: Array<out String>) {
        delegate?.onServerMessage(messages)
    }

    final override fun showConfigView() {
        delegate?.showConfigView()
    }

    /**
     * Here the delegate is told first, and the stream listener then receives the same statistics
     * text unchanged.
     */
    final override fun showGameStatisticsData(statisticData: String) {
        delegate?.showGameStatisticsData(statisticData)
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            service.streamListener?.onStreamStatisticsData(statisticData)
        }
    }

    /**
     * The dispatcher's local ability hears the vibration before the delegate; the three ints are
     * passed through without range checks.
     */
    final override fun OnGamePadVibration(platform: Int, leftVibration: Int, rightVibration: Int) {
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            service.localAbility?.onRemoteRequestVibration(platform, leftVibration, rightVibration)
        }

        delegate?.OnGamePadVibration(platform, leftVibration, rightVibration)
    }

    /**
     * The delegate gets the raw coordinates first. The stream listener gets them as extra type 9
     * in JSON text, so x 120 and y 45 become {"x":120,"y":45}.
     */
    final override fun onCursorPos(x: Int, y: Int) {
        delegate?.onCursorPos(x, y)
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            service.streamListener?.onStreamExtraData(9, "{\"x\":$x,\"y\":$y}")
        }
    }

    /**
     * The data is passed under extra type 8; null reaches the stream listener as empty text.
     */
    final override fun onCursorData(data: String?) {
        // The delegate still receives the original value, null included.
        delegate?.onCursorData(data)
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            service.streamListener?.onStreamExtraData(8, data.orEmpty())
        }
    }

    final override fun videoCodecError(data: String) {
        delegate?.videoCodecError(data)
    }

    /**
     * Each code is logged and then sorted into one of four outcomes on the stream listener. The
     * delegate is called last with the untouched arguments, so a null errorMsg or errorInfo
     * reaches it as null.
     */
    final override fun startGameError(errorCode: Int, errorMsg: String?, errorInfo: String?) {
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            WLLog.d(service.logTag,"convertStartGameError errorCode:$errorCode businessCode:$errorMsg errorInfo:$errorInfo")
            when (errorCode) {
                // Codes in this list are logged but cause no listener call.
                6041, 6043, 6075, 6106, 6121 -> {
                    //ignore
                }
                // These codes are reported as start failures, with a null errorInfo turned into
                // empty text.
                6068, 6108, 6120, 6100, 6101, 6102, 6103, 6104 -> {
                    service.streamListener?.onStartGameFail(errorCode, errorInfo.orEmpty())
                }
                6095 -> {
                    // Only code 6095 is reported as a decode failure, with the fixed first
                    // argument 2.
                    service.streamListener?.onDecodeFail(2, errorCode, errorInfo.orEmpty())
                }
                else -> {
                    // Any code not listed above, known or new, ends up as a remote exit. A new
                    // code therefore lands here unless it is added to one of the lists.
                    service.streamListener?.onRemoteExit(errorCode, errorInfo.orEmpty())
                }
            }
        }
        delegate?.startGameError(errorCode, errorMsg, errorInfo)
    }

    /**
     * Dispatches on the code through a fixed if/else chain, so at most one branch runs per call,
     * and then hands the original pair to the delegate. Branches wrapped in try/catch print parse
     * errors and go on. Branches without a guard (the resolution splits, 6089, 6077/6073, 6252 and
     * 6254) let a bad payload throw out of the method, which also skips the delegate.
     */
    final override fun startGameInfo(errorCode: Int, errorInfo: String) {
        WLCGProtocolService.getService(FileTransferDispatcher::class.java)?.let { service ->
            WLLog.d(service.logTag,"convertStartGameInfo code:$errorCode $errorInfo")
            if (errorCode == 6112) {
                // errorInfo is read as WIDTHxHEIGHT, so 1920x1080 gives onResolution(1, 1920,
                // 1080). Text without an x fails on size[1], and a non-numeric part fails in
                // toInt.
                val size = errorInfo.split("x")
                service.streamListener?.onResolution(1, size[0].toInt(), size[1].toInt())
            } else if (errorCode == 6117) {
                // Same parse as 6112, reported with the first argument 2 instead of 1.
                val size = errorInfo.split("x")
                service.streamListener?.onResolution(2, size[0].toInt(), size[1].toInt())
            } else if (errorCode == 6083) {
                // The orientation text goes to the stream listener without parsing.
                service.streamListener?.onRemoteOrientationChange(errorInfo)
            } else if (errorCode == 6084 || errorCode == 6134) {
                //游戏修改了剪切板
                service.streamListener?.onReceiveRemoteClipBoardData(errorInfo)
            } else if (errorCode == 6087) {
                //游戏网络质量变化,只通知给端上
                service.streamListener?.onNetworkQuality(errorInfo)
            } else if (errorCode == 6089) {
                //游戏重启，只通知给端上
                service.streamListener?.let { listener ->
                    val text = JSONObject(errorInfo)
                    // optInt yields 0 for a missing or non-numeric state, so such a payload takes
                    // the success branch. errorInfo must still be valid JSON, or the constructor
                    // throws.
                    val state = text.optInt("state")
                    // A state of 0 maps to 1 and any other state maps to 2; the raw JSON is passed
                    // on in both cases.
                    if (state == 0) { //重启成功
                        listener.onGameRestart(1, errorInfo)
                    } else { //重启失败
                        listener.onGameRestart(2, errorInfo)
                    }
                }
            } else if (errorCode == 6085) {
                try {
                    // The whole audio branch is guarded, so a bad payload is printed and dropped
                    // while the delegate still runs. sampleRate, channel and format are copied
                    // into a new JSON object, and isEnable chooses between start and stop.
                    service.audioListener?.let { listener ->
                        val serverOpenAudioRecord = GsonUtils.parseObject(
                            errorInfo,
                            RemoteServerOpenAudioRecordEntity::class.java
                        )
                        val streamInfo = JSONObject()
                        streamInfo.put("sampleRate", serverOpenAudioRecord.sampleRate)
                        streamInfo.put("channel", serverOpenAudioRecord.channel)
                        streamInfo.put("format", serverOpenAudioRecord.format)
                        if (serverOpenAudioRecord.isEnable) {  //打开上行音频
                            listener.onRemoteStartRequestAudio(streamInfo.toString())
                        } else { //关闭上行音频
                            listener.onRemoteStopRequestAudio(streamInfo.toString())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (errorCode == 6077 || errorCode == 6073) {
                // Codes 6077 and 6073 share one parse that runs before the localAbility null
                // check, so invalid JSON throws even without a local ability. A missing imeOpen
                // reads as false and a missing content as empty text.
                val jsonObject = JSONObject(errorInfo)
                service.localAbility?.onRemoteRequestInputText(
                    jsonObject.optBoolean("imeOpen"),
                    jsonObject.optString("content")
                )
            } else if (errorCode == 6079) {
                // The URL text is passed on as received.
                service.localAbility?.onRemoteOpenUrl(errorInfo)
            } else if(errorCode == 6250) { //gps定位
                try {
                    // This is a two-step parse: the outer entity's info field is itself parsed as
                    // a StatusEntity. Only the action gps is handled; other actions are ignored.
                    val cloudEntity = GsonUtils.parseObject(errorInfo, CloudDeviceStatusEntity::class.java)
                    if (cloudEntity.action == "gps") {
                        val gpsObj = GsonUtils.parseObject(cloudEntity.info, StatusEntity::class.java)
                        service.localAbility?.onRemoteRequestLocation(gpsObj.isStatus, "")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            } else if (errorCode == 6426) {
                service.localAbility?.let { map ->
                    val size = errorInfo.split("x")
                    map.onLocalResolutionChange(size[0].toInt(), size[1].toInt())
                }
            } else if (errorCode == 6427) {
                service.localAbility?.let { map ->
                    val systemActionEntity = try {
                        // A failed parse of the outer entity is printed and ends the lambda
                        // through return@let. Nothing else in this branch runs, but the delegate
                        // is still reached.
                        GsonUtils.parseObject(errorInfo, CallSystemActionEntity::class.java)
                    }catch (e:Exception){
                        e.printStackTrace()
                        return@let
                    }
                    // Each action's info is parsed again into its own entity outside the try, so a
                    // bad inner payload throws out of the method. The first argument is 1 for
                    // dial, 2 for SMS and 4 for both email kinds; any other enum value does
                    // nothing.
                    when (systemActionEntity.callSystemActionEnum) {
                        CallSystemActionEnum.dial_phone -> {
                            val dialPhoneEntity = GsonUtils.parseObject(systemActionEntity.info, DialPhoneEntity::class.java)
                            val infoStr = JSONObject()
                            infoStr.put("phoneNum", dialPhoneEntity.phoneNum)
                            map.onRemoteRequestSystemAction(1, infoStr.toString())
                        }
                        CallSystemActionEnum.send_sms -> {
                            val sendSMSEntity = GsonUtils.parseObject(systemActionEntity.info, SendSMSEntity::class.java)
                            val infoStr = JSONObject()
                            infoStr.put("phoneNum", sendSMSEntity.phoneNum)
                            infoStr.put("body", sendSMSEntity.body)
                            map.onRemoteRequestSystemAction(2, infoStr.toString())
                        }
                        CallSystemActionEnum.send_email -> {
                            val sendEmailEntity = GsonUtils.parseObject(systemActionEntity.info, SendEmailEntity::class.java)
                            val infoStr = JSONObject()
                            // send_email carries one address, stored as the string [X] for an
                            // address X. CC and BCC are stored as the string [], not as JSON
                            // arrays.
                            infoStr.put("email", "[${sendEmailEntity.email}]")
                            infoStr.put("emailCC", "[]")
                            infoStr.put("emailBCC", "[]")
                            infoStr.put("subject", sendEmailEntity.subject)
                            infoStr.put("text", sendEmailEntity.text)
                            map.onRemoteRequestSystemAction(4, infoStr.toString())
                        }
                        CallSystemActionEnum.send_email2 -> {
                            val sendEmailEntity = GsonUtils.parseObject(systemActionEntity.info, SendEmail2Entity::class.java)
                            val infoStr = JSONObject()
                            // send_email2 copies email, CC and BCC from the entity as they are, so
                            // both email actions reach the same type 4 call with the same keys.
                            infoStr.put("email", sendEmailEntity.email)
                            infoStr.put("emailCC", sendEmailEntity.emailCC)
                            infoStr.put("emailBCC", sendEmailEntity.emailBCC)
                            infoStr.put("subject", sendEmailEntity.subject)
                            infoStr.put("text", sendEmailEntity.text)
                            map.onRemoteRequestSystemAction(4, infoStr.toString())
                        }
                        else -> {}
                    }
                }
            } else if (errorCode == 6449){
                service.srsListener?.let { callback->
                    val jsonDict = try {
                        // Invalid JSON ends only this lambda. A missing enableSuperResolution
                        // reads as 0, and 0 or any value above 3 matches no case.
                        JSONObject(errorInfo)
                    }catch (e:Exception){
                        e.printStackTrace()
                        return@let
                    }
                    val enableSuperResolution = jsonDict.optInt("enableSuperResolution")
                    val errorMsg = jsonDict.optString("msg")
                    // Values 1 and 2 both call supportEnhance; only 3 passes the msg text on.
                    when (enableSuperResolution) {
                        1 -> { //支持超分
                            callback.supportEnhance()
                        }
                        2-> {//支持插帧
                            callback.supportEnhance()
                        }
                        3->{//支持色彩增强
                            callback.supportColorEnhance(errorMsg)
                        }
                    }
                }
            }else if(errorCode == 6450
                || errorCode == 6200){
                // Codes 6450 and 6200 reset enhancement through WLCGConfig.openEnhance(0, -1)
                // before notifying the callback. This happens only when srsListener is present.
                service.srsListener?.let {callback->
                    WLCGConfig.openEnhance(0,-1)
                    callback.enhanceClosed()
                }
            }else if (errorCode == 6078) {
                try {
                    // The payload is handed whole to the dispatcher, and any exception from it is
                    // printed and swallowed.
                    service.dispatchReceiveFileEvent(errorInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (errorCode == 6247) {
                try {
                    // Same guard as 6078, for the send-result payload.
                    service.dispatchSendFileResult(errorInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else if(errorCode == 6248){
                // Progress reaches the send-file listener only if both fileAbility and its
                // listener exist.
                service.fileAbility?.sendFileListener?.let { callback->
                    try {
                        val json = JSONObject(errorInfo)
                        val localPath = json.optString("localPath")
                        // Missing fields give an empty path and 0 counts. For example
                        // {"localPath":"/x","total":100,"current_upload":40} calls
                        // onProgress(File("/x"), 40, 100, "{}"), with the uploaded size placed
                        // before the total.
                        val total = json.optLong("total")
                        val uploadSize = json.optLong("current_upload")
                        val file = File(localPath)
                        callback.onProgress(file, uploadSize, total, "{}")
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }else if(errorCode == 6623){
                service.videoListener?.let {
                    try {
                        // cameraId is copied into a new JSON object and isOpen chooses between
                        // start and stop; parse failures are printed and dropped.
                        val msg = GsonUtils.parseObject(errorInfo, RemoteCameraMsg::class.java)
                        val streamInfo = JSONObject()
                        streamInfo.put("cameraId", msg.cameraId)
                        if (msg.isOpen) {  //打开摄像头
                            it.onRemoteStartRequestVideo(streamInfo.toString())
                        } else {
                            it.onRemoteStopRequestVideo(streamInfo.toString())
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            } else if (errorCode == 6319
                || errorCode == 6042){
                //ignore
            }else if(errorCode == 6252){ //通道状态通知
                service.channelListener?.let {
                    // There is no guard here, so invalid JSON throws out of the method, while a
                    // missing pipeState reports 0.
                    val json = JSONObject(errorInfo)
                    val state = json.optInt("pipeState")
                    it.onChannelState(state)
                }
            }else if(errorCode == 6094){
                // Code 6094 triggers onFirstFrame with the fixed argument 1 and ignores errorInfo.
                service.streamListener?.onFirstFrame(1)
            } else {
                // The remaining codes go through a when: 6254 is routed by its JSON type field,
                // and every other code by a computed extra type.
                when (errorCode) {
                    // 按 type 分发扩展数据
                    6254 -> {
                        // Parsing happens before any null check on the stream listener, so invalid
                        // JSON throws even when no listener exists.
                        val ttsVoiceChangeInfo = JSONObject(errorInfo)
                        val type = ttsVoiceChangeInfo.optString("type")
                        // Unknown types are dropped. "preopen" and "configPriraTro" default
                        // info to "0", and the other types default it to "".
                        when (type) {
                            "preopen" -> {
                                service.streamListener?.onStreamExtraData(2, ttsVoiceChangeInfo.optString("info", "0"))
                            }
                            "qrCode" -> {
                                service.streamListener?.onStreamExtraData(14, ttsVoiceChangeInfo.optString("info", ""))
                            }
                            "switchSteamAccount" -> {
                                service.streamListener?.onStreamExtraData(15, ttsVoiceChangeInfo.optString("info", ""))
                            }
                            "gameState" -> {
                                service.streamListener?.onStreamExtraData(1, ttsVoiceChangeInfo.optString("info", ""))
                            }
                            "configPriraTro" -> {
                                service.streamListener?.onStreamExtraData(13, ttsVoiceChangeInfo.optString("info", "0"))
                            }
                            "imeInputStatus" -> {
                                service.streamListener?.onStreamExtraData(16, ttsVoiceChangeInfo.optString("info", ""))
                            }
                        }
                    }
                    else -> {
                        // Only 6122 and 6066 get their own types, 4 and 12, and those receive
                        // errorInfo raw. Codes from 8000 to 8200 inclusive map to 100000, and all
                        // others map to 1000.
                        val extraType = when {
                            errorCode == 6122 -> 4
                            errorCode == 6066 -> 12
                            errorCode in 8000..8200 -> 100000
                            else -> 1000
                        }
                        // The two generic types wrap the code together with its info. For example,
                        // code 8005 with info abc sends type 100000 and
                        // {"code":8005,"info":"abc"}.
                        if (extraType != 1000 && extraType != 100000) {
                            service.streamListener?.onStreamExtraData(extraType, errorInfo)
                        } else {
                            // 通用类型携带原始 code 与 info
                            service.streamListener?.let { listener ->
                                val info = JSONObject()
                                info.put("code", errorCode)
                                info.put("info", errorInfo)
                                listener.onStreamExtraData(extraType, info.toString())
                            }
                        }
                    }
                }
            }
        }
        // This is reached after whichever branch ran, and also when no dispatcher exists, unless a
        // branch threw.
        delegate?.startGameInfo(errorCode, errorInfo)
    }
}
