package com.cloud.business.net

import com.cloud.common.net.track.HttpApiMonitor
import com.cloud.common.track.AppEventTrack
import com.cloud.test.DataTestSupport
import com.xiaomi.onetrack.OneTrack
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.App

/** Each business request is monitored and tracked as a service-quality event with its API path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ApiMonitorTest {

    @Test
    fun aRequestIsTrackedWithItsApiPathAndCode() = runBlocking {
        DataTestSupport.signIn()
        val context = RuntimeEnvironment.getApplication()
        AppEventTrack.getInstance().init(context)
        HttpApiMonitor.getInstance().init(context, "101", 1, "gameCenter")

        BusinessRepository.getInstance().getGameComplianceInfo("1002")
        // The path is reported as the API's template, so calls for different games count as one API.
        DataTestSupport.await { qualityEvents().any { it["path"] == GAME_API } }

        val event = qualityEvents().last { it["path"] == GAME_API }
        assertEquals(200, event["responseCode"])
        assertEquals("SUCCESS", event["resultType"].toString())
    }

    private companion object {
        const val GAME_API = "api/v1/platforms/mobile/games/{gameId}"
    }

    private fun qualityEvents() =
        OneTrack.recordedEvents().filter { it.name == "onetrack_service_quality" }.map { it.params }
}
