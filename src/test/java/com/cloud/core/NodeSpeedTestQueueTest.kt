package com.cloud.core

import android.content.pm.FeatureInfo
import android.os.Looper
import android.util.Base64
import com.cloud.core.bean.CustomData
import com.cloud.core.bean.GameStartBean
import com.cloud.core.bean.InitParamBean
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.NodeResultItem
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.bean.UserInfoBean
import com.cloud.core.interfaces.LoadGameStatus
import com.cloud.core.interfaces.QueueStatus
import com.cloud.core.interfaces.SpeedStatus
import com.cloud.core.interfaces.UserStatus
import com.cloud.core.request.Repository
import com.cloud.test.DataTestSupport
import com.cloud.test.StandInServer
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum
import com.eldanex.bridge.listener.ResultCallBackListener
import com.obrevo.protocol.impl.MeasureNetworkSpeedImpl
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AesCryptoUtil
import unnamed.App
import unnamed.InitCallback
import unnamed.SharedStateHolder
import unnamed.StatusListener
import unnamed.ZennoRioClient

/**
 * Once the SDK starts with the tenant's key, loading a game fetches the game's node lines
 * from the stand-in server, pings them, picks the fastest node, queues on it until the queue hands
 * out the start message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NodeSpeedTestQueueTest {

    @Test
    fun loadGameSpeedTestsTheNodesQueuesOnTheBestAndGetsTheStartMessage() {
        DataTestSupport.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The queue request describes the device, its features included.
        shadowOf(app.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = "android.hardware.touchscreen" })
        val server = StandInServer.start()
        // The tenant's key and its client secret (key mode 4), as the vendor config hands them on.
        val tenantKey = "tenant-stub"
        val secret = AesCryptoUtil.encrypt("key=$tenantKey&url=$server&secret=s1&secretKey=k1", tenantKey,
            AesCryptoUtil.KEY_MODE_KEY_TAIL, Base64.DEFAULT)
        // Vendor source id: an instance id followed by the six-digit game id.
        val vendorSourceId = "inst01001001"
        var initCode = -1
        val speedStates = mutableListOf<SpeedStatus>()
        var selected: NodeResultItem? = null
        val queueStates = mutableListOf<QueueStatus>()
        var load: LoadGameStatus? = null
        var start: GameStartBean? = null
        var failure = ""

        ZennoRioClient.init(app)
        ZennoRioClient.init(InitParamBean(server, tenantKey, secret, vendorSourceId), InitCallback { code, _ -> initCode = code })
        ZennoRioClient.loadGame(
            LoadGameParam(101, DataTestSupport.USER_ID, DataTestSupport.TOKEN, DataTestSupport.MID, "1001", vendorSourceId, "1920x1080"),
            object : StatusListener {
                override fun onCode(code: Int) {}
                override fun onQueueStatus(status: QueueStatus, code: Int, message: String?, queueResourceBean: QueueResourceBean?) {
                    queueStates.add(status)
                    if (status == QueueStatus.STATE_QUEUE_REQ_FAILURE) failure = "queue $code $message"
                }
                override fun onLoadGameStatus(status: LoadGameStatus, gameStartBean: GameStartBean?, customData: CustomData?, code: Int?, msg: String?) {
                    load = status
                    start = gameStartBean
                    if (status == LoadGameStatus.STATUS_FAILED) failure = "load $code $msg"
                }
                override fun onBandWidthStatus(bandwidth: Double) {}
                override fun onSpeedTestStatus(statusCode: SpeedStatus, errorCode: Int, message: String?, nodeList: List<NodeResultItem>?, selectNode: NodeResultItem?) {
                    speedStates.add(statusCode)
                    if (selectNode != null) selected = selectNode
                    if (statusCode == SpeedStatus.CODE_SPEED_FAIL) failure = "speed $errorCode $message"
                }
                override fun onUserStatus(statusCode: UserStatus, code: Int, message: String?, userInfoBean: UserInfoBean?) {}
            })
        // The queue answers every 2 s; the stand-in's queue is two places long.
        awaitUntil { load != null || failure.isNotEmpty() }

        assertEquals(0, initCode)
        assertTrue("$speedStates $failure", SpeedStatus.CODE_SPEED_COMPLETE in speedStates)
        assertEquals("node-1", selected!!.nodeId)
        assertTrue("$queueStates $failure", QueueStatus.STATE_QUEUE_SUCCESS in queueStates)
        assertEquals(failure, LoadGameStatus.STATUS_SUCCESS, load)
        assertTrue(start.toString(), start != null)
    }

    @Test
    fun nodesOfEqualWaitAreOfferedLowestPingFirst() = runBlocking {
        DataTestSupport.signIn()
        val slow = NodeResultItem(pingResult = 80, nodeId = "node-slow", queueNumber = 0, needWaitSeconds = 0, nodeDisplayStatus = 1)
        val fast = NodeResultItem(pingResult = 20, nodeId = "node-fast", queueNumber = 0, needWaitSeconds = 0, nodeDisplayStatus = 1)

        val nodes = Repository.instance.getQueueState("1001", mutableListOf(slow, fast))

        assertEquals(listOf("node-fast", "node-slow"), nodes.map { it.nodeId })
    }

    @Test
    fun aBandwidthOnlySpeedTestAnswersWithTheBandwidthNotAllPingsFailed() {
        val server = StandInServer.start()
        val tenantKey = "tenant-stub"
        val secret = AesCryptoUtil.encrypt("key=$tenantKey&url=$server&secret=s1&secretKey=k1", tenantKey,
            AesCryptoUtil.KEY_MODE_KEY_TAIL, Base64.DEFAULT)
        var initCode = -1
        ZennoRioClient.init(RuntimeEnvironment.getApplication())
        ZennoRioClient.init(InitParamBean(server, tenantKey, secret, "inst01001001"), InitCallback { code, _ -> initCode = code })
        awaitUntil { initCode != -1 }
        // the default bandwidth file, served by the stand-in
        SharedStateHolder.sharedState.bandwidthConfig.apply {
            setBandwidthUrl(WLCGSDKUrlConstant.BANDWITDH_URL_DEFAULT)
            setBandwidthMaxByteData(64)
            setBandwidthReadTimeoutMS(2000)
        }
        var answer: String? = null
        var errorCode = 0
        // the tenant's node lines; a bandwidth-only test pings none of them
        val lines = "[{\"lineId\":\"node-1-line\",\"nodeId\":\"node-1\",\"lineAddr\":\"127.0.0.1\",\"linePort\":1}]"
        MeasureNetworkSpeedImpl().measure(lines, "speed-1", MeasureSpeedConfigEnum.ONLY_BANDWIDTH, object : ResultCallBackListener {
            override fun success(result: String?) { answer = result }
            override fun error(code: Int, msg: String?) { errorCode = code }
        })
        awaitUntil { answer != null || errorCode != 0 }

        assertEquals(0, errorCode)
        assertTrue(answer != null)
    }

    /** Runs the main looper until [condition] holds (at most 30 s). */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
