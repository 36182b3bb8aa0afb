package com.cloud.mobilecloud.util

import com.cloud.mobilecloud.activity.GameContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** While a game runs, the keep-alive service shows a notification that opens the game screen. */
@RunWith(RobolectricTestRunner::class)
class DaeServiceNotificationTest {

    @Test
    fun notificationOpensTheGameScreen() {
        val app = RuntimeEnvironment.getApplication()
        DaeService.startService(app)
        val started = shadowOf(app).nextStartedService
        assertNotNull(started)
        val controller = Robolectric.buildService(DaeService::class.java, started).create().startCommand(0, 1)
        try {
            val notification = shadowOf(controller.get()).lastForegroundNotification
            assertNotNull("the service runs in the foreground with a notification", notification)
            assertEquals("cloud_game_channel_id", notification.channelId)
            val opens = shadowOf(notification.contentIntent).savedIntent
            assertEquals(GameContainerActivity::class.java.name, opens.component?.className)
        } finally {
            controller.destroy()
        }
    }
}
