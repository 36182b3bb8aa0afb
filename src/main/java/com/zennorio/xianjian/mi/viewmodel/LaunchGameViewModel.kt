/*
 * Runs the steps before a cloud game launches: it loads the game config, gets candidate server
 * nodes, ranks them by queue wait and ping, then queues for a game resource. Results reach
 * observers through LiveData fields. The two top-level functions make network calls on IO; one
 * caches the config and the other writes queue data onto the node items it is given. In the view
 * model, pingNode initialises the SDK and asks gameRepository for node JSON, then onPingNodeResult
 * dedupes the nodes, adds queue state and posts them to speedResult. Queueing needs bestNode to be
 * set; after server resources are cleared, beginQueue starts a PollTask. Chosen nodes are cached
 * in MMKV under keys built from a network key and vendorSourceId, with a timestamp that expires
 * after two days.
 */
package com.zennorio.xianjian.mi.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.ExternalLiveData
import com.blankj.utilcode.util.GsonUtils
import com.zennorio.xianjian.mi.bean.GameConfigInfo
import com.zennorio.xianjian.mi.bean.NodeQueueLength
import com.zennorio.xianjian.mi.bean.NodeResultItem
import com.zennorio.xianjian.mi.manager.GameManager
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import com.welbenia.common.mmkv.PMMKV
import unnamed.toJsonBody
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import unnamed.LaunchResult
import unnamed.Logger
import network.ApiClient
import org.json.JSONArray
import org.json.JSONObject
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.zennorio.xianjian.mi.MiApplication
import com.zennorio.xianjian.mi.bean.DurationMessage
import com.zennorio.xianjian.mi.bean.GameInfo
import com.zennorio.xianjian.mi.bean.GameStartBean
import com.zennorio.xianjian.mi.bean.NodeBodyList
import com.zennorio.xianjian.mi.bean.NodeSpeedResult
import com.zennorio.xianjian.mi.bean.QueueResourceBean
import com.zennorio.xianjian.mi.bean.SignalInfo
import com.zennorio.xianjian.mi.bean.UserInfoBean
import com.zennorio.xianjian.mi.game.Stage
import com.zennorio.xianjian.mi.report.AppProcessTrack
import com.zennorio.xianjian.mi.task.PollTask
import unnamed.DeviceInfoHelper
import com.welbenia.common.network.NetworkHelper
import unnamed.BaseViewModel
import gamesdk.GameInitChecker
import gamesdk.GameInitCheckerFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ping.Ping
import pinger.PingTester
import pingstats.PingResult
import pingstats.SpeedInfo
import java.util.concurrent.atomic.AtomicInteger

/**
 * Any exception from the request is turned into an error response by ApiException.handle, so the
 * LiveData always gets a value. On code 0 with data, the config is also stored as JSON under
 * "game_config" and handed to GameManager before it is posted.
 */
suspend fun getGameConfigByLoading(
    gameConfigInfoLiveData: ExternalLiveData<ResponseResult<GameConfigInfo?>?>
) {
    val result = withContext(Dispatchers.IO) {
        supervisorScope {
            runCatching {
                val token = GameManager.token()
                ApiClient.apiService.getGameConfig(token)
            }.onSuccess {
                Logger.setTag("HTTP_LOG")
                Logger.i("response $it")
            }.getOrElse {
                it.printStackTrace()
                Logger.setTag("HTTP_LOG")
                Logger.e("request error:" + it.message)
                // Only reached on failure; the converted response becomes result, so later code
                // reads code and data the same way in both cases.
                ApiException.handle(it).toResponse()
            }
        }
    }
    //处理本地缓存
    if (result.code == 0 && result.data != null) {
        PMMKV.getInstance().getMmkv()?.encode(
            "game_config",
            GsonUtils.toJson(result.data)
        )
        result.data.let {
            GameManager.setGameConfig(it)
        }
        // Both branches post the same result; the only difference is the caching above.
        gameConfigInfoLiveData.postValue(result)
    } else {
        gameConfigInfoLiveData.postValue(result)
    }
}

/**
 * Sorts the caller's list in place by ping and asks the server for queue lengths of those node
 * ids. It copies waiting count, display status and wait time onto matching items, then sorts again
 * by wait, then ping. If the request fails or returns no data, items keep their old values and the
 * second sort still runs.
 */
suspend fun getQueueState(nodeList: MutableList<NodeResultItem>) {
    // 根据延迟结果按升序排序
    Collections.sort(nodeList, object : Comparator<NodeResultItem?> {
        override fun compare(o1: NodeResultItem?, o2: NodeResultItem?): Int {
            if (o1 == null || o2 == null) {
                return 0
            }
            // Ascending order: a node with ping 30 goes before one with 80, because 30 - 80 is
            // negative.
            return o1.pingResult - o2.pingResult // 按延迟结果升序排序
        }
    })
    // Body is {"nodes":[...]}, with the ids in ping order.
    val requestNode = JSONObject()
    val jsonArray = JSONArray()
    for (node in nodeList) {
        jsonArray.put(node.nodeId)
    }

    requestNode.put("nodes", jsonArray)
    val body = toJsonBody(requestNode.toString())
    Logger.log(requestNode.toString())
    val result = withContext(Dispatchers.IO) {
        supervisorScope {
            runCatching {
                val token = GameManager.token()
                ApiClient.apiService.getQueueLength(token, body)
            }.onSuccess {
                Logger.setTag("HTTP_LOG")
                Logger.i("response $it")
            }.getOrElse {
                it.printStackTrace()
                Logger.setTag("HTTP_LOG")
                Logger.e("request error:" + it.message)
                ApiException.handle(it).toResponse()
            }
        }
    }
    val queueInfoList = result.data
    if (!queueInfoList.isNullOrEmpty()) {
        // Indexes the reply by node id so each list item is matched with one lookup; if the reply
        // repeats a node, the last entry wins.
        val queueInfoMap = ArrayMap<String, NodeQueueLength>()
        for (queueInfo in queueInfoList) {
            queueInfoMap.put(queueInfo.node, queueInfo)
        }
        for (nodeItem in nodeList) {
            if (queueInfoMap.containsKey(nodeItem.nodeId)) {
                val queueInfo = queueInfoMap.get(nodeItem.nodeId)
                nodeItem.queueNumber = queueInfo?.waitingNum?.toInt() ?: 0
                nodeItem.nodeDisplayStatus = queueInfo?.nodeDisplayStatus ?: 1
                // VIP users wait only the member time; other users wait ordinary plus member time.
                // For example, ordinary 120 and member 30 give 30 for VIP and 150 for others.
                if (GameManager.userInfo()?.isVip == true) {
                    nodeItem.needWaitSeconds = queueInfo?.memberNeedWaitSeconds ?: 0L
                } else {
                    nodeItem.needWaitSeconds = (queueInfo?.ordinaryNeedWaitSeconds
                        ?: 0L) + (queueInfo?.memberNeedWaitSeconds ?: 0L)
                }
            }
        }
    }
    // 按等待时间升序排序，等待时间相同时按延迟结果排序
    Collections.sort(nodeList, object : Comparator<NodeResultItem?> {
        override fun compare(o1: NodeResultItem?, o2: NodeResultItem?): Int {
            if (o1 == null || o2 == null) {
                return 0
            }
            // When waits tie, for example 60 and 60, ping decides: 30 vs 90 gives -60, so the 30
            // ms node comes first.
            val comparison = (o1.needWaitSeconds - o2.needWaitSeconds)
            if (comparison == 0L) {
                return o1.pingResult - o2.pingResult
            }
            return comparison.toInt()
        }
    })
}

class LaunchGameViewModel : BaseViewModel() {

    companion object {
        /**
         * Prefixes of MMKV keys of the form "<prefix>-<ssid>-<vendorSourceId>"; with no game info,
         * the last part becomes "null".
         */
        const val CACHE_NODE_KEY = "cacheNode"
        const val CACHE_SSID_KEY = "cacheSsid"

    }
    /**
     * pingNode posts 100 when there is no game-ready info and 101 when SDK init fails.
     */
    val loadingStatus = ExternalLiveData<Int>()
    var isResourceReady = false
    var stageLiveData = MutableLiveData<Stage>(Stage.NODE)

    /**
     * Starts at 1. onNodeSpeedError retries while getAndIncrement returns 1 or 2, so a 6116 error
     * causes at most two re-fetches before it is posted. The counter is not reset in this class.
     */
    private val retryCount = AtomicInteger(1)

    var speedResult = UnPeekLiveData<NodeSpeedResult>()

    /**
     * Must be non-null before beginQueue runs; otherwise checkBestNode posts an error to
     * resourceResult and queueing stops.
     */
    var bestNode: NodeResultItem? = null

    var uiEvent = ExternalLiveData<LaunchResult>()
    var resourceResult = ExternalLiveData<ResponseResult<QueueResourceBean>>()

    var queueResult = ExternalLiveData<ResponseResult<QueueResourceBean>>()
    var gameStartResult = ExternalLiveData<ResponseResult<GameStartBean>>()
    var gameInfoResult = MutableLiveData<ResponseResult<GameInfo>>()
    var userInfoResult = ExternalLiveData<ResponseResult<UserInfoBean>>()
    var timestamp = ExternalLiveData<Long>()

    var nodeList = ExternalLiveData<List<NodeResultItem>>()

    var ssid = ""
    /**
     * Passed to PollTask.start as the requested resolution.
     */
    var resolution = "1920x1080"

    var pingTester = PingTester(MiApplication.instance)

    var pingStats = ExternalLiveData<SpeedInfo>()

    var ipAddress = ""

    var currentStage = Stage.CHECK

    /**
     * Its init result gates node fetching, and check returns the node-list JSON read by
     * onPingNodeResult.
     */
    private val gameRepository: GameInitChecker = GameInitCheckerFactory.create()

    val extraParams = mutableMapOf<String, String>()

    var durationMessage: DurationMessage? = null

    // 分配到的游戏资源信息
    var queueResource: QueueResourceBean? = null

    /**
     * startAllocateGameResource returns at once when this is true.
     */
    var isAllocated = false

    var isSdkInitialized = false

    private var pollTask: PollTask? = null

    /**
     * endGameQueue checks this flag before isGameQueueing; when both are true, only the first
     * end-queue call runs.
     */
    var isQueueStarted = false

    var isGameQueueing = false

    var isLaunchDone = false

    /**
     * Set to false before each new PollTask and in stopPolling.
     */
    var queueRunning = false

    /**
     * Set to true on both the stats and the error callback of pingCurrentNetwork, so it turns true
     * however the ping ends.
     */
    var pingDone = false

    /**
     * Sent with the start-queue tracking event as repeatLoading.
     */
    var isRestart = false

    /**
     * The LiveData is built with non-null types but filled by a function that takes the nullable
     * form; the unchecked cast lets the same object be passed and returned.
     */
    fun loadGameConfigByLoading(): ExternalLiveData<ResponseResult<GameConfigInfo>> {
        val data = ExternalLiveData<ResponseResult<GameConfigInfo>>()
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            getGameConfigByLoading(data as ExternalLiveData<ResponseResult<GameConfigInfo?>?>)
        }
        return data
    }

    /**
     * Returns the same list it was given, not a copy, so any queue state must be set on those
     * items by getQueueState.
     */
    private suspend fun getQueueState(nodeList: List<NodeResultItem>): List<NodeResultItem> {
        withContext(Dispatchers.IO) {
            // Fully qualified so it calls the top-level function rather than this private overload
            // of the same name.
            com.zennorio.xianjian.mi.viewmodel.getQueueState(nodeList as MutableList<NodeResultItem>)
        }
        return nodeList
    }


    /**
     * The qualified this is needed because the nodeList parameter shadows the field of the same
     * name.
     */
    fun refreshQueueState(nodeList:List<NodeResultItem>){
        viewModelScope.launch {
            val list = getQueueState(nodeList)
            this@LaunchGameViewModel.nodeList.postValue(list)
        }
    }

    /**
     * Records the lineup start, tracks the start event and link, then waits for clearResource on
     * IO before beginQueue. The quick and restart paths use clearAllResource instead.
     */
    suspend fun startAllocateGameResource() {
        if (isAllocated) return
        AppProcessTrack.setLineupStartTime(SystemClock.elapsedRealtime())

        val eventName = AppProcessTrack.EVENT.EVENT_LINEUP
        AppProcessTrack.trackQueueEvent(
            "startQueue",
            true, 0,
            repeatLoading = isRestart
        )
        AppProcessTrack.setCurrentLink(eventName, "repe_resource_api")
        isQueueStarted = true
        clearResource()
        beginQueue()
    }

    /**
     * Pings only when the network status is 2. Per-ping results are ignored; only the summary is
     * logged and posted to pingStats.
     */
    fun pingCurrentNetwork() {
        val networkType = NetworkHelper.getStatus()
        if (networkType == 2) {
            pingTester.ping(NetworkHelper.getStatus(), object : Ping.PingListener {
                override fun onPingResult(pingResult: PingResult) {}

                override fun onPingStats(pingStats: SpeedInfo) {
                    // Log text looks like "Min / Avg / Max Latency:\n12.00 / 20.50 / 31.00 ms".
                    val sb = StringBuilder()
                    sb.append("Min / Avg / Max Latency:\n")
                    sb.append(
                        String.format(
                            "%.2f / %.2f / %.2f ms",
                            pingStats.min,
                            pingStats.avg,
                            pingStats.max
                        )
                    )
                    val log = sb.toString()
                    Logger.log(log)
                    pingDone = true
                    this@LaunchGameViewModel.pingStats.postValue(pingStats)
                }

                override fun onPingError(e: Exception) {
                    pingDone = true
                }
            })
        }
    }

    /**
     * Same as a restart, except quickQueue = true is passed through to PollTask.
     */
    fun startQuickQueue() {
        viewModelScope.launch {
            isQueueStarted = true
            clearAllResource()
            beginQueue(true)
        }
    }

    fun trackNodeInfo(nodeResult: NodeResultItem, signalInfo: SignalInfo?, speedType: Int, speedAgain: Int) {
        viewModelScope.launch {
            // Network status is read on the caller's context; the tracking request itself runs on
            // IO.
            val netType = NetworkHelper.getStatus()
            withContext(Dispatchers.IO) {
                trackNodeInfoCall(netType, nodeResult, signalInfo, speedType, speedAgain)
            }
        }
    }

    /**
     * A successful response with trailDuration > 0 tracks priorityQueuedTimes (0 if null). Other
     * successes track code "53", and failures track the response code as a string.
     */
    fun trackUserInfo(userInfoBeanResult: ResponseResult<UserInfoBean>, startTime: Long) {
        val userInfoBean = userInfoBeanResult.getData()
        if (userInfoBeanResult.isSucceed() && userInfoBean != null) {
            val beof = userInfoBean.trailDuration
            if (beof > 0) {
                AppProcessTrack.trackResourceEvent(
                    "resources_api", true,
                    startTime,
                    priorityRespTimes = userInfoBean.priorityQueuedTimes ?: 0
                )
            } else {
                AppProcessTrack.trackResourceEvent(
                    "resources_api",
                    true,
                    startTime,
                    "53"
                )
            }
        } else {
            AppProcessTrack.trackResourceEvent(
                "resources_api", false, startTime, userInfoBeanResult.code.toString()
            )
        }
    }

    /**
     * Returns false without tracking when there is no game-ready info. The result is kept in
     * isSdkInitialized, so pingNode can skip a second init.
     */
    suspend fun initSdk(): Boolean {
        val gameReadyInfo = GameManager.getGameReadyInfo() ?: return false
        val startTime = SystemClock.elapsedRealtime()
        isSdkInitialized = gameRepository.init(gameReadyInfo)
        AppProcessTrack.trackTimedEvent("init_obrevo_sdk", isSdkInitialized, startTime)
        Logger.log("【蔚领sdk init】耗时 ${SystemClock.elapsedRealtime() - startTime}")
        return isSdkInitialized
    }

    /**
     * Empty or null ssid writes nothing; resetNodeInfo passes a null node here.
     */
    fun cacheNodeInfo(ssid: String?, nodeResult: NodeResultItem?) {
        if (TextUtils.isEmpty(ssid)) return
        val cacheNodeKey = "$CACHE_NODE_KEY-$ssid-${GameManager.getGameInfo()?.vendorSourceId}"
        Logger.log("更新缓存节点: $ssid $nodeResult")
        PMMKV.instance.getMmkv()?.encode(cacheNodeKey, nodeResult)
    }

    fun cacheSsidTime(ssid: String?) {
        if (TextUtils.isEmpty(ssid)) return
        val cacheNodeKey = "$CACHE_SSID_KEY-$ssid-${GameManager.getGameInfo()?.vendorSourceId}"
        val currentTime = System.currentTimeMillis()
        PMMKV.instance.getMmkv()?.encode(cacheNodeKey, currentTime)
    }

    /**
     * Returns false when nothing is stored, since the default is 0. Unlike the writers, it does
     * not reject an empty ssid and just builds a key that was never written.
     */
    fun isSsidCacheValid(ssid: String?): Boolean {
        val cacheNodeKey = "$CACHE_SSID_KEY-$ssid-${GameManager.getGameInfo()?.vendorSourceId}"
        val cacheTime = PMMKV.instance.getMmkv()?.decodeLong(cacheNodeKey, 0) ?: 0
        if (cacheTime == 0L) return false
        val currentTime = System.currentTimeMillis()
        val diffTime = currentTime - cacheTime
        val expiredTime = 172_800_000 // 两天
        // Example: a time stored 36 hours ago gives 129,600,000 ms, which is within the limit, so
        // true; after 49 hours it gives false.
        return diffTime <= expiredTime
    }

    /**
     * Fetches the user's info on IO and posts the response to userInfoResult without checking it
     * here.
     */
    fun startLaunchCheck() {
        Logger.log("开始启动前检查")
        Logger.log("1、开始获取游戏信息")
        val startTimestamp = SystemClock.elapsedRealtime()
        viewModelScope.launch {
            // 获取用户信息
            Logger.log("2、开始获取用户的游戏信息")
            val response = withContext(Dispatchers.IO) { launchGetUserInfoCall() }
            userInfoResult.postValue(response)
        }
    }

    /**
     * Keeps the first item for each nodeId, and nodes with a null id count as one key.
     * mutableMapOf keeps insertion order, so [A, B, A2] becomes [A, B]. The result is a new
     * mutable list that getQueueState can sort in place.
     */
    fun dedupeNodes(nodeList: List<NodeResultItem>): List<NodeResultItem> {
        val map = mutableMapOf<String?, NodeResultItem>()
        for (node in nodeList) {
            val isExist = map.contains(node.nodeId)
            if (isExist) {
                continue
            }
            map[node.nodeId] = node
        }
        return map.values.toMutableList()
    }

    /**
     * Code 6116 triggers a fresh node fetch through pingNode until the retry limit is reached;
     * every other code is posted to speedResult at once.
     */
    fun onNodeSpeedError(code: Int, message: String?) {
        if (code == 6116) {
            if (retryCount.getAndIncrement() > 2) {
                speedResult.postValue(NodeSpeedResult(code, message, null))
                return
            }
            // 重新获取节点
            pingNode()
        } else {
            speedResult.postValue(NodeSpeedResult(code, message, null))
        }
    }

    /**
     * Null, empty or unparseable JSON, or a body with no nodes, posts code -1. Parse exceptions
     * are caught and handled like an empty body. The body's single bandwidth value is copied onto
     * every node before deduping.
     */
    private fun onPingNodeResult(nodeInfo: String?) {
        Logger.log("ping node result :  $nodeInfo")
        if (nodeInfo == null || TextUtils.isEmpty(nodeInfo)) {
            speedResult.postValue(NodeSpeedResult(-1, "节点信息获取失败", null))
            return
        }

        GsonUtils.getGson()
        var bodyList: NodeBodyList? = null
        try {
            bodyList = GsonUtils.fromJson(nodeInfo, NodeBodyList::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val bandwidth = bodyList?.bandwidth ?: 0.0
        val nodes = bodyList?.nodeResult
        if (nodes.isNullOrEmpty()) {
            Logger.log("节点信息获取失败")
            speedResult.postValue(NodeSpeedResult(-1, "节点信息获取失败", null))
            return
        }
        for (node in nodes) {
            node.bandwidth = bandwidth
        }

        // 去重
        val deduplicateNodes = dedupeNodes(nodes)

        // Runs in a new coroutine, so this method returns before speedResult gets the ranked list
        // with code 0.
        viewModelScope.launch {
            val deduplicateNodesWithQueueState = getQueueState(deduplicateNodes)
            speedResult.postValue(NodeSpeedResult(0, "success", deduplicateNodesWithQueueState))
        }
    }

    /**
     * Stops any earlier poll task before creating the next one, so only the latest task polls. The
     * callback gets this view model.
     */
    private suspend fun beginQueue(quickQueue: Boolean = false) {
        Logger.info("排队开始.......")
        if (!checkBestNode()) return
        // A "test_node_id" in MMKV replaces bestNode's id for this one queue, then is removed, so
        // later queues use the real node.
        val testNodeId = PMMKV.instance.getMmkv()?.decodeString("test_node_id", "")
        if (!testNodeId.isNullOrEmpty()) {
            bestNode?.nodeId = testNodeId
            PMMKV.instance.getMmkv()?.remove("test_node_id")
        }
        val nodeId = bestNode?.nodeId ?: ""
        pollTask?.stop()
        delay(1)
        queueRunning = false
        // The task is stored in pollTask before start, so stopPolling and release can stop it.
        PollTask().also { pollTask = it }.start(nodeId, resolution, quickQueue, QueueResultCallback(this@LaunchGameViewModel))
    }

    /**
     * With speedNodeTestAgain true, all tracking and the Wi-Fi IP capture are skipped; the node
     * fetch and posting still happen.
     */
    fun pingNode(speedNodeTestAgain: Boolean = false) {
        if (!speedNodeTestAgain) {
            AppProcessTrack.setCurrentLink(AppProcessTrack.EVENT.EVENT_SPEED, "get_Nodelist")
        }
        val gameReadyInfo = GameManager.getGameReadyInfo()
        if (gameReadyInfo == null) {
            loadingStatus.postValue(100)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = SystemClock.elapsedRealtime()
            // 先初始化sdk
            val isInit = if (isSdkInitialized) true else withContext(Dispatchers.Main) { gameRepository.init(gameReadyInfo) }
            Logger.log("GamePlugin is init $isInit")
            if (!isInit) {
                if (!speedNodeTestAgain) AppProcessTrack.trackTimedEvent(
                    "init_obrevo_sdk", false, startTime
                )
                loadingStatus.postValue(101)
                ToastUtils.showShort("游戏插件安装失败,请退出重试!")
            } else {
                val getNodeListTime = SystemClock.elapsedRealtime()
                // On success, the node JSON goes to onPingNodeResult. On failure, the code goes to
                // onNodeSpeedError, which may call pingNode again.
                val pollingResult = gameRepository.check(gameReadyInfo)
                if (pollingResult.isSuccess()) {
                    onPingNodeResult(pollingResult.getData())
                    if (!speedNodeTestAgain) {
                        AppProcessTrack.trackTimedEvent("get_Nodelist", true, getNodeListTime)
                        AppProcessTrack.trackTimedEvent(
                            "consuming_time", true, AppProcessTrack.getCheckStartTime()
                        )
                    }
                } else {
                    onNodeSpeedError(pollingResult.getCode(), pollingResult.getMessage())
                    if (!speedNodeTestAgain) AppProcessTrack.trackTimedEvent(
                        "get_Nodelist", false, getNodeListTime
                    )
                }
            }
            if (!speedNodeTestAgain && NetworkUtils.isWifiConnected()) {
                // This IP is the key that resetNodeInfo later uses for the node cache.
                ipAddress = NetworkUtils.getIpAddressByWifi()
            }
        }
    }

    fun stopPolling() {
        Logger.log("中止轮询任务.....")
        queueRunning = false
        pollTask?.stop()
    }

    fun release() {
        stopPolling()
        pollTask?.stop()
        pingTester.stop() // 确保停止ping
    }

    /**
     * The local copy lets the null check smart-cast; a missing node is reported through
     * resourceResult as an ApiException response.
     */
    fun checkBestNode(): Boolean {
        val bestNode = bestNode
        if (bestNode == null) {
            val apiException = ApiException.fromThrowable(IllegalArgumentException("未获取最优节点失败"))
            resourceResult.postValue(apiException.toResponse())
            return false
        }
        return true
    }

    /**
     * Uses ipAddress as the cache key, the same kind of value getCacheNode reads from Wi-Fi. It
     * stores a null node and refreshes the timestamp.
     */
    fun resetNodeInfo() {
        Logger.info("重置节点信息")
        cacheNodeInfo(ipAddress, null)
        cacheSsidTime(ipAddress)
    }

    private suspend fun clearAllResource() {
        withContext(Dispatchers.IO) {
            clearAllResourceCall()
        }
    }

    fun restartAllocateGameResource() {
        viewModelScope.launch {
            isQueueStarted = true
            clearAllResource()
            beginQueue()
        }
    }

    private suspend fun clearResource(){
        withContext(Dispatchers.IO){
            clearResourceCall()
        }

    }
    /**
     * Clears all server resources first, then restarts the user-info check.
     */
    fun restartLaunchGame() {
        viewModelScope.launch {
            clearAllResource()
            startLaunchCheck()
        }
    }

    /**
     * On network status 2, a signal level of 2 or less (or none) stores 1; otherwise bandwidth
     * sets the level: above 24 gives 4, above 16 gives 3, above 8 gives 2, else 1. For example,
     * bandwidth 20 with level 3 stores 3. Other statuses store 1 for a weak signal and 3
     * otherwise.
     */
    fun recordDisplayLevel(bandwidth: Int, signalInfo: SignalInfo?) {
        Logger.debug("bandwidth: $bandwidth, signal: $signalInfo")
        val signalLevel = signalInfo?.level ?: 0
        val type = NetworkHelper.getStatus()
        if (type == 2) {
            if (signalLevel <= 2) {
                PMMKV.instance.getMmkv()?.encode("display_level", 1)
            } else {
                if (bandwidth > 24) {
                    PMMKV.instance.getMmkv()?.encode("display_level", 4)
                } else if (bandwidth > 16) {
                    PMMKV.instance.getMmkv()?.encode("display_level", 3)
                } else if (bandwidth > 8) {
                    PMMKV.instance.getMmkv()?.encode("display_level", 2)
                } else {
                    PMMKV.instance.getMmkv()?.encode("display_level", 1)
                }
            }
        } else {
            if (signalLevel <= 2) {
                PMMKV.instance.getMmkv()?.encode("display_level", 1)
            } else {
                PMMKV.instance.getMmkv()?.encode("display_level", 3)
            }
        }
    }

    fun endGameQueue() {
        // GlobalScope is not tied to viewModelScope, so the end-queue request is not cancelled
        // when the view model is cleared.
        GlobalScope.launch {
            if (isQueueStarted) {
                withContext(Dispatchers.IO) {
                    endGameQueueCall1(this@LaunchGameViewModel)
                }
            } else if (isGameQueueing) {
                withContext(Dispatchers.IO) {
                    endGameQueueCall2(this@LaunchGameViewModel)
                }
            }
        }
    }

    /**
     * The body holds device info, the two ids and the current wall-clock time in milliseconds. It
     * is passed to gameStartReq(data), the JSONObject overload.
     */
    fun gameStartReq(sessionId: String, vendorId: String) {
        val data = JSONObject().apply {
            put("__device__", DeviceInfoHelper.buildDeviceInfo())
            put("sessionId", sessionId)
            put("vendorId", vendorId)
            put("startTimestamp", System.currentTimeMillis())
        }
        viewModelScope.launch {
            gameStartReq(data)
        }
    }

    /**
     * Returns null when not on Wi-Fi or when the cache timestamp is missing or older than two
     * days. The Wi-Fi IP address serves as the ssid part of the key.
     */
    fun getCacheNode(): NodeResultItem? {
        var cacheNode: NodeResultItem? = null
        if (NetworkUtils.isWifiConnected()) {
            val ssid = NetworkUtils.getIpAddressByWifi()
            Logger.debug("getCacheNode: $ssid")
            cacheNode = if (!isSsidCacheValid(ssid)) {
                null
            } else {
                readCacheNode(ssid)
            }
        }
        Logger.log("获取缓存节点: $cacheNode")
        return cacheNode
    }

    /**
     * Empty ssid returns null without touching MMKV.
     */
    fun readCacheNode(ssid: String?): NodeResultItem? {
        if (TextUtils.isEmpty(ssid)) return null
        val cacheNodeKey = "$CACHE_NODE_KEY-$ssid-${GameManager.getGameInfo()?.vendorSourceId}"
        return PMMKV.instance.getMmkv()?.decodeParcelable<NodeResultItem>(cacheNodeKey, NodeResultItem::class.java)
    }

    /**
     * After sorting, the first item is the node with the shortest wait, with ties broken by ping;
     * that single item is posted.
     */
    fun getCacheNodeIdQueueState(nodeList:List<NodeResultItem>):ExternalLiveData<NodeResultItem>{
        val liveData = ExternalLiveData<NodeResultItem>()
        viewModelScope.launch {
            val deduplicateNodesWithQueueState = getQueueState(nodeList)
            liveData.postValue(deduplicateNodesWithQueueState[0])
        }
        return liveData
    }

    /**
     * Each call makes a new LiveData, which requestGameConfig fills.
     */
    fun getGameConfig(): ExternalLiveData<GameConfigInfo> {
        val data = ExternalLiveData<GameConfigInfo>()
        viewModelScope.launch {
            requestGameConfig(data)
        }
        return data
    }
}
