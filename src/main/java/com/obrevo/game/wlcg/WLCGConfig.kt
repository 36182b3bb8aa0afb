/*
 * Gives apps one static entry point to a cloud-game SDK and routes each call to the back end that
 * handles it. Generic features become a GenericMethodEnum tag plus a string or JSON argument for
 * GameConfigManager3.handleMethod. Settings go to WLCGSettingProtocol and listener setters go to
 * FileTransferDispatcher; both are looked up in WLCGProtocolService, and the call is silently
 * dropped when nothing is registered. Input, media and data calls need the start service's
 * gameAdapter, and most also need the current session from GameConfigManager2, gated on
 * connectSucceeded or videoStarted. Shared state lives on the start service (requestUuid,
 * lastMinBitrate, the keep-alive list, the bandwidth task queue), and several methods log or fall
 * back while appContext is still null, so init is expected to run first.
 */
package com.obrevo.game.wlcg

import android.app.Activity
import android.app.Application
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import com.obrevo.bussiness.config.service.DeviceWhiteProtocol
import com.obrevo.bussiness.config.service.WLCGSettingProtocol
import com.obrevo.bussiness.config.service.impl.LogHelper
import com.obrevo.check_playperformance.entity.RemoteVideoInfo
import com.obrevo.check_playperformance.entity.VideoPlayPerformance
import com.obrevo.entities.ImeResendEntity
import com.obrevo.entities.SuperReslutionDownInfo
import com.obrevo.file_downloader.FileTransferUtils
import com.obrevo.file_downloader.download.FileDownload
import com.obrevo.mobile.entity.GameConfigParams
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.abs.IWeChatFactor
import com.obrevo.solid.callback.UploadCallback
import com.obrevo.solid.callback.WLCGAudioListener
import com.obrevo.solid.callback.WLCGChannelListener
import com.obrevo.solid.callback.WLCGFileAbility
import com.obrevo.solid.callback.WLCGLocalAbility
import com.obrevo.solid.callback.WLCGSrsListener
import com.obrevo.solid.callback.WLCGStreamListener
import com.obrevo.solid.callback.WLCGToastCallback
import com.obrevo.solid.callback.WLCGVideoListener
import com.obrevo.solid.entity.GenericMethodEnum
import com.obrevo.mobile.entity.CMDEnum
import com.obrevo.solid.entity._enum.CodecTypeEnum
import com.obrevo.solid.entity._enum.SdkMethodCallType
import com.obrevo.solid.entity.constant.WLCGSDKConstants
import com.obrevo.storage.WLStorageFactory
import com.eldanex.storage.AsyncTask
import com.obrevo.utils.WLCGConfigUtils
import com.obrevo.utils.WLCGDeviceUtil
import com.eldanex.storage.FileUtils
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.WLCGResUtils
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.network.NetworkFactory
import com.obrevo.utils.prototol.AppActivityStateProtocol
import com.obrevo.utils.prototol.GameDataChannelProtocol
import com.obrevo.utils.prototol.GameSchemeEnum
import com.obrevo.utils.prototol.IGameLife
import com.obrevo.utils.prototol.WLCGProtocolService
import com.obrevo.wlcgsdk.R
import com.eldanex.bridge.entity.AudioChannelTypeEnum
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum
import com.eldanex.bridge.entity.StartGameEntity
import com.eldanex.bridge.listener.CheckPlayPerformanceListener
import com.eldanex.bridge.listener.DownloadWithPlayListener
import com.eldanex.bridge.listener.IWeChatFunCallback
import com.eldanex.bridge.listener.ResultCallBackListener
import com.eldanex.bridge.listener.WLCGListener
import com.eldanex.wlcg_catchcrash.CrashCatchFactory

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

import unnamed.CancelUploadTask
import unnamed.CheckPlayPerformanceCallback
import unnamed.CheckPlayPerformanceProtocol
import unnamed.DelayedNodeRunnable2
import unnamed.DistributePingTask
import unnamed.FileTransferDispatcher
import unnamed.GameConfigManager2
import unnamed.GameBridge
import unnamed.SuperResolutionService
import unnamed.GameLifecycleState
import unnamed.GamePadHandler
import unnamed.GameSession
import unnamed.GameConfigManager3
import unnamed.ImeResendProtocol
import unnamed.ImeResender
import unnamed.KeyIntListMap
import unnamed.LogUtil2
import unnamed.MouseDelayTask
import unnamed.MouseEventDispatcher
import unnamed.MouseEventHelper
import unnamed.NetworkSpeedUtils
import unnamed.NodeListCallback
import unnamed.NodeResultListener
import unnamed.GetNodeByTenantProtocol
import unnamed.OnlyBandwidthPingTask
import unnamed.RemoteVideoDownloadCallback
import unnamed.RemoteVideoDownloadListener
import unnamed.RemoteVideoDownloader
import unnamed.ResendCache
import unnamed.SdkConfigUtils
import unnamed.SharedStateHolder
import unnamed.StartServiceProvider
import unnamed.SuperResolutionRequester
import unnamed.UploadFileManager
import unnamed.UploadFileProtocol
import unnamed.UploadTask
import unnamed.VideoPlayPerfChecker
import unnamed.WLCGGameAdapter
import unnamed.WeChatInitCallback

object WLCGConfig {

    /**
     * Exposed to Java as a plain static field. Only the upload and upload-cancel paths log under
     * this tag; the other methods use WLCGStartService.logTag or a tag from the class they drive.
     */
    @JvmField
    val LOG_TAG: String = WLCGTAGUtils.buildLogTAG("WLCG")

    @JvmStatic
    fun cancelDownloadFile(key: String?) {
        // Passes the key as the first argument of a TRANSFER_FILE_CANCEL command through the start
        // service, with the other two arguments empty. Nothing here checks that a transfer with
        // that key exists, and nothing is returned to the caller.
        WLCGStartService.getInstance()
            .sendCmd(CMDEnum.TRANSFER_FILE_CANCEL.callCmd, key, "", "")
    }

    @JvmStatic
    fun cancelUploadFile(file: String?) {
        // The lookup gives null when no upload implementation is registered. In that case the
        // cancel request is only logged and dropped.
        val uploadFileProtocol =
            WLCGProtocolService.getService(UploadFileProtocol::class.java)
        if (uploadFileProtocol != null) {
            // The cast expects the registered UploadFileProtocol to be an UploadFileManager.
            // uploadFile below does the same cast and works on the same manager's queue and cancel
            // records.
            val uploadFileManager = uploadFileProtocol as UploadFileManager
            // Cancellation runs asynchronously through AsyncTask and does not block the
            // caller.
            AsyncTask.run(CancelUploadTask(uploadFileManager, file), 101)
        } else {
            WLLog.e(LOG_TAG, "UploadFileProtocol 获取失败")
        }
    }

    /**
     * Produces an H265 playback suggestion for the listener. A cached result from storage is
     * reused when valid; otherwise a sample clip is taken from the local cache or downloaded, and
     * RemoteVideoDownloadCallback carries on with the activity's content view. Once the session is
     * attached, each early exit ends in returnDefaultSuggest or a downloader onFailed call rather
     * than an exception.
     */
    @JvmStatic
    fun checkHevcPlayPerformance(
        activity: Activity?, listenMem: Boolean,
        checkPlayPerformanceListener: CheckPlayPerformanceListener?
    ) {
        GameConfigManager3.getInstance()
        val instance = WLCGStartService.getInstance()

        // With no listener there is nobody to report to, so the method returns before any other
        // work, including the protocol lookup.
        if (checkPlayPerformanceListener == null) {
            WLLog.e(
                WLCGStartService.logTag,
                "checkHevcPlayPerformance: checkPlayPerformanceListener is null"
            )
            return
        }

        // A missing context or activity is only logged here. The real exit for these cases comes
        // after the session is attached, so the listener still gets a default suggestion.
        if (WLCGStartService.appContext == null) {
            WLLog.e(WLCGStartService.logTag, "checkHevcPlayPerformance: application is null")
        }

        if (activity == null) {
            WLLog.e(WLCGStartService.logTag, "checkHevcPlayPerformance: activity is null")
        }

        // When no playback-check implementation is registered, the method returns silently and the
        // listener is never called.
        val perfProtocol = WLCGProtocolService.getService(CheckPlayPerformanceProtocol::class.java) ?: return
        val context = WLCGStartService.appContext
        val session = CheckPlayPerformanceCallback(instance, checkPlayPerformanceListener)
        val checker = perfProtocol as VideoPlayPerfChecker
        // The session is set before any returnDefaultSuggest call below. Every default result is
        // therefore produced with the callback built from this listener in place.
        checker.session = session
        if (context == null) {
            checker.returnDefaultSuggest("context is null!")
            return
        }
        if (activity == null) {
            checker.returnDefaultSuggest("activity is null!")
            return
        }
        // android.R.id.content is the activity's content root. It is passed into
        // RemoteVideoDownloadCallback, and a null root gives the default suggestion instead.
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        if (rootView == null) {
            checker.returnDefaultSuggest("get activity rootview fail!")
            return
        }
        // Devices that cannot use an H265 codec skip the test and the download, and get the
        // default suggestion at once.
        if (!WLCGDeviceUtil.isCanUseH265Codec()) {
            checker.returnDefaultSuggest("not support H265 decode retun the default config")
            return
        }
        FileTransferUtils.init(context)
        // Results persist in the "check_play_ability" storage under a fixed key. A valid result
        // from an earlier run therefore short-circuits the whole download and test.
        val storage = WLStorageFactory.getInstance()
            .getStorageProtocol(context, "check_play_ability")
        checker.storage = storage
        val cacheCheckPlayResult = storage.getString("check_play_result_805", "")
        if (!TextUtils.isEmpty(cacheCheckPlayResult)) {
            val checkerTag = VideoPlayPerfChecker.TAG
            LogHelper.log("cacheCheckPlayResult=", cacheCheckPlayResult, checkerTag)
            // A parse failure or an invalid cached result is not fatal. Both fall through to a
            // fresh test with the sample clip, and the exception is only printed.
            try {
                val performance = GsonUtils.parseObject(
                    cacheCheckPlayResult,
                    VideoPlayPerformance::class.java
                )
                if (performance.isValid()) {
                    WLLog.d(checkerTag, "will return the cacheCheckPlayResult")
                    // The cached path passes false as the last argument and returns. A fresh
                    // result comes through the download callback instead.
                    checker.suggestCodecConfig(performance, cacheCheckPlayResult, false)
                    return
                }
                WLLog.d(checkerTag, "cacheCheckPlayResult is not valid!")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            WLLog.d(VideoPlayPerfChecker.TAG, "cacheCheckPlayResult is empty")
        }

        // The sample descriptor always asks for MD5 verification. That flag decides how an
        // existing cached copy is treated further down.
        val info = RemoteVideoInfo()
        info.setMimeType(CodecTypeEnum.H265.mimeType)
        info.setCheckMD5(true)
        info.setName("sample.H265")
        WLLog.w(VideoPlayPerfChecker.TAG, "remoteVideoInfo url is empty,use the default url")
        info.setAddress("https://video-assets.example/sample_1080p.H265")
        info.setMd5("2f6f0a8af194d68cf84adcde00f81373")
        // The downloader is created once and kept on the checker. Repeat calls reuse the same
        // instance and its retry helper, with context, info and callback overwritten each time.
        if (checker.tracker == null) {
            checker.tracker = RemoteVideoDownloader()
        }
        val downloader = checker.tracker
        val downloadCallback = RemoteVideoDownloadCallback(checker, context, listenMem, rootView)
        downloader.context = context
        downloader.remoteVideoInfo = info
        downloader.callback = downloadCallback
        val tag = RemoteVideoDownloader.logTag
        WLLog.d(tag, "" + downloader.remoteVideoInfo.toString())
        // The file name comes from the mime type with each slash turned into an underscore. A mime
        // type a/b gives checkPlay_a_b.dat, so each codec keeps its own cached file.
        downloader.downloadFileName =
            "checkPlay_" + downloader.remoteVideoInfo.getMimeType().replace("/", "_") + ".dat"
        WLLog.d(tag, "downloadFileName = " + downloader.downloadFileName)
        // The cache directory sits under the app cache dir. If it cannot be created, -1011 and the
        // path are reported through the callback and the method stops.
        val cacheDir = File(downloader.context.cacheDir, "checkPlay_cache")
        if (!FileUtils.createDir(cacheDir)) {
            WLLog.w(tag, "create remotePluginCacheDir fail!!" + cacheDir.absolutePath)
            downloader.callback.onFailed(-1011, "create playH265 cache dir failed:" + cacheDir.absolutePath)
            return
        }
        val cacheFile = File(cacheDir, downloader.downloadFileName)
        // A readable cached file is reused without network access. Because checkMD5 was set true
        // above, reuse needs the MD5 check to pass, and a mismatch falls through to a fresh
        // download.
        if (FileUtils.isAccessableFile(cacheFile)) {
            WLLog.d(tag, "cache file is accessable")
            if (!downloader.remoteVideoInfo.isCheckMD5()) {
                downloader.callback.onSuccess(cacheFile, downloader.remoteVideoInfo)
                return
            }
            if (FileUtils.checkMd5(cacheFile, downloader.remoteVideoInfo.getMd5())) {
                downloader.callback.onSuccess(cacheFile, downloader.remoteVideoInfo)
                return
            }
            WLLog.d(tag, "cache file check fail,will download new file ")
        } else {
            WLLog.d(tag, "cache file is not accessable,will download new file ")
        }
        // 缓存目录至少需要 100MB 可用空间
        if (104857600L > FileUtils.getAvailableSpace(cacheDir.absolutePath)) {
            // Too little free space in the cache directory reports -1012 through the callback
            // instead of starting the download.
            downloader.callback.onFailed(-1012, "cache H265 video space not enough!")
        } else {
            // The folder is set on the shared FileDownload instance, so the clip lands in the
            // directory checked above. The origin and download URL start out equal, and the
            // listener is registered with true.
            FileDownload.getInstance().setFolder(cacheDir.absolutePath)
            downloader.originUrl = downloader.remoteVideoInfo.getAddress()
            downloader.downloadUrl = downloader.originUrl
            WLLog.d(tag, "start download:" + downloader.retryHelper.getCurrentTryCount())
            FileDownload.getInstance().request(downloader.downloadUrl, downloader.originUrl)
                .fileName(downloader.downloadFileName)
                .register(RemoteVideoDownloadListener(downloader, downloader.downloadUrl, true))
                .save().start()
        }
    }

    /**
     * Like most cloud-IME, control and command calls below, this only forwards a GenericMethodEnum
     * tag and a string to GameConfigManager3.handleMethod. The getInstance result is not used.
     */
    @JvmStatic
    fun closeCloudIme() {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.closeCloudIme, "")
    }

    /**
     * The info string is passed through unchanged, null included. Any parsing is left to
     * handleMethod.
     */
    @JvmStatic
    fun cloudLogin(info: String?) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.cloudLogin, info)
    }

    /**
     * Sends a generic motion event to the adapter's gamepad handler, unless KeyIntListMap holds
     * the event's device id under 1028. Nothing happens while there is no game adapter.
     */
    @JvmStatic
    fun defaultOnGenericMotionEvent(event: MotionEvent) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        val protocol =
            WLCGProtocolService.getService(KeyIntListMap::class.java)
        // 该设备输入已被忽略时不处理
        if (protocol != null) {
            if (protocol.containsItem(1028, event.getDeviceId())) {
                return
            }
        }
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            // The gamepad handler is created on the first event and then kept on the adapter.
            // Every later motion and key event reuses the same handler and its gamepadCallback.
            if (gameAdapter.gamepadManager == null) {
                gameAdapter.gamepadManager = GamePadHandler(
                    gameAdapter.gamepadCallback
                )
            }
            gameAdapter.gamepadManager!!.handleGamepadMotion(event)
        }
    }

    /**
     * Same flow as the motion handler, but the ignore lookup uses 1026 and the event goes to
     * handleKeyEvent. keyCode is not read; the KeyEvent carries everything passed on.
     */
    @JvmStatic
    fun defaultOnKeyDown(keyCode: Int, event: KeyEvent) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        val protocol =
            WLCGProtocolService.getService(KeyIntListMap::class.java)
        // 该设备输入已被忽略时不处理
        if (protocol != null) {
            if (protocol.containsItem(1026, event.getDeviceId())) {
                return
            }
        }
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            if (gameAdapter.gamepadManager == null) {
                gameAdapter.gamepadManager = GamePadHandler(
                    gameAdapter.gamepadCallback
                )
            }
            gameAdapter.gamepadManager!!.handleKeyEvent(event)
        }
    }

    /**
     * Identical to defaultOnKeyDown, including the 1026 ignore lookup. Key down and key up both go
     * through handleKeyEvent, which receives the whole KeyEvent.
     */
    @JvmStatic
    fun defaultOnKeyUp(keyCode: Int, event: KeyEvent) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()

        val protocol =
            WLCGProtocolService.getService(KeyIntListMap::class.java)
        // 该设备输入已被忽略时不处理
        if (protocol != null) {
            if (protocol.containsItem(1026, event.getDeviceId())) {
                return
            }
        }
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            if (gameAdapter.gamepadManager == null) {
                gameAdapter.gamepadManager = GamePadHandler(
                    gameAdapter.gamepadCallback
                )
            }
            gameAdapter.gamepadManager!!.handleKeyEvent(event)
        }
    }

    @JvmStatic
    fun defineVibrationStrength(info: String?) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.defineVibrationStrength, info)
    }

    /**
     * Sends the key as the first argument of a CLOUD_GAME_SCREENSHOT_PATH command through the
     * start service. The method returns nothing, so any result must come back another way.
     */
    @JvmStatic
    fun downloadFile(key: String?) {
        WLCGStartService.getInstance()
            .sendCmd(CMDEnum.CLOUD_GAME_SCREENSHOT_PATH.callCmd, key, "", "")
    }

    /**
     * Shorthand for exitGame(true), declared further down.
     */
    @JvmStatic
    fun exitGame() {
        exitGame(true)
    }

    /**
     * Wraps the command in a one-field JSON object keyed "cmd" and dispatches it as executeCmd.
     * killGame and reStartSteam build the same shape with their own command.
     */
    @JvmStatic
    fun fullSteamScreen() {
        GameConfigManager3.getInstance()

        val json: JSONObject = JSONObject()
        try {
            json.put("cmd", CMDEnum.FULL_STEAM_SCREEN.callCmd)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val info = json.toString()
        GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, info)
    }

    /**
     * Returns a JSON string built from WLCGDeviceUtil's device info, a per-install uniqueId, the
     * service's requestUuid and, when available, the super-resolution settings.
     */
    @JvmStatic
    fun getBizData(): String {
        GameConfigManager3.getInstance()

        val startService = WLCGStartService.getInstance()

        val context = WLCGStartService.appContext
        // Device info is gathered with the same fixed version literal that getSDKVersion returns.
        val deviceInfoMap = WLCGDeviceUtil.getDeviceInfo(context, "Vendor-NoHotfix-5.16.0-20260722_20.160.00")

        val storeInSp = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting")
        // uniqueId is generated once and saved in the "wlcg_sdk_setting" storage. Later calls read
        // the same value back unless that storage is cleared.
        var uniqueId = storeInSp.getString("uniqueId", "")
        if (TextUtils.isEmpty(uniqueId)) {
            // generate UUID
            uniqueId = UUID.randomUUID().toString()
            storeInSp.save("uniqueId", uniqueId)
        }

        deviceInfoMap["uniqueId"] = uniqueId
        // A null requestUuid is written as an empty string, so the "uuid" key is always present in
        // the output.
        deviceInfoMap["uuid"] = startService.requestUuid.orEmpty()

        //超分参数
        val service = WLCGProtocolService.getService(
            SuperResolutionService::class.java
        )
        // Super-resolution fields are added only when the service is registered and
        // srsRequestQueue is empty. While a request is pending, both keys are left out of the map.
        if (service != null && startService.srsRequestQueue.peek() == null) {
            val superResolutionRequester = service as SuperResolutionRequester
            val superResolutionExtParamsList: ArrayList<Any> = ArrayList<Any>()
            // One ext-params entry is added per model info, in list order, and the result is
            // stored as a JSON array string.
            for (superReslutionDownInfo in Collections.unmodifiableList<SuperReslutionDownInfo?>(
                superResolutionRequester.srsModelInfos as List<SuperReslutionDownInfo?>
            )) {
                superResolutionExtParamsList.add(
                    superReslutionDownInfo!!.getSuperResolutionInfo().getSuperResolutionExtParams()
                )
            }
            // The enable flag is written as the string "1" or "0", not as a boolean.
            deviceInfoMap["superResolutionEnable"] =
                (if (superResolutionRequester.isSuperResolutionEnable()) "1" else "0")
            deviceInfoMap["superResolutionExtParams"] =
                GsonUtils.toJSONString(superResolutionExtParamsList)
        }

        val bizData = GsonUtils.toJSONString(deviceInfoMap)
        WLLog.debug_jsonLog(WLCGStartService.logTag, "bizData:$bizData")
        return bizData
    }

    /**
     * Returns the codec type's int value from the device white-list protocol, or H264's value when
     * that protocol is not registered. Either way the value is logged at point 6418 before
     * returning.
     */
    @JvmStatic
    fun getMediaCodecType(): Int {
        GameConfigManager3.getInstance()

        val codecType: Int
        val deviceWhiteProtocol =
            WLCGProtocolService.getService(DeviceWhiteProtocol::class.java)
        if (deviceWhiteProtocol != null) {
            val codecTypeEnum = deviceWhiteProtocol.getCodecType()
            codecType = codecTypeEnum.value
        } else {
            codecType = CodecTypeEnum.H264.value
        }

        val str: String = "getMediaCodecType=$codecType"

        WLCGStartService.getInstance()

        WLCGStartService.logPoint(6418, str)
        return codecType
    }

    /**
     * Deprecated node request that always measures with ALL and APP_CALL. With no network it
     * reports 6114 to the listener at once. Otherwise it sets a fresh requestUuid, reports the
     * call through the shared state and asks the service for the node list with the first flag
     * true.
     */
    @Deprecated("")
    @JvmStatic
    fun getNode(listener: ResultCallBackListener?) {
        val service = StartServiceProvider.getService()
        val type = SdkMethodCallType.APP_CALL
        if (!NetworkFactory.getInstance().isNetworkConnected()) {
            listener!!.error(
                6114,
                WLCGResUtils.getString(R.string.obrevo_game_get_node_for_network_error)
            )
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            service.requestUuid = UUID.randomUUID().toString()
            val msg = WLCGConfigUtils.genJOSNObj(
                service.requestUuid,
                "getNode[listener] with[" + type.name + "]",
                MeasureSpeedConfigEnum.ALL.name,
                currentTimeMillis.toString(),
                WLCGResUtils.getString(R.string.obrevo_game_call_get_node_count),
                true
            )
            val nodeRouteService = WLCGProtocolService.getService(
                GetNodeByTenantProtocol::class.java
            )
            if (nodeRouteService != null) {
                SharedStateHolder.sharedState.reportDot(6612, msg.toString())
            }
            service.getNodeList(true, type, listener)
        }
    }

    /**
     * Asks the service for the node list with the first flag false. Unlike the deprecated getNode,
     * it does no network check, no requestUuid change and no report.
     */
    @Deprecated("")
    @JvmStatic
    fun getNodeList(listener: ResultCallBackListener?) {
        StartServiceProvider.getService().getNodeList(
            false, SdkMethodCallType.APP_CALL,
            listener
        )
    }

    /**
     * Returns a fixed string. The same literal appears in getBizData and in the init log line, so
     * all three must change together.
     */
    @JvmStatic
    fun getSDKVersion(): String {
        GameConfigManager3.getInstance()
        WLCGStartService.getInstance()
        return "Vendor-NoHotfix-5.16.0-20260722_20.160.00"
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun handleMuteButton(isMute: Boolean) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.handleMuteButton(isMute)
        }
    }

    /**
     * 屏蔽输入设备
     *
     * @param deviceType 设备类型
     * @param deviceId   设备ID
     */
    @JvmStatic
    fun ignoreDeviceInput(deviceType: Int, deviceId: Int) {
        // Puts deviceType and deviceId into one JSON object for the ignoreDeviceInput method. The
        // keys are literals, so the catch only prints.
        val json: JSONObject = JSONObject()
        try {
            json.put("deviceType", deviceType)
            json.put("deviceId", deviceId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(
            GenericMethodEnum.ignoreDeviceInput,
            json.toString()
        )
    }

    /**
     * Registers the activity-state tracker on the application and initialises settings before
     * WLCGStartService.initialize gets the ids. Either protocol step is skipped when not
     * registered, but initialize always runs.
     */
    @JvmStatic
    fun init(
        appId: String?,
        application: Application,
        appKey: String?,
        channelId: String?
    ) {
        val protocol =
            WLCGProtocolService.getService(AppActivityStateProtocol::class.java)
        if (protocol != null) {
            protocol.register(application)
        }
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.init(application)
        }
        GameConfigManager3.getInstance()

        WLCGStartService.getInstance()

        WLLog.i("SDK_VERSION", "---------- WELINKSDK --------Vendor-NoHotfix-5.16.0-20260722_20.160.00 -----------")
        WLCGStartService.getInstance().initialize(appId, application, appKey, channelId)
    }

    /**
     * The JSON is passed through unchanged to the initSR handler, null included.
     */
    @JvmStatic
    fun initSuperResolution(json: String?) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.initSR, json)
    }

    /**
     * Records each call's time and, at the 30th entry, logs the whole list at point 6323 and
     * clears it. For example, 29 calls log nothing, and the 30th logs 30 timestamps and empties
     * the list.
     */
    @JvmStatic
    fun keepAliveForGame() {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        try {
            // The list is created on first use. Any error while recording is caught, so the
            // keep-alive input below is still sent.
            if (instance.keepAliveList == null) {
                instance.keepAliveList = ArrayList<String>()
            }
            instance.keepAliveList!!.add(
                WLCGSDKConstants.Format.timeFormat_full.format(System.currentTimeMillis())
            )
            if (instance.keepAliveList!!.size >= 30) {
                WLCGStartService.logPoint(
                    6323,
                    "keepAliveForGame:" + GsonUtils.toJSONString(instance.keepAliveList)
                )
                instance.keepAliveList!!.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The keep-alive input goes through GameBridge only while a game adapter exists; without
        // one the call only records the timestamp.
        if (instance.gameAdapter != null) {
            WLLog.d(WLCGGameAdapter.TAG, "cu_android发送自定义指令，保活接口--------》》》》")
            // 61: 保活指令
            GameBridge.sendInputEvent(61, 1, 1, 1)
        }
    }

    /**
     * Same {"cmd": ...} executeCmd shape as fullSteamScreen, carrying the KILL_GAME command.
     */
    @JvmStatic
    fun killGame() {
        GameConfigManager3.getInstance()

        val json: JSONObject = JSONObject()
        try {
            json.put("cmd", CMDEnum.KILL_GAME.callCmd)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val info = json.toString()
        GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, info)
    }

    /**
     * Maps a client point through the resolution manager and sends it as a mouse event, but only
     * once video has started or the config marks a control client. Without a game adapter or a
     * registered MouseEventDispatcher, nothing happens.
     */
    @Deprecated("")
    @JvmStatic
    fun onCustomMouseEvent(buttonFlag: Int, eventType: Int, x: Int, y: Int) {
        val service = StartServiceProvider.getService()
        val gameAdapter = service.gameAdapter
        if (gameAdapter != null) {
            // Returns quietly when no MouseEventDispatcher is registered. The cast then expects it
            // to be a MouseEventHelper, which MouseDelayTask uses.
            val activityHolder = GameConfigManager2.getInstance()
            val mouseEventDispatcher =
                WLCGProtocolService.getService(MouseEventDispatcher::class.java)
                    ?: return

            val currentActivity = activityHolder.gameActivity
            val mouseEventHelper = mouseEventDispatcher as MouseEventHelper
            if (currentActivity.videoStarted || currentActivity.gameConfig.isControlClient) {
                val resolutionManager = currentActivity.resolutionManager
                val result: PointF = if (resolutionManager == null) {
                    PointF(-1.0f, -1.0f)
                } else {
                    resolutionManager.mapTouchPoint(1, x.toFloat(), y.toFloat())
                }
                val newX = result.x
                val newY = result.y
                if (newX != -1.0f && newY != -1.0f) {
                    // Event types 8210, 8213, 0 and 2 first push the mapped point into
                    // applyVideoParams, as both start and end coordinates.
                    if (eventType == 8210 || eventType == 8213 || eventType == 0 || eventType == 2) {
                        val intX = newX.toInt()
                        val intY = newY.toInt()
                        currentActivity.logInputVersion()
                        currentActivity.applyVideoParams(intX, intY, intX, intY, 1, 5, 0)
                    }
                    // Of these types, 8210 and 0 are sent at once, while 8211 and 1 go through
                    // MouseDelayTask after 40 ms with float coordinates. 8213 and 2 send no mouse
                    // event here. For example, eventType 0 mapped to (12.7, 30.2) calls
                    // applyVideoParams and sendMouseEvent with (12, 30).
                    if (eventType == 8210 || eventType == 8211 || eventType == 0 || eventType == 1) {
                        if (eventType != 8211 && eventType != 1) {
                            val intX = newX.toInt()
                            val intY = newY.toInt()
                            MouseEventHelper.sendMouseEvent(
                                currentActivity, buttonFlag, eventType,
                                intX, intY, intX, intY
                            )
                        } else {
                            // 延迟发送按钮抬起操作
                            WLCGConfigUtils.postDelay(
                                MouseDelayTask(
                                    mouseEventHelper, currentActivity, buttonFlag, eventType,
                                    newX, newY
                                ), 40L
                            )
                        }
                    }
                } else {
                    // When the point maps to (-1, -1), or there is no resolution manager, event
                    // 8211 is sent with -1 for every coordinate, whatever eventType was given.
                    MouseEventHelper.sendMouseEvent(
                        currentActivity, buttonFlag,
                        8211, -1, -1, -1, -1
                    )
                }
            }
        }
    }

    /**
     * Touch events pass the 1024 ignore-list check and then go straight to GameBridge while an
     * adapter exists. The adapter is only checked, not called.
     */
    @JvmStatic
    fun onCustomTouchEvent(motionEvent: MotionEvent) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        val protocol =
            WLCGProtocolService.getService(KeyIntListMap::class.java)
        // 该设备输入已被忽略时不处理
        if (protocol != null) {
            if (protocol.containsItem(1024, motionEvent.getDeviceId())) {
                return
            }
        }
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            GameBridge.dispatchTouchEvent(motionEvent)
        }
    }

    /**
     * Axis and button events go straight to the adapter, with 2 as the last argument; without an
     * adapter they are dropped.
     */
    @JvmStatic
    fun onGamePadAxis(index: Int, axisX: Int, axisY: Int, axisType: Int) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        gameAdapter?.sendGamepadAxis(index, axisX, axisY, axisType, 2)
    }

    @JvmStatic
    fun onGamePadButton(index: Int, button: Int, action: Int) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        gameAdapter?.sendGamepadButton(index, button, action, 2)
    }

    /**
     * The key is sent first and then cached as an ImeResendEntity of type 1 through
     * ImeResender.cacheIme. Nothing is cached when there is no adapter.
     */
    @JvmStatic
    fun onKeyBoardEvent(keyCode: Int, keyAction: Int) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        if (gameAdapter != null) {
            gameAdapter.sendKeyEvent(keyCode, keyAction)
            val protocol =
                WLCGProtocolService.getService(ImeResendProtocol::class.java)
            if (protocol != null) {
                val entity = ImeResendEntity()
                entity.setKeyAction(keyAction)
                entity.setKeyCode(keyCode)
                entity.setImeResendType(1)
                (protocol as ImeResender).cacheIme(entity)
            }
        }
    }

    /**
     * The argument order changes on the way through: raw coordinates go before the view
     * coordinates in sendTouchEvent.
     */
    @JvmStatic
    fun onMouseEventKeyCode(
        pointerID: Int,
        type: Int,
        x: Float,
        y: Float,
        rawX: Float,
        rawY: Float
    ) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        gameAdapter?.sendTouchEvent(pointerID, type, rawX, rawY, x, y)
    }

    /**
     * Pauses the adapter and the lifecycle listener, then sets pendingToggle true and
     * pendingSwitch false. onResume sets the opposite pair, so after either call the two flags
     * hold opposite values.
     */
    @JvmStatic
    fun onPause() {
        val service = StartServiceProvider.getService()
        val gameAdapter = service.gameAdapter
        if (gameAdapter != null) {
            gameAdapter.pauseGame()
        }
        val protocol =
            WLCGProtocolService.getService(IGameLife::class.java)
        if (protocol != null) {
            val iGameLife = protocol as IGameLife
            iGameLife.onGamePause()
        }
        service.pendingToggle = true
        service.pendingSwitch = false
        // The crash catcher hears about pauses only when the SDK type's name is exactly NoHotfix.
        if (SdkConfigUtils.getSdkType().name == "NoHotfix") {
            CrashCatchFactory.getInstance().callGamePause()
        }
    }

    /**
     * 面板按键事件
     *
     * @param buttonFlag
     * @param eventType
     */
    @JvmStatic
    fun onRemoteControllButton(buttonFlag: Int, eventType: Int) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        gameAdapter?.sendRemoteKey(buttonFlag, eventType)
    }

    /**
     * Mirror of onPause: it resumes the adapter and lifecycle listener, flips both flags the other
     * way and, under the same NoHotfix check, tells the crash catcher.
     */
    @JvmStatic
    fun onResume() {
        val service = StartServiceProvider.getService()
        val gameAdapter = service.gameAdapter
        if (gameAdapter != null) {
            gameAdapter.resumeGame()
        }
        val protocol =
            WLCGProtocolService.getService(IGameLife::class.java)
        if (protocol != null) {
            val iGameLife = protocol as IGameLife
            iGameLife.onGameResume()
        }
        service.pendingSwitch = true
        service.pendingToggle = false
        if (SdkConfigUtils.getSdkType().name == "NoHotfix") {
            CrashCatchFactory.getInstance().callGameResume()
        }
    }

    /**
     * 服务器自动重连,默认重试10次,间隔5000ms
     * @param needAutoReconnect
     */
    @JvmStatic
    fun openAutoReconnectServer(needAutoReconnect: Boolean) {
        openAutoReconnectServer(needAutoReconnect, 10, 5000)
    }

    /**
     * Both values go to the settings protocol unchanged; no range check on delay is done here.
     */
    @JvmStatic
    fun openDebug(isOpen: Boolean, delay: Int) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.openDebug(isOpen, delay)
        }
    }

    /**
     * Both levels go into one JSON object for the openEnhance handler. Neither value is
     * range-checked here.
     */
    @JvmStatic
    fun openEnhance(enhanceValue: Int, colorEnhanceLevel: Int) {
        val json: JSONObject = JSONObject()
        try {
            json.put("enhance", enhanceValue)
            json.put("colorEnhanceLevel", colorEnhanceLevel)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        GameConfigManager3.getInstance()
        val info = json.toString()
        GameConfigManager3.handleMethod(GenericMethodEnum.openEnhance, info)
    }

    @JvmStatic
    fun openSensor(isOpen: Boolean) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.openSensor(isOpen)
        }
    }

    @JvmStatic
    fun openVibration(isOpen: Boolean) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.openVibration(isOpen)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun openWechatGamepad(isRemoteData: Boolean) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.openWechatGamepad(isRemoteData)
        }
    }

    @JvmStatic
    fun queryImeInputStatus() {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.queryImeInputStatus, "")
    }

    /**
     * Restart runs only while an adapter exists and the session has connected. A non-ARM scheme
     * only logs a note and does not stop the call, and point 6319 is logged in every case.
     */
    @JvmStatic
    fun reStartGame() {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()

        WLCGStartService.logPoint(
            6319,
            "app call reStartGame"
        )
        if (instance.scheme != GameSchemeEnum.ARM_GAME) {
            WLLog.d(
                WLCGStartService.logTag,
                "reStartGame:当前不是arm游戏，可能不支持这个指令"
            )
        }
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            val callbackListener = GameConfigManager2.getInstance().gameActivity
            if (!callbackListener.connectSucceeded) {
                WLLog.e(GameSession.LOG_TAG_GAME, "client has not connected to cloud game, do not excute [reStartGame]!!!!")
            } else {
                val currentTime =
                    System.currentTimeMillis()
                val gameConfig: GameConfigParams = callbackListener.gameConfig
                // Calls must be more than 3000 ms apart. With lastReStartGameTime at 10000, calls
                // at 12500 (gap 2500) and 13000 (gap exactly 3000) are refused, while 13001 goes
                // through and becomes the new reference time.
                if (currentTime - gameConfig.lastReStartGameTime <= 3000L) {
                    // 两次启动游戏的时间小于3秒，为重复启动
                    WLLog.w(GameSession.LOG_TAG_GAME, "相近的[reStartGame]两次调用必须大于3s!!!")
                } else {
                    // Updated only for accepted calls, so the spacing is measured from the last
                    // restart actually sent, never from refused ones.
                    gameConfig.lastReStartGameTime = currentTime
                    //云端会重启游戏，该指令不可以频繁调用
                    callbackListener.AndroidCmd(CMDEnum.RESTART_GAME.callCmd, "", "", "")
                    callbackListener.workHandler!!.sendEmptyMessageDelayed(21617, 3000)
                }
            }
        }
    }

    /**
     * Same {"cmd": ...} executeCmd shape as fullSteamScreen, carrying RESTART_STEAM.
     */
    @JvmStatic
    fun reStartSteam() {
        GameConfigManager3.getInstance()

        val json: JSONObject = JSONObject()
        try {
            json.put("cmd", CMDEnum.RESTART_STEAM.callCmd)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val info = json.toString()
        GameConfigManager3.handleMethod(GenericMethodEnum.executeCmd, info)
    }

    @JvmStatic
    fun recognizeQRCode() {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.recognizeQRCode, "")
    }

    /**
     * Logs point 6321 on every call. The reconnect itself happens only with an adapter and is
     * tagged APP_CALL.
     */
    @JvmStatic
    fun reconnectServer() {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        WLCGStartService.logPoint(
            6321,
            "app call reconnectServer"
        )
        val gameAdapter = instance.gameAdapter
        gameAdapter?.reconnect(SdkMethodCallType.APP_CALL)
    }

    /**
     * The boolean is sent as the string "true" or "false".
     */
    @JvmStatic
    fun sdkListenIme(b: Boolean) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.sdkListenIme, b.toString())
    }

    /**
     * The action id is sent as its decimal string.
     */
    @JvmStatic
    fun sendActionId2CloudIme(action: Int) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(
            GenericMethodEnum.sendActionId2CloudIme,
            action.toString()
        )
    }

    /**
     * PCM samples are dropped unless there is an adapter and the session has connected. Nothing is
     * buffered for later.
     */
    @JvmStatic
    fun sendAudioPCMDataToGame(pcmData: ShortArray?) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        if (gameAdapter != null) {
            val currentActivity = GameConfigManager2.getInstance().gameActivity
            if (currentActivity.connectSucceeded) {
                currentActivity.SendAudio(pcmData)
            }
        }
    }

    /**
     * Same gating as the PCM sender: the encoded camera bytes reach SendVideo only with an adapter
     * and a connected session.
     */
    @JvmStatic
    fun sendCameraEncodeStream(paramArrayOfByte: ByteArray?) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        if (gameAdapter != null) {
            val instance = GameConfigManager2.getInstance().gameActivity
            if (instance.connectSucceeded) {
                instance.SendVideo(paramArrayOfByte)
            }
        }
    }

    /**
     * The payload must be shorter than maxClipboardBytes, otherwise error 6121 goes to
     * handleStartError. Accepted data is cached under a fixed key while holding dataLock and sent
     * only when connected, using the index the cache returned.
     */
    @JvmStatic
    fun sendDataToGame(data: ByteArray?, length: Int) {
        val service = StartServiceProvider.getService()
        val type = SdkMethodCallType.APP_CALL
        val gameAdapter = service.gameAdapter
        if (gameAdapter != null) {
            if (length < WLCGStartService.maxClipboardBytes) {
                val currentActivity = GameConfigManager2.getInstance().gameActivity
                // dataLock makes caching and sending one step. The index from cacheGameData is the
                // one used for this send, even when sendDataToGameWithKey runs at the same time on
                // the same session.
                currentActivity.dataLock.lock()
                try {
                    // Caching happens before the connected check, so data given while disconnected
                    // is still stored in the session cache.
                    val sendIndex = currentActivity.cacheGameData("_obrevo_Android_", data, length, type)
                    if (currentActivity.connectSucceeded) {
                        currentActivity.SendDataToGame(data, length, sendIndex)
                    }
                } finally {
                    currentActivity.dataLock.unlock()
                }
            } else {
                gameAdapter.handleStartError(
                    6121,
                    WLCGResUtils.getString(R.string.obrevo_game_senddata_is_too_large)
                )
            }
        }
        // The data-channel protocol is called whether or not there is an adapter and whether or
        // not the size check passed. The last argument is false here because type is fixed to
        // APP_CALL.
        val channelProtocol =
            WLCGProtocolService.getService(GameDataChannelProtocol::class.java)
        if (channelProtocol != null) {
            channelProtocol.sendDataToGame(data, length, type == SdkMethodCallType.SDK_INNER_CALL)
        }
    }

    /**
     * Same flow as sendDataToGame, with the caller's key in place of the fixed one.
     * SendDataToGameWithKey takes the cache index as its first argument.
     */
    @JvmStatic
    fun sendDataToGameWithKey(key: String?, data: ByteArray?, length: Int) {
        val service = StartServiceProvider.getService()
        val type = SdkMethodCallType.APP_CALL
        val gameAdapter = service.gameAdapter
        if (gameAdapter != null) {
            if (length < WLCGStartService.maxClipboardBytes) {
                val currentActivity = GameConfigManager2.getInstance().gameActivity
                currentActivity.dataLock.lock()
                try {
                    val sendIndex = currentActivity.cacheGameData(key, data, length, type)
                    if (currentActivity.connectSucceeded) {
                        currentActivity.SendDataToGameWithKey(sendIndex, key, data, length)
                    }
                } finally {
                    currentActivity.dataLock.unlock()
                }
            } else {
                gameAdapter.handleStartError(
                    6121,
                    WLCGResUtils.getString(R.string.obrevo_game_senddata_is_too_large)
                )
            }
        }
        val channelProtocol =
            WLCGProtocolService.getService(GameDataChannelProtocol::class.java)
        if (channelProtocol != null) {
            channelProtocol.sendDataToGameWithKey(key, data, length, type == SdkMethodCallType.SDK_INNER_CALL)
        }
    }

    /**
     * Unlike the other data senders, this one checks videoStarted instead of connectSucceeded,
     * takes no lock and caches nothing.
     */
    @JvmStatic
    fun sendHighFqDataToGame(key: String?, paramArrayOfByte: ByteArray?, paramInt: Int) {
        val gameAdapter = StartServiceProvider.getService().gameAdapter
        if (gameAdapter != null) {
            val currentActivity = GameConfigManager2.getInstance().gameActivity
            if (currentActivity.videoStarted) {
                currentActivity.HighFqDataToGame(key, paramArrayOfByte, paramInt)
            }
        }
    }

    /**
     * The text goes to the session's InputString whenever an adapter exists, with no connected
     * check, and is cached as a type 8 resend entity. Point 6320 is logged on every call.
     */
    @JvmStatic
    fun sendMSGToGame(str: String?) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()

        WLCGStartService.logPoint(
            6320,
            "sendMSGToGame"
        )
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            val currentActivity = GameConfigManager2.getInstance().gameActivity
            currentActivity.InputString(str)
            val protocol =
                WLCGProtocolService.getService(ImeResendProtocol::class.java)
            if (protocol != null) {
                val entity = ImeResendEntity()
                entity.setSendMsg(str)
                entity.setImeResendType(8)
                (protocol as ImeResender).cacheIme(entity)
            }
        }
    }

    /**
     * A null string is sent to the clipboard as an empty string.
     */
    @JvmStatic
    fun sendStrToClipboard(str: String?) {
        GameConfigManager3.getInstance()
        WLCGStartService.getInstance().sendTextToClipboard(str.orEmpty())
    }

    /**
     * null falls back to VIRTUAL_MIC, the same default switchAudioChannel uses when no settings
     * protocol is registered.
     */
    @JvmStatic
    fun setAudioChannelType(audioChannelTypeEnum: AudioChannelTypeEnum?) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.setAudioChannelTypeEnum(audioChannelTypeEnum ?: AudioChannelTypeEnum.VIRTUAL_MIC)
        }
    }

    /**
     * Accepts gears from -1 to 100 inclusive. The gear is stored on the adapter even before video
     * starts, but the command goes out only once video has started. For example, 101 or -2 are
     * only logged as unsupported.
     */
    @JvmStatic
    fun setBitrateGear(bitrateGear: Int) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        WLCGStartService.logPoint(
            6405,
            "setBitrateGear:" + bitrateGear
        )
        if (bitrateGear <= 100 && bitrateGear >= -1) {
            val gameAdapter = instance.gameAdapter
            if (gameAdapter != null) {
                gameAdapter.bitrateGear = bitrateGear
                val currentActivity = GameConfigManager2.getInstance().gameActivity
                LogUtil2.log("setVideoBitrateGear -> ", bitrateGear, GameSession.LOG_TAG_GAME)
                if (currentActivity.videoStarted) {
                    currentActivity.AndroidCmd(
                        CMDEnum.SET_VIDEO_BITRATE_GEAR.callCmd, "" + bitrateGear, "", ""
                    )
                }
            }
        } else {
            WLLog.e(
                WLCGStartService.logTag, "when setBitrateGear found not suport bitrateGear=" +
                        bitrateGear
            )
        }
    }

    /**
     * Sets the max and min bitrate in an order that depends on the previous minimum. With
     * lastMinBitrate 3000, the range (1000, 2000) has a max not above 3000, so min 1000 is applied
     * first and then max 2000; (4000, 9000) sets the max first. A maxBitrateLimit of 5000 caps
     * 9000 to 5000, and a limit of 0 applies no cap.
     */
    @JvmStatic
    fun setBitrateRange(minBitrate: Int, maxBitrate: Int) {
        val service = StartServiceProvider.getService()
        // Equal min and max are allowed. Only min > max throws, before anything is logged or
        // stored.
        if (minBitrate > maxBitrate) {
            throw IllegalArgumentException("please check your input arguments, min must be lower than max")
        }
        // 调整设置顺序，避免最大码率暂时低于当前最小码率
        if (maxBitrate > service.lastMinBitrate) {
            WLCGStartService.logPoint(6405, "setBitrate:" + maxBitrate)
            val gameAdapter = service.gameAdapter
            if (gameAdapter != null) {
                val maxBitrateLimit = service.maxBitrateLimit
                if (maxBitrateLimit == 0) {
                    gameAdapter.setBitrate(maxBitrate)
                } else {
                    gameAdapter.setBitrate(Math.min(maxBitrate, maxBitrateLimit))
                }
            }
            WLCGStartService.logPoint(6402, "autoBitrateAdjust:" + minBitrate)
            val adapter = service.gameAdapter
            if (adapter != null) {
                adapter.minBitrate = minBitrate
                val currentActivity = GameConfigManager2.getInstance().gameActivity
                if (currentActivity.videoStarted) {
                    WLLog.e(GameSession.LOG_TAG_GAME, "autoBitrateAdjust -> " + minBitrate)
                    currentActivity.AndroidCmd(
                        CMDEnum.AUTO_BITRATE_ADJUST.callCmd, "" + minBitrate, "", ""
                    )
                }
            }
        } else {
            WLCGStartService.logPoint(6402, "autoBitrateAdjust:" + minBitrate)
            val gameAdapter = service.gameAdapter
            if (gameAdapter != null) {
                gameAdapter.minBitrate = minBitrate
                val currentActivity = GameConfigManager2.getInstance().gameActivity
                if (currentActivity.videoStarted) {
                    WLLog.e(GameSession.LOG_TAG_GAME, "autoBitrateAdjust -> " + minBitrate)
                    currentActivity.AndroidCmd(
                        CMDEnum.AUTO_BITRATE_ADJUST.callCmd, "" + minBitrate, "", ""
                    )
                }
            }
            WLCGStartService.logPoint(6405, "setBitrate:" + maxBitrate)
            val adapter = service.gameAdapter
            if (adapter != null) {
                val maxBitrateLimit = service.maxBitrateLimit
                if (maxBitrateLimit == 0) {
                    adapter.setBitrate(maxBitrate)
                } else {
                    adapter.setBitrate(Math.min(maxBitrate, maxBitrateLimit))
                }
            }
        }
        // lastMinBitrate is updated whether or not an adapter exists, so the next call orders its
        // steps against this call's min.
        service.lastMinBitrate = minBitrate
    }

    /**
     * The camera command is sent only with an adapter, but the config is logged at point 6622
     * either way.
     */
    @JvmStatic
    fun setCameraEncodeConfig(config: String?) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        WLLog.i(WLCGStartService.logTag, "setCameraEncodeConfig: " + config)
        val callCmd = CMDEnum.CAMERA_CMD.callCmd
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            instance.sendCmd(callCmd, config, "", "")
        }
        WLCGStartService.logPoint(6622, config)
    }

    @JvmStatic
    fun setCloudImeHeightRatio(height: Float) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(
            GenericMethodEnum.setCloudImeHeightRatio,
            height.toString()
        )
    }

    @Deprecated("")
    @JvmStatic
    fun setDeviceType(deviceType: Int) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.setDeviceType(deviceType)
        }
    }

    /**
     * A null listener stops speed measurement by resetting NetworkSpeedUtils' counters, sample
     * list and rate limit and removing its three runnables from the handler. A non-null listener
     * starts measurement. The listener, null included, is then set on the adapter if there is one.
     */
    @JvmStatic
    fun setDownloadWithPlay(downloadWithPlayListener: DownloadWithPlayListener?) {
        GameConfigManager3.getInstance()
        val instance = WLCGStartService.getInstance()

        if (downloadWithPlayListener == null) {
            // 停止测速并重置状态
            val calculator = NetworkSpeedUtils.instance
            calculator.averageSpeed = 0.0
            calculator.lastTimestamp = 0L
            calculator.sampleCount = 0
            calculator.speedSamples.clear()
            calculator.lastBytes = -1L
            calculator.maxLimitRate = 1.0
            calculator.currentSpeed = 0.0
            calculator.handler.removeCallbacks(calculator.sampleTask)
            calculator.handler.removeCallbacks(calculator.networkCheckRunnable)
            calculator.handler.removeCallbacks(calculator.recoverRunnable)
        } else {
            NetworkSpeedUtils.instance.start()
        }
        instance.gameAdapter?.downloadListener = downloadWithPlayListener
    }

    /**
     * Rates above 60 are checked against the screen refresh rate when the adapter has an activity;
     * more than 5 Hz above it is refused and reported as 6152. For example, at 60 Hz the value 65
     * is applied and 66 refused; 60 or below skips the check.
     */
    @JvmStatic
    fun setFps(fps: Int) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()

        WLCGStartService.logPoint(
            6407,
            "setFps:" + fps
        )
        val gameAdapter = instance.gameAdapter
        if (gameAdapter != null) {
            val activity = gameAdapter.activity
            if (activity != null && fps > 60) {
                val reFreshRate = WLCGDeviceUtil.getRefreshRate(activity).toFloat()
                // 超出屏幕刷新率5Hz以上时上报失败
                if (fps > reFreshRate + 5.0f) {
                    try {
                        val msg: MutableMap<String, Any> = HashMap<String, Any>()
                        msg["msg"] = WLCGResUtils.getString(R.string.obrevo_game_setfps_error_message)
                        msg["setFps"] = fps
                        msg["reFreshRate"] = reFreshRate
                        gameAdapter.listener
                            .startGameInfo(6152, GsonUtils.toJSONString(msg))
                        gameAdapter.reportEvent(6152, GsonUtils.toJSONString(msg))
                        // Both the reporting path and an exception inside it return without
                        // applying the rate.
                        return
                    } catch (e: Exception) {
                        return
                    }
                }
            }
            gameAdapter.setFps(fps)
        }
    }

    @JvmStatic
    fun setGPSData(gpsData: String?) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.setGPSData, gpsData)
    }

    @JvmStatic
    fun setGamePadUserIndex(userIndex: Int) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.setGamepadUserIndex(userIndex)
        }
    }

    /**
     * 设置分辨率
     *
     * @param width  宽
     * @param height 高
     */
    @JvmStatic
    fun setGameResolution(width: Int, height: Int) {
        // With an adapter and a registered lifecycle state, the request JSON is put into slot 1 of
        // pendingMessages while needsResend is set, and then the size goes to GameBridge. Without
        // an adapter, only log point 6426 is written.
        val service = StartServiceProvider.getService()
        val requestType = SdkMethodCallType.APP_CALL
        val paramsJsonObject = JSONObject()
        try {
            paramsJsonObject.put("width", width)
            paramsJsonObject.put("height", height)
            paramsJsonObject.put("type", requestType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val paramsJson = paramsJsonObject.toString()
        WLCGStartService.logPoint(6426, paramsJson)
        if (service.gameAdapter != null) {
            val gameLifecycleState = WLCGProtocolService.getService(
                GameLifecycleState::class.java
            )
            if (gameLifecycleState != null) {
                val resendCache = gameLifecycleState as ResendCache
                WLLog.d(ResendCache.logTag, resendCache.needsResend.toString() + " cache: 1 " + paramsJson)
                if (resendCache.needsResend) {
                    resendCache.pendingMessages.put(1, paramsJson)
                }
            }
            GameBridge.setGameResolution(width, height)
        }
    }

    @JvmStatic
    fun setGameScreenAdaptation(isAdaptation: Boolean) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.gameScreenAdaptation(isAdaptation)
        }
    }

    /**
     * A null value is replaced by an empty string before it reaches the settings protocol; setOAID
     * and setUA do the same.
     */
    @JvmStatic
    fun setMicroterminalInfo(info: String?) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.setMicroterminalInfo(info.orEmpty())
        }
    }

    @Deprecated("")
    @JvmStatic
    fun setOAID(oaidID: String?) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.setOAID(oaidID.orEmpty())
        }
    }

    @JvmStatic
    fun setReceiveDateTime(receiveDataTime: Int) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.setReceiveDataTime(receiveDataTime)
        }
    }

    @JvmStatic
    fun setStreamStrategy(streamStrategy: Int) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.setStreamStrategy, streamStrategy.toString())
    }

    /**
     * Stored on the start service as given; passing null clears the callback.
     */
    @JvmStatic
    fun setToastCallback(callback: WLCGToastCallback?) {
        StartServiceProvider.getService().toastCallback = callback
    }

    @Deprecated("")
    @JvmStatic
    fun setUA(userAgent: String?) {
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.setUA(userAgent.orEmpty())
        }
    }

    /**
     * Each listener setter in this group stores onto the FileTransferDispatcher registered in the
     * protocol service. Without it, the listener is dropped with no log.
     */
    @JvmStatic
    fun setWLCGAudioListener(wlcgAudioListener: WLCGAudioListener) {
        val holder = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
        if (holder != null) {
            holder.audioListener = wlcgAudioListener
        }
    }

    @JvmStatic
    fun setWLCGChannelListener(wlcgChannelListener: WLCGChannelListener) {
        val holder = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
        if (holder != null) {
            holder.channelListener = wlcgChannelListener
        }
    }

    @JvmStatic
    fun setWLCGFileAbility(wlcgFileAbility: WLCGFileAbility) {
        val holder = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
        if (holder != null) {
            holder.fileAbility = wlcgFileAbility
        }
    }

    @JvmStatic
    fun setWLCGLocalAbility(wlcgLocalAbility: WLCGLocalAbility) {
        val holder = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
        if (holder != null) {
            holder.localAbility = wlcgLocalAbility
        }
    }

    @JvmStatic
    fun setWLCGSrsListener(wlcgSrsListener: WLCGSrsListener) {
        val holder = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
        if (holder != null) {
            holder.srsListener = wlcgSrsListener
        }
    }

    @JvmStatic
    fun setWLCGStreamListener(wlcgStreamListener: WLCGStreamListener) {
        val holder = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
        if (holder != null) {
            holder.streamListener = wlcgStreamListener
        }
    }

    @JvmStatic
    fun setWLCGVideoListener(wlcgVideoListener: WLCGVideoListener) {
        val holder = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
        if (holder != null) {
            holder.videoListener = wlcgVideoListener
        }
    }

    /**
     * Stores the factor and callback on the service and, while an adapter exists, on the adapter
     * too. The factor is initialised with the app context, with an init callback bound to the
     * service, only when both exist.
     */
    @JvmStatic
    fun setWeChatFunCallback(factor: IWeChatFactor?, callback: IWeChatFunCallback?) {
        val service = StartServiceProvider.getService()
        service.weChatCallback = callback
        service.weChatFactor = factor
        val gameAdapter = service.gameAdapter
        if (gameAdapter != null) {
            gameAdapter.weChatFactor = factor
            gameAdapter.weChatCallback = callback
        }
        if (factor != null) {
            val context = WLCGStartService.appContext
            if (context != null) {
                factor.initWithContext(context, WeChatInitCallback(service))
            }
        }
    }

    @JvmStatic
    fun showOrHideControlUI(info: String?) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.showOrHideControlUI, info)
    }

    /**
     * All arguments, nulls included, go to the start service's async method; nothing is checked
     * here.
     */
    @JvmStatic
    fun startGame(activity: Activity?, container: FrameLayout?, entity: StartGameEntity?, listener: WLCGListener?) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        instance.async(activity, container, entity, listener)
    }

    /**
     * 设置 audio 通道
     */
    @JvmStatic
    fun switchAudioChannel(status: Boolean, play_rate: Int, channels: Int) {
        // true opens audio input with the channel type's value, the sample rate and the channel
        // count as strings; false closes it. Both need a connected session, otherwise only a
        // warning is logged. Point 6412 is written before the connection check, and nothing
        // happens without an adapter.
        val service = StartServiceProvider.getService()
        if (service.gameAdapter != null) {
            val settingProtocol = WLCGProtocolService.getService(
                WLCGSettingProtocol::class.java
            )
            var audioChannelTypeEnum = AudioChannelTypeEnum.VIRTUAL_MIC
            if (settingProtocol != null) {
                audioChannelTypeEnum = settingProtocol.getWLCGSetting().audioChannelTypeEnum
            }

            try {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("switchAudioChannel", status)
                jsonObject.put("sampleRate", play_rate)
                jsonObject.put("channel", channels)
                jsonObject.put("audioChannelType", audioChannelTypeEnum)
                WLCGStartService.logPoint(6412, jsonObject.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val channelType = audioChannelTypeEnum.value
            val currentActivity = GameConfigManager2.getInstance().gameActivity
            if (currentActivity.connectSucceeded) {
                WLLog.d(
                    GameSession.LOG_TAG_AUDIO,
                    "switchAudioChannel " + status + " sampleRate=" + play_rate + " channel=" + channels +
                            " audioChannelType=" + channelType
                )
                if (status) {
                    currentActivity.AndroidCmd(
                        CMDEnum.AUDIO_INPUT_OPEN.callCmd, channelType.toString(),
                        play_rate.toString(), channels.toString()
                    )
                } else {
                    currentActivity.AndroidCmd(CMDEnum.AUDIO_INPUT_CLOSE.callCmd, "", "", "")
                }
            } else {
                WLLog.w(GameSession.LOG_TAG_AUDIO, "when call [switchAudioChannel] found is not running!!!")
            }
        }
    }

    @JvmStatic
    fun switchImeInputStatus(json: String?) {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.switchImeInputStatus, json)
    }

    @JvmStatic
    fun switchSteamAccount() {
        GameConfigManager3.getInstance()
        GameConfigManager3.handleMethod(GenericMethodEnum.switchSteamAccount, "")
    }

    /**
     * Queues an upload on the shared UploadFileManager while holding its monitor. It stops early
     * with a log when the SDK has no appContext or no upload protocol is registered.
     */
    @JvmStatic
    fun uploadFile(key: String?, file: String?, uploadCallback: UploadCallback?) {
        if (WLCGStartService.appContext == null) {
            WLLog.e(LOG_TAG, "uploadFileWithOss:请初始化sdk")
            return
        }
        val uploadFileProtocol =
            WLCGProtocolService.getService(UploadFileProtocol::class.java)
        if (uploadFileProtocol == null) {
            WLLog.e(LOG_TAG, "UploadFileProtocol 获取失败")
            return
        }
        val uploadFileManager = uploadFileProtocol as UploadFileManager
        synchronized(uploadFileManager) {
            // Duplicates are found by the key file + "-" + uploadId. The same path under the
            // current uploadId is refused while it is still in mUploadObjectMap.
            if (uploadFileManager.mUploadObjectMap
                    .containsKey(file + "-" + uploadFileManager.uploadId)
            ) {
                WLLog.d(
                    uploadFileManager.logTag,
                    "uploadFile: 已经存在该文件上传任务,请勿重复上传"
                )
                return
            }
            // 判断之前是否取消过该文件上传
            for (entry in uploadFileManager.cancelledKeys.entries) {
                if (entry.value == file) {
                    WLLog.d(
                        uploadFileManager.logTag,
                        "之前取消过该文件上传，移除取消记录，重新上传"
                    )
                    uploadFileManager.cancelledKeys.remove(entry.key)
                    break
                }
            }
            WLLog.d(
                uploadFileManager.logTag,
                "offer $file ${uploadFileManager.isUploading}"
            )
            // The task is always queued, and startNextUpload is called only while the manager is
            // not uploading, still inside the lock.
            uploadFileManager.queueList.offer(UploadTask(key, file))
            if (!uploadFileManager.isUploading) {
                uploadFileManager.startNextUpload()
            }
        }
    }

    /**
     * The second argument to the service's exitGame is always false from this entry point.
     */
    @JvmStatic
    fun exitGame(exitApp: Boolean) {
        GameConfigManager3.getInstance()

        val instance = WLCGStartService.getInstance()
        instance.exitGame(exitApp, false)
    }

    /**
     * 服务器自动重连配置
     */
    @JvmStatic
    fun openAutoReconnectServer(needAutoReconnect: Boolean, reconnectMaxTimes: Int, reconnectDelay: Int) {
        // Count and delay go to the settings protocol without range checks.
        val settingProtocol =
            WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (settingProtocol != null) {
            settingProtocol.openAutoReconnectServer(
                needAutoReconnect,
                reconnectMaxTimes,
                reconnectDelay
            )
        }
    }

    /**
     * Delegates to distributeGetNode with ALL, APP_CALL and both flags false.
     */
    @Deprecated("")
    @JvmStatic
    fun getNodeList(tenantConfig: String?, listener: ResultCallBackListener?) {
        StartServiceProvider.getService().distributeGetNode(
            tenantConfig, MeasureSpeedConfigEnum.ALL, SdkMethodCallType.APP_CALL, false, false,
            listener
        )
    }

    /**
     * An empty or null tenantConfig takes the local path: report, then either the bandwidth queue
     * or the initialised node path. A non-empty one goes to distributeGetNode.
     */
    @JvmStatic
    fun getNode(
        tenantConfig: String?, config: MeasureSpeedConfigEnum,
        isActivePostion: Boolean, listener: ResultCallBackListener?
    ) {
        val service = StartServiceProvider.getService()
        val type = SdkMethodCallType.APP_CALL
        if (TextUtils.isEmpty(tenantConfig)) {
            // requestUuid is replaced here for the report. On the non-bandwidth path it is
            // replaced again once checkInitialized passes.
            service.requestUuid = UUID.randomUUID().toString()
            val resUtils: WLCGResUtils = WLCGResUtils
            val msg = WLCGConfigUtils.genJOSNObj(
                service.requestUuid,
                "getNode[tenantConfig] with[" + type.name + "]",
                config.name,
                System.currentTimeMillis().toString(),
                resUtils.getString(R.string.obrevo_game_call_get_node_count),
                isActivePostion
            )
            val nodeRouteService = WLCGProtocolService.getService(
                GetNodeByTenantProtocol::class.java
            )
            // The report is only made when GetNodeByTenantProtocol is registered, but it is sent through
            // the shared state, not through that service.
            if (nodeRouteService != null) {
                SharedStateHolder.sharedState.reportDot(6612, msg.toString())
            }
            if (config == MeasureSpeedConfigEnum.ONLY_BANDWIDTH) { // 只统计带宽的走另一份代码，通过队列排队
                // Task names carry the queue length when created; with two tasks waiting, the new
                // one is ONLY_BANDWIDTH-2. When no task runs, the flag is set and the task runs at
                // once on the calling thread; otherwise it is offered to taskQueue.
                val task: DistributePingTask = OnlyBandwidthPingTask(
                    service,
                    "ONLY_BANDWIDTH-" + service.taskQueue.size,
                    tenantConfig,
                    config,
                    isActivePostion,
                    type,
                    listener
                )
                if (service.taskRunning) {
                    service.taskQueue.offer(task)
                } else {
                    service.taskRunning = true
                    task.run()
                }
            } else {
                // The listener is wrapped together with the call type, and checkInitialized
                // decides with that wrapper whether to go on.
                val callBackListener = NodeResultListener(listener, type)
                if (service.checkInitialized(callBackListener)) {
                    service.requestUuid = UUID.randomUUID().toString()
                    if (!service.nodeListReady) {
                        val networkFactory = NetworkFactory.getInstance()
                        // With no network the wrapper gets 6114 and no retry is scheduled. With a
                        // network, DelayedNodeRunnable2 is posted on mainHandler.
                        if (!networkFactory.isNetworkConnected()) {
                            callBackListener.error(
                                6114,
                                resUtils.getString(R.string.obrevo_game_get_node_failed_no_nodes)
                            )
                        } else { // 结点尚未准备好，3秒后再请求
                            service.mainHandler.postDelayed(
                                DelayedNodeRunnable2(
                                    service,
                                    callBackListener,
                                    config,
                                    isActivePostion,
                                    type
                                ), 3000
                            )
                        }
                    } else {
                        // When nodes are ready, ping URLs are set up at once with the same config,
                        // position flag and wrapped listener.
                        service.initPingUrls(config, isActivePostion, type, callBackListener)
                    }
                }
            }
        } else {
            // A non-empty tenantConfig goes to distributeGetNode with the position flag and true,
            // skipping the report and the bandwidth queue.
            service.distributeGetNode(
                tenantConfig, config, type, isActivePostion, true,
                listener
            )
        }
    }

    /**
     * Delegates with ALL, APP_CALL, true as the first flag and false as the second. The
     * non-deprecated tenant path passes the caller's flag first and true second.
     */
    @Deprecated("")
    @JvmStatic
    fun getNode(tenantConfig: String?, listener: ResultCallBackListener?) {
        StartServiceProvider.getService().distributeGetNode(
            tenantConfig, MeasureSpeedConfigEnum.ALL, SdkMethodCallType.APP_CALL, true,
            false, listener
        )
    }
}
