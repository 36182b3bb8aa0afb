package com.cloud.core.task

import android.os.Looper
import com.cloud.common.net.entity.ApiResponse
import com.cloud.core.Environment
import com.cloud.core.bean.LoadGameParam
import com.cloud.core.bean.QueueResourceBean
import com.cloud.core.request.Repository
import com.cloud.test.DataTestSupport
import com.cloud.test.StandInServerUser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.App
import unnamed.GameStatusViewModel
import unnamed.toJsonBody
import java.time.Duration

/**
 * Once the game runs, the billing task bills the play time every 20 s on the game session
 * server and the game page's status model gets the user's remaining time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BillingTaskTest {

    @Test
    fun billingReportsTheRemainingPlayTime() {
        StandInServerUser.signIn()
        Environment.INSTANCE.loadGameParam = LoadGameParam(
            103, StandInServerUser.USER_ID, StandInServerUser.TOKEN, StandInServerUser.MID, "1001", "mobile", "1920x1080"
        )
        // Queue up to the front and start the game, as the engine does before the first frame.
        val atStart = runBlocking {
            var connectionId = ""
            var state = ""
            while (state != QueueResourceBean.STATE_GR_PLAYING) {
                val body = toJsonBody(JSONObject().put("connectionId", connectionId).toString())
                val resource = Repository.instance.getQueueResource("1001", body).data!!
                connectionId = resource.connectionId
                state = resource.state
            }
            Repository.instance.startGame(StandInServerUser.USER_ID, "1001", toJsonBody("{}")).data!!.availablePlaySeconds
        }

        val status = GameStatusViewModel()
        val task = BillingTask()
        task.execute { result -> status.updateBilling(ApiResponse(result.data, result.code, result.message)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        val billing = DataTestSupport.awaitValue(status.getBillingLiveData())
        task.cancel()

        assertTrue(billing.message, billing.isSucceed())
        val data = billing.data!!
        assertTrue("${data.availablePlaySeconds} of $atStart", data.availablePlaySeconds in (atStart - 10)..atStart)
        assertEquals(data.availablePlaySeconds * 1000, data.leftMillis.toLong())
        assertEquals((data.availablePlaySeconds / 60).toInt(), data.availablePlayMinutes)
    }
}
