/*
 * Polls a queue-resource endpoint every two seconds until cancelled and reports each outcome
 * through a callback. startQueue saves the game parameters and launches an IO loop that calls run.
 * run builds a JSON body with buildRequestBody, sends it through Repository, then switches to the
 * main thread to handle the response. A successful poll returns a connectionId that is kept for
 * later polls, the exit call and gameQueueSuccessBack. cancelQueue sets the cancelled flag, drops
 * the callback and cancels the loop, and run rechecks that flag after the network call.
 */
package com.cloud.core.task

import android.text.TextUtils
import com.cloud.common.net.entity.ApiErrorResponse
import com.cloud.common.net.entity.ApiFailedResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.HttpThrowable
import com.cloud.core.bean.Interest
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.request.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import unnamed.GameSdkApi
import unnamed.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/**
 * 描述:排队任务
 */
internal class QueueResourceTask {
    /**
     * A bare launch on this scope would run on the main thread, so every launch here passes
     * Dispatchers.IO and only result handling in run moves back to Main.
     */
    val scope = MainScope()

    private var job: Job? = null

    //排队最大失败次数,超过三次后, 关闭任务
    private val maxRetries = 3

    //@Volatile 是一种实现高效的可见性的轻量级同步机制。
    //对共享变量的写入操作(赋值),所有对该变量读取的线程都将会看到这一变化，而且所有之前的更改将在此之前可见
    @Volatile
    private var cancelled = false

    /**
     * Counts consecutive failed responses and is reset to 0 on any success. With maxRetries = 3,
     * failures at counts 0, 1 and 2 pass silently, and the fourth consecutive failure (count 3) is
     * reported and stops the queue.
     */
    private var failureCount = 0

    //传进来的游戏参数
    private lateinit var loadGameParam: LoadGameParam

    //排队节点id
    private var nodeId = ""

    //排队成功http会返回connectionId, 调用退出排队接口需要进行传递this.connectionId
    private var connectionId = ""

    //是否快速排队
    private var quickQueue = false

    //兴趣排队, 需要按照兴趣排队时,需要传入
    private var interest: Interest? = null

    private lateinit var zennoRioSDK: GameSdkApi

    /**
     * cancelQueue sets this to null, so results arriving after cancellation are not delivered.
     */
    private var callback: Callback? = null

    fun startQueue(
        nodeId: String,
        loadGameParam: LoadGameParam,
        zennoRioSDK: GameSdkApi,
        quickQueue: Boolean,
        interest: Interest?,
        callback: Callback
    ) {
        this.callback = callback
        this.nodeId = nodeId
        this.loadGameParam = loadGameParam
        this.quickQueue = quickQueue
        this.zennoRioSDK = zennoRioSDK
        this.interest = interest
        // Stops any loop from an earlier call before the flag is reset; the new job then replaces
        // the reference that run checks.
        job?.cancel()
        cancelled = false
        job = scope.launch(Dispatchers.IO) {
            var count = 0
            // In practice the loop ends only when job is cancelled, because the delay or run then
            // stops it.
            while (count < Int.MAX_VALUE) {
                //每隔2s执行排队流程
                if (count > 0) delay(2000)
                Logger.tag("CLOUD_CORE_LIB")
                Logger.debug("当前排队遍历次数：$count")
                run()
                ++count
            }
        }
    }

    /**
     * 取消排队
     *@param innerCancelQueue 是否是内部自己调用的取消排队
     *@param queueExit 退出排队的标志
     */
    fun cancelQueue(queueExit: Boolean = true, innerCancelQueue: Boolean = true) {
        //如果已经被取消了并且job不是活动状态, 退出函数
        if (cancelled && job?.isActive != true) return
        Logger.tag("CLOUD_CORE_LIB")
        Logger.warn("取消排队 queueExit = $queueExit")
        cancelled = true
        // The -2 cancellation result is sent only for external calls that exit the queue, on the
        // calling thread rather than Main.
        if (queueExit && !innerCancelQueue) {
            callback?.onQueueResult(
                ApiFailedResponse(-2, "取消排队")
            )
        }
        callback = null
        // The exit request runs in its own coroutine on scope rather than inside job, so
        // job.cancel below does not stop it; it is skipped while no poll has yet supplied a
        // connectionId.
        if (job?.isActive == true && queueExit) {
            scope.launch(Dispatchers.IO) {
                //connectionId 可能为空的
                if (!TextUtils.isEmpty(connectionId)) {
                    Repository.instance.gameQueueExit(loadGameParam.gameId, connectionId)
                }
            }
        }
        job?.cancel()
    }

    /**
     * Needs loadGameParam from startQueue; calling this first throws because the property is
     * lateinit.
     */
    fun gameQueueSuccessBack() {
        scope.launch(Dispatchers.IO) {
            Repository.instance.gameQueueSuccessBack(loadGameParam.gameId, connectionId)
        }
    }

    private suspend fun run() {
        if (cancelled || job?.isActive != true) return
        try {
            val requestBody = buildRequestBody()
            callback?.onQueueStart()
            val response = Repository.instance.getQueueResource(loadGameParam.gameId, requestBody)
            withContext(Dispatchers.Main) {
                // Checked again because cancelQueue can run while the request is in flight.
                if (cancelled || job?.isActive != true) {
                    Logger.tag("CLOUD_CORE_LIB")
                    Logger.warn("排队已经被取消")
                    return@withContext
                }
                if (response.isSuccess()) {
                    failureCount = 0
                    connectionId = response.data?.connectionId ?: ""
                    callback?.onQueueResult(response)
                } else {
                    if (failureCount >= maxRetries) {
                        //排队失败
                        Logger.tag("CLOUD_CORE_LIB")
                        Logger.warn("连续三次排队接口请求失败")
                        callback?.onQueueResult(response)
                        // Uses the default arguments, so the exit request is sent but no extra -2
                        // result follows the failure already reported.
                        cancelQueue()
                    }
                    ++failureCount
                }
            }
        } catch (e: Exception) {
            Logger.tag("CLOUD_CORE_LIB")
            Logger.warn("排队异常,已经取消 isCancel $cancelled")
            Logger.tag("CLOUD_CORE_LIB")
            Logger.exception(e)
            // An exception caused by cancelling job finds it inactive here and is not reported.
            if (!cancelled && job?.isActive == true) {
                withContext(Dispatchers.Main) {
                    callback?.onQueueResult(
                        ApiErrorResponse(
                            HttpThrowable(
                                -1,
                                e.message ?: ""
                            )
                        )
                    )
                    //主动关闭队列
                    if (e is IllegalStateException) {
                        // Only IllegalStateException stops the queue; other exceptions are
                        // reported and polling retries two seconds later.
                        cancelQueue()
                    }
                }
            }
        }
    }

    /**
     * 排队接口需要携带参数
     */
    private fun buildRequestBody(): RequestBody {
        // The SDK receives the single node id as a JSON array string; for example "n1" becomes
        // ["n1"].
        val nodeIds = JSONArray()
        nodeIds.put(nodeId)
        val nodeIdsJsonStr = nodeIds.toString()
        val encryptInfo = zennoRioSDK.buildNodeRequest(
            nodeIdsJsonStr,
            loadGameParam.screenResolution,
            loadGameParam.ipAddress ?: "0.0.0.0"
        )
        val obj = JSONObject()
        obj.put("token", loadGameParam.token)
        // The first poll omits connectionId; later polls carry it while a successful response has
        // left it non-empty.
        if (!TextUtils.isEmpty(connectionId)) obj.put("connectionId", connectionId)
        obj.put("extEndpointInfo", encryptInfo)
        // useQueueInterestsType is added only when quickQueue is true and an interest was given.
        if (quickQueue) {
            //是否快速排队
            interest?.apply {
                obj.put("useQueueInterestsType", interestsType)
            }
        }
        val jsonString = obj.toString()
        return jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    /**
     * run calls onQueueStart on the IO thread and onQueueResult on Main, while cancelQueue sends
     * its -2 result on the caller's thread.
     */
    internal interface Callback {
        fun onQueueStart()
        fun onQueueResult(responseResult: ApiResponse<QueueResourceBean>)
    }

}
