/*
 * Runs a cloud game session for the SDK. The companion registers every protocol implementation
 * with WLCGProtocolService when the class loads, and the singleton instance then drives
 * initialization, node discovery, game start and game exit. initialize decrypts the init
 * parameters and marks the service initialized when their key matches the init key. It then
 * fetches the tenant configuration, which handleNodeListResponse stores and passes to
 * parseTenantConfig to spread across static configs and registered services. Node speed tests
 * share one taskQueue, so one runs at a time while up to five wait. async builds a fresh
 * WLCGGameAdapter, exitGame tears it and the shared bridge state down, and many lookups are cast
 * to the concrete classes registered in the companion.
 */
package com.obrevo.service

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import com.obrevo.bussiness.config.service.DeviceWhiteProtocol
import com.obrevo.bussiness.config.service.HandleBroadcastReceiverProtocol
import com.obrevo.bussiness.config.service.WLCGPingConfigProtocol
import com.obrevo.bussiness.config.service.WLCGSettingProtocol
import com.obrevo.bussiness.config.service.impl.LogHelper
import com.obrevo.bussiness.config.service.impl.DeviceWhiteImpl
import com.obrevo.bussiness.config.service.impl.HandleBroadcastReceiverImpl
import com.obrevo.bussiness.config.service.impl.WLCGPingConfigImpl
import com.obrevo.bussiness.config.service.impl.WLCGSettingImpl
import com.obrevo.entities.CheckRenderFpsQualityEntity
import com.obrevo.entities.ISPEntity
import com.obrevo.entities.Ignore6250Report
import com.obrevo.entities.Ignore6998Report
import com.obrevo.entities.ImeResendEntity
import com.obrevo.entities.PlayerInfo
import com.obrevo.entities.RequestSRSEntity
import com.obrevo.entities.SoAlwaysDropFrameNiFConfig
import com.obrevo.entities.StatisticNetworkConfigEntity
import com.obrevo.entities.TenantConfigEntity
import com.obrevo.entities.WLCGSDKGameParam
import com.obrevo.file_downloader.FileTransferUtils
import com.obrevo.game.SoLoader
import com.obrevo.http.CustomizeHttpRequestImpl
import com.obrevo.listener.ParseIpEventListener
import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity
import com.obrevo.media.entity.CodecDownConfig
import com.obrevo.media.entity.CodecErrorHandle
import com.obrevo.media.entity.SurfaceDestroyOperatCodec
import com.obrevo.media.render.WLGameSurfaceView
import com.obrevo.solid.abs.IWeChatFactor
import com.obrevo.solid.callback.WLCGToastCallback
import com.obrevo.solid.entity.CodecConfigEntity
import com.obrevo.solid.entity.GenericMethodEnum
import com.obrevo.solid.entity.SocInfo
import com.obrevo.solid.entity.VibrationDurationEntity
import com.obrevo.solid.entity.WLCGBaseDot
import com.obrevo.mobile.entity.CMDEnum
import com.obrevo.solid.entity._enum.SdkMethodCallType
import com.obrevo.solid.entity.constant.WLCGSDKConstants
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant
import com.eldanex.storage.StorageProtol
import com.obrevo.storage.WLStorageFactory
import com.eldanex.storage.AsyncTask
import com.obrevo.utils.WLCGCommonUtils
import com.obrevo.utils.WLCGConfigUtils
import com.obrevo.utils.WLCGDeviceUtil
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.WLCGResUtils
import com.obrevo.utils.WLCGSignUtils
import com.obrevo.utils.WLCGStringUtils
import com.obrevo.utils.WLCGTAGUtils
import com.eldanex.storage.TryAgain
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.network.NetworkFactory
import com.obrevo.utils.prototol.AppActivityStateProtocol
import com.obrevo.utils.prototol.GameDataChannelProtocol
import com.obrevo.utils.prototol.GameSchemeEnum
import com.obrevo.utils.prototol.GameStateProtocol
import com.obrevo.utils.prototol.IGameLife
import com.obrevo.utils.prototol.WLCGProtocolService
import com.obrevo.utils.prototol.impl.AppActivityStateImpl
import com.obrevo.wlcgsdk.R
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum
import com.eldanex.bridge.entity.SDKTypeEnum
import com.eldanex.bridge.entity.SdkChannelEnum
import com.eldanex.bridge.entity.StartGameEntity
import com.eldanex.bridge.listener.IWeChatFunCallback
import com.eldanex.bridge.listener.ResultCallBackListener
import com.eldanex.bridge.listener.WLCGListener
import com.eldanex.wlcg_catchcrash.CrashCatchFactory
import com.wl_times.virtual_control.PriraTroUtils
import org.json.JSONException
import org.json.JSONObject
import com.obrevo.protocol.impl.ProxyGameStateImpl
import com.obrevo.protocol.impl.InterceptStartGameInfoImpl
import com.obrevo.protocol.impl.MeasureNetworkSpeedImpl
import unnamed.NetworkSpeedProtocol
import unnamed.Constants2
import unnamed.GameMessageSender
import unnamed.SpeedTestMarkReporter
import unnamed.GameLifecycleListener2
import unnamed.StatsReporter
import unnamed.ArmGameDataHandler
import unnamed.GsDeviceStatusHandler
import unnamed.SuperResolutionHandler
import unnamed.AppStateCallbackImpl
import unnamed.AudioRecordService
import unnamed.AutoReconnectImpl
import unnamed.AutoReconnectProtocol
import unnamed.NodeListTask
import unnamed.CacheCleaner
import unnamed.CheckPlayPerformanceProtocol
import unnamed.CleanupTask
import unnamed.ClearListRunnable
import unnamed.CloudCmdHandler
import unnamed.CodecUtils
import unnamed.CommandHandler
import unnamed.ConstantsHolder
import unnamed.SafeInvokeTask
import unnamed.CpuAnalyzer
import unnamed.CustomMessageHandler
import unnamed.CustomMessageService
import unnamed.DecodeConfigs
import unnamed.DecodeWhiteListCallback
import unnamed.DelayedNodeRunnable
import unnamed.DelayedNodeRunnable2
import unnamed.DeviceNotchService
import unnamed.DisplayCutoutReporter
import unnamed.DistributePingTask
import unnamed.DotCallback
import unnamed.ErrorListener
import unnamed.FileTransferDispatcher
import unnamed.GameBridge
import unnamed.GameCameraImpl
import unnamed.GameCameraProtocol
import unnamed.GameCommandService
import unnamed.GameConfigImpl
import unnamed.GameConfigManager2
import unnamed.GameConfigProtocol
import unnamed.GameDestroyTask
import unnamed.GameInfoProtocol
import unnamed.GameInfoReporter
import unnamed.GameInfoReporter2
import unnamed.GameLifeCallback2
import unnamed.GameLifeDispatcher
import unnamed.GameLifeListener
import unnamed.GameLifecycleCallback
import unnamed.GameLifecycleState
import unnamed.GameNodeFetcher
import unnamed.BandwidthProtocol
import unnamed.BandwidthTester
import unnamed.GameLifeCallback
import unnamed.GameLifeListener3
import unnamed.GameNodeFetchResult
import unnamed.GameParamImpl
import unnamed.GameParamProtocol
import unnamed.GamePadConstants
import unnamed.GamePadHandler
import unnamed.GameProtocol
import unnamed.GameSession
import unnamed.GameStateListener2
import unnamed.GameStateCallback
import unnamed.TouchReporter
import unnamed.GetGameNodeListProtocol
import unnamed.GetNodeByTenantProtocol
import unnamed.GetTenantConfigProtocol
import unnamed.IdleHandlerImpl
import unnamed.ImeInputStatusImpl
import unnamed.ImeResendProtocol
import unnamed.ImeResender
import unnamed.InGameSettingCallback
import unnamed.InitPingUrlsTask
import unnamed.InputDeviceDispatcher
import unnamed.KeyIntListMap
import unnamed.IspState
import unnamed.LegacyGameNodeSpeedTester
import unnamed.LegacyPriraTroImpl
import unnamed.ReportFactory
import unnamed.MeasureSpeedTask
import unnamed.MsgProtocol
import unnamed.NetworkChangeHandler
import unnamed.NetworkSpeedUtils
import unnamed.NetworkStatisticsProtocol
import unnamed.NetworkStatisticsReporter
import unnamed.GameNodeSpeedTester
import unnamed.NodeResultListener
import unnamed.NodeSpeedResultHandler
import unnamed.NotifyEventHandler
import unnamed.GameEventListener
import unnamed.OpenAudioSyncHandler
import unnamed.PathJoiner
import unnamed.PingCallback
import unnamed.ProxyPlatformDataForwarder
import unnamed.QRCodeRecognizer
import unnamed.QualityEnhanceProtocol
import unnamed.RefreshNodeRunnable
import unnamed.ReloadRenderService
import unnamed.RenderFpsQualityChecker
import unnamed.RenderFpsQualityProtocol
import unnamed.RenderStatsProtocol
import unnamed.RenderViewService
import unnamed.ReportIgnoreFilter
import unnamed.ReportIgnoreProtocol
import com.obrevo.protocol.impl.ReportToPaasImpl
import unnamed.RequestSuperResolutionSo
import unnamed.ResendCache
import unnamed.SdkConfigUtils
import unnamed.SendMsg2CloudImpl
import unnamed.SensorController
import unnamed.SensorProtocol
import unnamed.CloudSensorService
import unnamed.GameStatsReporter
import unnamed.ServiceToastCallback
import unnamed.SharedStateHolder
import unnamed.SocAnalyzer
import unnamed.TimedStringCache
import unnamed.SrsRenderConfigCallback
import unnamed.StartGameCallback
import unnamed.StartGameListenerWrapper
import unnamed.StartServiceHolder
import unnamed.StringConcat
import unnamed.SuperResolutionHandler2
import unnamed.SuperResolutionProtocol
import unnamed.SuperResolutionRequester
import unnamed.SuperResolutionService
import unnamed.TenantPingConfigCallback
import unnamed.TenantNodeListHandler
import unnamed.TenantConfigFetcher
import unnamed.ThreadDispatcher
import unnamed.UltraImeController
import unnamed.UltraImeProtocol
import unnamed.UploadFileManager
import unnamed.UploadFileProtocol
import unnamed.VibrationProtocol
import unnamed.VibrationStrengthParser
import unnamed.VideoPlayPerfChecker
import unnamed.VideoService
import unnamed.GamePadEventHandler
import unnamed.VirtualConfigListener
import unnamed.PriraTroImpl
import unnamed.PriraTroProtocol
import unnamed.PriraTroRequest
import unnamed.PriraTroRequest2
import unnamed.ConnectIpFetcher
import unnamed.WLCGGameAdapter
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton behind a private constructor; getInstance creates the only instance. Per-session state
 * (adapter, storage, init key, node flags, task queue) lives on the instance, while settings that
 * other code reads statically sit in the companion.
 */
class WLCGStartService @Keep private constructor() {

    /**
     * Its init block runs once, when the class is first initialized, so every service below is
     * registered before getInstance or any companion method can look it up.
     */
    companion object {
        /**
         * Application context stored by initialize; logPoint drops reports while it is still null,
         * and async, exitGame and checkInitialized pass it to services and reports.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Created lazily by getInstance under a lock on the class object.
         */
        @Keep
        private var instance: WLCGStartService? = null

        @JvmField
        val logTag: String = WLCGTAGUtils.buildLogTAG("StartService")

        /**
         * async replaces this with the game parameter's report URL when that URL is non-empty;
         * otherwise the current value stays.
         */
        @JvmField
        var reportUrl = "https://collect.example"

        /**
         * parseTenantConfig overwrites this only with a positive logFreq, so a missing or zero key
         * keeps the last value.
         */
        @JvmField
        var logFreq = 30

        /**
         * Stats messages between two uploads of the recorded game data (GameDataSaveTask); in
         * between, the records are only cached.
         */
        @JvmField
        var gameDataUploadCount = 60

        @JvmField
        val sdkTypeCode: Int = 1

        /**
         * Passed as the customer code with every startGameError this class raises.
         */
        @JvmField
        val customerCode: String = "CUS001"

        /**
         * Bound on the packed clipboard payload in sendTextToClipboard: a length below it is sent
         * to the game, and a length at or above it becomes a 6121 start error.
         */
        @JvmField
        val maxClipboardBytes: Double = 1.9922944E06

        /**
         * Node list tag added to the tenant ping path once useDefaultNodeList is false;
         * requestTenantConfig loads it from the stored "nodeList_tag", updateIspEntity sets it
         * from an ISP entity, and both mirror it into the shared speed state.
         */
        @JvmField
        var nodeTag: String? = ""

        /**
         * While true, the tenant ping path carries no tag; requestTenantConfig clears it once a
         * stored tag is found, and nothing in this class sets it back to true.
         */
        @JvmField
        var useDefaultNodeList = true

        /**
         * Chooses PING_URL_BACKUP over PING_URL for the tenant config request;
         * handleNodeListResponse resets it to false after every response, good, empty or failed.
         */
        @JvmField
        var useBackupPingUrl = false

        /**
         * Its needPriraTro and useNewPriraTro flags decide below which control implementations are
         * registered, and needPriraTro also makes async install a toast callback.
         */
        @JvmField
        val sdkChannel: SdkChannelEnum = SdkChannelEnum.create("Mi")

        /**
         * Later code fetches many of these services and casts them to the class registered here
         * (TenantConfigFetcher, GameParamImpl, SocAnalyzer, SensorController and others), so
         * registering a different implementation under such a key makes those casts throw
         * ClassCastException.
         */
        init {
            SoLoader()
            WLCGDeviceUtil.init()

            // These five keys are registered here only for the NoHotfix SDK type. Their users in
            // this class (requestDecodeWhiteList, initialize, async, exitGame, parseTenantConfig)
            // either check for a null service or run only for NoHotfix.
            if (SdkConfigUtils.getSdkType() == SDKTypeEnum.NoHotfix) {
                WLLog.d(logTag, "NoHotfix sdk register...")
                WLCGProtocolService.registerService(AppActivityStateProtocol::class.java, AppActivityStateImpl())
                WLCGProtocolService.registerService(WLCGPingConfigProtocol::class.java, WLCGPingConfigImpl())
                WLCGProtocolService.registerService(DeviceWhiteProtocol::class.java, DeviceWhiteImpl())
                WLCGProtocolService.registerService(
                    HandleBroadcastReceiverProtocol::class.java,
                    HandleBroadcastReceiverImpl()
                )
                WLCGProtocolService.registerService(WLCGSettingProtocol::class.java, WLCGSettingImpl())
            }

            WLCGProtocolService.registerService(GameLifeListener::class.java, ArmGameDataHandler())
            WLCGProtocolService.registerService(CleanupTask::class.java, CacheCleaner())
            WLCGProtocolService.registerService(GameDataChannelProtocol::class.java, ProxyPlatformDataForwarder())
            WLCGProtocolService.registerService(GameProtocol::class.java, StatsReporter())
            WLCGProtocolService.registerService(CustomMessageService::class.java, CustomMessageHandler())
            WLCGProtocolService.registerService(GameLifecycleCallback::class.java, SuperResolutionHandler())
            WLCGProtocolService.registerService(GameLifecycleListener2::class.java, ReportToPaasImpl())
            // One network statistics reporter sits under GameLifeCallback2 and
            // NetworkStatisticsProtocol, so the game-life callbacks and parseTenantConfig's
            // frameConfig and networkConfig updates reach the same object and its gameRunning
            // flag.
            val networkStatistics = NetworkStatisticsReporter()
            WLCGProtocolService.registerService(GameLifeCallback2::class.java, networkStatistics)
            WLCGProtocolService.registerService(GetTenantConfigProtocol::class.java, TenantConfigFetcher())
            WLCGProtocolService.registerService(NetworkStatisticsProtocol::class.java, networkStatistics)
            WLCGProtocolService.registerService(AudioRecordService::class.java, OpenAudioSyncHandler())
            WLCGProtocolService.registerService(GameStateListener2::class.java, SendMsg2CloudImpl())
            WLCGProtocolService.registerService(CheckPlayPerformanceProtocol::class.java, VideoPlayPerfChecker())
            // The camera, sensor and render-fps services are also looked up under a second key
            // (and cast back): one instance answers both.
            val gameCamera = GameCameraImpl()
            WLCGProtocolService.registerService(GameCameraProtocol::class.java, gameCamera)
            WLCGProtocolService.registerService(GameLifeListener3::class.java, gameCamera)
            WLCGProtocolService.registerService(IGameLife::class.java, GameLifeDispatcher())
            WLCGProtocolService.registerService(GameStateProtocol::class.java, ProxyGameStateImpl())
            WLCGProtocolService.registerService(GameStateCallback::class.java, TouchReporter())
            // One super-resolution library requester answers both keys: it holds needRequest.
            val superResolutionSo = RequestSuperResolutionSo()
            WLCGProtocolService.registerService(SuperResolutionProtocol::class.java, superResolutionSo)
            WLCGProtocolService.registerService(SuperResolutionService::class.java, SuperResolutionRequester())
            WLCGProtocolService.registerService(GameCommandService::class.java, GsDeviceStatusHandler())
            WLCGProtocolService.registerService(DeviceNotchService::class.java, DisplayCutoutReporter())
            WLCGProtocolService.registerService(CommandHandler::class.java, CloudCmdHandler())
            WLCGProtocolService.registerService(QualityEnhanceProtocol::class.java, superResolutionSo)
            WLCGProtocolService.registerService(GameInfoProtocol::class.java, InterceptStartGameInfoImpl())
            WLCGProtocolService.registerService(ImeResendProtocol::class.java, ImeResender())
            WLCGProtocolService.registerService(GameParamProtocol::class.java, GameParamImpl())
            WLCGProtocolService.registerService(CpuAnalyzer::class.java, SocAnalyzer())
            WLCGProtocolService.registerService(GameLifecycleState::class.java, ResendCache())
            WLCGProtocolService.registerService(UltraImeProtocol::class.java, UltraImeController())
            // initialize sets this controller's SensorManager through the SensorProtocol key and
            // parseTenantConfig sets its openExtraSensor the same way, so the other two keys see
            // those values.
            val sensorController = SensorController()
            WLCGProtocolService.registerService(SensorProtocol::class.java, sensorController)
            WLCGProtocolService.registerService(GameLifeCallback::class.java, sensorController)
            WLCGProtocolService.registerService(CloudSensorService::class.java, sensorController)
            WLCGProtocolService.registerService(GameStatsReporter::class.java, GameStatsReporter())
            WLCGProtocolService.registerService(ReportIgnoreProtocol::class.java, ReportIgnoreFilter())
            WLCGProtocolService.registerService(GameInfoReporter2::class.java, GameInfoReporter2())
            // call's ignoreDeviceInput fills this map's per-device-type id lists, so the map must
            // stay registered under its own class.
            WLCGProtocolService.registerService(KeyIntListMap::class.java, KeyIntListMap())
            WLCGProtocolService.registerService(GameConfigProtocol::class.java, GameConfigImpl())
            val renderFpsQuality = RenderFpsQualityChecker()
            WLCGProtocolService.registerService(RenderFpsQualityProtocol::class.java, renderFpsQuality)
            WLCGProtocolService.registerService(MsgProtocol::class.java, renderFpsQuality)
            WLCGProtocolService.registerService(VibrationProtocol::class.java, VibrationStrengthParser())
            WLCGProtocolService.registerService(UploadFileProtocol::class.java, UploadFileManager())
            WLCGProtocolService.registerService(FileTransferDispatcher::class.java, FileTransferDispatcher())
            WLCGProtocolService.registerService(AutoReconnectProtocol::class.java, AutoReconnectImpl())
            WLCGProtocolService.registerService(NetworkSpeedProtocol::class.java, MeasureNetworkSpeedImpl())
            WLCGProtocolService.registerService(GetGameNodeListProtocol::class.java, GameNodeFetcher())
            WLCGProtocolService.registerService(BandwidthProtocol::class.java, BandwidthTester())
            WLCGProtocolService.registerService(IspState::class.java, IspState())
            WLCGProtocolService.registerService(ConnectIpFetcher::class.java, ConnectIpFetcher())

            WLLog.d(logTag, "init $sdkChannel")

            // Only channels with needPriraTro get a VirtualConfigListener and PriraTroProtocol; on
            // other channels showOrHideControlUI in call finds no service and does nothing.
            if (sdkChannel.needPriraTro) {
                if (sdkChannel.useNewPriraTro) {
                    WLCGProtocolService.registerService(VirtualConfigListener::class.java, PriraTroRequest())
                    WLCGProtocolService.registerService(PriraTroProtocol::class.java, PriraTroImpl())
                } else {
                    WLCGProtocolService.registerService(VirtualConfigListener::class.java, PriraTroRequest2())
                    WLCGProtocolService.registerService(PriraTroProtocol::class.java, LegacyPriraTroImpl())
                }
            }

            WLCGProtocolService.registerService(RenderViewService::class.java, ReloadRenderService())
            WLCGProtocolService.registerService(GameEventListener::class.java, NotifyEventHandler())
            WLCGProtocolService.registerService(QRCodeRecognizer::class.java, QRCodeRecognizer())
            WLCGProtocolService.registerService(ImeInputStatusImpl::class.java, ImeInputStatusImpl())
            // getOptimalNode and getNodeList send their 6612 dot only when this key resolves, and
            // reportNodeByTenantTime casts it to SpeedTestMarkReporter.
            WLCGProtocolService.registerService(GetNodeByTenantProtocol::class.java, SpeedTestMarkReporter())
        }

        /**
         * Asks the ping config service for the device decode white list with the instance's init
         * key, handing the answer to a new DecodeWhiteListCallback; when no WLCGPingConfigProtocol
         * is registered it only logs a warning.
         */
        @JvmStatic
        fun requestDecodeWhiteList(service: WLCGStartService) {
            val pingConfig = WLCGProtocolService.getService(WLCGPingConfigProtocol::class.java)
            if (pingConfig != null) {
                pingConfig.requestDeviceDecodeWhiteList(appContext, service.initKey, DecodeWhiteListCallback())
            } else {
                WLLog.w(logTag, "when init found WLCGPingConfigProtocol is null!!!")
            }
        }

        /**
         * Static access to the private initKey for callers that hold the instance but sit outside
         * the class body.
         */
        @JvmStatic
        fun getInitKey(service: WLCGStartService): String? {
            return service.initKey
        }

        /**
         * Double-checked creation: the outer check skips the lock once the instance exists, and
         * the inner check stops two threads that both saw null from each creating an instance.
         */
        @Keep
        @JvmStatic
        fun getInstance(): WLCGStartService {
            if (instance == null) {
                synchronized(WLCGStartService::class.java) {
                    if (instance == null) {
                        instance = WLCGStartService()
                    }
                }
            }
            return instance!!
        }

        /**
         * Sends a report code and message through ReportFactory; before initialize has stored
         * appContext it logs an error and returns, so early reports are lost, not queued.
         */
        @JvmStatic
        fun logPoint(code: Int, message: String?) {
            if (appContext == null) {
                WLLog.e(logTag, "还没有进行初始化就上报打点了!")
                return
            }
            ReportFactory.reportCode(appContext, code, message)
        }

        /**
         * Takes the head of taskQueue and runs it on the calling thread with taskRunning set; on
         * an empty queue it clears taskRunning, so the next initPingUrls or distributeGetNode call
         * runs its task at once instead of queuing it.
         */
        @JvmStatic
        fun runNextTask(service: WLCGStartService) {
            val runnable = service.taskQueue.poll()
            if (runnable != null) {
                service.taskRunning = true
                runnable.run()
            } else {
                service.taskRunning = false
                WLLog.w(logTag, "----测速任务执行完毕----")
            }
        }

        /**
         * nodeMode maps to the report type as 1 → "0", 8 → "1" and 2 → "2"; other modes report
         * nothing. The GetNodeByTenantProtocol service must be a SpeedTestMarkReporter, or the cast
         * throws.
         */
        @JvmStatic
        fun reportNodeByTenantTime(service: WLCGStartService, time: Long) {
            val message: String
            val type: String
            when (service.nodeMode) {
                1 -> {
                    message = WLCGResUtils.getString(R.string.obrevo_game_get_node_for_tenant_endtime)
                    type = "0"
                }
                2 -> {
                    message = WLCGResUtils.getString(R.string.obrevo_game_get_node_for_tenant_network_change)
                    type = "2"
                }
                8 -> {
                    message = WLCGResUtils.getString(R.string.obrevo_game_get_node_for_tenant_retry_endtime)
                    type = "1"
                }
                else -> return
            }
            // The time is written as its decimal string, and the JSON is only stored on the
            // reporter as nodeByTenantJson; nothing is sent from here.
            val json = WLCGConfigUtils.genJOSNObj("", type, null, time.toString(), message, null)
            val nodeByTenant = WLCGProtocolService.getService(GetNodeByTenantProtocol::class.java)
            if (nodeByTenant != null) {
                val reporter = nodeByTenant as SpeedTestMarkReporter
                WLLog.debug_d(SpeedTestMarkReporter.LOG_TAG, "getNodeByTenantTime:$json")
                reporter.nodeByTenantJson = json
            }
        }

        /**
         * Starts an optimal-node measurement for one instanceGameId under a fresh requestUuid.
         * ONLY_BANDWIDTH hands the work to NodeListTask on AsyncTask. Every other config drives
         * the registered GameNodeFetcher directly: it splits the id, picks the new or legacy speed
         * tester and executes it, with NodeSpeedResultHandler passing results to callback.
         * Problems with the id reach the handler's onError with code -1, while a missing fetcher
         * service goes straight to callback.error.
         */
        @JvmStatic
        fun getOptimalNode(
            service: WLCGStartService,
            instanceGameId: String,
            speedConfig: MeasureSpeedConfigEnum,
            callType: SdkMethodCallType,
            needOptimalNode: Boolean,
            needOptimalNodeAsList: Boolean,
            callback: ResultCallBackListener
        ) {
            // Stored on the service so the 6612 dot and the measurement params carry the same id;
            // any later getOptimalNode or getNodeList call replaces it.
            service.requestUuid = UUID.randomUUID().toString()
            val json = WLCGConfigUtils.genJOSNObj(
                service.requestUuid,
                "getNode[gameId] with[" + callType.name + "]",
                speedConfig.name,
                System.currentTimeMillis().toString(),
                WLCGResUtils.getString(R.string.obrevo_game_call_get_node_count),
                needOptimalNode
            )
            if (WLCGProtocolService.getService(GetNodeByTenantProtocol::class.java) != null) {
                SharedStateHolder.sharedState.reportDot(6612, json.toString())
            }
            val entity = MeasureNetworkParamsEntity()
            entity.setUuid(service.requestUuid)
            entity.setTenantKey(service.initKey)
            entity.setInstanceGameId(instanceGameId)
            entity.setMeasureSpeedConfigEnum(speedConfig)
            entity.setNeedOptimalNode(needOptimalNode)
            entity.setNeedOptimalNodeAsList(needOptimalNodeAsList)
            entity.setStartTime(System.currentTimeMillis())
            entity.setSdkMethodCallType(callType)
            val speedManager = SharedStateHolder.sharedState
            val context = appContext
            entity.setUseNewSpeedApi(speedManager.useNewSpeedApi)
            if (entity.getMeasureSpeedConfigEnum() == MeasureSpeedConfigEnum.ONLY_BANDWIDTH) {
                AsyncTask.run(NodeListTask(speedManager, entity, callback), 100)
            } else {
                val nodeListProtocol = WLCGProtocolService.getService(GetGameNodeListProtocol::class.java)
                if (nodeListProtocol != null) {
                    val resultHandler = NodeSpeedResultHandler(speedManager, callback)
                    // The fetcher is the one shared registered instance, so its context, callback
                    // and params always hold the latest call's values.
                    val fetcher = nodeListProtocol as GameNodeFetcher
                    fetcher.context = context
                    fetcher.callback = resultHandler
                    fetcher.params = entity
                    val gameIdWithInstance = entity.getInstanceGameId()
                    if (fetcher.context == null) {
                        fetcher.callback.onError(fetcher.params, -1, "context is null")
                    } else {
                        // Ids must be longer than six characters; an id of six or fewer falls
                        // through to the "gameId length is less than 6!!!" error below.
                        if (gameIdWithInstance.length > 6) {
                            WLLog.d(GameNodeFetcher.LOG_TAG, "----[$gameIdWithInstance]----")
                            // The last six characters are the game id, the rest is the instance id
                            fetcher.instanceId = gameIdWithInstance.substring(0, gameIdWithInstance.length - 6)
                            fetcher.gameId = gameIdWithInstance.substring(gameIdWithInstance.length - 6)
                            // Strips leading zeros from the game id. For "abc000123" the split
                            // gives instanceId "abc" and gameId "000123", which becomes "123"; an
                            // all-zero "000000" shrinks to "" and is then refused by the empty
                            // check below.
                            while (true) {
                                val id = fetcher.gameId
                                if (id == null || id.length < 1 || !id.startsWith("0")) {
                                    break
                                }
                                fetcher.gameId = fetcher.gameId.substring(1)
                            }
                            WLLog.d(
                                GameNodeFetcher.LOG_TAG,
                                "instantId=" + fetcher.instanceId + " gameId=" + fetcher.gameId + " " + fetcher.params.isNeedOptimalNode()
                            )
                            if (TextUtils.isEmpty(fetcher.instanceId)) {
                                fetcher.callback.onError(fetcher.params, -1, "instansId is null")
                                return
                            }
                            if (TextUtils.isEmpty(fetcher.gameId)) {
                                fetcher.callback.onError(fetcher.params, -1, "gameId is null")
                                return
                            }
                            // useNewSpeedApi was copied from the shared speed state, which
                            // parseTenantConfig sets from the isNewSpeed key.
                            if (entity.isUseNewSpeedApi()) {
                                fetcher.speedTester = GameNodeSpeedTester()
                            } else {
                                fetcher.speedTester = LegacyGameNodeSpeedTester()
                            }
                            val tester = fetcher.speedTester
                            val testerContext = fetcher.context
                            val instanceId = fetcher.instanceId
                            val gameId = fetcher.gameId
                            tester.controller = GameNodeFetchResult(fetcher)
                            tester.paramsEntity = entity
                            tester.instanceId = instanceId
                            tester.gameId = gameId
                            // Each tester gets its own TryAgain built with the argument 1 and a
                            // handle on the "wlcg_sdk_setting" storage before execute starts it.
                            tester.retryHelper = TryAgain(tester.logTag, 1)
                            tester.storage = WLStorageFactory.getInstance().getStorageProtocol(testerContext, "wlcg_sdk_setting")
                            tester.paramsEntity.getUuid()
                            tester.execute()
                            return
                        }
                        fetcher.callback.onError(fetcher.params, -1, "gameId length is less than 6!!!")
                    }
                } else {
                    WLLog.e(ConstantsHolder.TAG, "getOptimalNode:GetGameNodeListProtocol is null")
                    callback.error(-1, "GetGameNodeListProtocol is null")
                }
            }
        }
    }

    /**
     * Toast callback slot; async instead installs a ServiceToastCallback on PriraTroUtils when the
     * channel needs PriraTro.
     */
    @JvmField
    var toastCallback: WLCGToastCallback? = null

    /**
     * Copied onto the new adapter in async, together with weChatFactor, only when set; exitGame
     * clears it.
     */
    @JvmField
    var weChatCallback: IWeChatFunCallback? = null

    /**
     * initialize calls its initWithContext with the application context, so it must be set before
     * initialize for that to happen.
     */
    @JvmField
    var weChatFactor: IWeChatFactor? = null

    /**
     * The current game; non-null from async's adapter creation until exitGame. sendCmd, the IME
     * resend caching and switchStreamResolution do nothing while it is null.
     */
    @JvmField
    var gameAdapter: WLCGGameAdapter? = null

    /**
     * The last minimum bitrate set through setBitrateRange, and the cap on its maximum (0: no cap).
     */
    @JvmField
    var lastMinBitrate: Int = 0

    @JvmField
    var maxBitrateLimit: Int = 0

    /**
     * The "wlcg_sdk_setting" store opened by initialize; async, initPingUrls and
     * handleNodeListResponse dereference it with !!, so initialize must run first.
     */
    @JvmField
    var storage: StorageProtol? = null

    /**
     * Tenant key from initialize; it decrypts the init parameters and node list responses and is
     * hashed into the ping and render config URLs.
     */
    @Keep
    private var initKey: String? = null

    /**
     * Host URL passed to initialize, or the decrypted "url" entry when that argument is empty;
     * copied into the game parameter.
     */
    @Keep
    private var mSdkHostUrl: String? = null

    @JvmField
    var pendingValue: String? = null

    @JvmField
    var pendingLabel: String? = null

    /**
     * exitGame reports its entries under 6323 and then empties it whenever it holds any.
     */
    @JvmField
    var keepAliveList: ArrayList<String>? = null

    /**
     * Encrypted init parameters as given to initialize; checkInitialized echoes them in its error
     * JSON.
     */
    @JvmField
    var initParams: String? = null

    /**
     * Wraps the listener of the latest async call; exitGame keeps it while switching games and
     * clears it otherwise.
     */
    @JvmField
    var startGameListener: StartGameListenerWrapper? = null

    /**
     * Replaced on each initialize after the previous one is removed from NetworkFactory, so only
     * one change callback from this service stays registered.
     */
    @JvmField
    var networkCallback: NetworkChangeHandler? = null

    /**
     * Taken from the game parameters at each start.
     */
    @JvmField
    var limitCode: Int = 0

    /**
     * Main-looper handler for the periodic node refresh and the delayed getNodeList retry;
     * initialize removes all its callbacks and messages.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set by handleNodeListResponse once a node list is stored, unless nodeMode is 4, and cleared
     * by initialize; while false, getNodeList posts DelayedNodeRunnable2 for 3000 ms later instead
     * of pinging.
     */
    @JvmField
    var nodeListReady: Boolean = false

    /**
     * True only after initialize found the init key inside the decrypted "key" entry;
     * checkInitialized gates async, distributeGetNode and getNodeList on it.
     */
    @JvmField
    var initialized: Boolean = false

    /**
     * Text of the last node list failure from handleNodeListResponse; initialize clears it.
     */
    @JvmField
    var errorMessage: String = ""

    /**
     * Delay in ms before refreshNodeRunnable runs after a node list response; the default 300000
     * is five minutes, and parseTenantConfig replaces it with nodeRefreshTime minutes times 60000.
     */
    @JvmField
    var nodeRefreshTime: Long = 300000L

    /**
     * requestTenantConfig sets this to 2 when it finds a stored node tag.
     */
    @JvmField
    var nodeStage: Int = 1

    /**
     * While false, requestTenantConfig reads the stored node tag; handleNodeListResponse sets it
     * back to false after each response.
     */
    @JvmField
    var nodeTagLoaded: Boolean = false

    /**
     * handleNodeListResponse resets this to 0 after every response.
     */
    @JvmField
    var pendingCount: Int = 0

    /**
     * From the game parameters at start and reset to 0 by exitGame; only the value 1 makes
     * switchStreamResolution drive the surface view's enhancement when sDebugFlag is off.
     */
    @JvmField
    var qualityEnhancement: Int = 0

    /**
     * isControlClient of the latest start entity, passed on to the adapter's startGame.
     */
    @JvmField
    var controlClient: Boolean = false

    /**
     * From the start entity and handed to the adapter through setChannelEncrypt before startGame.
     */
    @JvmField
    var channelEncrypt: Boolean = true

    /**
     * From the start entity; async also saves it, and a saved true makes the next start refuse a
     * repeated sdkMsg.
     */
    @JvmField
    var openVerification: Boolean = false

    /**
     * Game scheme from the start parameters; sendTextToClipboard picks its X86 or ARM path by it
     * and does nothing for any other value.
     */
    @JvmField
    var scheme: GameSchemeEnum = GameSchemeEnum.UNKNOW_GAME_SCHEME

    /**
     * Set to 1 by initialize. reportNodeByTenantTime maps 1, 2 and 8 to report types, and
     * handleNodeListResponse leaves nodeListReady untouched when it is 4.
     */
    @JvmField
    var nodeMode: Int = 1

    /**
     * exitGame resets it to -1.
     */
    @JvmField
    var lastNodeState: Int = -1

    /**
     * Id of the latest node request; getOptimalNode and getNodeList regenerate it and async
     * reports it under 6153.
     */
    @JvmField
    var requestUuid: String? = null

    @JvmField
    var stateFlag: Boolean = false

    /**
     * Super-resolution requests that arrived while srsBusy was set, each holding the tenant key
     * and game id of its call.
     */
    @JvmField
    val srsRequestQueue: ConcurrentLinkedQueue<RequestSRSEntity> = ConcurrentLinkedQueue()

    /**
     * Set when initCurrentSelectSrsRenderParam starts a request; while set, further requests go
     * into srsRequestQueue instead of starting.
     */
    @JvmField
    val srsBusy: AtomicBoolean = AtomicBoolean(false)

    /**
     * Built from the user id, player id and role at each start; exitGame clears it.
     */
    @JvmField
    var playerInfo: PlayerInfo? = null

    /**
     * Registered with the broadcast receiver service at start for the NoHotfix SDK type.
     */
    @JvmField
    val broadcastReceiver: StartServiceHolder = StartServiceHolder(this)

    @JvmField
    val pingCallback: PingCallback = PingCallback(this)

    @JvmField
    val startGameCallback: StartGameCallback = StartGameCallback(this)

    /**
     * Nullable: null and false both mean nothing to apply at the next start, while true makes
     * async call pauseGame on the new adapter.
     */
    @JvmField
    var pendingToggle: Boolean? = null

    /**
     * True makes async call resumeGame on the new adapter, after any pause from pendingToggle.
     */
    @JvmField
    var pendingSwitch: Boolean? = null

    /**
     * Speed test tasks waiting behind the running one; initPingUrls and distributeGetNode refuse
     * new work once it holds more than four, so at most five wait.
     */
    @JvmField
    val taskQueue: LinkedList<Runnable> = LinkedList()

    /**
     * True while a task is running; the two submitting methods queue rather than run while it is
     * set, and runNextTask clears it when the queue is empty.
     */
    @JvmField
    var taskRunning: Boolean = false

    /**
     * Posted by handleNodeListResponse after nodeRefreshTime; requestTenantConfig removes it
     * first, so a new config request cancels a pending refresh.
     */
    @JvmField
    val refreshNodeRunnable: RefreshNodeRunnable = RefreshNodeRunnable(this)

    /**
     * Passed to RequestSuperResolutionSo.start as the error listener of each super-resolution
     * request.
     */
    @JvmField
    val errorListener: ErrorListener = ErrorListener(this)

    /**
     * Requests super-resolution render parameters for one game, one request at a time: while
     * srsBusy is set the request is queued with the tenant key and game id, otherwise srsBusy is
     * set and RequestSuperResolutionSo starts at once. Before initialize it only logs an error,
     * and it does nothing when no SuperResolutionProtocol is registered.
     */
    fun initCurrentSelectSrsRenderParam(gameId: String?) {
        if (appContext == null) {
            WLLog.e(logTag, "initSuperResolution 出现错误，必须在初始化之后调用")
            return
        }
        logPoint(6428, "initSuperResolution:$gameId")
        FileTransferUtils.init(appContext)
        val superResolutionProtocol = WLCGProtocolService.getService(SuperResolutionProtocol::class.java)
        if (superResolutionProtocol != null) {
            if (srsBusy.get()) {
                val entity = RequestSRSEntity()
                entity.tenantKey = initKey
                entity.gameId = gameId
                srsRequestQueue.offer(entity)
            } else {
                // Set before start, so a call made while this request runs is queued; the cast
                // requires the registered SuperResolutionProtocol to be a
                // RequestSuperResolutionSo.
                srsBusy.set(true)
                (superResolutionProtocol as RequestSuperResolutionSo).start(
                    appContext,
                    initKey,
                    gameId,
                    errorListener
                )
            }
        }
    }

    /**
     * Sends the JSON to the cloud IME as an "ime" DeviceStatus command and reports it under 6250.
     * While a game adapter exists, the same text is also cached in the IME resender with resend
     * type 4; sendCmd itself drops the command without an adapter.
     */
    fun updateUltraImeInfo(jsonObject: JSONObject) {
        val message = jsonObject.toString()
        WLLog.debug_d(logTag, "sendUltraImeData2CloudIme:$message")
        logPoint(6250, message)
        val cmdEnum: CMDEnum = CMDEnum.DeviceStatus
        sendCmd(cmdEnum.callCmd, "ime", message, "")
        if (gameAdapter != null) {
            val imeResendProtocol = WLCGProtocolService.getService(ImeResendProtocol::class.java)
            if (imeResendProtocol != null) {
                val entity = ImeResendEntity()
                entity.setSendMsg(message)
                entity.setImeResendType(4)
                (imeResendProtocol as ImeResender).cacheIme(entity)
            }
        }
    }

    /**
     * Delivers text to the cloud game's clipboard by the path that matches scheme.
     */
    fun sendTextToClipboard(text: String) {
        when (scheme) {
            // X86: the CLIPBOARD command goes out only once the bridge reports video started,
            // while the 6133 event is reported whenever an adapter exists.
            GameSchemeEnum.X86_GAME -> {
                if (gameAdapter != null) {
                    val bridge = GameConfigManager2.getInstance().gameActivity
                    if (bridge.videoStarted) {
                        LogHelper.log("sendStrToClipboard:", text, GameSession.LOG_TAG_SEND_DATA)
                        bridge.AndroidCmd(CMDEnum.CLIPBOARD.callCmd, text, "", "")
                    }
                    gameAdapter!!.reportEvent(6133, WLCGResUtils.getString(R.string.obrevo_game_send_to_clipboard_x86))
                }
            }
            // ARM: the 6165 event is reported first, then the text is packed as UTF-8 under the
            // "copy_clipboard" key; empty text stops after a warning.
            GameSchemeEnum.ARM_GAME -> {
                val adapter = gameAdapter
                if (adapter != null) {
                    adapter.reportEvent(6165, WLCGResUtils.getString(R.string.obrevo_game_send_to_clipboard_arm))
                }
                if (TextUtils.isEmpty(text)) {
                    WLLog.w(logTag, "when sendStrToArmClipboad found data is empty")
                } else {
                    val bytes = text.toByteArray(StandardCharsets.UTF_8)
                    val dataWithKey = SdkConfigUtils.packDataWithKey("copy_clipboard", bytes, bytes.size)
                    val length = dataWithKey.size
                    val callType = SdkMethodCallType.SDK_INNER_CALL
                    val currentAdapter = gameAdapter
                    if (currentAdapter != null) {
                        // Example: a text whose packed form is 100 bytes is cached and, once the
                        // connection has succeeded, sent; one whose packed form is 2,000,000 bytes
                        // is at or above maxClipboardBytes and becomes a 6121 start error.
                        if (length < maxClipboardBytes) {
                            val bridge = GameConfigManager2.getInstance().gameActivity
                            // Caching and sending both happen under the bridge's dataLock, and the
                            // index returned by cacheGameData is passed to SendDataToGame; before
                            // connectSucceeded the data is only cached.
                            bridge.dataLock.lock()
                            try {
                                val index = bridge.cacheGameData("_obrevo_Android_", dataWithKey, length, callType)
                                if (bridge.connectSucceeded) {
                                    bridge.SendDataToGame(dataWithKey, length, index)
                                }
                            } finally {
                                bridge.dataLock.unlock()
                            }
                        } else {
                            currentAdapter.handleStartError(6121, WLCGResUtils.getString(R.string.obrevo_game_senddata_is_too_large))
                        }
                    }
                    // The data channel service, when registered, also receives the packed bytes,
                    // regardless of the size check and of whether an adapter exists.
                    val gameDataChannel = WLCGProtocolService.getService(GameDataChannelProtocol::class.java)
                    gameDataChannel?.sendDataToGame(dataWithKey, length, true)
                }
            }
            else -> {}
        }
    }

    /**
     * Fetches the tenant ping config and the super-resolution render config over HTTP. The ping
     * path uses the md5 of initKey plus "Android", with nodeTag added once a stored tag has
     * switched off the default list, and its base URL follows useBackupPingUrl.
     * TenantPingConfigCallback receives the initKey and nodeMode captured at this point, and
     * TenantNodeListHandler the start time.
     */
    fun requestTenantConfig() {
        // Cancels a pending periodic refresh, so a direct call does not leave a second refresh
        // queued behind it.
        mainHandler.removeCallbacks(refreshNodeRunnable)
        val now = System.currentTimeMillis()
        val storage = storage
        // A tag saved earlier by updateIspEntity switches the request to the tagged path and sets
        // nodeStage to 2.
        if (storage != null && !nodeTagLoaded) {
            val tag = storage.getString("nodeList_tag")
            if (WLCGStringUtils.isNotEmpty(tag)) {
                nodeTag = tag
                val speedManager = SharedStateHolder.sharedState
                WLLog.debug_d(ConstantsHolder.TAG, "setNodeTag-->$tag")
                speedManager.nodeTag = tag
                useDefaultNodeList = false
                nodeStage = 2
            }
        }
        WLLog.d(logTag, "getNodeListForServer<<node>>---》》》startTime=$now")
        val tenantConfigProtocol = WLCGProtocolService.getService(GetTenantConfigProtocol::class.java)
        if (tenantConfigProtocol != null) {
            val initKey = this.initKey
            val nodeMode = this.nodeMode
            val nodeListCallback = TenantNodeListHandler(this, now)
            val fetcher = tenantConfigProtocol as TenantConfigFetcher
            val tag = TenantConfigFetcher.TAG
            WLLog.d(tag, "start getTenantConfig")
            val pingPath = if (useDefaultNodeList) {
                "/ping/" + WLCGSignUtils.md5FromContent(initKey + "Android") + ".html"
            } else {
                StringConcat.appendTwo(
                    StringBuilder("/ping/").append(WLCGSignUtils.md5FromContent(initKey + "Android")),
                    nodeTag,
                    ".html"
                )
            }
            val baseUrl: String
            if (useBackupPingUrl) {
                WLLog.debug_d(tag, "----获取租户配置，使用备地址----")
                baseUrl = WLCGSDKUrlConstant.PING_URL_BACKUP
            } else {
                WLLog.debug_d(tag, "----获取租户配置，使用主地址----")
                baseUrl = WLCGSDKUrlConstant.PING_URL
            }
            // The ts parameter is the current time, so each request URL differs from the last.
            val pingUrl = baseUrl + pingPath + "?ts=" + System.currentTimeMillis()
            WLLog.debug_d(tag, "pingUrl: " + pingUrl)
            // The IP listener and HTTP client are created on first use and then reused by both
            // requests here and by later calls.
            if (fetcher.ipListener == null) {
                fetcher.ipListener = ParseIpEventListener()
            }
            if (fetcher.httpRequest == null) {
                fetcher.httpRequest = CustomizeHttpRequestImpl.Builder().setListener(fetcher.ipListener).create()
            }
            fetcher.httpRequest.get(pingUrl, TenantPingConfigCallback(fetcher, initKey, nodeMode, nodeListCallback))
            val srsInitKey = this.initKey
            // The render config URL always uses PING_URL and the fixed value 110, whichever base
            // the ping request chose, and carries its own ts.
            val srsUrl = String.format(
                "%s/srsrender-config/Android/%s/%s.html?ts=%d",
                WLCGSDKUrlConstant.PING_URL,
                srsInitKey,
                110,
                System.currentTimeMillis()
            )
            if (fetcher.ipListener == null) {
                fetcher.ipListener = ParseIpEventListener()
            }
            if (fetcher.httpRequest == null) {
                fetcher.httpRequest = CustomizeHttpRequestImpl.Builder().setListener(fetcher.ipListener).create()
            }
            fetcher.httpRequest.get(srsUrl, SrsRenderConfigCallback(srsInitKey))
        } else {
            WLLog.e(logTag, "getNodeListForTime GetTenantConfigProtocol is null")
        }
    }

    /**
     * Sends {"heightScale": scale} to the cloud IME, reports it under 6250 and, while an adapter
     * exists, caches it for resending with type 2.
     */
    fun setHeightScale(scale: Float) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("heightScale", scale.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val message = jsonObject.toString()
        WLLog.debug_d(logTag, "setCloudImeHeightRatio:$message")
        logPoint(6250, message)
        sendCmd(CMDEnum.DeviceStatus.callCmd, "ime", message, "")
        if (gameAdapter != null) {
            val imeResendProtocol = WLCGProtocolService.getService(ImeResendProtocol::class.java)
            if (imeResendProtocol != null) {
                val entity = ImeResendEntity()
                entity.setSendMsg(message)
                entity.setImeResendType(2)
                (imeResendProtocol as ImeResender).cacheIme(entity)
            }
        }
    }

    /**
     * Same flow as setHeightScale with {"imeActionId": actionId} and resend type 4.
     */
    fun setCloudImeActionId(actionId: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("imeActionId", actionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val message = jsonObject.toString()
        WLLog.debug_d(logTag, "sendActionId2CloudIme:$message")
        logPoint(6250, message)
        sendCmd(CMDEnum.DeviceStatus.callCmd, "ime", message, "")
        if (gameAdapter != null) {
            val imeResendProtocol = WLCGProtocolService.getService(ImeResendProtocol::class.java)
            if (imeResendProtocol != null) {
                val entity = ImeResendEntity()
                entity.setSendMsg(message)
                entity.setImeResendType(4)
                (imeResendProtocol as ImeResender).cacheIme(entity)
            }
        }
    }

    /**
     * Opens or adjusts picture enhancement and returns at once before a game adapter exists. With
     * GameSession.sDebugFlag it goes through the super-resolution requester and answers through
     * SuperResolutionHandler2; otherwise it drives the surface view's enhancement and reports the
     * current values under 6439.
     */
    fun switchStreamResolution(srsValue: Int, level: Int) {
        if (gameAdapter == null) {
            WLLog.d(logTag, "when openEnhance found not support openEnhance before startgame!!!")
            return
        }
        // async clears sDebugFlag when no SuperResolutionService is registered, so that case
        // always takes the enhancement path.
        if (GameSession.sDebugFlag) {
            WLLog.d(logTag, "openSuperResolution:with srs")
            val superResolutionService = WLCGProtocolService.getService(SuperResolutionService::class.java)
            if (superResolutionService != null) {
                // Any positive srsValue counts as on; it is sent as open_resize_texture and
                // decides whether a resolution failure is also passed to the requester's listener
                // under 6450.
                val on = srsValue > 0
                val handler = SuperResolutionHandler2(this, srsValue)
                val requester = superResolutionService as SuperResolutionRequester
                val support = requester.sre
                // Support comes from the requester's sre: null means not known before start, any
                // value other than 1 is refused with a message chosen by hasSre, and 1 still needs
                // a matched model.
                if (support == null) {
                    handler.onOpenFailed(WLCGResUtils.getString(R.string.obrevo_game_call_sr_call_not_support_before_startgame))
                } else if (support.toInt() != 1) {
                    if (requester.hasSre) {
                        handler.onOpenFailed(WLCGResUtils.getString(R.string.obrevo_game_call_sr_not_support_because_paas_return_false))
                    } else {
                        handler.onOpenFailed(WLCGResUtils.getString(R.string.obrevo_game_call_sr_not_support_because_paas_notsupport))
                    }
                } else {
                    val downInfo = requester.matchedDownInfo
                    if (downInfo == null) {
                        handler.onOpenFailed(WLCGResUtils.getString(R.string.obrevo_game_call_sr_not_support_because_no_model))
                    } else {
                        val parameters = downInfo.superResolutionInfo
                        val gameResolution = parameters.gameResolution.lowercase()
                        val streamResolution = parameters.streamResolution.lowercase()
                        // True when the game and stream resolutions differ, ignoring case;
                        // "1280x720" against "1920x1080" gives true.
                        val needResize = !TextUtils.equals(gameResolution, streamResolution)
                        // Example: "1920x1080" splits to [1920, 1080] and yields resize_width 1920
                        // and resize_height 1080; "1920" or "1920x1080x2" fail the size check, and
                        // "axb" fails parsing.
                        val parts = streamResolution.split("x").dropLastWhile { it.isEmpty() }
                        if (parts.size == 2) {
                            try {
                                val width = Integer.parseInt(parts[0])
                                val height = Integer.parseInt(parts[1])
                                val extra = JSONObject()
                                extra.put("resize_width", width)
                                extra.put("resize_height", height)
                                extra.put("open_resize_texture", on)
                                handler.onOpenSucceeded(extra.toString(), needResize)
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                                val msg = WLCGResUtils.getString(R.string.obrevo_game_call_sr_not_support_because_resolution_error, streamResolution)
                                handler.onOpenFailed(msg)
                                if (on) {
                                    requester.listener?.startGameInfo(6450, msg)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            val msg = WLCGResUtils.getString(R.string.obrevo_game_call_sr_not_support_because_resolution_error, streamResolution)
                            handler.onOpenFailed(msg)
                            if (on) {
                                requester.listener?.startGameInfo(6450, msg)
                            }
                        }
                    }
                }
            }
        } else {
            val qualityEnhancement = this.qualityEnhancement
            // Only the value 1 changes rendering, and only when the adapter's surface is a
            // WLGameSurfaceView, which receives srsValue and level.
            if (qualityEnhancement == 1) {
                WLLog.d(logTag, "openEnhance:with opengl enhance")
                val adapter = gameAdapter
                if (adapter == null) {
                    WLLog.d(logTag, "openEnhance gameAdapter is null")
                } else {
                    val surfaceView = adapter.surfaceView
                    if (surfaceView != null && surfaceView is WLGameSurfaceView) {
                        surfaceView.updateSRSRenderEnhance(srsValue, level)
                    } else {
                        WLLog.w(WLCGGameAdapter.TAG, "mSurfaceView is null or mSurfaceView not WLGameSurfaceView")
                    }
                }
            } else {
                WLLog.d(logTag, "openEnhance:nothing todo")
            }
            // The 6439 report carries qualityEnhancement, srsValue and level whichever branch ran
            // above.
            try {
                val json = JSONObject()
                json.put("quality_enhancement", qualityEnhancement)
                json.put("enhance", srsValue)
                json.put("colorEnhanceLevel", level)
                val msg = json.toString()
                logPoint(6439, msg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts a game. It validates arguments and initialization, refuses a repeated sdkMsg when
     * verification is stored, parses the start parameters, ends a previous game as a switch and
     * waits for a pending destroy. It then builds a new WLCGGameAdapter, reports device and start
     * details and calls its startGame. Any exception after the md5 check is reported as 6104 with
     * the sdkMsg and stack.
     */
    fun async(
        activity: Activity?,
        layout: FrameLayout?,
        entity: StartGameEntity?,
        listener: WLCGListener?
    ) {
        // The wrapper is created first, so every error below, the missing-parameter case included,
        // reaches the caller's listener.
        startGameListener = StartGameListenerWrapper(listener)
        if (sdkChannel.needPriraTro) {
            PriraTroUtils.setToastCallback(ServiceToastCallback(this))
        }
        // Each missing argument is named in the error JSON; with a null entity the sdkMsg check is
        // skipped, so that case names only "startGameEntity".
        if (appContext == null || activity == null || layout == null || entity == null || entity.getSdkMsg() == null) {
            val err = JSONObject()
            try {
                if (appContext == null) {
                    err.put("application", "null")
                }
                if (activity == null) {
                    err.put("activity", "null")
                }
                if (layout == null) {
                    err.put("frameLayout", "null")
                }
                if (entity == null) {
                    err.put("startGameEntity", "null")
                } else if (entity.sdkMsg == null) {
                    err.put("sdkMsg", "null")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val msg = WLCGResUtils.getString(R.string.obrevo_game_startgame_missing_parameter, err.toString())
            startGameListener?.startGameError(6100, customerCode, msg)
            ReportFactory.reportCode(appContext, 6100, msg)
            return
        }
        if (!checkInitialized(listener)) {
            return
        }
        val sdkMsg = entity.getSdkMsg()
        val onlineUserId = entity.getOnlineUserId()
        controlClient = entity.isControlClient()

        // The md5 of sdkMsg and the openVerification flag are saved just before startGame; the
        // next start with the same sdkMsg is refused with 6120 only if that saved flag was true.
        // Read failures are printed and treated as a different message.
        val md5 = WLCGSignUtils.md5FromContent(sdkMsg)
        var sameMd5 = false
        try {
            val storeVerification = storage!!.getBoolean("verificationForlastgamedatamd5", false)
            if (storeVerification) {
                val existingMd5 = storage!!.getString("lastgamedatamd5", "")
                sameMd5 = WLCGStringUtils.isNotEmpty(existingMd5) && md5 == existingMd5
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (sameMd5) {
            val msgs = WLCGResUtils.getString(R.string.obrevo_game_startgame_same_sdkmsg)
            startGameListener?.startGameError(6120, customerCode, msgs)
            ReportFactory.reportCode(appContext, 6120, msgs)
            return
        }
        try {
            val paramProtocol = WLCGProtocolService.getService(GameParamProtocol::class.java)
            if (paramProtocol == null) {
                val msgs = WLCGResUtils.getString(R.string.obrevo_start_game_no_register_StartGameParamProtocol)
                startGameListener?.startGameError(-1, customerCode, msgs)
                ReportFactory.reportCode(appContext, -1, msgs)
                return
            }
            val gameParamImpl = paramProtocol as GameParamImpl
            if (!gameParamImpl.parseStartParams(startGameListener, sdkMsg, onlineUserId)) {
                return
            }
            // An adapter still present means exitGame was never called; it is ended with force and
            // isSwitching true, so startGameListener, already replaced above, survives.
            if (gameAdapter != null) {
                logPoint(6299, "last game not call exitgame!!!")
                WLLog.e(logTag, "last game not call exitgame!!!")
                exitGame(true, true)
            }
            try {
                val lock = GameSession.sSyncLock
                // While GameSession.sStarted is set, the start waits on sSyncLock for up to
                // waitDestroyTime ms or until notified; exitGame sets sStarted, so a start
                // following it reaches this wait unless the flag was cleared meanwhile. A
                // waitDestroyTime of 0 makes Object.wait block until notified.
                synchronized(lock) {
                    if (GameSession.sStarted.get()) {
                        val tenantService = WLCGProtocolService.getService(GetTenantConfigProtocol::class.java)
                        WLLog.d(logTag, "wait startgame " + (tenantService as TenantConfigFetcher).tenantConfig.waitDestroyTime)
                        (lock as java.lang.Object).wait(tenantService.tenantConfig.waitDestroyTime.toLong())
                    }
                }
                WLLog.d(logTag, "continue startgame")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val gameParam = gameParamImpl.gameParam
            if (!TextUtils.isEmpty(gameParam.getReportUrl())) {
                reportUrl = gameParam.getReportUrl()
            }
            val tenantService = WLCGProtocolService.getService(GetTenantConfigProtocol::class.java)
            if (tenantService != null) {
                (tenantService as TenantConfigFetcher).requestQualityBlacklist(appContext, gameParam.getTenantKey(), gameParam.getGameId())
            }
            // scheme, limitCode and qualityEnhancement are replaced for this game before the
            // adapter exists, so the adapter's setup sees the new values.
            scheme = GameSchemeEnum.create(gameParam.getSchemeType())
            limitCode = gameParam.getLimitCode()
            qualityEnhancement = gameParam.getQualityEnhancement()
            gameAdapter = WLCGGameAdapter()
            // A pause or resume the app reported before this start is applied to the fresh adapter.
            val toggle = pendingToggle
            if (toggle != null && toggle) {
                gameAdapter!!.pauseGame()
            }
            val switchFlag = pendingSwitch
            if (switchFlag != null && switchFlag) {
                gameAdapter!!.resumeGame()
            }
            // weChatFactor and the callback reach the adapter only when weChatCallback is set.
            val callback = weChatCallback
            if (callback != null) {
                val adapter = gameAdapter!!
                adapter.weChatFactor = weChatFactor
                adapter.weChatCallback = callback
            }
            try {
                // The preopen flag goes both to the listener and to the report under 6254; a JSON
                // failure here skips both silently.
                val preopenInfo = JSONObject()
                preopenInfo.put("type", "preopen")
                preopenInfo.put("info", gameParam.getIsPreopen())
                val info = preopenInfo.toString()
                startGameListener?.startGameInfo(6254, info)
                logPoint(6254, info)
            } catch (e: JSONException) {
            }
            // Crash catching and the broadcast receiver are tied to the game only for the NoHotfix
            // SDK type; exitGame undoes both for the same type.
            when (SdkConfigUtils.getSdkType()) {
                SDKTypeEnum.NoHotfix -> {
                    CrashCatchFactory.getInstance().setStartGameTime(System.currentTimeMillis())
                    CrashCatchFactory.getInstance().setRecordId(gameParam.getRecordId())
                    CrashCatchFactory.getInstance().setUserId(gameParam.getUserId())
                    CrashCatchFactory.getInstance().callGameStart(scheme)
                    val receiverService = WLCGProtocolService.getService(HandleBroadcastReceiverProtocol::class.java)
                    receiverService?.register(appContext, broadcastReceiver)
                }
                else -> {}
            }
            playerInfo = PlayerInfo(gameParam.getUserId(), gameParam.getPlayerId(), gameParam.getPlayerRole())
            val startInfo = JSONObject()
            startInfo.put("msg", "call startGame")
            startInfo.put("playerId", gameParam.getPlayerId())
            startInfo.put("playerRole", gameParam.getPlayerRole())
            ReportFactory.reportCode(appContext, 6180, startInfo.toString())
            ReportFactory.reportCode(appContext, 6153, requestUuid)
            // Without a SuperResolutionService the debug flag is cleared, so
            // switchStreamResolution takes the enhancement path for this game.
            val superResolutionService = WLCGProtocolService.getService(SuperResolutionService::class.java)
            if (superResolutionService != null) {
                val requester = superResolutionService as SuperResolutionRequester
                requester.initSuperResolution(gameParam, startGameListener)
            } else {
                GameSession.sDebugFlag = false
            }
            // Game-life observers learn of the start with the scheme before the adapter's
            // startGame runs.
            val lifeDispatcher = WLCGProtocolService.getService(IGameLife::class.java)
            lifeDispatcher?.onGameStart(scheme)
            channelEncrypt = entity.isOpenChannelEncrypt()
            openVerification = entity.isOpenVerification()
            try {
                val clientInfo = JSONObject()
                clientInfo.put("fun", "startGameEntity")
                val clientParams = JSONObject()
                clientParams.put("channelEncrypt", channelEncrypt)
                clientParams.put("openVerification", openVerification)
                clientParams.put("isControlClient", controlClient)
                clientParams.put("onlineUserId", onlineUserId)
                clientInfo.put("param", clientParams.toString())
                logPoint(6997, clientInfo.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Device details are reported under 6169; SOC_MODEL and SOC_MANUFACTURER exist only
            // from API level 31, hence the check, and a JSON error leaves the report with the
            // fields added so far.
            val deviceInfo = JSONObject()
            try {
                val sdkVersion = Build.VERSION.SDK_INT
                deviceInfo.put("api_level", sdkVersion)
                deviceInfo.put("os_version", Build.VERSION.RELEASE)
                deviceInfo.put("board", Build.BOARD)
                deviceInfo.put("product", Build.PRODUCT)
                deviceInfo.put("device", Build.DEVICE)
                deviceInfo.put("brand", Build.BRAND)
                deviceInfo.put("model", Build.MODEL)
                deviceInfo.put("manufacturer", Build.MANUFACTURER)
                if (sdkVersion >= 31) {
                    deviceInfo.put("soc_model", Build.SOC_MODEL)
                    deviceInfo.put("soc_manufacturer", Build.SOC_MANUFACTURER)
                }
                deviceInfo.put("hardware", Build.HARDWARE)
                val deviceUtil = WLCGDeviceUtil
                deviceInfo.put("root", deviceUtil.isRoot())
                deviceInfo.put("ABI_list", deviceUtil.getAbiList())
                deviceInfo.put("kernel_version", GameConfigManager2.getInstance().gameActivity.getKernelVersion())
                deviceInfo.put("build_fingerprint", Build.FINGERPRINT)
                val socAnalyzer = WLCGProtocolService.getService(CpuAnalyzer::class.java)
                if (socAnalyzer != null) {
                    deviceInfo.put("soc_info", GsonUtils.toJSONString((socAnalyzer as SocAnalyzer).mSocInfo))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            logPoint(6169, deviceInfo.toString())
            // The md5 and verification flag are persisted only here, after every earlier check
            // passed, so a start that failed before this point does not count as the last game
            // data.
            gameAdapter!!.setChannelEncrypt(channelEncrypt)
            storage!!.save("verificationForlastgamedatamd5", openVerification)
            storage!!.save("lastgamedatamd5", md5)
            gameAdapter!!.startGame(activity, layout, gameParam, controlClient, startGameListener)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorInfo = JSONObject()
            try {
                errorInfo.put("sdkMsg", sdkMsg)
                errorInfo.put("error", WLCGCommonUtils.getStackFromException(e))
            } catch (e2: JSONException) {
                e2.printStackTrace()
            }
            val msg = WLCGResUtils.getString(R.string.obrevo_game_startgame_missing_parameter, errorInfo.toString())
            startGameListener?.startGameError(6104, customerCode, msg)
            ReportFactory.reportCode(appContext, 6104, msg)
        }
    }

    /**
     * Passes the ISP entity to the ReportToPaasImpl reporter and, for a non-null entity, makes its
     * tag the current node tag here and in the shared speed state. A non-empty tag is saved under
     * "nodeList_tag", where requestTenantConfig picks it up to build the tagged ping path; a null
     * entity only reaches the reporter.
     */
    fun updateIspEntity(entity: ISPEntity?) {
        val ispProtocol = WLCGProtocolService.getService(GameLifecycleListener2::class.java)
        if (ispProtocol != null) {
            val reporter = ispProtocol as ReportToPaasImpl
            WLLog.debug_d(logTag, "updateIspEntity:" + if (entity == null) "" else entity.toString())
            reporter.updateIspEntity(entity)
        }
        if (entity != null) {
            nodeTag = entity.getTag()
            val speedManager = SharedStateHolder.sharedState
            val tag = nodeTag
            WLLog.debug_d(ConstantsHolder.TAG, "setNodeTag-->$tag")
            speedManager.nodeTag = tag
            if (storage != null && WLCGStringUtils.isNotEmpty(nodeTag)) {
                storage!!.save("nodeList_tag", nodeTag)
            }
        }
    }

    /**
     * Dispatches a generic SDK method by enum. Most branches log a 6997 report of the function and
     * its parameter and forward a command through sendCmd, which needs a game adapter; unlisted
     * methods do nothing.
     */
    fun call(methodEnum: GenericMethodEnum, param: String?) {
        WLLog.debug_d(logTag, "genericSet: ${methodEnum.name} $param")
        when (methodEnum) {
            // Adds deviceId to the list kept for deviceType, creating the list on first use and
            // skipping duplicates; a missing key reads as 0 through optInt, and an unparsable
            // param is printed and ignored.
            GenericMethodEnum.ignoreDeviceInput -> {
                val deviceListMap = WLCGProtocolService.getService(KeyIntListMap::class.java)
                if (deviceListMap != null) {
                    try {
                        val obj = JSONObject(param)
                        val deviceType = obj.optInt("deviceType")
                        val deviceId = obj.optInt("deviceId")
                        var list = deviceListMap.itemsByKey.get(deviceType) as MutableList<Int>?
                        if (list == null) {
                            list = ArrayList()
                            deviceListMap.itemsByKey.put(deviceType, list)
                        }
                        if (!list.contains(deviceId)) {
                            list.add(deviceId)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            GenericMethodEnum.setStreamStrategy -> {
                if (gameAdapter != null) {
                    val cmdEnum: CMDEnum = CMDEnum.setStreamStrategy
                    sendCmd(cmdEnum.callCmd, param, "", "")
                }
            }
            // The parsed strengths are sorted before use; a parse failure is logged and leaves the
            // previous list in place.
            GenericMethodEnum.defineVibrationStrength -> {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("fun", "defineVibrationStrength")
                    jsonObj.put("param", param)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                logPoint(6997, jsonObj.toString())
                val vibration = WLCGProtocolService.getService(VibrationProtocol::class.java)
                if (vibration != null) {
                    val parser = vibration as VibrationStrengthParser
                    WLLog.debug_d(VibrationStrengthParser.TAG, "parseUserDefineStrength:$param")
                    try {
                        parser.userDefineStrength = GsonUtils.parseArray(param, VibrationDurationEntity::class.java)
                        Collections.sort(parser.userDefineStrength)
                    } catch (e: Exception) {
                        WLLog.e(VibrationStrengthParser.TAG, "parseUserDefineVibrationStrength fail ", e)
                    }
                }
            }
            GenericMethodEnum.executeCmd -> {
                val msgObj = JSONObject()
                try {
                    msgObj.put("fun", "executeCmd")
                    msgObj.put("param", param)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                logPoint(6997, msgObj.toString())
                try {
                    val cmdObj = JSONObject(param)
                    val cmd = cmdObj.optString("cmd")
                    val arg = cmdObj.optString("arg")
                    val arg1 = cmdObj.optString("arg1")
                    val arg2 = cmdObj.optString("arg2")
                    // executeStep defaults to 1, which sends now; 2 defers the command through the
                    // adapter until after the first video, and any other step sends nothing.
                    val step = cmdObj.optInt("executeStep", 1)
                    if (step == 1) {
                        sendCmd(cmd, arg, arg1, arg2)
                    } else if (step == 2) {
                        gameAdapter?.sendCmdAfterFirstVideo(cmd, arg, arg1, arg2)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            GenericMethodEnum.updateAudioRingMode -> {
                try {
                    // param must be a decimal integer; anything else, null included, throws
                    // NumberFormatException and is printed and dropped.
                    GameBridge.onRingerModeChanged(Integer.parseInt(param))
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            // The command carries the raw user name and password, while the 6997 report carries
            // only their md5 hashes, or "empty" for blank values.
            GenericMethodEnum.cloudLogin -> {
                try {
                    val obj = JSONObject(param)
                    val user = obj.optString("userName")
                    val pwd = obj.optString("userPwd")
                    val loginCmd = "--username $user --password $pwd"
                    sendCmd(CMDEnum.EXEC_COMMAND.callCmd, "steam_login", loginCmd, "")
                    val before = JSONObject()
                    try {
                        before.put("fun", "cloudLogin")
                        val md5User = if (TextUtils.isEmpty(user)) "empty" else WLCGSignUtils.md5EncodeContent(user)
                        val md5Pwd = if (TextUtils.isEmpty(pwd)) "empty" else WLCGSignUtils.md5EncodeContent(pwd)
                        before.put("param", "--username $md5User --password $md5Pwd")
                        logPoint(6997, before.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            GenericMethodEnum.showOrHideControlUI -> {
                val msgObj = JSONObject()
                try {
                    msgObj.put("fun", "showOrHideControlUI")
                    msgObj.put("param", param)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                logPoint(6997, msgObj.toString())
                val controlService = WLCGProtocolService.getService(PriraTroProtocol::class.java)
                controlService?.showOrHideControlUI(param)
            }
            GenericMethodEnum.recognizeQRCode -> {
                val qrService = WLCGProtocolService.getService(QRCodeRecognizer::class.java)
                if (qrService != null) {
                    // Requests closer than two seconds apart are ignored
                    if (qrService.lastRequestTime == 0L || System.currentTimeMillis() - qrService.lastRequestTime > 2000L) {
                        WLLog.d(qrService.tag, "recognizeQRCode: send it ")
                        // Example: after a sent request at 10000 ms, one at 11500 is ignored and
                        // one at 12001 is sent; only sent requests move the stored time.
                        qrService.lastRequestTime = System.currentTimeMillis()
                        sendCmd(CMDEnum.QR_DETECT_REQUEST.callCmd, "", "", "")
                        val msgObj = JSONObject()
                        msgObj.put("fun", "recognizeQRCode")
                        msgObj.put("param", "")
                        logPoint(6997, msgObj.toString())
                        val notifyService = WLCGProtocolService.getService(GameEventListener::class.java)
                        if (notifyService != null) {
                            (notifyService as NotifyEventHandler).lastQrCode = null
                        }
                    } else {
                        WLLog.d(qrService.tag, "recognizeQRCode: to fast to send, ignore")
                    }
                }
            }
            GenericMethodEnum.switchSteamAccount -> {
                val msgObj = JSONObject()
                try {
                    msgObj.put("fun", "switchSteamAccount")
                    msgObj.put("param", param)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                logPoint(6997, msgObj.toString())
                sendCmd(CMDEnum.EXEC_COMMAND.callCmd, "steam_logout", "", "")
            }
            GenericMethodEnum.queryImeInputStatus -> {
                val imeService = WLCGProtocolService.getService(ImeInputStatusImpl::class.java)
                imeService?.queryInputStatus(SdkMethodCallType.APP_CALL, null)
            }
            GenericMethodEnum.switchImeInputStatus -> {
                val imeService = WLCGProtocolService.getService(ImeInputStatusImpl::class.java)
                if (imeService != null) {
                    // canSwitch lets one switch through at a time: it is cleared here,
                    // pendingStatus is emptied, and a switchWhat message carrying param is posted
                    // after config.waitSwitchTime ms; calls made while canSwitch is false only
                    // log.
                    if (imeService.canSwitch) {
                        imeService.canSwitch = false
                        imeService.pendingStatus = ""
                        WLLog.d(imeService.tag, "switchImeInputStatus: switch $param it ")
                        sendCmd(CMDEnum.imeSwitch.callCmd, param, "", "")
                        val message = imeService.handler.obtainMessage(imeService.switchWhat)
                        message.obj = param
                        imeService.handler.sendMessageDelayed(message, imeService.config.waitSwitchTime.toLong())
                        val msgObj = JSONObject()
                        msgObj.put("fun", "switchImeInputStatus")
                        msgObj.put("param", param)
                        GameMessageSender.sendJsonMessage(msgObj, getInstance(), 6997)
                    } else {
                        WLLog.d(imeService.tag, "wait for switchImeInputStatus callback")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Queues a ping measurement over the stored "wlcg_node_list". It refuses with -1 when more
     * than four tasks wait and with 6018 when no list is stored; otherwise it builds an
     * InitPingUrlsTask and runs it now if nothing is running, or appends it to taskQueue. storage
     * must already be set by initialize.
     */
    fun initPingUrls(
        speedConfig: MeasureSpeedConfigEnum?,
        needOptimal: Boolean,
        methodCallType: SdkMethodCallType,
        callback: ResultCallBackListener?
    ) {
        WLLog.d(logTag, "initPingUrls----------")
        if (taskQueue.size > 4) {
            WLLog.e(logTag, "initPingUrls: 同时调用测速次数太多")
            if (callback != null) {
                callback.error(-1, WLCGResUtils.getString(R.string.obrevo_game_frequent_calls_getnode))
            }
            return
        }
        val nodeList = storage!!.getString("wlcg_node_list", "")
        if (TextUtils.isEmpty(nodeList)) {
            WLLog.e(logTag, "node ping ----》》》 start ping null .....")
            if (callback != null) {
                callback.error(6018, WLCGResUtils.getString(R.string.obrevo_game_no_ping_nodes))
            }
            return
        }
        val start = System.currentTimeMillis()
        // The id uses the queue size at creation, e.g. "initPingUrls-2" with two tasks waiting, so
        // ids can repeat once the queue drains.
        val taskId = "initPingUrls-" + taskQueue.size
        val extras = Bundle()
        extras.putBoolean("needOptimalNode", needOptimal)
        extras.putString("sdkMethodCallType", methodCallType.name)
        val task: DistributePingTask = InitPingUrlsTask(
            this,
            taskId,
            extras,
            taskId,
            start,
            callback,
            nodeList,
            speedConfig,
            methodCallType
        )
        // The running task is not in taskQueue; runNextTask takes queued tasks one at a time.
        if (taskRunning) {
            taskQueue.offer(task)
        } else {
            taskRunning = true
            task.run()
        }
    }

    /**
     * Decrypts a tenant node list response with initKey and applies it: parseTenantConfig first,
     * then the lines and ext fields and the speed cache flag are stored, nodeListReady is set
     * unless nodeMode is 4, and the next refresh is scheduled. A config parse error is only logged
     * so the node list is still saved, while a decrypt or JSON error sets errorMessage.
     */
    fun handleNodeListResponse(rawResponse: String?) {
        try {
            if (WLCGStringUtils.isNotEmpty(rawResponse)) {
                val decrypted = WLCGSignUtils.decryptByAES(rawResponse, initKey, 8, 0)
                WLLog.debug_d(logTag, "获取后台测速结果:$decrypted")
                val configJson = JSONObject(decrypted)
                try {
                    parseTenantConfig(configJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WLLog.w(logTag, "getTanantConfig has error: $e")
                }
                storage!!.save("wlcg_node_list", configJson.optString("lines"))
                storage!!.save("wlcg_ext", configJson.optString("ext"))
                // speed_use_cache is on for any non-zero value and off when missing; when on, an
                // inner ONLY_PING getNodeList runs at once with no callback.
                WLCGSDKConstants.Config.SPEED_USE_CACHE = configJson.optInt("speed_use_cache", 0) != 0
                WLLog.i(logTag, "SPEED_USE_CACHE:" + WLCGSDKConstants.Config.SPEED_USE_CACHE)
                if (nodeMode != 4) {
                    nodeListReady = true
                }
                if (configJson.has("gct")) {
                    // gct is saved only when present, so a response without it keeps the earlier
                    // timeout.
                    storage!!.save("gs2client_timeout", configJson.optInt("gct"))
                }
                if (WLCGSDKConstants.Config.SPEED_USE_CACHE) {
                    getNodeList(false, SdkMethodCallType.SDK_INNER_CALL, null)
                }
                // Scheduled after parseTenantConfig, so a new nodeRefreshTime applies at once;
                // nodeRefreshTime 10 in the config delays the refresh by 600000 ms.
                mainHandler.postDelayed(refreshNodeRunnable, nodeRefreshTime)
            } else {
                errorMessage = WLCGResUtils.getString(R.string.obrevo_game_init_failed_no_node_info, "null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = WLCGResUtils.getString(R.string.obrevo_game_init_failed_parse_failed, WLCGCommonUtils.getStackFromException(e))
            WLLog.e("<<node>>---》》》", "解析失败。。。。")
        }
        // These resets run after success, empty input and failure alike, so the next
        // requestTenantConfig reads the stored tag again and starts from the main URL.
        if (nodeTagLoaded) {
            nodeTagLoaded = false
        }
        pendingCount = 0
        useBackupPingUrl = false
    }

    /**
     * Sets the service up for one tenant. It stores the application context, prepares the SOC
     * analyzer, settings callbacks, saved game parameters and sensors, resets init state and
     * handlers, opens storage and wipes stored data when initKey differs from the saved tenant
     * key. It then decrypts initParams; only if the decrypted key contains initKey is the service
     * marked initialized and the tenant config requested. DelayedNodeRunnable starts in every case
     * that gets that far.
     */
    fun initialize(
        mSdkHostUrl: String?,
        context: Context,
        initKey: String?,
        initParams: String?
    ) {
        val application = context.applicationContext
        // Stored first, because logPoint, the reports and the sensor lookup below read appContext.
        appContext = application
        val factor = weChatFactor
        if (factor != null && application != null) {
            factor.initWithContext(application, AppStateCallbackImpl(this))
        }
        WLCGResUtils.setContext(context)
        val cpuAnalyzer = WLCGProtocolService.getService(CpuAnalyzer::class.java)
        if (cpuAnalyzer != null) {
            val socAnalyzer = cpuAnalyzer as SocAnalyzer
            socAnalyzer.mSotrageProtol = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting")
            val cachedSoc = socAnalyzer.mSotrageProtol.getString(socAnalyzer.mCpuCachedTag, "")
            try {
                val info = GsonUtils.parseObject(cachedSoc, SocInfo::class.java)
                if (info != null) {
                    socAnalyzer.mSocInfo = info
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Analysis reruns on a background task when no cached SOC info exists or
            // new_analys_cpu2 is still true, as on first run; the flag is then saved as false, so
            // later calls use the cache.
            val newAnalysCpu = socAnalyzer.mSotrageProtol.getBoolean("new_analys_cpu2", true)
            val socTag = SocAnalyzer.TAG
            WLLog.d(socTag, "initCpuModel------>newAnalysCPU:$newAnalysCpu")
            if (socAnalyzer.mSocInfo != null && !newAnalysCpu) {
                WLLog.d(socTag, "get cache cpuModel success " + socAnalyzer.mSocInfo.name)
            } else {
                socAnalyzer.mCpuModelEntityListStr = socAnalyzer.mSotrageProtol.getString("analysis_cpu")
                socAnalyzer.mConfig = socAnalyzer.mSotrageProtol.getString("soc_regex_mapping")
                AsyncTask.run(SafeInvokeTask(socAnalyzer, false), 101)
                socAnalyzer.mSotrageProtol.save("new_analys_cpu2", false)
            }
        }
        val configProtocol = WLCGProtocolService.getService(WLCGSettingProtocol::class.java)
        if (configProtocol != null) {
            configProtocol.setDotCallback(DotCallback(this))
            configProtocol.setActiveSetCallback(InGameSettingCallback(this))
        }
        // Without GameParamProtocol initialize stops here, before initKey is stored or initialized
        // is reset, so checkInitialized keeps its previous answer.
        val paramProtocol = WLCGProtocolService.getService(GameParamProtocol::class.java)
        if (paramProtocol == null) {
            WLLog.e(logTag, "init: 没有注册StartGameParamProtocol！！！")
            return
        }
        val gameParamImpl = paramProtocol as GameParamImpl
        gameParamImpl.storage = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting")
        val savedParam = gameParamImpl.storage.getString("sdk_game_param")
        if (!TextUtils.isEmpty(savedParam)) {
            try {
                gameParamImpl.gameParam = GsonUtils.parseObject(savedParam, WLCGSDKGameParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A missing or unparsable saved parameter leaves a fresh WLCGSDKGameParam, so the code
        // below can use gameParam without a null check.
        if (gameParamImpl.gameParam == null) {
            gameParamImpl.gameParam = WLCGSDKGameParam()
        }
        val sensorService = WLCGProtocolService.getService(SensorProtocol::class.java)
        if (sensorService != null) {
            val sensorController = sensorService as SensorController
            // The SensorManager is looked up only once; a device without one gets a -1210 dot
            // reported under 6164.
            if (sensorController.sensorManager == null) {
                sensorController.sensorManager = appContext!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            }
            if (sensorController.sensorManager == null) {
                WLLog.e(SensorController.logTag, "SensorManager is null---------")
                val msg = WLCGResUtils.getString(R.string.obrevo_game_device_sensormanager_is_null, Build.MODEL)
                val baseDot = WLCGBaseDot()
                baseDot.setCode(-1210)
                baseDot.setMsg(msg)
                ReportFactory.reportCode(appContext, 6164, GsonUtils.toJSONString(baseDot))
            }
        }
        this.initKey = initKey
        this.initParams = initParams
        // Init state is reset before the key check, so a failed initialize leaves the service
        // uninitialized even after an earlier success.
        errorMessage = ""
        nodeListReady = false
        initialized = false
        var decrypted: String? = null
        // Drops every pending main-handler callback, including a scheduled node refresh and a
        // delayed getNodeList retry from an earlier initialize.
        mainHandler.removeCallbacksAndMessages(null)
        FileTransferUtils.init(context)
        NetworkFactory.getInstance().init(context)
        if (networkCallback != null) {
            NetworkFactory.getInstance().removeNetworkChangeCallback(networkCallback)
        }
        networkCallback = NetworkChangeHandler()
        NetworkFactory.getInstance().addNetworkChangeCallback(networkCallback)
        storage = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting")
        val info = gameParamImpl.gameParam
        // Tenant change: when both keys are non-empty and differ, stored settings, saved game
        // parameters, the timed string cache and decode configs are reset and each tenant-change
        // protocol is told. A first run with no saved tenant key skips this.
        if (info != null && WLCGStringUtils.isNotEmpty(initKey) && WLCGStringUtils.isNotEmpty(info.getTenantKey())
            && initKey != info.getTenantKey()
        ) {
            WLLog.debug_w(
                logTag,
                "执行清空数据操作 1111 。。。。。。 user.id --- " + info.getUserId() + "  tenantKey --- " + info.getTenantKey()
            )
            storage!!.clearAll()
            if (gameParamImpl.gameParam != null) {
                gameParamImpl.gameParam = WLCGSDKGameParam()
            }
            val savedStorage = gameParamImpl.storage
            savedStorage?.clearAll()
            TimedStringCache.CACHE.clear()
            DecodeConfigs.reset()
            // Recomputed from the built-in model list with trimmed brand and model, as
            // "Brand/Model"; parseTenantConfig can only turn it on from here.
            GamePadConstants.sequenceSendKey = GamePadConstants.sequenceSendKeyModels.contains(
                Build.BRAND.trim { it <= ' ' } + "/" + Build.MODEL.trim { it <= ' ' }
            )
            for (protocol in WLCGProtocolService.getChangeInitTenantProtocols()) {
                protocol.changeTenant()
            }
            WLLog.debug_w(
                logTag,
                "执行清空数据操作 222。。。。。。 user.id --- " + info.getUserId() + "  tenantKey --- " + info.getTenantKey()
            )
        }
        // PINGRESULT is removed on every initialize, whether or not the tenant changed.
        storage!!.remove("PINGRESULT")
        try {
            // A decrypt failure is printed and leaves decrypted null for getDataToMap.
            decrypted = WLCGSignUtils.decryptByAES(initParams, initKey, 4, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dataToMap: Map<String, String> = WLCGConfigUtils.getDataToMap(decrypted)
        val key = dataToMap["key"]
        // The check is containment, not equality: a decrypted key "ab-KEY-cd" accepts the initKey
        // "KEY".
        if (WLCGStringUtils.isNotEmpty(key) && key!!.contains(initKey!!)) {
            initialized = true
            this.mSdkHostUrl = mSdkHostUrl
            if (TextUtils.isEmpty(mSdkHostUrl)) {
                this.mSdkHostUrl = dataToMap["url"]
            }
            if (TextUtils.isEmpty(this.mSdkHostUrl)) {
                WLLog.e(logTag, "init-->hostUrl is empty")
            }
            val hostValue = this.mSdkHostUrl
            val secret = dataToMap["secret"]
            val secretKey = dataToMap["secretKey"]
            gameParamImpl.gameParam.setHostUrl(hostValue)
            gameParamImpl.gameParam.setTenantKey(initKey)
            gameParamImpl.gameParam.setSecret(secret)
            gameParamImpl.gameParam.setSecretKey(secretKey)
            nodeMode = 1
            WLLog.d("测速", "init 执行 getTenantConfig")
            requestTenantConfig()
            // Registered on the calling thread's message queue, so initialize has to run on a
            // thread with a Looper.
            Looper.myQueue().addIdleHandler(IdleHandlerImpl(this))
        } else {
            WLLog.e(logTag, "初始化失败-----》》key 不一致")
        }
        // Runs whether or not the key matched.
        AsyncTask.run(DelayedNodeRunnable(this, context), 101)
    }

    /**
     * Queues a node speed measurement for gameId. It needs initialization, a connected network and
     * at most four waiting tasks, then builds a MeasureSpeedTask and runs it at once or queues it
     * behind the running task. The network and queue errors dereference listener, so it must be
     * non-null when they occur.
     */
    fun distributeGetNode(
        gameId: String?,
        speedConfig: MeasureSpeedConfigEnum?,
        methodCallType: SdkMethodCallType?,
        needOptimalNode: Boolean,
        needOptimalNodeAsList: Boolean,
        listener: ResultCallBackListener?
    ) {
        WLLog.d(logTag, "distributeGetNode:" + taskQueue.size)
        if (!checkInitialized(listener)) {
            return
        }
        if (!NetworkFactory.getInstance().isNetworkConnected()) {
            listener!!.error(6114, WLCGResUtils.getString(R.string.obrevo_game_get_node_for_network_error))
            return
        }
        if (taskQueue.size > 4) {
            listener!!.error(-1, WLCGResUtils.getString(R.string.obrevo_game_frequent_calls_getnode))
            return
        }
        val taskId = "distributeGetNode-" + taskQueue.size
        val task: MeasureSpeedTask = MeasureSpeedTask(
            this,
            taskId,
            gameId,
            speedConfig,
            methodCallType,
            needOptimalNode,
            needOptimalNodeAsList,
            taskId,
            listener
        )
        if (taskRunning) {
            taskQueue.offer(task)
        } else {
            taskRunning = true
            task.run()
        }
    }

    /**
     * Forwards a command to the cloud game only while a game adapter exists; before start and
     * after exitGame the call is dropped without notice.
     */
    fun sendCmd(cmd: String?, arg: String?, arg1: String?, arg2: String?) {
        if (gameAdapter != null) {
            GameBridge.sendCommandAfterConnect(cmd, arg, arg1, arg2)
        }
    }

    /**
     * Spreads one tenant config JSON over static decode and gamepad settings, the shared speed
     * state and registered services. Most numeric keys apply only when positive, so a missing or
     * zero value keeps the current setting, while nested string entries are parsed in their own
     * try blocks so one malformed entry does not stop the rest.
     */
    fun parseTenantConfig(cfg: JSONObject) {
        val freq = cfg.optInt("logFreq")
        if (freq > 0) {
            logFreq = freq
        }
        cfg.optInt("switchLineThreshold", 2)
        cfg.optInt("velocityDiffer")
        val refreshMins = cfg.optLong("nodeRefreshTime")
        if (refreshMins > 0L) {
            // Minutes to ms: a nodeRefreshTime of 5 gives 300000, the default.
            nodeRefreshTime = refreshMins * 60000L
        }
        cfg.optLong("ispTimeOut")
        cfg.optInt("getIspNum")
        val brand = Build.BRAND
        val model = Build.MODEL
        val configVideoPlayType = cfg.optInt("configVideoPlayType")
        if (configVideoPlayType > 0) {
            DecodeConfigs.videoPlayType = configVideoPlayType
        }
        val decodeFirstFrameTimeout = cfg.optInt("decodeFirstFrameTimeout")
        if (decodeFirstFrameTimeout > 0) {
            DecodeConfigs.decodeFirstFrameTimeout = decodeFirstFrameTimeout
        }
        val rawAudioPlayMode = cfg.optString("AudioPlayMode")
        try {
            val brandModel = "$brand/$model"
            val brandWildcard = "$brand/**"
            val modes = GsonUtils.parseArray(rawAudioPlayMode, String::class.java)
            DecodeConfigs.audioPlayMode = 1
            for (mode in modes) {
                if (TextUtils.equals(mode, brandModel)) {
                    DecodeConfigs.audioPlayMode = 0
                    WLLog.d(CodecUtils.TAG, "AudioPlayMode target1")
                    break
                }
                if (TextUtils.equals(mode, brandWildcard)) {
                    WLLog.d(CodecUtils.TAG, "AudioPlayMode target2")
                    DecodeConfigs.audioPlayMode = 0
                    break
                }
            }
            WLLog.d(CodecUtils.TAG, "mAudioPlayMode:${DecodeConfigs.audioPlayMode}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val sleepAfterStartCodecRaw = cfg.optString("sleepAfterStartCodec")
        var sleepAfterStartCodec = 0
        if (!TextUtils.isEmpty(sleepAfterStartCodecRaw)) {
            try {
                // A JSON object keyed by model: {"X1": 50} gives 50 on model X1 and 0 elsewhere.
                // The value is reset to 0 whenever the key is absent.
                sleepAfterStartCodec = JSONObject(sleepAfterStartCodecRaw).optInt(model)
                WLLog.d(CodecUtils.TAG, "sleepAfterStartCodecms:$sleepAfterStartCodec")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        DecodeConfigs.sleepAfterStartCodec = sleepAfterStartCodec
        // Any value other than the exact string "0", a missing key included, turns
        // resetOriginResolution on.
        DecodeConfigs.resetOriginResolution = !TextUtils.equals(cfg.optString("264ResetOriginResolution"), "0")
        val codecDownConfigRaw = cfg.optString("codecDownConfig")
        WLLog.debug_d(CodecUtils.TAG, "codecDownConfig-->$codecDownConfigRaw")
        try {
            if (!TextUtils.isEmpty(codecDownConfigRaw)) {
                val parsed = GsonUtils.parseObject(codecDownConfigRaw, CodecDownConfig::class.java)
                if (parsed != null) {
                    DecodeConfigs.codecDownConfig = parsed
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val errHandleRaw = cfg.optString("codecErrorHandle")
        WLLog.debug_d(CodecUtils.TAG, "codecErrorHandle-->$errHandleRaw")
        if (!TextUtils.isEmpty(errHandleRaw)) {
            try {
                val parsed = GsonUtils.parseObject(errHandleRaw, CodecErrorHandle::class.java)
                if (parsed != null) {
                    DecodeConfigs.codecErrorHandle = parsed
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val destroyConfigRaw = cfg.optString("DestroyOperateCodecConfig")
        WLLog.debug_d(CodecUtils.TAG, "destroyOperateCodecConfig-->$destroyConfigRaw")
        if (!TextUtils.isEmpty(destroyConfigRaw)) {
            val brandDevice = "$brand/$model"
            val brandWildcard = PathJoiner.join(brand, "/**")
            try {
                val destroyOperate = GsonUtils.parseObject(destroyConfigRaw, SurfaceDestroyOperatCodec::class.java)
                val all: String = destroyOperate.getAll()
                // 1 stops the codec on surface destroy, 2 releases it
                when (all) {
                    "release" -> {
                        DecodeConfigs.destroyOperateDecode = 2
                    }
                    "stop" -> {
                        DecodeConfigs.destroyOperateDecode = 1
                    }
                    else -> {
                        if (destroyOperate.getStop().contains(model) ||
                            destroyOperate.getStop().contains(brandDevice) ||
                            destroyOperate.getStop().contains(brandWildcard)
                        ) {
                            DecodeConfigs.destroyOperateDecode = 1
                        } else if (destroyOperate.getRelease().contains(model) ||
                            destroyOperate.getRelease().contains(brandDevice) ||
                            destroyOperate.getRelease().contains(brandWildcard)
                        ) {
                            DecodeConfigs.destroyOperateDecode = 2
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        WLLog.d(CodecUtils.TAG, "destroyOperateDecode:${DecodeConfigs.destroyOperateDecode}")
        val codecConfigRaw = cfg.optString("codecConfig")
        if (!TextUtils.isEmpty(codecConfigRaw)) {
            try {
                val parsed = GsonUtils.parseObject(codecConfigRaw, CodecConfigEntity::class.java)
                if (parsed != null) {
                    DecodeConfigs.codecConfig = parsed
                    parsed.checkSelf()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        WLLog.d(CodecUtils.TAG, "checkResSupport:${GsonUtils.toJSONString(DecodeConfigs.codecConfig)}")
        val brandName = Build.BRAND.trim { it <= ' ' }
        val brandModel = brandName + "/" + Build.MODEL.trim { it <= ' ' }
        val brandWildcard = PathJoiner.join(brandName, "/**")
        try {
            val list = GsonUtils.parseArray(cfg.optString("sequenceSendKeyModel"), String::class.java)
            val previous = GamePadConstants.sequenceSendKey
            // ORed with the previous value: once true from the built-in list or an earlier config,
            // a later config cannot switch it off.
            GamePadConstants.sequenceSendKey = (list.contains(brandWildcard) || list.contains(brandModel)) or previous
            WLLog.d(GamePadHandler.TAG, "GamePadConstants.sequenceSendKey:${GamePadConstants.sequenceSendKey}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val imeProtocol = WLCGProtocolService.getService(UltraImeProtocol::class.java)
        if (imeProtocol != null) {
            val controller = imeProtocol as UltraImeController
            val imeConfig = cfg.optString("imeConfig")
            WLLog.d(UltraImeController.LOG_TAG, "updateImeConfig:$imeConfig")
            if (!TextUtils.isEmpty(imeConfig)) {
                try {
                    val obj = JSONObject(imeConfig)
                    val intervalInsert = obj.optInt("imeOpenIntervalInsert")
                    // imeOpenIntervalInsert, imeOpenIntervalKeyboardUtils and minInputTextDuration
                    // set the short, medium and long durations, each only when positive.
                    if (intervalInsert > 0) {
                        controller.shortAnimDuration = intervalInsert.toLong()
                    }
                    val intervalKeyboard = obj.optInt("imeOpenIntervalKeyboardUtils")
                    if (intervalKeyboard > 0) {
                        controller.mediumAnimDuration = intervalKeyboard.toLong()
                    }
                    val minInputDuration = obj.optInt("minInputTextDuration")
                    if (minInputDuration > 0) {
                        controller.longAnimDuration = minInputDuration.toLong()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val speedManager = SharedStateHolder.sharedState
        val broadUrl = cfg.optString("broadbandUrl")
        val broadUrlBak = cfg.optString("broadbandUrlBak")
        // Bandwidth and ping settings are applied as read, so a missing key sets 0 or an empty
        // URL; broadbandInterval is in seconds, so 3 becomes 3000.
        speedManager.bandwidthConfig.setBandwidthUrl(broadUrl)
        speedManager.bandwidthConfig.setBandwidthUrlBackup(broadUrlBak)
        val time = cfg.optInt("bandwidthTime")
        val maxByte = cfg.optInt("pingMaxDownloadData")
        val interval = cfg.optInt("broadbandInterval")
        speedManager.bandwidthConfig.setBandwidthReadTimeoutMS(time)
        speedManager.bandwidthConfig.setBandwidthMaxByteData(maxByte)
        speedManager.bandwidthConfig.setBandwidthIntervalMS(interval * 1000)
        val pingNum = cfg.optInt("pingNum")
        val timeOut = cfg.optInt("timeOut")
        speedManager.pingConfig.setPingCount(pingNum)
        speedManager.pingConfig.setPingTimeout(timeOut)
        // Only the exact value "1" turns the new speed API on; a missing key or any other value
        // makes getOptimalNode use the legacy tester.
        val isNewSpeed = cfg.optString("isNewSpeed")
        if (TextUtils.isEmpty(isNewSpeed)) {
            WLLog.d(ConstantsHolder.TAG, "do not contains [isNewSpeed] ,will request origin gamenode.")
            speedManager.useNewSpeedApi = false
        } else {
            speedManager.useNewSpeedApi = TextUtils.equals(isNewSpeed, "1")
        }
        // Each ignore report is replaced only by a non-empty, parsable value; an empty one is
        // logged and keeps the previous filter.
        val ignoreService = WLCGProtocolService.getService(ReportIgnoreProtocol::class.java)
        if (ignoreService != null) {
            val filter = ignoreService as ReportIgnoreFilter
            val ignore6250 = cfg.optString("ignore6250Report")
            try {
                if (!TextUtils.isEmpty(ignore6250)) {
                    filter.ignore6250Report = GsonUtils.parseObject(ignore6250, Ignore6250Report::class.java)
                    WLLog.debug_d(ReportIgnoreFilter.TAG, "ignore6250Report：" + GsonUtils.toJSONString(filter.ignore6250Report))
                } else {
                    WLLog.debug_d(ReportIgnoreFilter.TAG, "ignore6250Report is empty")
                }
            } catch (e: Exception) {
                WLLog.e(ReportIgnoreFilter.TAG, "parse ignore6250Report[$ignore6250] fail", e)
            }
            val ignore6998 = cfg.optString("ignore6998Report")
            try {
                if (!TextUtils.isEmpty(ignore6998)) {
                    filter.ignore6998Report = GsonUtils.parseObject(ignore6998, Ignore6998Report::class.java)
                    WLLog.debug_d(ReportIgnoreFilter.TAG, "ignore6998Report：" + GsonUtils.toJSONString(filter.ignore6998Report))
                } else {
                    WLLog.debug_d(ReportIgnoreFilter.TAG, "ignore6998Report is empty")
                }
            } catch (e: Exception) {
                WLLog.e(ReportIgnoreFilter.TAG, "parse ignore6998Report[$ignore6998] fail", e)
            }
        }
        val statisticsService = WLCGProtocolService.getService(NetworkStatisticsProtocol::class.java)
        if (statisticsService != null) {
            val reporter = statisticsService as NetworkStatisticsReporter
            // Frame-drop and network statistics configs are not replaced while a game runs; they
            // take effect from the next config parsed while idle.
            if (!reporter.gameRunning) {
                try {
                    val drop = cfg.optString("SoAlwaysDropFrameConfig")
                    WLLog.d(NetworkStatisticsReporter.logTag, "SoAlwaysDropFrameConfig:$drop")
                    if (!TextUtils.isEmpty(drop)) {
                        reporter.frameConfig = GsonUtils.parseObject(drop, SoAlwaysDropFrameNiFConfig::class.java)
                    }
                } catch (e: Exception) {
                    WLLog.e(NetworkStatisticsReporter.logTag, "parse SoAlwaysDropFrameConfig fail ", e)
                }
                try {
                    val stats = cfg.optString("StatisticsNetworkConfig")
                    WLLog.d(NetworkStatisticsReporter.logTag, "StatisticsNetworkConfig:$stats")
                    if (!TextUtils.isEmpty(stats)) {
                        reporter.networkConfig = GsonUtils.parseObject(stats, StatisticNetworkConfigEntity::class.java)
                    }
                } catch (e: Exception) {
                    WLLog.e(NetworkStatisticsReporter.logTag, "parse SoAlwaysDropFrameConfig fail ", e)
                }
            } else {
                WLLog.d(NetworkStatisticsReporter.logTag, "parse found in cging")
            }
        }
        val decodeFps = cfg.optInt("decodeFps")
        val renderFps = cfg.optInt("renderFps")
        val validTime = cfg.optInt("validTime")
        WLLog.d(logTag, "decodeFpsThreshold=$decodeFps,renderFpsThreshold=$renderFps,validTime=$validTime")
        // Thresholds and cache expiry change only for positive values.
        if (decodeFps > 0) {
            Constants2.decodeFpsThreshold = decodeFps
        }
        if (renderFps > 0) {
            Constants2.renderFpsThreshold = renderFps
        }
        if (validTime > 0) {
            Constants2.CACHE_EXPIRE_SECONDS = validTime
        }
        val sensorService = WLCGProtocolService.getService(SensorProtocol::class.java)
        if (sensorService != null) {
            (sensorService as SensorController).openExtraSensor = cfg.optBoolean("openExtraSensor", false)
        }
        val socHolder = WLCGProtocolService.getService(CpuAnalyzer::class.java)
        if (socHolder != null) {
            val analyzer = socHolder as SocAnalyzer
            val analysisCpu = cfg.optString("analysisCpu")
            val socRegexMapping = cfg.optString("socRegexMapping")
            // changed becomes true when a non-empty analysisCpu or socRegexMapping differs from
            // the analyzer's current string; both are also stored. Only then does the CPU analysis
            // rerun in the background, and empty values keep the old strings and count as
            // unchanged.
            var changed: Boolean
            if (!TextUtils.isEmpty(analysisCpu)) {
                val store = analyzer.mSotrageProtol
                store?.save("analysis_cpu", analysisCpu)
                changed = !TextUtils.equals(analyzer.mCpuModelEntityListStr, analysisCpu)
                analyzer.mCpuModelEntityListStr = analysisCpu
            } else {
                changed = false
            }
            if (!TextUtils.isEmpty(socRegexMapping)) {
                val store = analyzer.mSotrageProtol
                store?.save("soc_regex_mapping", socRegexMapping)
                changed = !TextUtils.equals(analyzer.mConfig, socRegexMapping) || changed
                analyzer.mConfig = socRegexMapping
            }
            WLLog.d(SocAnalyzer.TAG, "analysisCPUAsync:$changed")
            if (changed) {
                AsyncTask.run(SafeInvokeTask(analyzer, true), 101)
            }
        }
        val configProto = WLCGProtocolService.getService(GameConfigProtocol::class.java)
        if (configProto != null) {
            (configProto as GameConfigImpl).parseTenantConfig(cfg)
        }
        val fpsQualityService = WLCGProtocolService.getService(RenderFpsQualityProtocol::class.java)
        if (fpsQualityService != null) {
            val quality = fpsQualityService as RenderFpsQualityChecker
            val checkCfg = cfg.optString("checkLowRenderFpsAndroid")
            val tag = RenderFpsQualityChecker.TAG
            WLLog.debug_d(tag, "parseTenantConfig:$checkCfg")
            if (!TextUtils.isEmpty(checkCfg)) {
                try {
                    val parsed = GsonUtils.parseObject(checkCfg, CheckRenderFpsQualityEntity::class.java)
                    quality.entity = parsed
                    val modeEnum = quality.renderMode
                    if (modeEnum != null && parsed != null) {
                        // targetRenderMode is a bit mask: checking is on when it shares a bit with
                        // the current render mode, so 3 and 2 give true and 3 and 4 give false.
                        // With no render mode or a null parse, checking is off.
                        quality.checking = (parsed.targetRenderMode and modeEnum.value) != 0
                        WLLog.d(tag, "updateCheck:${quality.checking}")
                    } else {
                        quality.checking = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A missing checkLowRenderFpsAndroid clears the entity but leaves checking as it
                // was.
                quality.entity = null
            }
        }
        val tenantFetcher = WLCGProtocolService.getService(GetTenantConfigProtocol::class.java)
        if (tenantFetcher != null) {
            val fetcher = tenantFetcher as TenantConfigFetcher
            try {
                // TenantConfig supplies the waitDestroyTime that async waits on; a missing or bad
                // entry keeps the previous config.
                val entity = GsonUtils.parseObject(cfg.optString("TenantConfig"), TenantConfigEntity::class.java)
                if (entity != null) {
                    fetcher.tenantConfig = entity
                    entity.checkSelf()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val deviceProtocol = WLCGProtocolService.getService(DeviceWhiteProtocol::class.java)
        deviceProtocol?.parseTenantConfig(cfg)
    }

    /**
     * Fetches and measures nodes for a listener. It fails with 6114 when offline, chooses
     * ONLY_PING for inner SDK calls and ALL otherwise, and wraps callback in NodeResultListener.
     * Once initialization is confirmed it runs initPingUrls, passing listenSpeedDone as
     * needOptimal, if the node list is ready, or posts DelayedNodeRunnable2 for 3000 ms later if
     * not.
     */
    fun getNodeList(listenSpeedDone: Boolean, methodCallType: SdkMethodCallType, callback: ResultCallBackListener?) {
        if (!NetworkFactory.getInstance().isNetworkConnected()) {
            if (callback != null) {
                callback.error(6114, WLCGResUtils.getString(R.string.obrevo_game_get_node_for_network_error))
            }
            return
        }
        // Only calls with listenSpeedDone false send the 6612 dot; the uuid it carries is replaced
        // again below once initialization is confirmed.
        if (!listenSpeedDone) {
            requestUuid = UUID.randomUUID().toString()
            val obj = WLCGConfigUtils.genJOSNObj(
                requestUuid,
                "getNodeList[listener] with[" + methodCallType.name + "]",
                MeasureSpeedConfigEnum.ALL.name,
                "",
                WLCGResUtils.getString(R.string.obrevo_game_call_get_node_count),
                false
            )
            if (WLCGProtocolService.getService(GetNodeByTenantProtocol::class.java) != null) {
                SharedStateHolder.sharedState.reportDot(6612, obj.toString())
            }
        }
        val speedConfig: MeasureSpeedConfigEnum
        if (methodCallType == SdkMethodCallType.SDK_INNER_CALL) {
            speedConfig = MeasureSpeedConfigEnum.ONLY_PING
        } else {
            speedConfig = MeasureSpeedConfigEnum.ALL
        }
        val wrapper = NodeResultListener(callback, methodCallType)
        if (checkInitialized(wrapper)) {
            requestUuid = UUID.randomUUID().toString()
            if (!nodeListReady) {
                // Offline at this point fails with the no-nodes message instead of scheduling the
                // delayed retry.
                if (!NetworkFactory.getInstance().isNetworkConnected()) {
                    wrapper.error(6114, WLCGResUtils.getString(R.string.obrevo_game_get_node_failed_no_nodes))
                } else {
                    mainHandler.postDelayed(
                        DelayedNodeRunnable2(this, wrapper, speedConfig, listenSpeedDone, methodCallType),
                        3000L
                    )
                }
            } else {
                initPingUrls(speedConfig, listenSpeedDone, methodCallType, wrapper)
            }
        }
    }

    /**
     * Ends the current game. It always marks GameSession.sStarted, undoes the NoHotfix crash and
     * receiver hooks, and reports and clears keep-alive entries. With an adapter it disables
     * input, resets the adapter and the shared bridge, stops the game command, queues
     * GameDestroyTask and releases audio, sensors and the speed sampler before dropping the
     * adapter. isSwitching true keeps startGameListener and the file transfer listeners.
     */
    fun exitGame(force: Boolean, isSwitching: Boolean) {
        // async waits on sSyncLock while this is set, so a start that overlaps the teardown pauses
        // there.
        GameSession.sStarted.set(true)
        when (SdkConfigUtils.getSdkType()) {
            SDKTypeEnum.NoHotfix -> {
                CrashCatchFactory.getInstance().callGameExit(force)
                val receiverService = WLCGProtocolService.getService(HandleBroadcastReceiverProtocol::class.java)
                receiverService?.unRegister(appContext)
            }
            else -> {}
        }
        val keepAlive = keepAliveList
        if (keepAlive != null && keepAlive.size > 0) {
            logPoint(6323, "keepAliveForGame:" + GsonUtils.toJSONString(keepAliveList))
            keepAliveList!!.clear()
        }
        val adapter = gameAdapter
        if (adapter != null) {
            // Input dispatching is switched off before anything else is torn down.
            val inputDispatcher = InputDeviceDispatcher.instance
            inputDispatcher.enabled = false
            inputDispatcher.listening = false
            val activity = adapter.activity
            if (activity != null && adapter.lifecycleObserver != null && activity is ComponentActivity) {
                activity.lifecycle.removeObserver(adapter.lifecycleObserver)
            }
            adapter.gamepadManager = null
            adapter.isReleased = true
            adapter.started = false
            adapter.pendingTasks.clear()
            adapter.sessionCache.clear()
            adapter.isSurfaceReady = false
            adapter.isReconnect = false
            adapter.isReconnecting = false
            adapter.bitrateGear = -1
            val weChatFactor = adapter.weChatFactor
            if (weChatFactor != null) {
                weChatFactor.exitGame()
                adapter.weChatFactor.setWechatCallback(null)
            }
            adapter.startFailed = false
            adapter.callType = SdkMethodCallType.APP_CALL
            val bridge = GameConfigManager2.getInstance().gameActivity
            bridge.connectInProgress = true
            WLLog.e(GameSession.LOG_TAG_CODEC, "onDestroy: 清掉缓存")
            // When the bridge had connected and a connect was requested, the calling thread sleeps
            // 1500 ms before the handlers below are cleared.
            if (bridge.wasConnected && bridge.connectRequested) {
                try {
                    Thread.sleep(1500L)
                } catch (ignored: Exception) {
                }
            }
            // Pending auth retries, deferred work and every other message on the work and main
            // handlers are dropped, and the main handler's game callback is detached.
            val workHandler = bridge.workHandler
            if (workHandler != null) {
                val retryRunnable = bridge.authRetryRunnable
                if (retryRunnable != null) {
                    workHandler.removeCallbacks(retryRunnable)
                }
                bridge.workHandler.removeCallbacks(bridge.deferredRunnable)
                bridge.workHandler.removeCallbacksAndMessages(null)
            }
            val exitHandler = bridge.mainHandler
            if (exitHandler != null) {
                exitHandler.removeCallbacks(bridge.connectTimeoutRunnable)
                exitHandler.removeCallbacksAndMessages(null)
                WLLog.d(GameSession.LOG_TAG_GAME, "exitgame")
                exitHandler.gameCallback = null
            }
            bridge.videoStarted = false
            bridge.disconnectPending = false
            bridge.connectSucceeded = false
            val videoService = WLCGProtocolService.getService(VideoService::class.java)
            if (videoService != null) {
                (videoService as GamePadEventHandler).resetPads()
            }
            // stopGameCmd gets the force flag; GameDestroyTask then runs on the ThreadDispatcher,
            // which is created here on first use.
            bridge.mediaCodecController.surfaceReady = false
            bridge.stopGameCmd(force)
            bridge.resetState()
            if (ThreadDispatcher.instance == null) {
                ThreadDispatcher.instance = ThreadDispatcher()
            }
            ThreadDispatcher.instance.post(GameDestroyTask(bridge))
            if (bridge.resolutionManager != null) {
                bridge.resolutionManager = null
            }
            bridge.appContext = null
            bridge.activity = null
            WLCGProtocolService.getService(RenderStatsProtocol::class.java)
            val pendingTask = bridge.pendingTask
            if (pendingTask != null) {
                pendingTask.unregister()
                bridge.pendingTask = null
            }
            val audioPlayer = bridge.audioPlayer
            if (audioPlayer != null) {
                audioPlayer.stopping = true
                audioPlayer.release()
                bridge.audioPlayer = null
            }
            WLLog.e(GameSession.LOG_TAG_GAME, "stoping Game =======================>>>>>.....")
            // Touch points are cleared on an AsyncTask, and only when any were recorded.
            val reportList = adapter.touchPoints
            if (reportList != null && !reportList.isEmpty()) {
                AsyncTask.run(ClearListRunnable(adapter), 100)
            }
            adapter.reportEvent(6118, "exitGame")
            adapter.keyStateMap.clear()
            adapter.isPaused = false
            adapter.handler.removeCallbacksAndMessages(null)
            val sensorController = adapter.sensorController
            if (sensorController != null) {
                sensorController.unregisterSensor()
                adapter.sensorController = null
            }
            adapter.screenAdaptionConfig = null
            // The network speed sampler returns to its starting values: speed 0, lastBytes -1,
            // maxLimitRate 1.0, with its three runnables removed.
            val speedCalculator = NetworkSpeedUtils.instance
            speedCalculator.currentSpeed = 0.0
            speedCalculator.lastTimestamp = 0L
            speedCalculator.sampleCount = 0
            speedCalculator.speedSamples.clear()
            speedCalculator.lastBytes = -1L
            speedCalculator.maxLimitRate = 1.0
            speedCalculator.averageSpeed = 0.0
            speedCalculator.handler.removeCallbacks(speedCalculator.sampleTask)
            speedCalculator.handler.removeCallbacks(speedCalculator.networkCheckRunnable)
            speedCalculator.handler.removeCallbacks(speedCalculator.recoverRunnable)
            adapter.listener = null
            adapter.gameId = ""
            adapter.userId = ""
            adapter.renderAdapter?.detach()
            adapter.renderAdapter = null
            adapter.activity = null
            // Clearing gameAdapter is what makes sendCmd and the other adapter-guarded calls stop
            // forwarding.
            gameAdapter = null
        }
        // These resets run even when no adapter existed.
        qualityEnhancement = 0
        lastNodeState = -1
        weChatCallback = null
        playerInfo = null
        val lifecycleService = WLCGProtocolService.getService(IGameLife::class.java)
        lifecycleService?.onGameExit(force)
        // async calls with isSwitching true after it has already installed the new
        // startGameListener; clearing it here would drop the caller's listener for the game being
        // started.
        if (!isSwitching) {
            startGameListener = null
            val dispatcher = WLCGProtocolService.getService(FileTransferDispatcher::class.java)
            if (dispatcher != null) {
                dispatcher.streamListener = null
                dispatcher.channelListener = null
                dispatcher.audioListener = null
                dispatcher.videoListener = null
                dispatcher.srsListener = null
                dispatcher.localAbility = null
                dispatcher.fileAbility = null
            }
        }
    }

    /**
     * Returns the initialized flag. When it is false, a 6108 error carrying initKey, initParams
     * and a message goes to startGameError for a WLCGListener, to error for a
     * ResultCallBackListener, and always to ReportFactory; any other object, or null, gets no
     * callback.
     */
    fun checkInitialized(task: Any?): Boolean {
        if (!initialized) {
            val error = JSONObject()
            try {
                error.put("initKey", initKey)
                error.put("initParams", initParams)
                error.put("errorMsg", WLCGResUtils.getString(R.string.obrevo_game_init_parameter_verify_failed))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val json = error.toString()
            if (task is WLCGListener) {
                task.startGameError(6108, customerCode, json)
            } else if (task is ResultCallBackListener) {
                task.error(6108, json)
            }
            ReportFactory.reportCode(appContext, 6108, json)
        }
        return initialized
    }
}
