/*
 * Runs one cloud-game session on top of zennoRioSDK: init starts the SDK and a background pre
 * speed test, loadGame checks the parameters and launches a coroutine, and node selection then
 * leads to queueing, a start-game request, the stream start and billing. Node selection uses a
 * cached node, a fresh pre-speed-test result or a new speed test. The status field moves forward
 * through advanceStatus, and ensureInitialized checks it before loading, starting or measuring.
 * Long work runs in mainScope, with mainJob holding only the most recent main task. The coroutine
 * helpers are handed this instance, and most input, lifecycle and display methods pass straight
 * through to zennoRioSDK.
 */
package com.cloud.core

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.bean.GameDisplay
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.Interest
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.NodeBodyList
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.bean.SdkParams
import com.cloud.core.bean.StartGameParam
import com.cloud.core.interfaces.ZennoRioStatus
import com.cloud.core.interfaces.LoadGameStatus
import com.cloud.core.interfaces.PreSpeedTestStatus
import com.cloud.core.interfaces.QueueStatus
import com.cloud.core.interfaces.SpeedStatus
import com.cloud.core.request.Repository
import com.cloud.core.task.BillingTask
import com.cloud.core.task.QueueResourceTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ZennoRioController
import unnamed.DeviceInfoHelper
import unnamed.GameSdkApi
import unnamed.GameStreamListener
import unnamed.GsonHelper
import unnamed.InitCallback
import unnamed.Logger
import com.blankj.utilcode.util.NetworkUtils
import unnamed.NodeListCallback
import unnamed.SpeedTestRecorder
import unnamed.StatusListener
import unnamed.TraceMonitor
import unnamed.toInt
import unnamed.toJsonBody

/**
 * Cloud Game Controller - Cloud Game Business Logic Processing Class
 * Encapsulates game initialization, queuing, billing and other logic, callback results through Listener
 */
class WLEngineImpl(
    private val application: Application,
    internal val zennoRioSDK: GameSdkApi
) : ZennoRioController {

    companion object {
        // Factory
        fun create(application: Application, zennoRioSDK: GameSdkApi): WLEngineImpl {
            // Each call builds a new engine, so two calls give two independent instances, each
            // with its own scope, listeners and status.
            return WLEngineImpl(application, zennoRioSDK)
        }
    }

    /**
     * Set by loadGame and cleared by exitGame. Every call goes through ?., so callbacks that
     * arrive after an exit are dropped silently.
     */
    internal var statusListener: StatusListener? = null
    /**
     * Assigned at the end of startGame and cleared by exitGame. Billing results and node-change
     * notices go only to this listener.
     */
    private var startGameListener: GameStreamListener? = null

    /**
     * True when the main flow reached handlePreSpeedTest while the pre speed test was still at
     * STATUS_DEFAULT. In that case the pre-speed-test callback must hand its own result to
     * handleSpeedTestResult. speedTestOnly resets it to false.
     */
    private var preSpeedTestDone: Boolean = false

    /*
     * Logic Services
     */
    internal var loadGameParam: LoadGameParam? = null
    /**
     * startBilling replaces this task on the first frame. exitGame cancels it.
     */
    private var billingTask: BillingTask? = null
    /**
     * cancelQueue(true) is called when a queue ends without a ticket or when the queue is
     * abandoned; cancelQueue(false) is called when a ticket arrives.
     */
    internal var queueTask: QueueResourceTask? = null

    /*
     * Node Cache
     */
    internal var bestNode: NodeResultItem? = null
    /**
     * Becomes true once getOptimalNode queues on a cached node, and speedTest sets it back to
     * false. While it is true, a non-zero queue length cancels the cache-node queue and
     * speedNodeAgain skips the second measurement. It is also reported as lineup_speed_jump
     * through toInt.
     */
    internal var useCacheNode: Boolean = false
    /**
     * readyStartGame sets this to true just before the start-game request, and startVideo sets it
     * back to false.
     */
    internal var queueing: Boolean = false //Queueing status
    /**
     * speedTestOnly resets this to null before each run, so a failed or unparsable pre speed test
     * leaves it null.
     */
    private var preSpeedTestResult: NodeBodyList? = null// Pre-speed test node result
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not affect the 15-second
     * freshness window used by handlePreSpeedTest.
     */
    private var preSpeedTestStartTime: Long = -1          //Pre-speed test start time

    /*
     * Coroutine Scope
     */
    internal var cacheNodeJob: Job? = null //Cache node queue job
    /**
     * Each launch overwrites this reference, so exitGame cancels only the latest main task; any
     * earlier job that is still running is not reached through it.
     */
    private var mainJob: Job? = null //Main task job
    /**
     * Created on first use. MainScope dispatches to the main thread unless a launch names another
     * dispatcher, as the IO launches here do.
     */
    private val mainScope by lazy {
        MainScope()
    }

    /*
     * Tracking
     */
    internal var base64Uuid: String = ""
    internal var gameId: String = ""                  // Game unique identifier
    internal var vendorSourceId: String = ""          // Channel
    /**
     * init replaces this monitor with a new one, so trace state starts over with each init.
     */
    internal var eventTracker: TraceMonitor = TraceMonitor()
    internal var startTime: Long = -1
    /**
     * handlePreSpeedTest treats any value whose ordinal is higher than STATUS_DEFAULT as a
     * finished pre speed test, whether it succeeded or failed.
     */
    private var preSpeedTestStatus = PreSpeedTestStatus.STATUS_DEFAULT

    /**
     * Current game running status or SDK status
     */
    private var status: ZennoRioStatus = ZennoRioStatus.DEFAULT

    /**
     * The launched job is kept in cacheNodeJob so that a successful ticket in handleQueueResponse
     * can cancel it before it runs. getOptimalNode calls this with the default false right after
     * startQueue, while handleQueueResponse passes true.
     */
    private fun cancelCacheNodeQueue(immediately: Boolean = false) {
        cacheNodeJob = mainScope.launch(Dispatchers.IO) {
            cancelCacheNodeQueueTask(immediately, this@WLEngineImpl)
        }
    }

    /**
     * Throws IllegalArgumentException at the first failing check: fUid must be above zero, and
     * token, gameId and screenResolution must be non-empty. The tracking fields are copied only
     * after all checks pass, so a rejected parameter leaves the earlier values in place.
     */
    private fun validateLoadGameParam() {
        val param = loadGameParam ?: throw IllegalArgumentException("loadGameParam\u5148\u521d\u59cb\u5316")
        if (param.fUid <= 0L) {
            throw IllegalArgumentException("fUid\u4e0d\u80fd\u4e3a\u7a7a")
        }
        if (TextUtils.isEmpty(param.token)) {
            throw IllegalArgumentException("token\u4e0d\u80fd\u4e3a\u7a7a")
        }
        if (TextUtils.isEmpty(param.gameId)) {
            throw IllegalArgumentException("gameId\u4e0d\u80fd\u4e3a\u7a7a")
        }
        if (TextUtils.isEmpty(param.screenResolution)) {
            throw IllegalArgumentException("screenResolution\u4e0d\u80fd\u4e3a\u7a7a")
        }
        base64Uuid = param.base64Uuid
        gameId = param.gameId
        vendorSourceId = param.vendorSourceId
    }

    override fun setDebugMode(debug: Boolean) {
        zennoRioSDK.setDebugEnabled(debug)
    }

    override fun release() {
        zennoRioSDK.restartGame()
    }

    override fun onGameData(data: String) {
        zennoRioSDK.sendData(data)
    }

    /**
     * Process speed test node data
     */
    internal suspend fun dealNodeList(nodeBody: NodeBodyList?): List<NodeResultItem> {
        val list = arrayListOf<NodeResultItem>()
        // Every node is given the list-wide bandwidth. For example, a body with bandwidth 35.5
        // overwrites each item's own value with 35.5, and the items are changed in place.
        val averageBandwidth = nodeBody?.bandwidth ?: 0.0
        val nodeList = nodeBody?.nodeResult

        // A null body or an empty node list returns an empty list without any network call.
        if (!nodeList.isNullOrEmpty()) {
            nodeList.forEach { item ->
                item.bandwidth = averageBandwidth
            }
            // Duplicate nodeIds are merged before the queue-state request, so each node is asked
            // about only once.
            val reqData = mergeSameNodes(nodeList)
            withContext(Dispatchers.IO) {
                list.addAll(Repository.instance.getQueueState(gameId, reqData.toMutableList()))
            }
        }

        return list
    }

    override fun onGameStatus(status: String) {
        zennoRioSDK.switchImeInputStatus(status)
    }

    /**
     * There are three outcomes. If the pre speed test is still running, preSpeedTestDone is set
     * and its callback finishes the job. If it has finished with no nodes, or it is 15 s old or
     * older, a new speedTest runs. Otherwise the stored result is reused.
     */
    internal fun handlePreSpeedTest() {
        val now = SystemClock.elapsedRealtime()
        if (preSpeedTestStatus.ordinal > PreSpeedTestStatus.STATUS_DEFAULT.ordinal) {
            //Only effective within 15 seconds, also should be successful, speed test directly
            if (preSpeedTestResult?.nodeResult.isNullOrEmpty() || now - preSpeedTestStartTime >= 15 * 1000) {
                speedTest()
            } else {
                Logger.tag("CLOUD_CORE_LIB")
                Logger.i("\u4f7f\u7528\u9884\u6d4b\u901f\u8282\u70b9")
                eventTracker.beginNodeListTrace()
                // The stored result is reused with an empty message and code 0, the same values a
                // successful measurement passes on.
                dealSpeedTestResult(preSpeedTestResult, "", 0)
            }
        } else {
            eventTracker.beginNodeListTrace()
            Logger.tag("CLOUD_CORE_LIB")
            Logger.i("\u7b49\u5f85\u9884\u6d4b\u901f\u5b8c\u6210")
            preSpeedTestDone = true
        }
    }

    override fun defaultOnGenericMotionEvent(event: MotionEvent) {
        zennoRioSDK.defaultOnGenericMotionEvent(event)
    }

    override fun defaultOnKeyDown(keyCode: Int, event: KeyEvent) {
        zennoRioSDK.defaultOnKeyDown(keyCode, event)
    }

    override fun defaultOnKeyUp(keyCode: Int, event: KeyEvent) {
        zennoRioSDK.defaultOnKeyUp(keyCode, event)
    }

    override fun sendKeyEvent(userIndex: Int, keyCode: Int, action: Int) {
        zennoRioSDK.onGamePadButton(userIndex, keyCode, action)
    }

    /**
     * Turns one queue-poll response into listener events and tracking reports. A failure or
     * missing data is reported as a failure, GR_STOP_WAIT is ignored and GR_START_WAIT means
     * ready. For any other state, a queue length of 0 ends the queue, with or without a ticket. A
     * non-zero length either keeps queueing or, on a cached node, abandons the cache queue.
     */
    internal fun handleQueueResponse(responseResult: ApiResponse<QueueResourceBean>) {
        when (responseResult.isSuccess()) {
            false -> {
                when (responseResult.code) {
                    -2 -> {
                        Logger.tag("CLOUD_CORE_LIB")
                        Logger.d("\u6392\u961f\u88ab\u53d6\u6d88")
                        statusListener?.onQueueStatus(QueueStatus.STATE_QUEUE_CANCEL, responseResult.code, responseResult.message)
                    }
                    else -> {
                        Logger.tag("CLOUD_CORE_LIB")
                        Logger.d("\u6392\u961f\u5931\u8d25 code = ${responseResult.code} ,message = ${responseResult.message}")
                        statusListener?.onQueueStatus(QueueStatus.STATE_QUEUE_REQ_FAILURE, responseResult.code, responseResult.message)
                    }
                }
                //Event Tracking
                val reportData = ArrayMap<String, String>()
                reportData["is_success"] = "0"
                reportData["error_code"] = responseResult.code.toString()
                eventTracker.reportResourceApi(reportData)
            }
            true -> {
                val data = responseResult.data
                if (data != null) {
                    // The queue-length check below uses data.queue, while the lineup_pos report
                    // uses data.queueLength.
                    val queueState = data.state
                    val queueLength = data.queue

                    //Event Tracking
                    val reportData = ArrayMap<String, String>()
                    reportData["is_success"] = "1"
                    reportData["error_code"] = "0"
                    reportData["lineup_time_estimate"] = (data.approximationWaitingSeconds ?: 0L).toString()
                    reportData["lineup_time_save"] = (data.memberSavedSeconds ?: 0L).toString()
                    reportData["lineup_speed_jump"] = useCacheNode.toInt().toString()
                    reportData["lineup_type"] = data.queueFrom ?: "1"
                    reportData["resource_api_type"] = data.state
                    reportData["lineup_pos"] = data.queueLength.toString()
                    reportData["lineupMember_pos"] = data.memberQueueLength.toString()
                    eventTracker.reportResourceApi(reportData)

                        when {
                            TextUtils.equals(queueState, "GR_STOP_WAIT") -> Unit
                            TextUtils.equals(queueState, "GR_START_WAIT") -> {
                                statusListener?.onQueueStatus(QueueStatus.STATE_READY_QUEUE, queueResourceBean = data)
                            }
                            else -> {
                                if (queueLength == 0) {
                                    val ticket = data.ticket
                                    // A ticket that is empty or the literal text "null" both count
                                    // as missing. The queue task is cancelled with true and no
                                    // start-game request is made.
                                    if (TextUtils.isEmpty(ticket) || TextUtils.equals(ticket, "null")) {
                                        queueTask?.cancelQueue(true)
                                        Logger.tag("CLOUD_CORE_LIB")
                                        Logger.d("\u6392\u961f\u5b8c\u6210\uff0c\u4f46\u662fticket\u4e3anull")
                                        statusListener?.onQueueStatus(QueueStatus.STATE_QUEUE_NO_TICKET)
                                    } else {
                                        queueTask?.cancelQueue(false)
                                        Logger.tag("CLOUD_CORE_LIB")
                                        Logger.d("\u6392\u961f\u5b8c\u6210")
                                        eventTracker.beginSeidTrace()
                                        //Event Tracking
                                        val reportData = ArrayMap<String, String>()
                                        reportData["is_success"] = "1"
                                        reportData["error_code"] = "0"
                                        reportData["lineup_time_estimate"] = (data.approximationWaitingSeconds ?: 0L).toString()
                                        reportData["lineup_time_save"] = (data.memberSavedSeconds ?: 0L).toString()
                                        reportData["lineup_speed_jump"] = useCacheNode.toInt().toString()
                                        reportData["lineup_type"] = data.queueFrom ?: "1"
                                        reportData["resource_api_type"] = data.state
                                        reportData["lineup_pos"] = data.queueLength.toString()
                                        reportData["lineupMember_pos"] = data.memberQueueLength.toString()
                                        eventTracker.reportLineupSeid(reportData)

                                        // Cancelling the pending cache-node cancel job here stops
                                        // it from running after a ticket has been obtained.
                                        cacheNodeJob?.cancel()
                                        statusListener?.onQueueStatus(QueueStatus.STATE_QUEUE_SUCCESS, queueResourceBean = data)
                                        val vendorId = data.customData?.vendorSourceId ?: ""
                                        // The vendor id comes from the response's customData, or
                                        // "" if that is absent, and not from the vendorSourceId
                                        // field.
                                        readyStartGame(data.sdkParams, vendorId)
                                    }
                                } else {
                                    // With a cached node, any non-zero position gives up the cache
                                    // queue straight away (immediately = true) instead of
                                    // reporting the queue position.
                                    if (useCacheNode) {
                                        Logger.tag("CLOUD_CORE_LIB")
                                        Logger.d("\u53d6\u6d88\u7f13\u5b58\u8282\u70b9\u6392\u961f\uff0c\u91cd\u65b0\u6d4b\u901f")
                                        cancelCacheNodeQueue(true)
                                    } else {
                                        statusListener?.onQueueStatus(QueueStatus.STATE_QUEUING, queueResourceBean = data)
                                    }
                                }
                            }
                        }
                } else {
                    Logger.tag("CLOUD_CORE_LIB")
                    Logger.d("\u6392\u961f\u63a5\u53e3 \u8fd4\u56de\u6570\u636e\u4e3a\u7a7a")
                    // A successful response without data is reported with code 4001, both to the
                    // listener and to tracking.
                    statusListener?.onQueueStatus(QueueStatus.STATE_QUEUE_REQ_FAILURE, 4001, "\u6570\u636e\u4e3a\u7a7a\uff01")
                    //Event Tracking
                    val reportData = ArrayMap<String, String>()
                    reportData["is_success"] = "0"
                    reportData["error_code"] = "4001"
                    eventTracker.reportResourceApi(reportData)
                }
            }
        }
    }

    /**
     * Exit game; when the game was launched, the end-game request is sent to the server
     * and the SDK exit runs on the main thread
     */
    override fun exitGame() {
        // The order matters. The queue is cancelled first, then the listeners are cleared so that
        // no further callbacks arrive, and then billing stops. The end-game request and the SDK
        // exit happen only in LAUNCHER status. Last, mainJob is cancelled and status returns to
        // DEFAULT.
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("exitGame")
        startVideo()
        //Exit game, do not receive callbacks during game process
        statusListener = null
        startGameListener = null
        cancelBilling()
        if (status == ZennoRioStatus.LAUNCHER) {
            eventTracker.reportFailedTrace()
            // This request runs in its own launch, not in mainJob, so the mainJob?.cancel() a few
            // lines below does not stop it.
            executeEndGameRequest()
            // zennoRioSDK.exitGame always runs on the main thread. It is called directly there,
            // otherwise posted to the main looper.
            if (isMainThread()) {
                zennoRioSDK.exitGame()
            } else {
                Handler(Looper.getMainLooper()).post { zennoRioSDK.exitGame() }
            }
        }
        mainJob?.cancel()
        status = ZennoRioStatus.DEFAULT
    }

    override fun sendMouseEvent(keyCode: Int, action: Int, relX: Float, relY: Float, absX: Float, absY: Float) {
        zennoRioSDK.onMouseEvent(keyCode, action, relX, relY, absX, absY)
    }

    /**
     * On success the data goes to dealSpeedTestResult. On failure the listener gets
     * CODE_SPEED_FAIL and the node-list trace records speed_jump "1", while the cached-node path
     * in getOptimalNode records "2".
     */
    private fun handleSpeedTestResult(isSuccess: Boolean, data: NodeBodyList?, msg: String?, code: Int) {
        when (isSuccess) {
            true -> dealSpeedTestResult(data, msg, code)
            false -> {
                Logger.tag("CLOUD_CORE_LIB")
                Logger.d("\u6d4b\u901f\u5931\u8d25 errorCode = $code, message = $msg")
                statusListener?.onSpeedTestStatus(SpeedStatus.CODE_SPEED_FAIL, code, msg)
                //Event Tracking
                val reportData = ArrayMap<String, String>()
                reportData["is_success"] = "0"
                reportData["error_code"] = code.toString()
                reportData["speed_jump"] = "1"
                eventTracker.reportNodeListTrace(reportData)
            }
        }
    }

    override fun sendJoystickEvent(userIndex: Int, type: Int, xValue: Int, yValue: Int) {
        zennoRioSDK.onGamePadAxis(userIndex, type, xValue, yValue)
    }

    private fun dealSpeedTestResult(data: NodeBodyList?, msg: String?, code: Int) {
        val nodeList = Ref.ObjectRef<List<NodeResultItem>>()
        nodeList.element = emptyList()

        // The result is handled on the main thread, and this launch replaces mainJob.
        mainJob = mainScope.launch(Dispatchers.Main) {
            dealSpeedTestResultTask(this@WLEngineImpl, data, msg, code)
        }
    }

    override fun setDisplay(gameDisplay: GameDisplay) {
        zennoRioSDK.setGameDisplay(gameDisplay)
    }

    private fun executeEndGameRequest() {
        // The ids are copied before the launch, so a later loadGame that changes the fields cannot
        // alter the request that is already being sent.
        val uuid = base64Uuid
        val id = gameId
        mainScope.launch(Dispatchers.IO) {
            endGameRequestTask(uuid, id)
        }
    }

    override fun setMouseVisible(flag: Boolean) {
        zennoRioSDK.setGameScreenAdaptation(flag)
    }

    override val sessionId: String get() {
        return zennoRioSDK.getSdkVersion()
    }

    override fun dispose() {
        zennoRioSDK.restartSteam()
    }

    /**
     * Looks up a cached node for the current gameId and vendorSourceId on the main thread. With a
     * cached node, status advances here and again in startQueue, for example from INIT to
     * SPEED_TEST to QUEUE. A cancel job for that cache queue is then scheduled. Without a cached
     * node, the flow goes to handlePreSpeedTest.
     */
    internal fun getOptimalNode() {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("\u5f00\u59cb\u83b7\u53d6\u6700\u4f18\u8282\u70b9")
        eventTracker.beginNodeListTrace()
        mainJob = mainScope.launch(Dispatchers.Main) {
            val cacheNode = CacheNodeManager.instance.cacheNode(gameId, vendorSourceId)
            if (cacheNode != null) {
                Logger.tag("CLOUD_CORE_LIB")
                Logger.d("\u4f7f\u7528\u7f13\u5b58\u8282\u70b9\u8fdb\u884c\u6392\u961f\uff0c\u8282\u70b9\u4fe1\u606f=$cacheNode")
                advanceStatus()
                statusListener?.onSpeedTestStatus(SpeedStatus.CODE_CACHE_NODE, selectNode = cacheNode)
                useCacheNode = true
                //Event Tracking
                val map = ArrayMap<String, String>()
                map["is_success"] = "1"
                map["error_code"] = "0"
                map["speed_jump"] = "2"
                eventTracker.reportNodeListTrace(map)

                startQueue(cacheNode)
                cancelCacheNodeQueue()
            } else {
                handlePreSpeedTest()
            }
        }
    }

    override fun keepAliveForGame() {
        zennoRioSDK.keepAliveForGame()
    }

    override fun stopAudio() {
        zennoRioSDK.killGame()
    }

    /**
     * quickQueue takes priority. For example, quickQueue=true gives "2" even when Environment is
     * initialized, false with an initialized Environment gives "1", and false otherwise gives "0".
     */
    private fun getLineupSpeedType(quickQueue: Boolean): String {
        return when {
            quickQueue -> "2"
            Environment.INSTANCE.initialized -> "1"
            else -> "0"
        }
    }

    /**
     * exitGame calls this first. It cancels the queue task with innerCancelQueue = true, cancels
     * the cache-node job and clears queueing.
     */
    override fun startVideo() {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("cancelQueue \u6392\u961f\u88ab\u53d6\u6d88")
        queueTask?.cancelQueue(innerCancelQueue = true)
        cacheNodeJob?.cancel()
        queueing = false
    }

    /**
     * If the status is below INIT and an earlier init stored an initParam, init runs again. The
     * second check passes only when the SDK's init callback has already set INIT before init
     * returns. Otherwise the listener gets code 56001 and the caller stops.
     */
    private fun ensureInitialized(): Boolean {
        if (status.ordinal < ZennoRioStatus.INIT.ordinal) {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.d("\u8bf7\u8fdb\u884c\u521d\u59cb\u5316\uff0cloadGame\u4e4b\u524d\u5148\u8c03\u7528initSDK\u65b9\u6cd5")
            val initParam = Environment.INSTANCE.initParam
            initParam?.let {
                init(it, object : InitCallback {
                    override fun onResult(statusCode: Int, message: String) {
                        onSdkInitialized()
                    }
                })
            }
        }
        if (status.ordinal < ZennoRioStatus.INIT.ordinal) {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.d("\u5f53\u524d\u72b6\u6001\u4e0d\u662finit\u72b6\u6001\uff0c\u91cd\u542f\u6e38\u620f")
            statusListener?.onCode(56001)
            return false
        }
        return true
    }

    override fun init(initParam: InitParamBean, listener: InitCallback) {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("initParam $initParam")
        // A new monitor is created for each init, so the init trace begins from a clean state.
        eventTracker = TraceMonitor()
        eventTracker.beginObrevoTrace()
        // The parameter is stored so that ensureInitialized can run init again later without the
        // caller supplying it.
        Environment.INSTANCE.initParam = initParam
        zennoRioSDK.init(initParam) {
            // The status becomes INIT and the pre speed test starts before the caller's listener
            // hears of success.
            onSdkInitialized(true)
            Logger.tag("CLOUD_CORE_LIB")
            Logger.d("initSDK success")
            listener.onResult(0, "sdk init success")
            //Event Tracking
            val map = ArrayMap<String, String>()
            map["is_success"] = "1"
            map["error_code"] = "0"
            eventTracker.reportObrevoInit(map)
        }
    }

    private fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Start queuing
     */
    override fun startQueue(nodeItem: NodeResultItem, quickQueue: Boolean, interest: Interest?, needKick: Boolean) {
        // An empty nodeId throws before any trace or state change, so a rejected node leaves
        // bestNode and status unchanged.
        if (TextUtils.isEmpty(nodeItem.nodeId)) {
            throw IllegalArgumentException("nodeItem\u4e2dnodeId\u4e0d\u80fd\u4e3a\u7a7a")
        }

        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("\u5f00\u59cb\u6392\u961f\uff0c\u5f53\u524d\u7684\u72b6\u6001 $$status")
        eventTracker.beginQueueTrace()
        //Event Tracking
        val map = ArrayMap<String, String>()
        map["is_success"] = "1"
        map["error_code"] = "0"
        map["lineup_speed_type"] = getLineupSpeedType(quickQueue)
        eventTracker.reportQueueStart(map)

        //Save the node being queued on
        bestNode = nodeItem
        SpeedTestRecorder.onQueueStart()
        val variables = Environment.INSTANCE.globals
        variables.bestNodeId = bestNode?.nodeId ?: ""

        advanceStatus()
        // The queue runs on IO, and this launch replaces mainJob.
        mainJob = mainScope.launch(Dispatchers.IO) {
            startQueueCoroutine(needKick, this@WLEngineImpl, nodeItem, quickQueue, interest)
        }
    }


    // Keeps the first item for each nodeId, in order
    private fun mergeSameNodes(nodeList: List<NodeResultItem>): List<NodeResultItem> {
        // The map keeps insertion order, and a null nodeId is a valid key, so all null ids
        // collapse into one entry. For example, [A, B, A'] where A' shares A's id gives [A, B].
        val map = mutableMapOf<String?, NodeResultItem>()
        nodeList.forEach { node ->
            if (!map.containsKey(node.nodeId)) {
                map[node.nodeId] = node
            }
        }
        return map.values.toMutableList()
    }

    override fun onKeyBoardEvent(keyCode: Int, action: Int) {
        zennoRioSDK.onKeyBoardEvent(keyCode, action)
    }

    override fun onPause() {
        zennoRioSDK.onPause()
    }

    override fun onResume() {
        zennoRioSDK.onResume()
    }

    override fun openVibration(enable: Boolean) {
        zennoRioSDK.openVibration(enable)
    }

    override fun chooseNode(nodeList: List<NodeResultItem>, listener: NodeListCallback) {
        // The list is empty when it is handed to nodeQueueStateUpdate, together with the queue
        // states fetched for the given nodes.
        val nodeQueueInfo = arrayListOf<NodeResultItem>()
        mainJob = mainScope.launch(Dispatchers.IO) {
            val nodes = Repository.instance.getQueueState(gameId, nodeList.toMutableList())
            withContext(Dispatchers.Main) {
                nodeQueueStateUpdate(nodeQueueInfo, nodes, listener)
            }
        }
    }

    /**
     * Needs sdkParams, its customData and a non-empty weilingSdkMsg. Without all three, the load
     * fails with code -10 and no request is sent. The parameter vendorSourceId shadows the field
     * of the same name.
     */
    private fun readyStartGame(sdkParams: SdkParams?, vendorSourceId: String) {
        eventTracker.beginYunWanTrace()
        val vendor = sdkParams?.customData
        if (sdkParams != null && vendor != null && !TextUtils.isEmpty(vendor.weilingSdkMsg)) {
            val requestBody = toJsonBody(JSONObject().apply {
                put("__device__", DeviceInfoHelper.buildDeviceInfo())
                put("sessionId", vendor.weilingSessionId)
                put("vendorId", vendorSourceId)
                // This is the wall-clock time in milliseconds when the body is built, not when the
                // request is sent.
                put("startTimestamp", System.currentTimeMillis())
            }.toString())

            // The flag is set before the request starts, and startVideo clears it.
            queueing = true

            mainJob = mainScope.launch(Dispatchers.IO) {
                val startGameRsp = Repository.instance.startGame(base64Uuid, gameId, requestBody)
                withContext(Dispatchers.Main) {
                    readyStartGameResult(startGameRsp, vendor, vendorSourceId, this@WLEngineImpl)
                }
            }
        } else {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.d("\u8c03\u5ea6\u4e32\u83b7\u53d6\u4e3a\u7a7a")
            statusListener?.onLoadGameStatus(LoadGameStatus.STATUS_FAILED, code = -10, msg = "\u8c03\u5ea6\u4e32\u83b7\u53d6\u4e3a\u7a7a")
            //Event Tracking
            val reportData = ArrayMap<String, String>()
            reportData["is_success"] = "0"
            reportData["error_code"] = "-10"
            eventTracker.reportStartGameYunWan(reportData)
        }
    }

    /**
     * The listener is stored first so that ensureInitialized can report 56001 through it. The
     * param is assigned before validation, and an invalid one throws to the caller before any
     * coroutine is launched.
     */
    override fun loadGame(loadGameParam: LoadGameParam, listener: StatusListener) {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("loadGame $loadGameParam")
        //1. Save listener callback
        statusListener = listener

        //2. Ensure sdk is initialized
        if (!ensureInitialized()) {
            return
        }

        //3. Check if game parameters are empty
        this.loadGameParam = loadGameParam
        Environment.INSTANCE.loadGameParam = loadGameParam
        validateLoadGameParam()

        mainJob = mainScope.launch(Dispatchers.IO) {
            loadGameCoroutine(loadGameParam, this@WLEngineImpl)
        }
    }

    /**
     * Use cache node last time, re-speed test
     */
    private fun speedNodeAgain() {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.i("speedNodeAgain")
        val vendorSourceId = Environment.INSTANCE.getVendorSourceId()
        val cacheManager = CacheNodeManager.instance

        cacheManager.saveSsidCacheTime(vendorSourceId)

        //Re-store the node speed tested
        cacheManager.saveCacheNode(vendorSourceId, bestNode)

        if (useCacheNode) {
            Logger.i("\u4f7f\u7528\u7f13\u5b58\u8282\u70b9\u8fdb\u5165\u6e38\u620f")
            return
        }

        if (TextUtils.isEmpty(cacheManager.curSsid)) {
            Logger.i("\u8fdb\u5165\u6e38\u620f\u65f6\uff0c\u4e0d\u662fwifi\u72b6\u6001")
            return
        }

        if (!NetworkUtils.isWifiConnected()) {
            Logger.i("\u4e8c\u6b21\u6d4b\u901f\u65f6\uff0c\u4e0d\u662fwifi\u72b6\u6001")
            return
        }
        // Only code 0 with non-null JSON continues. A parse failure still launches the follow-up,
        // with a null list. The launch has no dispatcher argument, so it runs on the main thread.
        zennoRioSDK.measureNodeSpeed { code, _, msg ->
            //Speed test success
            if (code == 0 && msg != null) {
                var nodeBodyList: NodeBodyList? = null
                try {
                    nodeBodyList = GsonHelper.getGson().fromJson(msg, NodeBodyList::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mainJob = mainScope.launch {
                    speedNodeAgain(this@WLEngineImpl, nodeBodyList)
                }
            }
        }
    }

    /**
     * Returns without starting anything if initialization cannot be confirmed. The first-frame
     * callback re-measures nodes, starts billing and reports the start trace, in that order.
     */
    override fun startGame(activity: Activity, container: FrameLayout, startGameParam: StartGameParam, listener: GameStreamListener) {
        val msg = "\u542f\u52a8\u6e38\u620f startGameParam = $startGameParam ,\u5f53\u524d\u7684curStatus =  ${status.name}"
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d(msg)
        Logger.record(msg)

        //Ensure sdk is initialized
        if (!ensureInitialized()) {
            return
        }
        eventTracker.beginWekinkTrace()
        zennoRioSDK.setConfigInfo(startGameParam.configInfo)
        zennoRioSDK.startGame(activity, container, startGameParam, listener) {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.d("\u6536\u5230\u9996\u5e27")
            Logger.record("\u6536\u5230\u9996\u5e27")
            speedNodeAgain()
            startBilling()

            //Event Tracking
            val reportData = ArrayMap<String, String>().apply {
                put("is_success", "1")
                put("error_code", "0")
            }
            eventTracker.reportStartGameWekink(reportData)
        }
        startGameListener = listener
    }

    /**
     * Speed test
     */
    private fun speedTest() {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("\u8fdb\u884c\u6d4b\u901f")
        useCacheNode = false
        if (!ensureInitialized()) {
            return
        }
        // Track speed test
        eventTracker.beginNodeListTrace()
        zennoRioSDK.measureNodeSpeed { code, msg, data ->
            if (code == 0) {
                SpeedTestRecorder.record(data)
                var nodeBodyList: NodeBodyList? = null
                try {
                    nodeBodyList = GsonHelper.getGson().fromJson(data, NodeBodyList::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A successful measurement with null data calls neither branch, so the listener
                // hears nothing from this run.
                if (data != null) {
                    handleSpeedTestResult(true, nodeBodyList, msg, code)
                }
            } else {
                handleSpeedTestResult(false, null, msg, code)
            }
        }
    }

    override fun reconnectServer() {
        zennoRioSDK.reconnectServer()
    }

    override val gameStatus: ZennoRioStatus get() = status


    // Pre speed test; its result is used later if it is still fresh
    private fun speedTestOnly() {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.i("\u8fdb\u884c\u9884\u6d4b\u901f")
        if (!ensureInitialized()) {
            return
        }
        preSpeedTestStatus = PreSpeedTestStatus.STATUS_DEFAULT
        preSpeedTestDone = false
        preSpeedTestResult = null
        preSpeedTestStartTime = SystemClock.elapsedRealtime()
        zennoRioSDK.measureNodeSpeed { code, msg, data ->
            if (code == 0) {
                Logger.tag("CLOUD_CORE_LIB")
                Logger.d("\u9884\u6d4b\u901f\u6210\u529f")
                // The status becomes SUCCESS even if data is null or fails to parse, and in that
                // case handlePreSpeedTest still falls back to speedTest because the result is
                // empty.
                preSpeedTestStatus = PreSpeedTestStatus.STATUS_SUCCESS
                SpeedTestRecorder.record(data)

                if (data != null) {
                    var nodeBodyList: NodeBodyList? = null
                    try {
                        nodeBodyList = GsonHelper.getGson().fromJson(data, NodeBodyList::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    preSpeedTestResult = nodeBodyList
                    if (preSpeedTestDone) {
                        handleSpeedTestResult(true, preSpeedTestResult, msg, code)
                    }
                }
            } else {
                Logger.tag("CLOUD_CORE_LIB")
                Logger.d("\u9884\u6d4b\u901f\u5931\u8d25")
                preSpeedTestStatus = PreSpeedTestStatus.STATUS_FAILED
                if (preSpeedTestDone) {
                    handleSpeedTestResult(false, preSpeedTestResult, msg, code)
                }
            }
        }
    }


    override fun sendMSGToGame(message: String) {
        zennoRioSDK.sendMSGToGame(message)
    }

    override fun sendStrToClipboard(content: String) {
        zennoRioSDK.sendStrToClipboard(content)
    }

    /**
     * Any previous task is cancelled before a new one is created, so only one billing task reports
     * to startGameListener at a time.
     */
    private fun startBilling() {
        Logger.tag("CLOUD_CORE_LIB")
        Logger.d("startBilling")
        Logger.record("startBilling")
        billingTask?.cancel()
        billingTask = BillingTask()
        billingTask!!.execute { result ->
            startGameListener?.onBillingResult(result.code, result.message, result.data)
        }
    }

    private fun cancelBilling() {
        billingTask?.cancel()
    }

    override fun setGameResolution(w: Int, h: Int) {
        zennoRioSDK.setGameResolution(w, h)
    }

    /**
     * The status is set to INIT before speedTestOnly runs, so the ensureInitialized check inside
     * speedTestOnly passes.
     */
    private fun onSdkInitialized(needPreSpeedTest: Boolean = false) {
        this.status = ZennoRioStatus.INIT
        if (needPreSpeedTest) {
            speedTestOnly()
        }
    }

    /**
     * Moves one step forward, for example INIT to SPEED_TEST, or QUEUE to LAUNCHER. From LAUNCHER,
     * DEFAULT or any other status it makes no change.
     */
    internal fun advanceStatus() {
        when (status.ordinal) {
            ZennoRioStatus.INIT.ordinal -> status = ZennoRioStatus.SPEED_TEST
            ZennoRioStatus.SPEED_TEST.ordinal -> status = ZennoRioStatus.QUEUE
            ZennoRioStatus.QUEUE.ordinal -> status = ZennoRioStatus.LAUNCHER
        }
    }

    /**
     * For example, with bestNode "n1" and a new id "n2", same becomes false and "n2" is cached for
     * the vendor. A new id of "n1" or "" leaves same true and saves nothing. The bestNode field
     * itself is not changed here.
     */
    internal fun updateBestNode(nodeResultItem: NodeResultItem) {
        var same = true
        if (!TextUtils.isEmpty(nodeResultItem.nodeId) && !TextUtils.equals(nodeResultItem.nodeId, bestNode?.nodeId)) {
            same = false
            Logger.i("\u4e8c\u6b21\u6d4b\u901f\u63a8\u8350\u8282\u70b9${nodeResultItem.nodeId} \u548c\u7f13\u5b58\u4e0d\u4e00\u81f4\uff0c\u66f4\u65b0\u8282\u70b9")
            val vendor = Environment.INSTANCE.getVendorSourceId()
            val manager = CacheNodeManager.instance
            manager.saveCacheNode(vendor, nodeResultItem)
            manager.saveSsidCacheTime(vendor)
        }
        startGameListener?.onNodeChanged(nodeResultItem, same)
    }
}
