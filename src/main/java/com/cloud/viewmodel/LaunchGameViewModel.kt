/*
 * Drives a cloud-game launch: loadGame builds a LoadGameParam from account, game and app globals,
 * reports client variables, then gives ZennoRioClient a StatusListener. The client's callbacks go
 * to dealUserStatus, dealSpeedTestStatus, dealQueueStatus and onLoadGameResult. These update
 * shared state such as selectedNode, cachedNodeList and the user info manager, and publish results
 * on LiveData fields for the UI to observe. Queueing through startQueue, startQuickQueue or
 * reloadGame needs selectedNode to be set first by a speed-test or cache callback, because
 * requestQueue does nothing while it is null. installPlugin initialises the client separately, and
 * game config is fetched on its own and cached in MMKV.
 */
package com.cloud.viewmodel

import android.os.SystemClock
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.business.net.manager.UserInfoManager
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.AppProcessTrack
import com.cloud.core.CacheNodeManager
import com.cloud.core.bean.CustomData
import com.cloud.core.bean.DurationMessage
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.GameStartBean
import com.cloud.core.bean.Interest
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.LoadGameResult
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.NodeSpeedResult
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.bean.QueueResult
import com.cloud.core.bean.UserInfoBean
import com.cloud.core.interfaces.ZennoRioStatus
import com.cloud.core.interfaces.LoadGameStatus
import com.cloud.core.interfaces.QueueStatus
import com.cloud.core.interfaces.SpeedStatus
import com.cloud.core.interfaces.UserStatus
import com.zennorio.xianjian.mi.bean.AuthLoginAccount
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.network.NetworkHelper
import unnamed.AppConfig
import unnamed.BaseViewModel
import unnamed.ZennoRioClient
import unnamed.ZennoRioLogger
import unnamed.CoroutineLauncher
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import unnamed.FoldDeviceUtils
import unnamed.InitCallback
import unnamed.LaunchResult
import unnamed.NetworkSignal
import unnamed.NodeListCallback
import unnamed.StatusListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 拉起游戏
 * 1. 初始化游戏
 * 2. 加载用户信息
 * 3. 分配测速节点
 * 4. 发起排队
 */
class LaunchGameViewModel : BaseViewModel() {
    /**
     * Node chosen by the last CODE_CACHE_NODE or CODE_SPEED_COMPLETE callback. requestQueue reads
     * it and onBandWidthStatus writes measured bandwidth onto it; other speed statuses leave it
     * unchanged.
     */
    var selectedNode: NodeResultItem? = null

    val loadingFlag: AtomicBoolean = AtomicBoolean(false)

    // 错误码
    val errorCodeLiveData: ExternalLiveData<Int> = ExternalLiveData()

    // 节点测速结果
    var speedResultLiveData: ExternalLiveData<NodeSpeedResult> = ExternalLiveData()
    /**
     * Receives every value from onBandWidthStatus, and is posted even when selectedNode is null.
     */
    var bandwidthLiveData: ExternalLiveData<Double> = ExternalLiveData()
    /**
     * Set with value on the main dispatcher rather than with postValue, which can drop
     * intermediate values when several posts arrive before the main thread runs.
     */
    var queueResultLiveData: ExternalLiveData<QueueResult> = ExternalLiveData()
    /**
     * Filled by refreshNodeList with a mutable copy of the list that ZennoRioClient.chooseNode
     * returns.
     */
    var nodeListLiveData: UnPeekLiveData<MutableList<NodeResultItem>> = UnPeekLiveData()
    var loadGameResultLiveData: ExternalLiveData<LoadGameResult> = ExternalLiveData()
    var userInfoLiveData: ExternalLiveData<UserInfoBean> = ExternalLiveData()
    /**
     * Carries a LaunchResult from dealUserStatus: -102 for a failure or for a success without user
     * info, -104 when play time has run out. The second value is the client's own code.
     */
    var failureLiveData: ExternalLiveData<LaunchResult> = ExternalLiveData()

    // 加载游戏重启游戏 code
    var restartCodeLiveData: ExternalLiveData<Int> = ExternalLiveData()
    /**
     * startQueue returns early while this is true.
     */
    private var isQueuing = false
    /**
     * elapsedRealtime taken at the start of loadGame, passed as the start time of the
     * cloudUser_api user event in dealUserStatus.
     */
    private var startTime: Long = 0
    /**
     * True only when the last installPlugin init callback reported status 0.
     */
    var loadSucceeded = false
    var needRestart = false
    var tracked = false
    var speedTested = false
    var quickQueue = false

    var durationMessage: DurationMessage? = null
    /**
     * Kept only when a completed speed test returned more than one node; otherwise reset to null.
     */
    var cachedNodeList: List<NodeResultItem>? = null

    // 用户信息
    var accountLiveData: UnPeekLiveData<AuthLoginAccount?> = UnPeekLiveData()

    // 游戏配置信息
    var gameConfigLiveData: ExternalLiveData<ApiResponse<GameConfigInfo>> = ExternalLiveData()
    /**
     * Posts queueResourceBean?.isArchiving(), so it receives null when a queue callback carries no
     * resource bean.
     */
    var queueArchivingLiveData: ExternalLiveData<Boolean?> = ExternalLiveData()

    /**
     * Sent as-is in LoadGameParam, so a caller must change it before loadGame for it to take
     * effect.
     */
    var resolution: String = "1920x1080"

    /**
     * 获取游戏配置
     */
    val gameConfig: ExternalLiveData<GameConfigInfo>
        get() {
            // A new LiveData is created on every read of gameConfig, so each access starts its own
            // fetch and observers must keep the instance returned.
            val resultLiveData: ExternalLiveData<GameConfigInfo> = ExternalLiveData()
            CoroutineLauncher.launch(viewModelScope) {
                val response = repository.getGameConfigInfo(
                    GameInfoManager.instance.gameId
                )
                val configInfo = response.data
                // Success needs both code 0 and non-null data. The fresh config is written to MMKV
                // under game_config before loadGameConfig reloads the manager from it.
                if (response.code == 0 && configInfo != null) {
                    //本地缓存
                    val mmkv = PMMKV.getInstance().mmkv
                    mmkv?.encode("game_config", GsonUtils.toJson(configInfo))

                    //刷新最新配置
                    GameConfigManager.instance.loadGameConfig()
                    resultLiveData.postValue(configInfo)
                } else {
                    // On failure this falls back to whatever loadGameConfig returns; if that is
                    // null, nothing is posted and observers never get a value.
                    val gameConfig = GameConfigManager.instance.loadGameConfig()
                    gameConfig?.let {
                        resultLiveData.postValue(it)
                    }
                }
            }
            return resultLiveData
        }

    /**
     * 获取游戏配置，结果通过 gameConfigLiveData 返回
     */
    fun getGameConfigByLoading(): ExternalLiveData<ApiResponse<GameConfigInfo>> {
        // Unlike the gameConfig getter, this reuses the shared gameConfigLiveData and posts the
        // whole response on success and failure alike, so observers must check code and data
        // themselves.
        CoroutineLauncher.launch(viewModelScope) {
            val response = repository.getGameConfigInfo(
                GameInfoManager.instance.gameId
            )
            if (response.code == 0 && response.data != null) {
                val mmkv = PMMKV.getInstance().mmkv
                mmkv?.encode("game_config", GsonUtils.toJson(response.data))
                // The null check above makes this cast succeed.
                GameConfigManager.instance.updateGameConfig(response.data as GameConfigInfo)
                gameConfigLiveData.postValue(response)
            } else {
                gameConfigLiveData.postValue(response)
            }
        }
        return gameConfigLiveData
    }

    fun refreshNodeList(nodeList: MutableList<NodeResultItem>) {
        // Posts the list returned in the callback, copied into a new mutable list, rather than the
        // argument passed in.
        ZennoRioClient.chooseNode(nodeList, object : NodeListCallback {
            override fun onNodeListReceived(nodeList: List<NodeResultItem>) {
                nodeListLiveData.postValue(nodeList.toMutableList())
            }
        })
    }

    fun reportClientInfo() {
        // Null sourceId and sessionId become empty strings; the other AppGlobal and
        // GameInfoManager values are passed through unchanged.
        val sceneType = AppGlobal.instance.sceneType
        val sourceId = AppGlobal.instance.sourceId ?: ""
        val sdkVersioName = AppGlobal.instance.sdkVersion
        val extraInfo = AppGlobal.instance.extraInfo
        val sceneName = AppGlobal.instance.sceneName
        val sessionId = AppGlobal.instance.sessionId ?: ""
        val sunshineVendorSourceId =
            GameInfoManager.Companion.instance.vendorSourceId
        ZennoRioClient.setClientVariables(
            sceneType,
            sourceId,
            sdkVersioName,
            extraInfo,
            sceneName,
            sessionId,
            sunshineVendorSourceId
        )
    }

    fun installPlugin() {
        // A null init param is reported with the same 101 code and toast as a failed init.
        val initParamBean = GameConfigManager.instance.buildInitParam()
        if (initParamBean != null) {
            ZennoRioClient
                .init(initParamBean, InitCallback { statusCode, message ->
                    if (statusCode != 0) {
                        errorCodeLiveData.postValue(101)
                        ToastUtils.showShort("游戏插件安装失败,请退出重试!")
                    } else {
                        errorCodeLiveData.postValue(statusCode)
                        ZennoRioClient.setDebugMode(false)
                    }
                    loadSucceeded = statusCode == 0
                })
        } else {
            errorCodeLiveData.postValue(101)
            ToastUtils.showShort("游戏插件安装失败,请退出重试!")
        }
    }

    /**
     * 开始拉游戏
     */
    fun loadGame(needKick: Boolean = false) {
        // Marks the check step under the same cloudUser_api name that dealUserStatus later
        // reports.
        AppProcessTrack.setLinkEvent(AppProcessTrack.EVENT.EVENT_CHECK, "cloudUser_api")
        startTime = SystemClock.elapsedRealtime()
        // Credentials are read from MilinkAccount each time loadGame runs, so a retry picks up
        // current values.
        val msToken = MilinkAccount.getInstance().getUuid()
        val milinkUserInfo = MilinkAccount.getInstance().getBase64Uuid()
        val serviceToken = MilinkAccount.getInstance().getServiceToken()
        val miId = MilinkAccount.getInstance().getMid()
        val gameId = GameInfoManager.Companion.instance.gameId
        val sunshineVendorSourceId =
            GameInfoManager.Companion.instance.vendorSourceId
        val sourceId = AppGlobal.instance.sourceId
        val language = AppConfig.getLanguage()
        val region = AppConfig.region
        // Arguments are positional, so their order must match the LoadGameParam constructor.
        // Swapping two strings, such as msToken and serviceToken, would still compile.
        val loadGameParam = LoadGameParam(
            msToken,
            milinkUserInfo,
            serviceToken,
            miId,
            gameId,
            sunshineVendorSourceId,
            resolution,
            sourceId,
            needKick,
            language,
            region,
            GameInfoManager.Companion.instance.isX86,
            FoldDeviceUtils.isMultiDisplay()
        )
        // 参数中含登录凭证，只记录非敏感字段
        Logger.info("loadGameParam: gameId: $gameId, resolution: $resolution, needKick: $needKick")
        // Client variables are set before loadGame starts, so the client has this launch's scene
        // and session values.
        reportClientInfo()
        // Each callback logs and delegates to a private handler, except onBandWidthStatus and
        // onCode, which act inline.
        ZennoRioClient.loadGame(loadGameParam, object : StatusListener {

            override fun onUserStatus(
                statusCode: UserStatus,
                code: Int,
                message: String?,
                userInfoBean: UserInfoBean?
            ) {
                Logger.d("loadGame #onUserStatus: $statusCode, code: $code, message: $message")
                dealUserStatus(statusCode, code, message, userInfoBean)
            }

            override fun onLoadGameStatus(
                status: LoadGameStatus,
                gameStartBean: GameStartBean?,
                customData: CustomData?,
                code: Int?,
                msg: String?
            ) {
                Logger.d("loadGame #onLoadGameStatus status = $status code: $code, message: $msg")
                onLoadGameResult(status, gameStartBean, customData, code, msg)
            }

            override fun onBandWidthStatus(bandwidth: Double) {
                // Bandwidth is written onto the selected node so later readers of selectedNode see
                // the measured value. If no node is selected yet, only the LiveData receives it.
                selectedNode?.bandwidth = bandwidth
                bandwidthLiveData.postValue(bandwidth)
            }

            override fun onQueueStatus(
                status: QueueStatus,
                code: Int,
                message: String?,
                queueResourceBean: QueueResourceBean?
            ) {
                Logger.d("loadGame #onQueueStatus status = $status code: $code, message: $message")
                dealQueueStatus(status, code, message, queueResourceBean)

            }

            override fun onSpeedTestStatus(
                statusCode: SpeedStatus,
                errorCode: Int,
                message: String?,
                nodeList: List<NodeResultItem>?,
                selectNode: NodeResultItem?
            ) {
                Logger.d("loadGame #onSpeedTestStatus statusCode = $statusCode ,nodeList = $nodeList,selectNode: $selectNode code: $errorCode, message: $message")
                dealSpeedTestStatus(statusCode, errorCode, message, nodeList, selectNode)
            }

            override fun onCode(code: Int) {
                Logger.d("loadGame #reStartGame code: $code")
                // Each code is forwarded unchanged for the UI to decide on a restart.
                restartCodeLiveData.postValue(code)
            }
        })
    }

    /**
     * 重启游戏
     */
    fun reloadGame() {
        // Requeues on the current selectedNode with needKick true and no quick queue or interest.
        // Unlike startQueue, it does not check isQueuing.
        requestQueue(needKick = true)
    }

    fun setDefaultDisplayLevel() {
        // Stores the ordinal of AUTO_HD, so reordering GameDisplay changes what this saved value
        // means.
        val mmkv = PMMKV.getInstance().mmkv
        mmkv?.encode("display_level", GameDisplay.AUTO_HD.ordinal)
    }


    /**
     * Bundles the callback arguments unchanged into one LoadGameResult, posted for every load
     * status, failures included.
     */
    private fun onLoadGameResult(
        status: LoadGameStatus,
        gameStartBean: GameStartBean?,
        customData: CustomData?,
        code: Int?,
        msg: String?
    ) {
        Logger.info("onLoadGameSuccess :customData: $customData")
        loadGameResultLiveData.postValue(
            LoadGameResult(
                status,
                gameStartBean,
                customData,
                code,
                msg
            )
        )
    }

    private fun dealQueueStatus(
        status: QueueStatus,
        code: Int,
        message: String?,
        queueResourceBean: QueueResourceBean?
    ) {
        CoroutineLauncher.launch(viewModelScope, context = Dispatchers.Main) {
            Logger.info("onQueueStatus : $status, responseResult: $queueResourceBean")
            queueResultLiveData.value = QueueResult(
                status,
                code,
                message,
                queueResourceBean
            )
            // This value is posted while queueResultLiveData above is set directly, so observers
            // can see the queue result before the archiving flag.
            queueArchivingLiveData.postValue(queueResourceBean?.isArchiving())
            Logger.info("onQueueStatus : " + queueResourceBean?.isArchiving())
        }
    }


    private fun dealSpeedTestStatus(
        statusCode: SpeedStatus,
        errorCode: Int,
        message: String?,
        nodeList: List<NodeResultItem>?,
        selectNode: NodeResultItem?
    ) {
        // Only CODE_CACHE_NODE and CODE_SPEED_COMPLETE change selectedNode. Every other status
        // keeps the previous node, yet still reaches AppGlobal.setNode and speedResultLiveData
        // below.
        when (statusCode) {
            SpeedStatus.CODE_CACHE_NODE -> {
                selectedNode = selectNode
            }

            SpeedStatus.CODE_SPEED_COMPLETE -> {
                selectedNode = selectNode
                Logger.debug("测速完成 size = ${nodeList?.size}")
                // A list of zero or one node is not kept. For example, a completed test with a
                // single node sets cachedNodeList to null while selectedNode still becomes
                // selectNode.
                cachedNodeList = if (nodeList != null && nodeList.size > 1) {
                    nodeList
                } else {
                    null
                }
            }

            else -> {}
        }
        // AppGlobal is updated on every speed callback, with a null id and name while no node has
        // been selected.
        AppGlobal.instance.setNode(selectedNode?.nodeId, selectedNode?.nodeName)
        CoroutineLauncher.launch(viewModelScope, context = Dispatchers.Main) {
            // The result carries the callback's selectNode, which for statuses other than the two
            // above may differ from selectedNode.
            speedResultLiveData.value = NodeSpeedResult(
                statusCode,
                errorCode,
                message,
                nodeList,
                selectNode
            )
        }
    }

    private fun dealUserStatus(
        statusCode: UserStatus,
        code: Int,
        message: String?,
        userInfoBean: UserInfoBean?
    ) {
        Logger.info("onUserStatus: $statusCode, message: $message")
        // STATUS_FAILED and a success with a null userInfoBean both give -102. STATUS_NO_PLAY_TIME
        // gives -104 but still stores any user info it received. Other statuses publish nothing.
        when (statusCode) {
            UserStatus.STATUS_SUCCESS -> if (userInfoBean != null) {
                UserInfoManager.instance.userInfo = userInfoBean
                userInfoLiveData.postValue(userInfoBean)
            } else {
                failureLiveData.postValue(
                    LaunchResult(
                        -102,
                        code,
                        message ?: ""
                    )
                )
            }

            UserStatus.STATUS_FAILED -> failureLiveData.postValue(
                LaunchResult(
                    -102,
                    code,
                    message ?: ""
                )
            )

            UserStatus.STATUS_NO_PLAY_TIME -> {
                userInfoBean?.let { UserInfoManager.instance.userInfo = it }
                failureLiveData.postValue(
                    LaunchResult(
                        -104,
                        code,
                        message ?: ""
                    )
                )
            }

            else -> {}
        }
        // Both events are reported for every user status, failures included, with the success flag
        // always true.
        with(UserInfoManager.instance) {
            AppProcessTrack.reportUserEvent(
                "cloudUser_api",
                true,
                startTime,
                priorityQueuedTimes = getPriorityQueuedTimes(),
                isX86 = GameInfoManager.instance.isX86,
                lastLoginTime = lastLoginTime,
                priorityQueuedSavedSeconds = getPriorityQueuedSavedSeconds()
            )
        }
        // consuming_time is measured from AppProcessTrack.getLastTime(), not from this view
        // model's startTime.
        AppProcessTrack.reportUserEvent(
            "consuming_time",
            true,
            AppProcessTrack.getLastTime()
        )
    }

    /**
     * 加载并开始游戏
     */
    fun startQueue() {
        if (isQueuing) return
        requestQueue()
    }

    fun startQuickQueue() {
        // Queues with quickQueue and needKick both true, passing the user's firstQueueInterest as
        // read when the coroutine runs.
        CoroutineLauncher.launch(viewModelScope) {
            requestQueue(true, UserInfoManager.instance.firstQueueInterest, true)
        }
    }

    fun quitQueue() {
        ZennoRioLogger.info("中止轮询任务.....")
        ZennoRioClient.startVideo()
    }

    fun trackNodeInfo(
        nodeResult: NodeResultItem,
        signalInfo: NetworkSignal?,
        speedType: Int,
        speedAgain: Int
    ) {
        // Each metric is converted to a string for trackNetInfo. Missing signal info is reported
        // as 0 for strength and level, and the fixed -1 argument is passed as-is.
        CoroutineLauncher.launch(viewModelScope) {
            val networkType = NetworkHelper.getNetworkType()
            AppEventTrack.getInstance().trackNetInfo(
                "712.0.0.0.20139",
                nodeResult.pingResult.toString(),
                nodeResult.bandwidth.toString(),
                -1,
                (signalInfo?.signalStrength ?: 0).toString(),
                (signalInfo?.signalLevel ?: 0).toString(),
                networkType.toString(),
                speedType.toString(),
                speedAgain.toString(),
                CacheNodeManager.instance.curSsid
            )
        }
    }

    /**
     * 开始排队
     */
    private fun requestQueue(
        quickQueue: Boolean = false, interest: Interest? = null, needKick: Boolean = false
    ) {
        // Copying to a local keeps one node for the call even if a callback replaces selectedNode
        // meanwhile. With no node selected, nothing is queued.
        val selected = selectedNode
        selected?.let {
            ZennoRioClient.startQueue(it, quickQueue, interest, needKick)
        }
    }

    fun getZennoRioStatus(): ZennoRioStatus {
        // Reads the client's current gameStatus at call time; nothing is cached here.
        return ZennoRioClient.gameStatus
    }

}
