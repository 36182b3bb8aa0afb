package lib.cloud.game.client.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.GameConfigManager
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.core.bean.CustomData
import com.cloud.core.bean.GameStartBean
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.UserInfoBean as CoreUserInfoBean
import com.cloud.core.interfaces.LoadGameStatus
import com.cloud.core.interfaces.QueueStatus
import com.cloud.core.interfaces.SpeedStatus
import com.cloud.core.interfaces.UserStatus
import com.welbenia.common.manager.MilinkAccount
import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.bean.NodeSpeedResult
import com.zennorio.xianjian.mi.bean.QueueResourceBean
import com.zennorio.xianjian.mi.game.Stage
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.zennorio.xianjian.mi.repository.DataRepository
import kotlinx.coroutines.launch
import unnamed.InitCallback
import unnamed.LaunchResult
import unnamed.Logger
import unnamed.StatusListener
import unnamed.ZennoRioClient
import com.cloud.core.bean.NodeResultItem as CoreNodeResultItem
import com.cloud.core.bean.QueueResourceBean as CoreQueueResourceBean

/**
 * The launch screen's steps: the user check on the cloud server, the game plugin (the streaming
 * engine's start-up), the node speed test, the queue and the start of the game. The engine runs
 * speed test, queue and start as one chain once loadGame is called; its answers are handed to
 * the screen step by step.
 */
class GameLoadingViewModel : ViewModel() {

    private val nodeSpeed = MutableLiveData<NodeSpeedResult>()
    private val gameStatus = MutableLiveData<LaunchResult>()
    private val queueResult = MutableLiveData<ResponseResult<QueueResourceBean>>()
    private val state = MutableLiveData<Stage>()
    private val trialTime = MutableLiveData<Long>()
    private val launchResult = MutableLiveData<ResponseResult<*>>()

    private var resolution = "1920x1080"
    private var selectedNode: CoreNodeResultItem? = null
    /** Set once the engine queues on the selected node itself (best or cached node). */
    private var queueStarted = false
    private var autoRetry = true
    private var launching = false

    fun nodeSpeedLiveData(): LiveData<NodeSpeedResult> = nodeSpeed
    fun gameStatusLiveData(): LiveData<LaunchResult> = gameStatus
    fun queueResultLiveData(): LiveData<ResponseResult<QueueResourceBean>> = queueResult
    fun stateLiveData(): MutableLiveData<Stage> = state
    fun trialTimeLiveData(): LiveData<Long> = trialTime

    fun currentNode(): CoreNodeResultItem? = selectedNode

    fun setResolution(resolution: String) {
        this.resolution = resolution
    }

    fun setAutoRetry(autoRetry: Boolean) {
        this.autoRetry = autoRetry
    }

    fun setLaunching(launching: Boolean) {
        this.launching = launching
    }

    fun beginCheck() {
        checkGame()
    }

    /**
     * The user's play time for this game: 0 when the user may play, -104 without play time,
     * -102 when the check fails (the server's code is kept as resErrCode).
     */
    fun checkGame() {
        viewModelScope.launch {
            val gameId = GameInfoManager.getInstance().getGameId()
            val result = DataRepository.instance.acquireUserInfo(gameId, MilinkAccount.getInstance().getBase64Uuid())
            val user = result.data
            if (!result.isSucceed || user == null) {
                Logger.log("用户信息检查失败 code=${result.code} message=${result.message}")
                gameStatus.value = LaunchResult(-102, result.code, result.message)
                return@launch
            }
            GameManager.setUserInfo(user)
            if (!user.isVip) {
                // The server counts the remaining time in minutes.
                val seconds = user.getTrailDuration() * 60
                trialTime.value = seconds
                if (seconds <= 0) {
                    gameStatus.value = LaunchResult(-104, result.code, result.message)
                    return@launch
                }
            }
            gameStatus.value = LaunchResult(0, result.code, result.message)
        }
    }

    /**
     * Starts the streaming engine with the game's key; [callback] gets [PLUGIN_INSTALLED] once it
     * runs, otherwise the engine's code (101 when the game has no key).
     */
    fun installPlugin(callback: (Int) -> Unit) {
        val initParam = GameConfigManager.instance.buildInitParam()
        if (initParam == null) {
            callback(101)
            return
        }
        ZennoRioClient.init(initParam, InitCallback { statusCode, _ ->
            viewModelScope.launch { callback(if (statusCode == 0) PLUGIN_INSTALLED else statusCode) }
        })
    }

    /** Loads the game on the engine: its speed test picks the node, then it queues there. */
    fun testNodeSpeed() {
        selectedNode = null
        queueStarted = false
        val account = MilinkAccount.getInstance()
        val games = GameInfoManager.getInstance()
        val param = LoadGameParam(
            account.getUuid(), account.getBase64Uuid(), account.getServiceToken(), account.getMid(),
            games.getGameId(), games.getVendorSourceId(), resolution, isPcGame = games.isX86()
        )
        ZennoRioClient.loadGame(param, listener)
    }

    /** Queues on the selected node unless the engine already queues there. */
    fun startQueueRequest() {
        val node = selectedNode ?: return
        if (queueStarted) return
        queueStarted = true
        ZennoRioClient.startQueue(node, false, null, false)
    }

    /** Queues again on the selected node. */
    fun queueGame() {
        queueStarted = false
        startQueueRequest()
    }

    /** Stops the engine's queue polling. */
    fun stopPolling() {
        ZennoRioClient.startVideo()
    }

    /** Leaves the queue: the engine stops polling and tells the server. */
    fun cancelQueue() {
        queueStarted = false
        ZennoRioClient.exitGame()
    }

    /**
     * The engine sends the start request itself as soon as the queue hands out the ticket for
     * this session; the answer arrives here.
     */
    fun launchGame(sessionId: String, vendorCode: String): LiveData<ResponseResult<*>> {
        Logger.log("启动游戏 sessionId=$sessionId vendorCode=$vendorCode")
        return launchResult
    }

    private val listener = object : StatusListener {
        override fun onCode(code: Int) {
            Logger.log("引擎状态码 $code")
        }

        override fun onUserStatus(statusCode: UserStatus, code: Int, message: String?, userInfoBean: CoreUserInfoBean?) {
            // The user passed the check before; only a failure now stops the load.
            when (statusCode) {
                UserStatus.STATUS_FAILED -> gameStatus.postValue(LaunchResult(-102, code, message ?: ""))
                UserStatus.STATUS_NO_PLAY_TIME -> gameStatus.postValue(LaunchResult(-104, code, message ?: ""))
                else -> Unit
            }
        }

        override fun onSpeedTestStatus(
            statusCode: SpeedStatus, errorCode: Int, message: String?,
            nodeList: List<CoreNodeResultItem>?, selectNode: CoreNodeResultItem?
        ) {
            when (statusCode) {
                SpeedStatus.CODE_CACHE_NODE -> {
                    selectedNode = selectNode
                    queueStarted = true
                    nodeSpeed.postValue(NodeSpeedResult(0, message, listOfNotNull(selectNode).map { toOld(it) }))
                }
                SpeedStatus.CODE_SPEED_COMPLETE -> {
                    selectedNode = selectNode
                    nodeSpeed.postValue(NodeSpeedResult(0, message, nodeList?.map { toOld(it) }))
                }
                SpeedStatus.CODE_SPEED_BEST_NODE_QUEUE -> queueStarted = true
                SpeedStatus.CODE_SPEED_FAIL, SpeedStatus.CODE_SPEED_EMPTY_NODE ->
                    nodeSpeed.postValue(NodeSpeedResult(if (errorCode != 0) errorCode else -1, message, null))
                else -> Unit
            }
        }

        override fun onBandWidthStatus(bandwidth: Double) {
            selectedNode?.bandwidth = bandwidth
        }

        override fun onQueueStatus(status: QueueStatus, code: Int, message: String?, queueResourceBean: CoreQueueResourceBean?) {
            when (status) {
                QueueStatus.STATE_QUEUE_CANCEL -> Unit
                QueueStatus.STATE_QUEUE_REQ_FAILURE -> queueResult.postValue(ResponseResult(code, message ?: "", null))
                else -> queueResult.postValue(ResponseResult(0, message ?: "", queueResourceBean?.let { toOld(it) }))
            }
        }

        override fun onLoadGameStatus(
            status: LoadGameStatus, gameStartBean: GameStartBean?, customData: CustomData?, code: Int?, msg: String?
        ) {
            if (status == LoadGameStatus.STATUS_SUCCESS) {
                launchResult.postValue(ResponseResult(0, msg ?: "", gameStartBean))
            } else {
                launchResult.postValue(ResponseResult<GameStartBean>(code ?: -1, msg ?: "", null))
            }
        }
    }

    private fun toOld(node: CoreNodeResultItem): NodeResultItem =
        GsonUtils.fromJson(GsonUtils.toJson(node), NodeResultItem::class.java)

    private fun toOld(bean: CoreQueueResourceBean): QueueResourceBean =
        GsonUtils.fromJson(GsonUtils.toJson(bean), QueueResourceBean::class.java)

    companion object {
        /** The code the game plugin answers once it is installed and running. */
        const val PLUGIN_INSTALLED = 110
    }
}
